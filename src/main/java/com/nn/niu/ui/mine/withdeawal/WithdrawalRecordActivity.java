/*
 * Shows the user's withdrawal records as a paged list, fetched 15 at a time through
 * helper.cashList. Pull-to-refresh restarts at page 1 and load-more moves to the next page. The
 * page field is state shared by these paths: onLoadFirst and onLoadMoreData set it before calling
 * get, and onNext steps it back on a non-200 code. setData reads the same field to decide between
 * replacing and appending rows. The load-more listener is attached inside setData, so it exists
 * only after a successful response.
 */
package com.nn.niu.ui.mine.withdeawal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.base.adapter.BaseRecyclerView;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.bean.RecordBean;
import com.nn.niu.module.bean.RecordInfoBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.utils.RxUtil;

public class WithdrawalRecordActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle_view)
    BaseRecyclerView recycleView;

    /**
     * One-based page of the next or latest request; onLoadFirst, onLoadMoreData and the failure
     * branch of get are the only writers.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.act_record;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText("提现记录");
        // The adapter starts with no data; rows arrive through setData once the first request
        // returns.
        recycleView.init(new BaseQuickAdapter<RecordInfoBean, BaseViewHolder>(R.layout.item_withdrawal_record, null) {
            @Override
            protected void convert(BaseViewHolder helper, RecordInfoBean item) {
                String stateStr;
                helper.setText(R.id.name, "微信提现")
                        .setText(R.id.money, item.getCash_money() + "元")
                        .setText(R.id.time, item.getCreate_time());
                // Codes 2 and 5 map to the same label, and any code outside 1 to 5 falls to the
                // default label.
                switch (item.getStatus()) {
                    case 1:
                        stateStr = "审核中";
                        break;
                    case 2:
                        stateStr = "提现中";
                        break;
                    case 3:
                        stateStr = "提现成功";
                        break;
                    case 4:
                        stateStr = "提现失败";
                        break;
                    case 5:
                        stateStr = "提现中";
                        break;
                        default:
                            stateStr = "未知";
                }
                helper.setText(R.id.state, stateStr);
            }
        }).removeItemDecoration()
                .setOnRefreshListener(this::onLoadFirst);
        get();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void get() {
        // The page size of 15 must stay equal to the divisor used in setData, or the page count
        // and the end-of-list check drift apart.
        addSubscribe(helper.cashList(page, 15)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<RecordBean>>() {
                    @Override
                    public void onNext(BaseBean<RecordBean> bean) {
                        super.onNext(bean);
                        // Any other code keeps the list, steps back from the page that failed and
                        // stops the spinners, so the next load asks for that page again.
                        if (bean.getCode() == 200) {
                            setData(bean);
                        } else {
                            if (page > 1) page--;
                            recycleView.setRefreshing(false);
                            recycleView.getAdapter().loadMoreComplete();
                        }
                    }
                }));
    }

    private void setData(BaseBean<RecordBean> bean) {
        // total page count at 15 records per page
        int pageCount;
        // This is ceiling division, so a partial last page counts as a page: a total of 31 gives
        // 31 / 15 + 1 = 3, and a total of 30 gives 2.
        if (bean.getData().getTotal() % 15 > 0) {
            pageCount = bean.getData().getTotal() / 15 + 1;
        } else {
            pageCount = bean.getData().getTotal() / 15;
        }
        // Page 1 means a first load or a refresh, so the list is replaced; later pages are
        // appended and the load-more spinner is stopped.
        if (page == 1) {
            recycleView.setNewData(bean.getData().getList());
        } else {
            recycleView.addDataList(bean.getData().getList());
            recycleView.getAdapter().loadMoreComplete();
        }
        // When the page just loaded is the last one, the adapter shows its end state and stops
        // asking for more.
        if (page == pageCount) {
            recycleView.getAdapter().loadMoreEnd();
        }
        recycleView.setRefreshing(false);
        // With a single page, load-more is switched off. Otherwise it is re-enabled and the
        // listener is set again on every successful response.
        if (pageCount == 1) {
            recycleView.setEnableLoadMore(false);
            recycleView.getAdapter().loadMoreEnd();
        } else {
            recycleView.setEnableLoadMore(true);
            recycleView.setOnLoadMoreListener(this::onLoadMoreData);
        }
    }

    private void onLoadFirst() {
        page = 1;
        get();
    }

    private void onLoadMoreData() {
        page++;
        get();
    }
}
