package com.nn.niu.ui.mine.withdeawal;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.bean.WithdrawalConfigBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.utils.RxUtil;
import com.nn.niu.utils.ToastUtil;

/**
 * 提现：选择金额后申请，结果以服务器消息提示
 */
public class WithdrawalActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.amount_layout)
    LinearLayout amountLayout;

    // 选中的金额，未选时为 null
    private String amount;

    @Override
    protected int getLayout() {
        return R.layout.act_withdrawal;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText("提现");
        getConfig();
    }

    private void getConfig() {
        addSubscribe(helper.withdrawalConfig().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<WithdrawalConfigBean>>() {
            @Override
            public void onNext(BaseBean<WithdrawalConfigBean> bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    money.setText(bean.getData().getCurrency_money());
                    amountLayout.removeAllViews();
                    amount = null;
                    for (String item : bean.getData().getAmount()) {
                        TextView textView = new TextView(mContext);
                        textView.setText(item + "元");
                        textView.setGravity(Gravity.CENTER);
                        textView.setPadding(0, 30, 0, 30);
                        textView.setTextColor(Color.parseColor("#333333"));
                        textView.setOnClickListener(v -> pick(v, item));
                        amountLayout.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    }
                }
            }
        }));
    }

    // 选中一个金额，其余恢复
    private void pick(View picked, String item) {
        amount = item;
        for (int i = 0; i < amountLayout.getChildCount(); i++) {
            View child = amountLayout.getChildAt(i);
            child.setBackgroundColor(child == picked ? Color.parseColor("#FF7A0F") : Color.TRANSPARENT);
        }
    }

    @OnClick({R.id.back, R.id.record, R.id.apply})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.record:
                startActivity(new Intent(this, WithdrawalRecordActivity.class));
                break;
            case R.id.apply:
                apply();
                break;
        }
    }

    private void apply() {
        if (amount == null) {
            ToastUtil.shortShow("请选择提现金额");
            return;
        }
        addSubscribe(helper.cashApply(amount).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<Integer>>() {
            @Override
            public void onNext(BaseBean<Integer> bean) {
                super.onNext(bean);
                ToastUtil.shortShow(bean.getMessage());
                if (bean.getCode() == 200) {
                    getConfig();
                }
            }
        }));
    }
}
