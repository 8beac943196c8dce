/*
 * Shows sign-in days in a seven-column grid, loaded by getSignInfo. Tapping a day whose status is
 * 2 calls signDouble, and a 200 reply triggers a fresh getSignInfo so the grid reflects the
 * change. Each cell's badge, icon, reward text and day label are derived from the item's status,
 * type and is_today fields. The grid is always refilled as a whole with setNewData and never
 * appended to.
 */
package com.nn.niu.ui.task;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.base.adapter.BaseRecyclerView;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.bean.SignInfoBean;
import com.nn.niu.module.bean.SignListBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.utils.RxUtil;

public class SignActivity extends SimpleActivity {

    @BindView(R.id.recycle_view)
    BaseRecyclerView recycleView;


    @Override
    protected int getLayout() {
        return R.layout.act_sign;
    }

    @Override
    protected void initEventAndData() {
        getSignInfo();
        // Seven columns, so each row of the grid holds seven days.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        recycleView.init(layoutManager, new BaseQuickAdapter<SignListBean, BaseViewHolder>(R.layout.item_sign_view, null) {
            @Override
            protected void convert(BaseViewHolder helper, SignListBean item) {
                LinearLayout doubleGold = helper.getView(R.id.double_gold);

                ImageView goldImg = helper.getView(R.id.gold_img);
                TextView gold = helper.getView(R.id.gold);
                TextView day = helper.getView(R.id.day);

                // INVISIBLE rather than GONE keeps the badge's space, so cells stay the same
                // height whether or not the badge shows.
                doubleGold.setVisibility(item.getStatus() == 2 ? View.VISIBLE : View.INVISIBLE);

                // The icon follows the status: 1 and 2 each have their own drawable, and every
                // other status uses a third drawable and also sets the reward text.
                if (item.getStatus() == 1) {
                    goldImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.zqsy_icon_jb2));
                } else if (item.getStatus() == 2) {
                    goldImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.zqsy_icon_lh));
                } else {
                    goldImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.zqsy_icon_jb));
                    gold.setText(String.valueOf(item.getReward()));
                }

                // This check comes after the status branch, so an item of type "2" gets this icon
                // whatever its status.
                if (item.getType().equals("2")) {
                    goldImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.zqsy_icon_bx));
                }

                // Today's cell shows the signed label in orange instead of the day count; a reused
                // cell of another day gets the plain grey back.
                day.setText(String.format("%d天", item.getSign_day()));
                day.setTextColor(ContextCompat.getColor(mContext, R.color.text_grey));
                if (item.isIs_today()) {
                    day.setText("已签");
                    day.setTextColor(Color.parseColor("#FF7A0F"));
                }


                // The reward text is filled for every item but is visible only at status 3, so the
                // value set in the status branch above is simply written again here.
                gold.setText(String.valueOf(item.getReward()));
                gold.setVisibility(item.getStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
            }
        }, false)
                .removeItemDecoration()
                .addOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only items with status 2 start a request; taps on any other cell do
                        // nothing.
                        SignListBean item = (SignListBean) adapter.getData().get(position);

                        if (item.getStatus() == 2) {
                            addSubscribe(helper.signDouble()
                                    .compose(RxUtil.rxSchedulerHelper())
                                    .subscribeWith(new CommonSubscriber<BaseBean>() {

                                        @Override
                                        public void onNext(BaseBean bean) {

                                            super.onNext(bean);
                                            // Any code other than 200 leaves the grid as it was.
                                            if (bean.getCode() == 200) {

                                                getSignInfo();
                                            }

                                        }
                                    }));
                        }
                    }
                });
    }

    private void getSignInfo() {
        // The same bean type serves as the request argument here and as the response data below.
        SignInfoBean signInfoBean = new SignInfoBean(30);
        addSubscribe(helper.getSignInfo(signInfoBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<SignInfoBean>>() {

                    @Override
                    public void onNext(BaseBean<SignInfoBean> bean) {

                        super.onNext(bean);
                        if (bean.getCode() == 200) {

                            // sign_all replaces the whole list; a non-200 reply keeps whatever the
                            // grid already shows.
                            recycleView.setNewData(bean.getData().getSign_all());
                        }

                    }
                }));
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }
}
