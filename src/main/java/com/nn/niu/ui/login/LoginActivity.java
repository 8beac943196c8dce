/*
 * Entry sign-in screen. It lays out the page, fills the terms line through RuleUtil, and sends its
 * buttons to MainActivity, to PhoneLoginActivity, or to closing the app. The back button and the
 * hardware back key both end the whole app instead of returning to an earlier screen.
 */
package com.nn.niu.ui.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.nn.niu.DefaultApplication;
import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.module.bean.VersionBean;
import com.nn.niu.ui.main.MainActivity;
import com.nn.niu.utils.SharedPreferencesUtil;

public class LoginActivity extends SimpleActivity {
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.phone_login)
    RelativeLayout phoneLogin;
    @BindView(R.id.layout)
    View layout;

    @Override
    protected int getLayout() {
        return R.layout.act_login;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        RuleUtil.setLoginRule(this, rule);

        // The phone-login entry is hidden only when stored version info exists and its
        // show_version is exactly "1". A null record leaves it visible.
        VersionBean verInfo = SharedPreferencesUtil.getInstance(mContext).getVersionInfo();
        if (verInfo != null && verInfo.getShow_version().equals("1")) {
            phoneLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Opens MainActivity directly. No request is made, and this screen is not finished.
     */
    @OnClick(R.id.login)
    void wechatLogin() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @OnClick(R.id.back)
    void back() {
        DefaultApplication.getInstance().exitApp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the app and returns true, so the default handling, which would finish only
        // this screen, does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DefaultApplication.getInstance().exitApp();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    //手机号登录
    @OnClick(R.id.phone_login)
    public void onViewClicked() {
        startActivity(new Intent(this, PhoneLoginActivity.class));
    }
}
