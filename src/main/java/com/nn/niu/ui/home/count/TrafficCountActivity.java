package com.nn.niu.ui.home.count;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.base.adapter.BaseRecyclerView;
import com.nn.niu.module.bean.TrafficCountBean;
import com.nn.niu.utils.CalendarUtil;
import com.nn.niu.utils.FlowUtil;

import java.util.List;

/**
 * 流量统计
 */
public class TrafficCountActivity extends SimpleActivity {


    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.all_mobile)
    TextView allMobile;
    @BindView(R.id.all_wifi)
    TextView allWifi;
    @BindView(R.id.recycle_view)
    BaseRecyclerView recycleView;
    /**
     * Month totals in bytes for the month loaded last. Every call to getAllDateInMonth overwrites
     * them.
     */
    private long allMobileValue;
    private long allWifiValue;


    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText("流量统计");
        // The adapter has to exist before getAllDateInMonth below pushes rows into it.
        recycleView.init(new BaseQuickAdapter<TrafficCountBean, BaseViewHolder>
                (R.layout.item_traffic_count, null) {
            @Override
            protected void convert(BaseViewHolder helper, TrafficCountBean item) {
                helper.setText(R.id.item_time, item.getItemShowTime())
                        .setText(R.id.item_traffic, FlowUtil.byte2MB(item.getItemTraffic()))
                        .setText(R.id.item_wifi, FlowUtil.byte2MB(item.getItemWifi()));

                // Both bars share one maximum, the day's mobile plus Wi-Fi in whole MB, so each
                // bar shows that network's share. Example: 30 MB mobile and 70 MB Wi-Fi give a max
                // of 100, with bars at 70 and 30.
                ProgressBar wifiProgress = helper.getView(R.id.progress_wifi);
                int wifiMax = (int) ((item.getItemTraffic()+item.getItemWifi()) / 1024 / 1024);
                // Dividing by 1024 twice truncates to whole MB. 5,242,880 bytes gives 5, and
                // anything under 1,048,576 bytes gives 0.
                int wifiMb = (int) (item.getItemWifi() / 1024 / 1024);
                wifiProgress.setMax(wifiMax);
                wifiProgress.setProgress(wifiMb);


                ProgressBar progressBar = helper.getView(R.id.progress);
                int trafficMax = (int) ((item.getItemTraffic()+item.getItemWifi()) / 1024 / 1024);
                int trafficMb = (int) (item.getItemTraffic() / 1024 / 1024);
                progressBar.setMax(trafficMax);
                progressBar.setProgress(trafficMb);

                Log.e("TrafficCountActivity",item.getItemShowTime()+"--wifi:"+wifiMb);
                Log.e("TrafficCountActivity",item.getItemShowTime()+"--wifiMax:"+wifiMax);

                Log.e("TrafficCountActivity",item.getItemShowTime()+"--traffic:"+trafficMb);
                Log.e("TrafficCountActivity",item.getItemShowTime()+"--trafficMax:"+trafficMax);

            }
        }, false).removeItemDecoration();
        // Opens on the current month. The picker can switch to another month later.
        getAllDateInMonth(System.currentTimeMillis());
        timeTv.setText("< " + CalendarUtil.formatYearMonth(System.currentTimeMillis()) + " >");
    }

    @Override
    protected int getLayout() {
        return R.layout.act_traffic_count;
    }


    @OnClick({R.id.back, R.id.time_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.time_tv:
                chooseTime();
                break;
        }
    }


    /**
     * Lets the user pick another month, then reloads the totals and the daily rows for it.
     */
    private void chooseTime() {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, (date, v) -> {
            getAllDateInMonth(date.getTime());
            timeTv.setText("< " + CalendarUtil.formatYearMonth(date.getTime()) + " >");
        });
        // The flags are year, month, day, hour, minute and second, so only year and month are
        // picked.
        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        pickerBuilder.build().show();
    }

    /**
     * Fills the month totals and one row per day for the month that contains time.
     */
    private void getAllDateInMonth(long time) {
        final List<TrafficCountBean> datas = CalendarUtil.getDayByMonth(time);
        // The first day's entry carries the month's start and end, which are used for the totals.
        TrafficCountBean bean = datas.get(0);
        long start = bean.getStartMonth();
        long end = bean.getEndMonth();
        allWifiValue = networkStatsHelper.getAllBytesWifi(start, end);
        allMobileValue = networkStatsHelper.getAllBytesMobile(start, end);
        allMobile.setText(FlowUtil.byte2MB(allMobileValue));
        allWifi.setText(FlowUtil.byte2MB(allWifiValue));
        // Each row gets its own mobile and Wi-Fi bytes, queried between that day's start and end.
        for (TrafficCountBean item : datas) {
            item.setItemTraffic(networkStatsHelper.getAllBytesMobile(item.getStartDay(), item.getEndDay()));
            item.setItemWifi(networkStatsHelper.getAllBytesWifi(item.getStartDay(), item.getEndDay()));
        }
        recycleView.setNewData(datas);
    }
}
