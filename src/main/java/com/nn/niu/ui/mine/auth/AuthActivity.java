/*
 * Collects a name and an ID card number for real-name verification. ok() checks both fields, sends
 * them as an AuthBean through helper.idCardAuth, and closes the screen when the response code is
 * 200.
 */
package com.nn.niu.ui.mine.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.module.bean.AuthBean;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.utils.RxUtil;
import com.nn.niu.utils.ToastUtil;

public class AuthActivity extends SimpleActivity {
    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.id_card)
    EditText idCard;

    @Override
    protected int getLayout() {
        return R.layout.act_auth;
    }

    @Override
    protected void initEventAndData() {
        // Lets ImmersionBar adjust the header layout for the status bar area.
        ImmersionBar.setTitleBar(this, layout);
        title.setText("实名认证");
    }

    @OnClick({R.id.back, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                ok();
                break;
        }
    }

    /**
     * The name is checked first. The first empty field gets an inline error and focus, and nothing
     * is sent. Input is not trimmed, so a value made only of spaces passes the check.
     */
    private void ok() {
        if (name.getText().toString().isEmpty()) {
            name.setError("请输入姓名");
            name.requestFocus();
            return;
        }

        if (idCard.getText().toString().isEmpty()) {
            idCard.setError("请输入身份证号");
            idCard.requestFocus();
            return;
        }
        AuthBean authBean = new AuthBean();
        authBean.setName(name.getText().toString());
        authBean.setId_card(idCard.getText().toString());
        addSubscribe(helper.idCardAuth(authBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        // Only a 200 code closes the screen, but the server message is toasted
                        // either way, so a failure is shown and the user can edit and submit
                        // again.
                        if (baseBean.getCode() == 200) {
                            finish();
                        }
                        ToastUtil.shortShow(baseBean.getMessage());
                    }
                }));
    }
}
