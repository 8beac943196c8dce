package com.nn.niu.ui.home.ranking;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nn.niu.R;
import com.nn.niu.base.SimpleFragment;
import com.nn.niu.base.adapter.BaseRecyclerView;
import com.nn.niu.utils.FlowBean;
import com.nn.niu.utils.FlowUtil;
import com.nn.niu.utils.NetworkStatsHelper;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Same ranking as TrafficFragment, but by getPackageTxDayBytesWifi, and this list is never
 * uploaded.
 */
public class WifiFragment extends SimpleFragment {

    @BindView(R.id.list_view)
    BaseRecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.common_list_layout;
    }

    @Override
    protected void initEventAndData() {
        final NetworkStatsManager statsManager = (NetworkStatsManager) Objects.requireNonNull(getActivity()).getSystemService(Context.NETWORK_STATS_SERVICE);
        // This local helper, built from the system NetworkStatsManager, is the one every query in
        // this method uses.
        final NetworkStatsHelper networkStatsHelper = new NetworkStatsHelper(statsManager);

        recyclerView.init(new LinearLayoutManager(getActivity()), new BaseQuickAdapter<FlowBean, BaseViewHolder>(R.layout.item_packinfo, null) {
            @Override
            protected void convert(BaseViewHolder helper, FlowBean item) {
                helper.setText(R.id.name, item.getAppName())
                        .setText(R.id.flow, FlowUtil.byte2MB(item.getDownKb()));
                ImageView imageView = helper.getView(R.id.img);
                imageView.setImageDrawable(item.getAppIcon());
                ProgressBar progressBar=helper.getView(R.id.progress);
                progressBar.setMax((int) (item.getMax() / 1024));
                progressBar.setProgress((int) (item.getDownKb() / 1024));
            }
        }).removeItemDecoration().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                List<FlowBean> data = recyclerView.getData();
                // With no rows there is nothing to rank, so only the spinner is stopped.
                if (data != null && data.size() >= 1) {
                    for (FlowBean flowBean : data) {
                        // A refresh re-queries only the apps already in the list.
                        flowBean.setDownKb(networkStatsHelper.getPackageTxDayBytesWifi(getActivity(), flowBean.getPackUid()));
                    }
                    // Sorted in descending order, so index 0 holds the largest Wi-Fi figure.
                    Collections.sort(data, (o1, o2) -> {
                        if (o1.getDownKb() < o2.getDownKb()) {
                            return 1;
                        } else if (o1.getDownKb() > o2.getDownKb()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    });
                    // The max is 115% of the top app. Example: 100 MB on top gives 115 MB, so its
                    // bar is about 87% full.
                    long max=(long) (data.get(0).getDownKb()*1.15);
                    for (FlowBean flowBean : data) {
                        flowBean.setMax(max);
                    }
                    recyclerView.setRefreshing(false);
                    recyclerView.setNewData(data);
                }else{
                    recyclerView.setRefreshing(false);
                }
            }
        });

        // The spinner stays on until the package query callback clears it.
        recyclerView.setRefreshing(true);

        FlowUtil util = new FlowUtil();
        util.setOnPackageQueryComplete(list -> {
            recyclerView.setRefreshing(false);
            for (FlowBean flowBean : list) {
                flowBean.setDownKb(networkStatsHelper.getPackageTxDayBytesWifi(getActivity(), flowBean.getPackUid()));
            }
            Collections.sort(list, (o1, o2) -> {
                if (o1.getDownKb() < o2.getDownKb()) {
                    return 1;
                } else if (o1.getDownKb() > o2.getDownKb()) {
                    return -1;
                } else {
                    return 0;
                }
            });
            long max = (long) (list.get(0).getDownKb()*1.15);
            for (FlowBean flowBean : list) {
                flowBean.setMax(max);
            }
            // Unlike the mobile tab, the list is shown without calling uploadAppList.
            recyclerView.setNewData(list);
        });
        util.get(Objects.requireNonNull(getActivity()));
    }
}
