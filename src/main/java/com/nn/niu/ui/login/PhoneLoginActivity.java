/*
 * Phone-number sign-in or binding screen. The user enters an 11-character number and requests a
 * code, which starts a once-per-second countdown on the main-thread handler. The user then types
 * the code into a PinEditTextView, whose inputComplete callback stores it in captcha for login to
 * read. login either binds the number and returns result 200 (when started with is_binding true),
 * or signs in, saves token and user, and opens MainActivity. onDestroy stops the countdown by
 * clearing the handler's queue.
 */
package com.nn.niu.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.module.bean.AuthBean;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.bean.UserBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.ui.main.MainActivity;
import com.nn.niu.utils.RxUtil;
import com.nn.niu.utils.SharedPreferencesUtil;
import com.nn.niu.utils.SystemUtil;
import com.nn.niu.utils.ToastUtil;
import com.nn.niu.widget.PinEditTextView;

/**
 * 手机号登录
 */
public class PhoneLoginActivity extends SimpleActivity implements PinEditTextView.PinEditListener {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.captcha_btn)
    TextView captchaBtn;
    @BindView(R.id.phone_login)
    TextView phoneLogin;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.captcha_layout)
    LinearLayout captchaLayout;
    private PinEditTextView pinEditTextView;
    /**
     * Seconds left in the resend countdown. It is reset to 60 once it reaches zero.
     */
    private int captchaNum = 60;
    private final int TIME_LESS = 1;
    /**
     * Written only by inputComplete. It stays empty until the pin view reports a code, and login
     * refuses to submit while it is empty.
     */
    private String captcha = "";
    private boolean isBinding;//绑定手机号

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Each TIME_LESS message decrements first. Example: after a press at 60 the label
            // shows 59 at once, then 58 a second later, down to 1. The next tick takes it to 0,
            // which resets the count to 60 and re-enables the button.
            if (--captchaNum > 0) {
                captchaBtn.setText(String.format("重新发送(%d)", captchaNum));
                // The following tick is queued one second later as a runnable that sends a fresh
                // message, so the chain keeps running until the count reaches zero.
                handler.postDelayed(() -> {
                    Message.obtain(handler, TIME_LESS).sendToTarget();
                }, 1000);
            } else {
                captchaNum = 60;
                captchaBtn.setClickable(true);
                captchaBtn.setText("重新发送");
            }

        }
    };


    @Override
    protected int getLayout() {
        return R.layout.act_phone_login;
    }

    @Override
    protected void initEventAndData() {

        ImmersionBar.setTitleBar(this, layout);
        title.setText("");
        RuleUtil.setLoginRule(this, rule);


        pinEditTextView = new PinEditTextView(mContext);
        pinEditTextView.setListener(this);
        captchaLayout.addView(pinEditTextView);

        // Callers pass is_binding to pick binding over sign-in. When the extra is absent, the
        // screen signs in.
        isBinding = getIntent().getBooleanExtra("is_binding", false);
        phoneEdt.requestFocus();

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.captcha_btn)
    void sendCaptcha() {
        // Any number whose length is not exactly 11 is rejected before the button is disabled or a
        // request is sent.
        if (phoneEdt.getText().toString().isEmpty() || phoneEdt.getText().toString().length() != 11) {
            ToastUtil.shortShow("请输入手机号！");
            return;
        }
        pinEditTextView.getFirstEditView().requestFocus();

        // Making the button unclickable before the first tick keeps a second press from starting a
        // parallel countdown chain.
        captchaBtn.setClickable(false);
        // The first tick is sent immediately, so the label changes at once while the code request
        // proceeds. The countdown runs whatever the response is.
        Message.obtain(handler, TIME_LESS).sendToTarget();
        addSubscribe(helper.getLoginCode(phoneEdt.getText().toString()).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<Integer>>() {
                    @Override
                    public void onNext(BaseBean<Integer> baseBean) {
                        super.onNext(baseBean);
                        ToastUtil.shortShow(String.valueOf(baseBean.getData()));
                    }
                }));

    }

    @OnClick(R.id.phone_login)
    void login() {
        // Checks run in order and stop at the first failure: empty number, wrong length, then no
        // code entered.
        if (phoneEdt.getText().toString().isEmpty()) {
            ToastUtil.shortShow("请输入手机号");
            return;
        } else if (phoneEdt.getText().toString().length() != 11) {
            ToastUtil.shortShow("手机号格式不正确");
            return;
        } else if (captcha.isEmpty()) {
            ToastUtil.shortShow("请输入验证码");
            return;
        }

        if (isBinding) {
            AuthBean authBean = new AuthBean();
            authBean.setMobile(phoneEdt.getText().toString());
            authBean.setCode(captcha);

            addSubscribe(helper.mobileAuth(authBean).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean>() {
                        @Override
                        public void onNext(final BaseBean baseBean) {
                            super.onNext(baseBean);
                            // On code 200 the caller receives result 200 and this screen closes.
                            // The server message is shown in every case.
                            if (baseBean.getCode() == 200) {
                                setResult(200);
                                finish();
                            }
                            ToastUtil.shortShow(baseBean.getMessage());
                        }
                    }));
        } else {
            UserBean userBean = new UserBean();
            userBean.setCode(captcha);
            userBean.setMobile(phoneEdt.getText().toString());
            // The sign-in request also carries the device id, plus 1 or 0 for whether SystemUtil
            // detects an emulator.
            userBean.setDevice_id(SystemUtil.getDeviceId(this));
            userBean.setSimulator(SystemUtil.isSimulator(mContext) ? 1 : 0);

            addSubscribe(helper.userMobileLogin(userBean).compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>() {
                        @Override
                        public void onNext(BaseBean<UserBean> baseBean) {
                            super.onNext(baseBean);
                            // Any other code leaves this screen open and shows the server's message.
                            if (baseBean.getCode() == 200) {
                                SharedPreferencesUtil.getInstance(PhoneLoginActivity.this).setToken(baseBean.getData().getToken());
                                SharedPreferencesUtil.getInstance(PhoneLoginActivity.this).setUserBean(baseBean.getData());
                                startActivity(new Intent(PhoneLoginActivity.this, MainActivity.class));
                                finish();
                            } else {
                                ToastUtil.shortShow(baseBean.getMessage());
                            }

                        }
                    }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeKeyboard(pinEditTextView.getFirstEditView());
        // Removing all callbacks and messages cancels both the pending tick runnable and any
        // queued tick before the handler is dropped.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void inputComplete(final String code) {
        captcha = code;
    }
}
