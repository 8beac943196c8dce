package com.nn.niu.ui.mine.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.bean.WalletInfoBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.ui.mine.withdeawal.WithdrawalActivity;
import com.nn.niu.utils.RxUtil;

/**
 * 我的钱包：牛币、折合金额和已提现金额
 */
public class WalletActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.currency)
    TextView currency;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.cash_money)
    TextView cashMoney;

    @Override
    protected int getLayout() {
        return R.layout.act_wallet;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText("我的钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到钱包都重新读取，提现后金额随之更新
        addSubscribe(helper.walletInfo().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<WalletInfoBean>>() {
            @Override
            public void onNext(BaseBean<WalletInfoBean> bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    currency.setText(bean.getData().getCurrency());
                    money.setText(bean.getData().getCurrency_money());
                    cashMoney.setText(bean.getData().getCash_money());
                }
            }
        }));
    }

    @OnClick({R.id.back, R.id.withdrawal})
    void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else {
            startActivity(new Intent(this, WithdrawalActivity.class));
        }
    }
}
