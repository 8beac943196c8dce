package com.nn.niu.ui.home.ranking;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class RankingActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles by position. The order must match mFragments.
     */
    private final String[] mTitles = {"流量排行","WIFI排行"};
    private List<Fragment> mFragments = new ArrayList<>();
    private final String[] mType = new String[]{"traffic", "wifi"};

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this,layout);
        title.setText("今日排行");
        dateTv.setText(CalendarUtil.getWeek(System.currentTimeMillis())+"  "+CalendarUtil.formatMonthDay(System.currentTimeMillis()));
        // This order sets the tabs: traffic first, then Wi-Fi, matching mTitles.
        mFragments.add(new TrafficFragment());
        mFragments.add(new WifiFragment());
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // The tabs read their titles from the adapter, so the pager needs its adapter first.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_ranking;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Serves the prebuilt fragments. Position indexes both mFragments and mTitles, so the two must
     * keep the same length and order.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
