/*
 * Drives the home screen. Once the phone-state permission and usage access are granted, it reads
 * mobile and Wi-Fi byte totals from NetworkStatsManager into the traffic labels and starts a
 * repeating upload on a main-looper Handler. Each upload sends the bytes counted since the stored
 * last time and saves the timestamp the server returns as the next starting point. The first reply
 * also triggers getInfo, which fills the coin and progress views and rebuilds the tappable coin
 * bubbles. Bubble taps and the award button send logged-out users to LoginActivity, and onDestroy
 * stops the upload chain.
 */
package com.nn.niu.ui.home;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nn.niu.R;
import com.nn.niu.base.SimpleFragment;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.bean.HomeBean;
import com.nn.niu.module.bean.UpdataBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.ui.home.count.TrafficCountActivity;
import com.nn.niu.ui.home.ranking.RankingActivity;
import com.nn.niu.ui.home.report.ReportActivity;
import com.nn.niu.ui.login.LoginActivity;
import com.nn.niu.utils.CalendarUtil;
import com.nn.niu.utils.FlowUtil;
import com.nn.niu.utils.NetworkStatsHelper;
import com.nn.niu.utils.RxUtil;
import com.nn.niu.utils.SharedPreferencesUtil;
import com.nn.niu.utils.SystemUtil;
import com.nn.niu.utils.ToastUtil;

import java.util.Objects;

/**
 * HomeFragment 首页控制器
 */
public class HomeFragment extends SimpleFragment {

