/*
 * Shows a daily traffic report for mobile and Wi-Fi: yesterday's bytes, a daily mean over a
 * seven-day window, yesterday as a percentage of that mean, and the five apps with the most bytes
 * on each network. initEventAndData computes the whole-network figures directly from
 * networkStatsHelper, then asks FlowUtil for the app list. The FlowUtil callback hands that list
 * to sortList, which fills each app's per-network bytes and runs the mobile and Wi-Fi rankings one
 * after the other on the same list. The six view lists tie the numbered slots to rank order and
 * are filled before the app query starts.
 */
package com.nn.niu.ui.home.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.utils.CalendarUtil;
import com.nn.niu.utils.FlowBean;
import com.nn.niu.utils.FlowUtil;
import com.nn.niu.utils.NetworkStatsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportActivity extends SimpleActivity {

    /**
     * Each field below is assigned by ReportActivity_ViewBinding from the view with the same id
     * and set back to null on unbind; slots 1 to 5 on each network show ranks one to five.
     */
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.today_time)
    TextView todayTime;
    @BindView(R.id.mobile_last_p)
    TextView mobileLastP;
    @BindView(R.id.mobile_yesterday)
    TextView mobileYesterday;
    @BindView(R.id.mobile_yesterday_progress)
    ProgressBar mobileYesterdayProgress;
    @BindView(R.id.mobile_mean_last)
    TextView mobileMeanLast;
    @BindView(R.id.mobile_mean_last_progress)
    ProgressBar mobileMeanLastProgress;
    @BindView(R.id.mobile_ratio)
    TextView mobileRatio;
    @BindView(R.id.mobile_img1)
    ImageView mobileImg1;
    @BindView(R.id.mobile_name1)
    TextView mobileName1;
    @BindView(R.id.mobile_traffic1)
    TextView mobileTraffic1;
    @BindView(R.id.mobile_img2)
    ImageView mobileImg2;
    @BindView(R.id.mobile_name2)
    TextView mobileName2;
    @BindView(R.id.mobile_traffic2)
    TextView mobileTraffic2;
    @BindView(R.id.mobile_img3)
    ImageView mobileImg3;
    @BindView(R.id.mobile_name3)
    TextView mobileName3;
    @BindView(R.id.mobile_traffic3)
    TextView mobileTraffic3;
    @BindView(R.id.mobile_img4)
    ImageView mobileImg4;
    @BindView(R.id.mobile_name4)
    TextView mobileName4;
    @BindView(R.id.mobile_traffic4)
    TextView mobileTraffic4;
    @BindView(R.id.mobile_img5)
    ImageView mobileImg5;
    @BindView(R.id.mobile_name5)
    TextView mobileName5;
    @BindView(R.id.mobile_traffic5)
    TextView mobileTraffic5;
    @BindView(R.id.wifi_last_p)
    TextView wifiLastP;
    @BindView(R.id.wifi_yesterday)
    TextView wifiYesterday;
    @BindView(R.id.wifi_yesterday_progress)
    ProgressBar wifiYesterdayProgress;
    @BindView(R.id.wifi_mean_last)
    TextView wifiMeanLast;
    @BindView(R.id.wifi_mean_last_progress)
    ProgressBar wifiMeanLastProgress;
    @BindView(R.id.wifi_ratio)
    TextView wifiRatio;
    @BindView(R.id.wifi_img1)
    ImageView wifiImg1;
    @BindView(R.id.wifi_name1)
    TextView wifiName1;
    @BindView(R.id.wifi_traffic1)
    TextView wifiTraffic1;
    @BindView(R.id.wifi_img2)
    ImageView wifiImg2;
    @BindView(R.id.wifi_name2)
    TextView wifiName2;
    @BindView(R.id.wifi_traffic2)
    TextView wifiTraffic2;
    @BindView(R.id.wifi_img3)
    ImageView wifiImg3;
    @BindView(R.id.wifi_name3)
    TextView wifiName3;
    @BindView(R.id.wifi_traffic3)
    TextView wifiTraffic3;
    @BindView(R.id.wifi_img4)
    ImageView wifiImg4;
    @BindView(R.id.wifi_name4)
    TextView wifiName4;
    @BindView(R.id.wifi_traffic4)
    TextView wifiTraffic4;
    @BindView(R.id.wifi_img5)
    ImageView wifiImg5;
    @BindView(R.id.wifi_name5)
    TextView wifiName5;
    @BindView(R.id.wifi_traffic5)
    TextView wifiTraffic5;

    /**
     * Rank-ordered holders for the mobile slots: index 0 shows the app with the most mobile bytes.
     */
    private List<ImageView> mobileImageViews = new ArrayList<>();
    private List<TextView> mobileNameViews = new ArrayList<>();
    private List<TextView> mobileTrafficViews = new ArrayList<>();

    /**
     * Same rank order for the Wi-Fi slots; sortWifi writes rank i + 1 into index i.
     */
    private List<ImageView> wifiImageViews = new ArrayList<>();
    private List<TextView> wifiNameViews = new ArrayList<>();
    private List<TextView> wifiTrafficViews = new ArrayList<>();

    private List<FlowBean> appList;

    /**
     * Seven days in milliseconds, 604,800,000, which still fits in the int arithmetic of the
     * initializer before it widens to long.
     */
    private long sevenDayTime = 7 * 24 * 60 * 60 * 1000;

    @OnClick(R.id.back)
    void back() {
        this.finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.act_report;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);

        mobileImageViews.add(mobileImg1);
        mobileImageViews.add(mobileImg2);
        mobileImageViews.add(mobileImg3);
        mobileImageViews.add(mobileImg4);
        mobileImageViews.add(mobileImg5);

        mobileNameViews.add(mobileName1);
        mobileNameViews.add(mobileName2);
        mobileNameViews.add(mobileName3);
        mobileNameViews.add(mobileName4);
        mobileNameViews.add(mobileName5);

        mobileTrafficViews.add(mobileTraffic1);
        mobileTrafficViews.add(mobileTraffic2);
        mobileTrafficViews.add(mobileTraffic3);
        mobileTrafficViews.add(mobileTraffic4);
        mobileTrafficViews.add(mobileTraffic5);

        wifiImageViews.add(wifiImg1);
        wifiImageViews.add(wifiImg2);
        wifiImageViews.add(wifiImg3);
        wifiImageViews.add(wifiImg4);
        wifiImageViews.add(wifiImg5);

        wifiNameViews.add(wifiName1);
        wifiNameViews.add(wifiName2);
        wifiNameViews.add(wifiName3);
        wifiNameViews.add(wifiName4);
        wifiNameViews.add(wifiName5);

        wifiTrafficViews.add(wifiTraffic1);
        wifiTrafficViews.add(wifiTraffic2);
        wifiTrafficViews.add(wifiTraffic3);
        wifiTrafficViews.add(wifiTraffic4);
        wifiTrafficViews.add(wifiTraffic5);

        todayTime.setText(CalendarUtil.getWeek(System.currentTimeMillis()) + "  " +
                CalendarUtil.formatMonthDay(System.currentTimeMillis()));

        mobileYesterday.setText(FlowUtil.byte2MB(networkStatsHelper.getAllBytesMobileYesterday()));
        wifiYesterday.setText(FlowUtil.byte2MB(networkStatsHelper.getAllBytesWifiYesterday()));

        // Progress bars leave some headroom above yesterday's value, in KB so that an int holds it
        mobileYesterdayProgress.setMax((int) (networkStatsHelper.getAllBytesMobileYesterday() / 1024 * 1.15));
        // The same KB value is used as progress, so the bar fills about 87% (1 / 1.15). For
        // example, 10,485,760 bytes gives progress 10240 against a max of 11776. Division by 1024
        // happens on the long before the multiply, so the KB value is truncated first.
        mobileYesterdayProgress.setProgress((int) (networkStatsHelper.getAllBytesMobileYesterday() / 1024));
        wifiYesterdayProgress.setMax((int) (networkStatsHelper.getAllBytesWifiYesterday() / 1024 * 1.15));
        wifiYesterdayProgress.setProgress((int) (networkStatsHelper.getAllBytesWifiYesterday() / 1024));

        FlowUtil flowUtil = new FlowUtil();
        // The listener is set before get so that the finished app list reaches sortList; the
        // rankings are filled from there, apart from the totals set in this method.
        flowUtil.setOnPackageQueryComplete(apps -> sortList(apps));
        flowUtil.get(this);

        // The window ends at getTimesMorning() and starts sevenDayTime earlier; the helper is
        // called again for each bound.
        long weekMobile = networkStatsHelper.getAllBytesMobile(NetworkStatsHelper.getTimesMorning() - sevenDayTime, NetworkStatsHelper.getTimesMorning());
        long weekWifi = networkStatsHelper.getAllBytesWifi(NetworkStatsHelper.getTimesMorning() - sevenDayTime, NetworkStatsHelper.getTimesMorning());

        // Daily average over the last seven days
        long meanMobile = weekMobile / 7;
        long meanWifi = weekWifi / 7;

        mobileMeanLast.setText(FlowUtil.byte2MB(meanMobile));
        wifiMeanLast.setText(FlowUtil.byte2MB(meanWifi));

        // The mean bars use a fixed scale of one out of seven, so their fill is the same whatever
        // the byte values are.
        mobileMeanLastProgress.setMax(7);
        mobileMeanLastProgress.setProgress(1);
        wifiMeanLastProgress.setMax(7);
        wifiMeanLastProgress.setProgress(1);

        // Yesterday divided by the seven-day mean, truncated to a whole percent: 30 MB yesterday
        // against a 20 MB mean gives 1.5 and shows 150%.
        double mobileShare = (double) networkStatsHelper.getAllBytesMobileYesterday() / meanMobile;
        mobileLastP.setText((int) (mobileShare * 100) + "%");
        double wifiShare = (double) networkStatsHelper.getAllBytesWifiYesterday() / meanWifi;
        wifiLastP.setText((int) (wifiShare * 100) + "%");
    }

    /**
     * Stores each app's Wi-Fi and mobile bytes for yesterday, looked up by its uid, then ranks the
     * list twice. Both rankings sort this same list in place, so after return it is in Wi-Fi
     * order. Each ranking reads its top five right after its own sort.
     */
    private void sortList(List<FlowBean> apps) {
        for (FlowBean flowBean : apps) {
            flowBean.setWifiValue(networkStatsHelper.getPackageTxYesterdayBytesWifi(flowBean.getPackUid()));
            flowBean.setMobileValue(networkStatsHelper.getPackageTxYesterdayBytesMobile(flowBean.getPackUid()));
        }

        sortMobile(apps);
        sortWifi(apps);
    }

    /**
     * Sorts by Wi-Fi bytes descending, stamps a shared bar maximum on every app, fills the five
     * Wi-Fi slots and shows their share of yesterday's Wi-Fi total. It reads indices 0 to 4, so
     * the list needs at least five apps.
     */
    private void sortWifi(List<FlowBean> apps) {
        // Descending by wifi traffic
        Collections.sort(apps, (FlowBean o1, FlowBean o2) -> {
            // Comparing instead of subtracting keeps long byte counts from overflowing an int
            // result. Ties return 0, and Collections.sort is stable, so equal apps keep the order
            // left by the mobile sort.
            if (o1.getWifiValue() < o2.getWifiValue()) {
                return 1;
            }
            if (o1.getWifiValue() > o2.getWifiValue()) {
                return -1;
            }
            return 0;
        });
        // The top app's bytes plus 15% become every app's maximum; for example, a top of 200,000
        // bytes gives 230,000.
        long maxWifi = (long) (apps.get(0).getWifiValue() * 1.15);
        for (FlowBean flowBean : apps) {
            flowBean.setMaxWifi(maxWifi);
        }

        long sumWifi = 0;
        for (int i = 0; i < 5; i++) {
            wifiImageViews.get(i).setImageDrawable(apps.get(i).getAppIcon());
            wifiNameViews.get(i).setText(apps.get(i).getAppName());
            wifiTrafficViews.get(i).setText(FlowUtil.byte2MB(apps.get(i).getWifiValue()));

            sumWifi += apps.get(i).getWifiValue();
        }

        // Share of the top five in yesterday's total Wi-Fi bytes, truncated: 80 MB of 100 MB shows
        // 80%.
        int percent = (int) ((double) sumWifi / networkStatsHelper.getAllBytesWifiYesterday() * 100);
        wifiRatio.setText(percent + "%");
    }

    /**
     * Same steps as sortWifi on the mobile values. It runs first, so its result is the starting
     * order for the Wi-Fi sort.
     */
    private void sortMobile(List<FlowBean> apps) {
        // Descending by mobile traffic
        Collections.sort(apps, (FlowBean o1, FlowBean o2) -> {
            if (o1.getMobileValue() < o2.getMobileValue()) {
                return 1;
            }
            if (o1.getMobileValue() > o2.getMobileValue()) {
                return -1;
            }
            return 0;
        });
        // Shared mobile bar maximum, 115% of the largest mobile value, truncated to a long.
        long maxMobile = (long) (apps.get(0).getMobileValue() * 1.15);
        for (FlowBean flowBean : apps) {
            flowBean.setMaxMobile(maxMobile);
        }

        long sumMobile = 0;
        for (int i = 0; i < 5; i++) {
            mobileImageViews.get(i).setImageDrawable(apps.get(i).getAppIcon());
            mobileNameViews.get(i).setText(apps.get(i).getAppName());
            mobileTrafficViews.get(i).setText(FlowUtil.byte2MB(apps.get(i).getMobileValue()));

            sumMobile += apps.get(i).getMobileValue();
        }
        // The top five mobile bytes as a whole percent of yesterday's mobile total.
        int percent = (int) ((double) sumMobile / networkStatsHelper.getAllBytesMobileYesterday() * 100);
        mobileRatio.setText(percent + "%");
    }

}
