package com.nn.niu.ui.mine.invitation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.utils.RxUtil;
import com.nn.niu.utils.ToastUtil;

/**
 * 填写邀请码
 */
public class AddInvitationActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.code)
    EditText code;

    @Override
    protected int getLayout() {
        return R.layout.act_add_invitation;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText("填写邀请码");
    }

    @OnClick({R.id.back, R.id.ok})
    void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
            return;
        }
        if (code.getText().toString().isEmpty()) {
            code.setError("请输入邀请码");
            code.requestFocus();
            return;
        }
        addSubscribe(helper.inviteCode(code.getText().toString()).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    finish();
                }
                ToastUtil.shortShow(bean.getMessage());
            }
        }));
    }
}