    @BindView(R.id.today_all)
    TextView todayAll;
    @BindView(R.id.today_all_unit)
    TextView todayAllUnit;
    @BindView(R.id.today_all_wifi)
    TextView todayAllWifi;
    @BindView(R.id.today_all_unit_wifi)
    TextView todayAllUnitWifi;
    @BindView(R.id.yesterday_all)
    TextView yesterdayAll;
    @BindView(R.id.yesterday_all_unit)
    TextView yesterdayAllUnit;
    @BindView(R.id.mouth_all)
    TextView monthAll;
    @BindView(R.id.mouth_all_unit)
    TextView monthAllUnit;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.currency_layout)
    LinearLayout currencyLayout;
    @BindView(R.id.today_all_currency)
    TextView todayAllCurrency;
    @BindView(R.id.reward)
    TextView reward;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.today_traffic_all_currency)
    TextView todayTrafficAllCurrency;
    @BindView(R.id.yesterday_traffic_all_currency)
    TextView yesterdayTrafficAllCurrency;
    @BindView(R.id.all_traffic_currency)
    TextView allTrafficCurrency;
    @BindView(R.id.progress_num)
    TextView progress_num;
    @BindView(R.id.hello)
    ImageView hello;
    @BindView(R.id.date)
    TextView date;

    /**
     * Set after the first upload reply, whether or not it carried data, so getInfo runs
     * automatically only once per fragment instance; later reloads come from swipe-to-refresh or a
     * successful award.
     */
    private boolean isLoadInfo = false;
    // 授权界面只跳转一次，用户未授权返回时不再反复跳转
    private boolean usageAccessRequested = false;


    // 每 2 分钟上报一次流量
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Each message runs upload() and then posts a runnable that sends the next message 120 *
        // 1000 = 120000 ms later. The chain keeps itself going until
        // removeCallbacksAndMessages(null) clears both the pending runnable and any queued
        // message. Because the handler uses the main looper, upload() is started on the main
        // thread.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            upload();
            mHandler.postDelayed(() -> {
                Message message = Message.obtain(mHandler, 1);
                message.sendToTarget();
            }, 120 * 1000);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        get();
    }

    /**
     * Each permission gate returns early, so nothing below touches NetworkStatsManager until both
     * the runtime READ_PHONE_STATE grant and the usage-stats app op are in place. Request code
     * 10086 is what onRequestPermissionsResult matches to call get() again.
     */
    private void get() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 10086);
            return;
        }

        if (!hasPermissionToReadNetworkStats()) {
            return;
        }

        //获取流量
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) Objects.requireNonNull(getActivity()).getSystemService(Context.NETWORK_STATS_SERVICE);
        NetworkStatsHelper networkStatsHelper = new NetworkStatsHelper(networkStatsManager);

        // byte2MBValue and byte2MBUnit split one byte count into the number and the unit shown
        // beside it, so each value label and its unit label are fed the same counter.
        todayAll.setText(FlowUtil.byte2MBValue(networkStatsHelper.getAllBytesMobile()));
        todayAllWifi.setText(FlowUtil.byte2MBValue(networkStatsHelper.getAllBytesWifiDay()));
        yesterdayAll.setText(FlowUtil.byte2MBValue(networkStatsHelper.getAllBytesYesterday()));
        monthAll.setText(FlowUtil.byte2MBValue(networkStatsHelper.getAllBytesMonth()));

        todayAllUnit.setText(FlowUtil.byte2MBUnit(networkStatsHelper.getAllBytesMobile()));
        todayAllUnitWifi.setText(FlowUtil.byte2MBUnit(networkStatsHelper.getAllBytesWifiDay()));
        yesterdayAllUnit.setText(FlowUtil.byte2MBUnit(networkStatsHelper.getAllBytesYesterday()));
        monthAllUnit.setText(FlowUtil.byte2MBUnit(networkStatsHelper.getAllBytesMonth()));

        // mHandler is null after onDestroy, which keeps a late get() from restarting the upload
        // chain.
        if (mHandler != null) {
            // 只保留一条定时上报链
            mHandler.removeCallbacksAndMessages(null);
            Message message = Message.obtain(mHandler, 1);
            message.sendToTarget();
        }

        upload();


        FlowUtil flowUtil = new FlowUtil();
        flowUtil.setOnPackageQueryComplete(flowBeans -> {
        });
        flowUtil.get(Objects.requireNonNull(getActivity()));
        // The refresh listener is only registered once the permission checks above have passed;
        // each later call replaces the previous listener.
        swipeRefreshLayout.setOnRefreshListener(this::getInfo);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        get();
        // The date label is stamped once from the current time here; later refreshes do not update
        // it.
        date.setText(CalendarUtil.formatDataToString(System.currentTimeMillis()));
    }

    /**
     * An empty stored token counts as logged out and opens LoginActivity without calling the
     * server. On a 200 reply the home info is reloaded so progress and coin totals reflect the
     * award; any other code only shows the server message.
     */
    @OnClick(R.id.hb)
    void receiveAward() {
        if (SharedPreferencesUtil.getInstance(mContext).getToken().isEmpty()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        addSubscribe(helper.receiveAward()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        if (baseBean.getCode() == 200) {

                            getInfo();
                        } else {
                            ToastUtil.shortShow(baseBean.getMessage());
                        }
                    }
                }));

    }

    @OnClick(R.id.bg_5)
    void ranking() {
        startActivity(new Intent(getActivity(), RankingActivity.class));
    }

    @OnClick(R.id.bg_7)
    void trafficCount() {
        startActivity(new Intent(getActivity(), TrafficCountActivity.class));
    }

    @OnClick(R.id.bg_6)
    void report() {
        startActivity(new Intent(getActivity(), ReportActivity.class));
    }


    /**
     * Reports usage in intervals: traffic is the byte count since the stored last time, and that
     * same time is sent with it. If the server answers with timestamp T, T replaces the stored
     * time, so the next call counts bytes from T. A reply without data leaves the stored time, and
     * therefore the interval start, unchanged.
     */
    public void upload() {
        UpdataBean mUpdataBean = new UpdataBean();
        mUpdataBean.setDevice_id(SystemUtil.getDeviceId(Objects.requireNonNull(getActivity())));
        mUpdataBean.setTraffic(networkStatsHelper.getAllBytes(SharedPreferencesUtil.getInstance(mContext).getLastTime()));
        mUpdataBean.setTime(SharedPreferencesUtil.getInstance(mContext).getLastTime());
        addSubscribe(helper.update(mUpdataBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UpdataBean>>() {
                    @Override
                    public void onNext(BaseBean<UpdataBean> baseBean) {
                        super.onNext(baseBean);
                        // 上报失败的回复不带数据，上次上报时间保持不变
                        if (baseBean.getData() != null)
                            SharedPreferencesUtil.getInstance(mContext).setLastTime(baseBean.getData().getTimestamp());

                        if (!isLoadInfo)
                            getInfo();
                        isLoadInfo = true;
                    }
                }));
    }

    /**
     * Fetches the home summary for this device id and repaints the whole card, stopping the
     * refresh spinner as soon as a reply arrives. percent drives both the label and the
     * ProgressBar: for 40, the text reads 40% and the bar gets progress 40.
     */
    private void getInfo() {
        UpdataBean updataBean = new UpdataBean();
        updataBean.setDevice_id(SystemUtil.getDeviceId(mContext));
        addSubscribe(helper.getHomeInfo(updataBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<HomeBean>>() {
                    @Override
                    public void onNext(BaseBean<HomeBean> response) {
                        super.onNext(response);
                        swipeRefreshLayout.setRefreshing(false);
                        HomeBean homeBean = response.getData();
                        progress_num.setText(homeBean.getPercent() + "%");
                        todayAllCurrency.setText(homeBean.getToday_all_currency() + "");
                        reward.setText("达到100%可领取" + homeBean.getReward() + "牛币");
                        progress.setProgress(homeBean.getPercent());
                        todayTrafficAllCurrency.setText("已换" + homeBean.getToday_traffic_all_currency() + "牛币");
                        yesterdayTrafficAllCurrency.setText("已换" + homeBean.getYesterday_traffic_all_currency() + "牛币");
                        allTrafficCurrency.setText("已换" + homeBean.getAll_traffic_currency() + "牛币");
                        // Clearing first makes each reload replace the bubbles rather than append
                        // to the previous set; an empty currency_list leaves the area blank.
                        currencyLayout.removeAllViews();

                        int count = 0;
                        for (HomeBean.CurrencyListBean bean : homeBean.getCurrency_list()) {
                            TextView textView = new TextView(getActivity());
                            textView.setText(bean.getCurrency() + "");
                            textView.setGravity(Gravity.CENTER);
                            textView.setBackground(getResources().getDrawable(R.drawable.sy_icon_jb1));
                            textView.setOnClickListener(view -> {
                                if (SharedPreferencesUtil.getInstance(mContext).getToken().isEmpty()) {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                } else {
                                    collectCurrency((HomeBean.CurrencyListBean) view.getTag());
                                }
                            });
                            // The tag carries the bean, so the click handler and collectCurrency
                            // can tell which reward a bubble stands for without a separate map.
                            textView.setTag(bean);
                            textView.setTextColor(Color.parseColor("#F9463F"));

                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Margins are in pixels and chosen at random to scatter the bubbles.
                            // Children 0 to 2 get a right margin of 0 to 129, because
                            // Math.random() * 130 is truncated. Children 3 to 5 get a left margin
                            // of 0 to 79, and the rest 0 to 19. For example, a random value of 0.5
                            // gives the first bubble a right margin of 65.
                            if (count < 3) {
                                layoutParams.setMargins(0, 0, (int) (Math.random() * 130), 0);
                            } else if (count < 6) {
                                layoutParams.setMargins((int) (Math.random() * 80), 0, 0, 0);
                            } else {
                                layoutParams.setMargins((int) (Math.random() * 20), 0, 0, 0);
                            }
                            textView.setLayoutParams(layoutParams);
                            currencyLayout.addView(textView);
                            count++;
                        }

                    }
                }));
    }

    /**
     * The reply code picks the action: 206 does nothing, 200 hides every bubble whose tagged id
     * equals the collected one, 201 shows the server message, and any other code opens
     * LoginActivity.
     */
    private void collectCurrency(HomeBean.CurrencyListBean bean) {
        addSubscribe(helper.collectCurrency(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean response) {
                        super.onNext(response);
                        if (response.getCode() == 206) {
                            // 206 不做处理
                        } else if (response.getCode() == 200) {
                            int childCount = currencyLayout.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                HomeBean.CurrencyListBean currencyListBean = (HomeBean.CurrencyListBean) currencyLayout.getChildAt(i).getTag();
                                if (bean.getId() == currencyListBean.getId()) {
                                    // GONE hides the bubble and frees its space while keeping
                                    // child indexes and tags intact until the next getInfo
                                    // rebuilds the layout.
                                    currencyLayout.getChildAt(i).setVisibility(View.GONE);
                                }
                            }
                        } else if (response.getCode() == 201) {
                            ToastUtil.shortShow(response.getMessage());
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }
                }));
    }

    /**
     * Nulling mHandler after clearing its queue stops both the scheduled chain and any later
     * restart from get().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // 这里是移除 的 Runnable
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

    }

    /**
     * checkOpNoThrow returns the mode instead of throwing. Only MODE_ALLOWED counts as granted;
     * any other mode returns false, and the traffic totals stay unloaded.
     */
    private boolean hasPermissionToReadNetworkStats() {
        AppOpsManager appOps = (AppOpsManager) getActivity().getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), getActivity().getPackageName());
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return true;
        }
        if (!usageAccessRequested) {
            usageAccessRequested = true;
            requestReadNetworkStats();
        }
        return false;
    }


    // 跳转系统授权界面
    private void requestReadNetworkStats() {
        // The settings screen returns no result to the fragment; the call to get() in onResume
        // rechecks access when the user comes back.
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        startActivity(intent);
    }


    /**
     * get() is rerun whatever grantResults holds, because it checks READ_PHONE_STATE again itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10086) {
            get();
        }
    }
}
