package com.nn.niu.ui.mine.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.ui.login.LoginActivity;
import com.nn.niu.ui.login.PhoneLoginActivity;
import com.nn.niu.ui.mine.auth.AuthActivity;
import com.nn.niu.utils.SharedPreferencesUtil;

/**
 * 设置：绑定手机号、实名认证、退出登录
 */
public class SettingActivity extends SimpleActivity {

    @BindView(R.id.layout)
    View layout;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayout() {
        return R.layout.act_setting;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(this, layout);
        title.setText("设置");
    }

    @OnClick({R.id.back, R.id.bind_phone, R.id.auth, R.id.logout})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bind_phone:
                startActivity(new Intent(this, PhoneLoginActivity.class).putExtra("is_binding", true));
                break;
            case R.id.auth:
                startActivity(new Intent(this, AuthActivity.class));
                break;
            case R.id.logout:
                // 清空本地数据后回到登录页，并关闭之前的页面
                SharedPreferencesUtil.getInstance(mContext).exit();
                startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }
    }
}
