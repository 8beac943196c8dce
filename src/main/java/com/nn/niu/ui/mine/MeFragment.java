/*
 * Drives the profile screen: it shows today's traffic, then loads the user record through
 * helper.getUserBean() and fills the name, avatar, invite code, currency and money views from it.
 * The record is fetched once from initEventAndData, again on every pull-to-refresh, and on each
 * onResume after that first setup. A successful response is kept in userBean and saved through
 * SharedPreferencesUtil. Click handlers open other activities, and the feedback and about handlers
 * read their URLs from userBean.
 */
package com.nn.niu.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nn.niu.R;
import com.nn.niu.WebActivity;
import com.nn.niu.base.SimpleFragment;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.bean.UserBean;
import com.nn.niu.module.bean.VersionBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.ui.login.LoginActivity;
import com.nn.niu.ui.mine.invitation.AddInvitationActivity;
import com.nn.niu.ui.mine.setting.SettingActivity;
import com.nn.niu.ui.mine.wallet.WalletActivity;
import com.nn.niu.ui.mine.withdeawal.WithdrawalActivity;
import com.nn.niu.utils.FlowUtil;
import com.nn.niu.utils.ImageUtil;
import com.nn.niu.utils.RxUtil;
import com.nn.niu.utils.SharedPreferencesUtil;

public class MeFragment extends SimpleFragment {
    @BindView(R.id.today_traffic)
    TextView todayTraffic;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.me_message)
    ImageView meMessage;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.invitation)
    TextView invitation;
    @BindView(R.id.currency)
    TextView currency;
    @BindView(R.id.currency_today)
    TextView currencyToday;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.invitation_money)
    TextView invitationMoney;
    @BindView(R.id.feedback)
    TextView feedback;
    @BindView(R.id.about)
    TextView about;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.top_layout_2)
    LinearLayout topLayout2;
    /**
     * Stays true until initEventAndData runs, so onResume does not fetch before the first setup
     * and fetches on every later resume.
     */
    private boolean isFirst = true;
    private UserBean userBean;

    @Override
    public void onResume() {
        super.onResume();
        // A resume after setup reloads the record, so values changed on screens opened from here
        // show up when the user returns.
        if (!isFirst) {
            getUserBean();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initEventAndData() {
        VersionBean versionBean = SharedPreferencesUtil.getInstance(mContext).getVersionInfo();
        // When the saved version info has show_version "1", the invitation-money view and the
        // second top row are hidden. Nothing here shows them again.
        if (versionBean != null && versionBean.getShow_version().equals("1")) {
            invitationMoney.setVisibility(View.GONE);
            topLayout2.setVisibility(View.GONE);
        }
        isFirst = false;
        // Reads the total byte count from the inherited networkStatsHelper and lets
        // FlowUtil.byte2MBValue format it as megabytes.
        todayTraffic.setText(FlowUtil.byte2MBValue(networkStatsHelper.getAllBytes()));
        getUserBean();
        // Pull-to-refresh runs the same fetch. The spinner it starts is stopped in onNext.
        swipeRefreshLayout.setOnRefreshListener(this::getUserBean);
    }

    @OnClick(R.id.wallet_layout)
    void wallet() {
        // An empty stored token sends the user to login instead of the wallet.
        if (SharedPreferencesUtil.getInstance(mContext).getToken().isEmpty()) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), WalletActivity.class));
        }

    }

    @OnClick(R.id.withdrawal_layout)
    void withdrawal() {
        startActivity(new Intent(getActivity(), WithdrawalActivity.class));
    }

    @OnClick(R.id.add_invite)
    void add() {
        startActivity(new Intent(getActivity(), AddInvitationActivity.class));
    }

    @OnClick(R.id.me_message)
    void message() {
    }

    /**
     * Fetches the user record with the schedulers from RxUtil.rxSchedulerHelper and tracks the
     * subscription through addSubscribe. Views are only touched when the response code is 200.
     */
    private void getUserBean() {
        addSubscribe(helper.getUserBean()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseBean<UserBean>>() {
                    @Override
                    public void onNext(BaseBean<UserBean> baseBean) {
                        super.onNext(baseBean);
                        // Runs before the code check, so the refresh spinner stops for any
                        // response that reaches onNext, even a failed one.
                        swipeRefreshLayout.setRefreshing(false);
                        if (baseBean.getCode() == 200) {
                            // userBean is kept for onViewClicked, which reads the feedback and
                            // about URLs from it.
                            userBean = baseBean.getData();
                            ImageUtil.showCircleImg(userPhoto, baseBean.getData().getHead_portrait());
                            userName.setText(baseBean.getData().getNickname());
                            // An empty invite code leaves the text blank. Otherwise the code is
                            // shown after the "邀请码：" label.
                            invitation.setText(baseBean.getData().getInvite_code().isEmpty() ? "" : "邀请码：" + baseBean.getData().getInvite_code());
                            currency.setText(baseBean.getData().getCurrency());
                            currencyToday.setText(String.valueOf(baseBean.getData().getCurrency_today()));
                            money.setText(baseBean.getData().getCurrency_money());
                            // The text must match exactly: "" or "0" hides the view, while "0.00"
                            // or "12.5" leave it visible.
                            money.setVisibility(baseBean.getData().getCurrency_money().isEmpty() || baseBean.getData().getCurrency_money().equals("0") ? View.GONE : View.VISIBLE);
                            // With no login token the invitation-money view is hidden. This branch
                            // never makes it visible again.
                            if (SharedPreferencesUtil.getInstance(mContext).getToken().isEmpty()) {
                                invitationMoney.setVisibility(View.GONE);
                            }
                            // The feedback and about entries show only when their URL is
                            // non-empty, so a click always has a URL to open.
                            feedback.setVisibility(baseBean.getData().getFeedback().isEmpty() ? View.GONE : View.VISIBLE);
                            about.setVisibility(baseBean.getData().getAbout().isEmpty() ? View.GONE : View.VISIBLE);
                            SharedPreferencesUtil.getInstance(mContext).setUserBean(userBean);
                        }
                    }
                }));
    }

    /**
     * withdrawal_layout and me_message have no case in this switch. Their real work is done by
     * withdrawal() and message().
     */
    @OnClick({R.id.me_message, R.id.withdrawal_layout, R.id.setting, R.id.feedback, R.id.about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_message:
                break;
            case R.id.feedback:
                Intent intent1 = new Intent(mContext, WebActivity.class);
                // WebActivity gets the page URL under "url" and the header text under "title"
                // ("反馈" here, "关于" for about).
                intent1.putExtra("url", userBean.getFeedback());
                intent1.putExtra("title", "反馈");
                startActivity(intent1);
                break;
            case R.id.about:
                Intent intent2 = new Intent(mContext, WebActivity.class);
                intent2.putExtra("url", userBean.getAbout());
                intent2.putExtra("title", "关于");
                startActivity(intent2);
                break;
            case R.id.setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
        }
    }
}
