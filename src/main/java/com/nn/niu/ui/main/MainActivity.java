package com.nn.niu.ui.main;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.nn.niu.R;
import com.nn.niu.base.SimpleActivity;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.bean.VersionBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.ui.home.HomeFragment;
import com.nn.niu.ui.mine.MeFragment;
import com.nn.niu.ui.task.TaskFragment;
import com.nn.niu.utils.DialogUtil;
import com.nn.niu.utils.RxUtil;
import com.nn.niu.utils.SharedPreferencesUtil;
import com.nn.niu.utils.SystemUtil;
import com.nn.niu.utils.download.DownloadUtil;

/**
 * 主界面：首页、任务、我的三个标签；启动时检查版本，已登录时签到
 */
public class MainActivity extends SimpleActivity {

    @BindView(R.id.tab_home)
    TextView tabHome;
    @BindView(R.id.tab_task)
    TextView tabTask;
    @BindView(R.id.tab_me)
    TextView tabMe;

    private final Fragment[] fragments = {new HomeFragment(), new TaskFragment(), new MeFragment()};

    @Override
    protected int getLayout() {
        return R.layout.act_main;
    }

    @Override
    protected void initEventAndData() {
        select(0);
        checkVersion();
        if (!SharedPreferencesUtil.getInstance(mContext).getToken().isEmpty()) {
            addSubscribe(helper.sign().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>() {
            }));
        }
    }

    void onTabClicked(View view) {
        select(view == tabHome ? 0 : view == tabTask ? 1 : 2);
    }

    // 显示第 index 个标签页，其余隐藏
    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TextView[] tabs = {tabHome, tabTask, tabMe};
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#FF7A0F") : Color.parseColor("#666666"));
            if (i == index) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.container, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    private void checkVersion() {
        addSubscribe(helper.checkVersion().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<VersionBean>>() {
            @Override
            public void onNext(BaseBean<VersionBean> bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    VersionBean versionBean = bean.getData();
                    SharedPreferencesUtil.getInstance(mContext).setVersionInfo(versionBean);
                    if (!TextUtils.isEmpty(versionBean.getUrl()) && isNewer(versionBean.getVersion(), SystemUtil.getVersion(mContext))) {
                        showUpdate(versionBean);
                    }
                }
            }
        }));
    }

    // 询问是否下载新版本
    private void showUpdate(VersionBean versionBean) {
        DialogUtil dialogUtil = new DialogUtil().init(this);
        dialogUtil.setTitle("发现新版本 " + versionBean.getVersion())
                .setMessage(versionBean.getContent())
                .setNegativeButton(dialogUtil::dismiss)
                .setPositiveButton(() -> {
                    dialogUtil.dismiss();
                    new DownloadUtil(this).downloadFile(versionBean.getUrl());
                })
                .show(tabHome);
    }

    // 按点分的数字逐段比较版本名，如 1.10 比 1.9 新
    static boolean isNewer(String remote, String local) {
        String[] r = remote.split("\\."), l = local.split("\\.");
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int a = i < r.length ? Integer.parseInt(r[i]) : 0;
            int b = i < l.length ? Integer.parseInt(l[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }
}
