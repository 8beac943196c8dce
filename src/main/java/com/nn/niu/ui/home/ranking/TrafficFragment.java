package com.nn.niu.ui.home.ranking;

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
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.utils.FlowBean;
import com.nn.niu.utils.FlowUtil;
import com.nn.niu.utils.RxUtil;
import com.nn.niu.utils.SharedPreferencesUtil;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Ranks apps by today's figure from getPackageTxDayBytesMobile, largest first.
 */
public class TrafficFragment extends SimpleFragment {

    @BindView(R.id.list_view)
    BaseRecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.common_list_layout;
    }


    @Override
    protected void initEventAndData() {
        recyclerView.init(new LinearLayoutManager(getActivity()), new BaseQuickAdapter<FlowBean, BaseViewHolder>(R.layout.item_packinfo, null) {
            @Override
            protected void convert(BaseViewHolder helper, FlowBean item) {
                helper.setText(R.id.name, item.getAppName())
                        .setText(R.id.flow, FlowUtil.byte2MB(item.getDownKb()));
                ImageView imageView = helper.getView(R.id.img);
                imageView.setImageDrawable(item.getAppIcon());

                ProgressBar progressBar=helper.getView(R.id.progress);
                // Max and progress are both in KB, so each bar is the app's share of the scaled
                // top value and an int holds them.
                progressBar.setMax((int) (item.getMax() / 1024));
                progressBar.setProgress((int) (item.getDownKb() / 1024));
            }
        }).removeItemDecoration().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh only re-queries apps already in the list. New packages come only
                // through FlowUtil.
                List<FlowBean> data = recyclerView.getData();
                // With no rows there is nothing to rank, so only the spinner is stopped.
                if (data != null && data.size() >= 1) {
                    for (FlowBean flowBean : data) {
                        flowBean.setDownKb(networkStatsHelper.getPackageTxDayBytesMobile(flowBean.getPackUid()));
                    }
                    // Sorted in descending order, so index 0 is the largest and sets the scale.
                    Collections.sort(data, (o1, o2) -> {
                        if (o1.getDownKb() < o2.getDownKb()) {
                            return 1;
                        } else if (o1.getDownKb() > o2.getDownKb()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    });
                    // The scale is 115% of the top app, so its bar is never full. Example: 200 MB
                    // on top gives a max of 230 MB and a bar about 87% long.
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

        // The spinner stays on until the package query callback turns it off.
        recyclerView.setRefreshing(true);

        FlowUtil util = new FlowUtil();
        util.setOnPackageQueryComplete(list -> {
            recyclerView.setRefreshing(false);
            for (FlowBean flowBean : list) {
                flowBean.setDownKb(networkStatsHelper.getPackageTxDayBytesMobile(flowBean.getPackUid()));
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
            // Same 115% scale as on refresh, taken from the first entry after sorting.
            long max = (long) (list.get(0).getDownKb()*1.15);
            for (FlowBean flowBean : list) {
                flowBean.setMax(max);
            }
            // Sends the list before it is shown. uploadAppList does nothing without a stored token.
            uploadAppList(list);
            recyclerView.setNewData(list);
        });
        util.get(Objects.requireNonNull(getActivity()));
    }

    /**
     * Uploads the app list through getOtherAppInfo only when the stored token is non-empty. The
     * reply is only passed on to CommonSubscriber.
     */
    private void uploadAppList(List<FlowBean> list) {
        if(!SharedPreferencesUtil.getInstance(mContext).getToken().isEmpty()){
            addSubscribe(helper.getOtherAppInfo(list).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>(){
                @Override
                public void onNext(BaseBean baseBean) {
                    super.onNext(baseBean);
                }
            }));
        }
    }
}
