/*
 * Builds the task screen: coin balance, a sign-in strip, a treasure box with progress, three paged
 * task lists and a countdown to midnight. initEventAndData wires the four fixed day-task rows and
 * pull-to-refresh, starts the countdown and calls getData, which fires six independent requests
 * whose responses each redraw only their own section. The box list fills the fixed rows by index,
 * while the newbie and gift lists rebuild TaskItemView children. Each of the three change buttons
 * advances its own page counter, wraps past the last page computed from the latest response, and
 * spins its icon with one shared animation.
 */
package com.nn.niu.ui.task;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.nn.niu.R;
import com.nn.niu.base.SimpleFragment;
import com.nn.niu.module.bean.AmountBean;
import com.nn.niu.module.bean.BaoXiangBean;
import com.nn.niu.module.bean.BaseBean;
import com.nn.niu.module.bean.SignInfoBean;
import com.nn.niu.module.bean.SignListBean;
import com.nn.niu.module.bean.TaskBean;
import com.nn.niu.module.bean.TaskListBean;
import com.nn.niu.module.http.CommonSubscriber;
import com.nn.niu.ui.login.LoginActivity;
import com.nn.niu.ui.mine.wallet.WalletActivity;
import com.nn.niu.utils.NetworkStatsHelper;
import com.nn.niu.utils.RxUtil;
import com.nn.niu.utils.SharedPreferencesUtil;
import com.nn.niu.utils.ToastUtil;
import com.nn.niu.widget.SignItemView;
import com.nn.niu.widget.TaskItemView;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends SimpleFragment {
    @BindView(R.id.progress_num)
    TextView progressNum;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.invitation_money)
    TextView invitationMoney;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.get_box_tip)
    TextView getBoxTip;
    @BindView(R.id.box_img)
    ImageView boxImg;
    @BindView(R.id.countdown_tv)
    TextView countdownTv;
    @BindView(R.id.box_gold)
    TextView boxGold;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.day_task_1)
    TextView dayTask1;
    @BindView(R.id.day_task_tips_1)
    TextView dayTaskTips1;
    @BindView(R.id.day_task_btn)
    TextView dayTaskBtn;
    @BindView(R.id.day_task_2)
    TextView dayTask2;
    @BindView(R.id.day_task_tips_2)
    TextView dayTaskTips2;
    @BindView(R.id.day_task_btn_2)
    TextView dayTaskBtn2;
    @BindView(R.id.day_task_3)
    TextView dayTask3;
    @BindView(R.id.day_task_tips_3)
    TextView dayTaskTips3;
    @BindView(R.id.day_task_btn_3)
    TextView dayTaskBtn3;
    @BindView(R.id.day_task_4)
    TextView dayTask4;
    @BindView(R.id.day_task_tips_4)
    TextView dayTaskTips4;
    @BindView(R.id.day_task_btn_4)
    TextView dayTaskBtn4;
    @BindView(R.id.gift_task_layout_item)
    LinearLayout giftTaskLayoutItem;
    @BindView(R.id.gift_task_layout)
    LinearLayout giftTaskLayout;
    @BindView(R.id.new_task_layout_item)
    LinearLayout newTaskLayoutItem;
    @BindView(R.id.new_task_layout)
    LinearLayout newTaskLayout;
    @BindView(R.id.video_task1)
    TextView videoTask1;
    @BindView(R.id.video_task2)
    TextView videoTask2;
    @BindView(R.id.video_task3)
    TextView videoTask3;
    @BindView(R.id.video_task4)
    TextView videoTask4;
    @BindView(R.id.box_layout)
    LinearLayout boxLayout;
    @BindView(R.id.change_day_task_img)
    ImageView changeDayTaskImg;
    @BindView(R.id.change_gift_task_img)
    ImageView changeGiftTaskImg;
    @BindView(R.id.change_new_task_img)
    ImageView changeNewTaskImg;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.today_balance)
    TextView todayBalance;
    @BindView(R.id.sign_day)
    TextView signDay;
    @BindView(R.id.more_sign)
    ImageView moreSign;
    @BindView(R.id.tomorrow_gold)
    TextView tomorrowGold;
    @BindView(R.id.all_day)
    TextView allDay;
    @BindView(R.id.day_layout)
    LinearLayout dayLayout;
    @BindView(R.id.layout)
    View layout;

    /**
     * The three lists are parallel: index i in each holds the title, tip and button of the same
     * day-task row. getBaoxiangTask writes item i into index i, so a page may hold at most four
     * items, matching num.
     */
    private List<TextView> dayTaskList = new ArrayList<>();
    private List<TextView> dayTaskTipsList = new ArrayList<>();
    private List<TextView> dayTaskBtnList = new ArrayList<>();
    /**
     * Loaded on the first tap of any change button and then reused by all three icons.
     */
    private Animation animation;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.setTitleBar(getActivity(), layout);
        // Rows are added top to bottom so that list index matches the item's position in the
        // server's page.
        dayTaskList.add(dayTask1);
        dayTaskList.add(dayTask2);
        dayTaskList.add(dayTask3);
        dayTaskList.add(dayTask4);
        dayTaskTipsList.add(dayTaskTips1);
        dayTaskTipsList.add(dayTaskTips2);
        dayTaskTipsList.add(dayTaskTips3);
        dayTaskTipsList.add(dayTaskTips4);
        dayTaskBtnList.add(dayTaskBtn);
        dayTaskBtnList.add(dayTaskBtn2);
        dayTaskBtnList.add(dayTaskBtn3);
        dayTaskBtnList.add(dayTaskBtn4);

        // A pull repeats the full getData load; only the gift task response clears the spinner
        // again.
        swipeRefreshLayout.setOnRefreshListener(() -> getData());
        // getTimesMorning() plus 86,400,000 ms (24 h, which fits in an int) minus the current
        // time; the handler then counts this value down one second per tick.
        millisUntilMidnight = NetworkStatsHelper.getTimesMorning() + 24 * 60 * 60 * 1000 - System.currentTimeMillis();
        getData();
        // The first message runs handleMessage at once on the main looper, and every later tick is
        // scheduled from there.
        Message.obtain(handler, 1).sendToTarget();
    }

    private void getData() {
        // The lists load their first pages, so page switching continues from page 1.
        page = pageNew = pageGift = 1;
        // The six requests run side by side and may answer in any order, since each one touches
        // only its own views.
        getAmount();
        getSignInfo();
        getBaoxiang();
        // Status 0 and page 1 request the first page; the change handlers send status 1 only for
        // the last page.
        getBaoxiangTask(0, 1);
        getNewPeopleTask(0, 1);
        getGiftTask(0, 1);
    }


    @OnClick(R.id.more_sign)
    public void onMoreSign() {
        startActivity(new Intent(getActivity(), SignActivity.class));
    }

    @OnClick(R.id.today_balance)
    public void todayBalance() {
        // An empty stored token is treated as logged out, so the user is sent to login instead of
        // the wallet.
        if (SharedPreferencesUtil.getInstance(mContext).getToken().isEmpty()) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), WalletActivity.class));
        }
    }

    private void getAmount() {
        // On code 200 the balance text is filled in; any other code leaves the values from the
        // previous load.
        addSubscribe(helper.getAmountInfo().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<AmountBean>>() {
            @Override
            public void onNext(BaseBean<AmountBean> bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    balance.setText(bean.getData().getCurrency());
                    money.setText("≈" + bean.getData().getCurrency_money() + "元");
                    // The converted amount is built but then hidden, so only the coin balance is
                    // visible.
                    money.setVisibility(View.GONE);
                }
            }
        }));
    }

    private void getSignInfo() {
        SignInfoBean signInfo = new SignInfoBean(7);
        addSubscribe(helper.getSignInfo(signInfo).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<SignInfoBean>>() {
            @Override
            public void onNext(BaseBean<SignInfoBean> bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    SignInfoBean signInfoBean = bean.getData();
                    signDay.setText("已签到 " + signInfoBean.getSign_day());
                    tomorrowGold.setText(String.valueOf(signInfoBean.getTomorrow()));
                    allDay.setText("/" + signInfoBean.getAll_day_num() + "天");
                    // Clearing first keeps repeated loads from stacking items; one SignItemView is
                    // added per entry of sign_all.
                    dayLayout.removeAllViews();
                    for (SignListBean signBean : signInfoBean.getSign_all()) {
                        SignItemView itemView = new SignItemView(mContext);
                        // Finishing a double reward in any item reloads the whole sign info, which
                        // rebuilds this strip.
                        itemView.setOnSignDoubleComplete(() -> getSignInfo());
                        itemView.setData(signBean);
                        dayLayout.addView(itemView);
                    }
                }
            }
        }));
    }


    @OnClick({R.id.video_task1, R.id.video_task2, R.id.video_task3, R.id.video_task4})
    void videoTask(View v) {
        // Not logged in: open login and send no request.
        if (SharedPreferencesUtil.getInstance(mContext).getToken().isEmpty()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // Each of the four views maps to its own task code; the starting value stays only if no
        // case matches.
        String taskCode = "one";
        switch (v.getId()) {
            case R.id.video_task1:
                taskCode = "one";
                break;
            case R.id.video_task2:
                taskCode = "two";
                break;
            case R.id.video_task3:
                taskCode = "three";
                break;
            case R.id.video_task4:
                taskCode = "four";
                break;
        }

        addSubscribe(helper.getVideoGold(taskCode).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                super.onNext(bean);
                // Success changes nothing on screen; code 201 shows the server's message and other
                // codes are silent.
                if (bean.getCode() == 200) {
                } else if (bean.getCode() == 201) {
                    ToastUtil.shortShow(bean.getMessage());
                }
            }
        }));
    }

    private void getBaoxiang() {
        addSubscribe(helper.getBaoxiangInfo().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<BaoXiangBean>>() {
            @Override
            public void onNext(BaseBean<BaoXiangBean> bean) {
                super.onNext(bean);
                // Example: limit 5 and finish 3 give a progress bar at 3 of 5, the text "3/5", a
                // hidden tip and a box that cannot be tapped.
                if (bean.getCode() == 200) {
                    boxGold.setText("+" + bean.getData().getReward() + "牛币");
                    // Only exact equality opens the box; a finish above the limit takes the else
                    // branch.
                    if (bean.getData().getFinish() == bean.getData().getLimit()) {
                        getBoxTip.setVisibility(View.VISIBLE);
                        boxImg.setClickable(true);
                        // Tapping the opened box claims the reward through getBaoxiangGold.
                        boxImg.setOnClickListener(v -> getBaoxiangGold());
                    } else {
                        getBoxTip.setVisibility(View.INVISIBLE);
                        boxImg.setClickable(false);
                    }
                    progress.setMax(bean.getData().getLimit());
                    progress.setProgress(bean.getData().getFinish());
                    progressNum.setText(bean.getData().getFinish() + "/" + bean.getData().getLimit());
                }
            }
        }));
    }

    private void getBaoxiangGold() {
        addSubscribe(helper.treasure().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                super.onNext(bean);
                // Success leaves the screen as it is; any other code shows the server's message.
                if (bean.getCode() == 200) {
                } else {
                    ToastUtil.shortShow(bean.getMessage());
                }
            }
        }));
    }

    private void getBaoxiangTask(int status, int page) {
        addSubscribe(helper.treasureTask(status, page, num).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<TaskListBean>>() {
            @Override
            public void onNext(BaseBean<TaskListBean> bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    // An empty page hides the whole section and leaves countPage and the rows
                    // untouched.
                    if (bean.getData().getList().size() < 1) {
                        boxLayout.setVisibility(View.GONE);
                        return;
                    }
                    boxLayout.setVisibility(View.VISIBLE);

                    // countPage is the total divided by num, rounded up. Total 10 with num 4
                    // leaves 2, so 10 / 4 + 1 = 3 pages; total 8 leaves 0, so 8 / 4 = 2 pages.
                    countPage = bean.getData().getTotal() % num;
                    if (countPage > 0) {//不能被整除
                        countPage = bean.getData().getTotal() / num + 1;
                    } else {// 整除
                        countPage = bean.getData().getTotal() / num;
                    }

                    // Rows past the end of a short page are hidden; the others are shown again.
                    for (int i = 0; i < dayTaskBtnList.size(); i++) {
                        ((View) dayTaskBtnList.get(i).getParent()).setVisibility(i < bean.getData().getList().size() ? View.VISIBLE : View.GONE);
                    }
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        // With an empty task_param the title stays as it is; otherwise progress is
                        // appended, so title "A", finish 2 and param "5" give "A(2/5)".
                        String title = bean.getData().getList().get(i).getTask_param().isEmpty() ? bean.getData().getList().get(i).getTitle() : bean.getData().getList().get(i).getTitle() + "(" + bean.getData().getList().get(i).getFinish() + "/" + bean.getData().getList().get(i).getTask_param() + ")";
                        dayTaskList.get(i).setText(title);
                        dayTaskTipsList.get(i).setText(bean.getData().getList().get(i).getDescription());
                        // Every status starts from the plain button; only "done" has its own background.
                        dayTaskBtnList.get(i).setBackground(ContextCompat.getDrawable(mContext, R.drawable.zqsy_btn_lsan));
                        // Statuses 1 to 5 set the button text; any other value keeps the row's
                        // earlier text with the plain background.
                        switch (bean.getData().getList().get(i).getTask_status()) {
                            case 1:// 点击领取
                                dayTaskBtnList.get(i).setText("去领取");
                                dayTaskBtnList.get(i).setBackground(ContextCompat.getDrawable(mContext, R.drawable.zqsy_btn_lsan));

                                break;
                            case 2:// 多领
                                dayTaskBtnList.get(i).setText("多领");

                                break;
                            case 3: // 翻倍
                                dayTaskBtnList.get(i).setText("翻倍");

                                break;
                            case 4: // 去完成
                                dayTaskBtnList.get(i).setText("去完成");

                                break;
                            case 5: // 已完成
                                dayTaskBtnList.get(i).setText("已完成");
                                dayTaskBtnList.get(i).setBackground(ContextCompat.getDrawable(mContext, R.drawable.zqsy_btn_ywc));
                                break;
                        }
                    }
                }
            }
        }));
    }

    /**
     * Shared with changeDayTask: countPage is the page count from the latest box-task response,
     * page the page on screen and num the page size sent to the server.
     */
    private int countPage;
    private int page = 0;
    private int num = 4;

    @OnClick(R.id.change_day_task_img)
    void changeDayTask() {
        int status = 0;
        page++;
        // page is the shown page: getData sets it to 1 as it loads the first page, and each tap
        // moves it on. status is 1 only when the requested page equals the last page; past the
        // end it wraps to page 1 with status 0. Before any response countPage is 0, so a tap
        // requests page 1 with status 0.
        if (page == countPage) {
            status = 1;
        } else if (page > countPage) {
            page = 1;
        }
        // The request goes out before the spin starts, and the spin does not wait for the
        // response.
        getBaoxiangTask(status, page);

        // Clearing first lets a quick second tap restart the rotation from the beginning.
        changeDayTaskImg.clearAnimation();
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.re_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            // A linear interpolator keeps the rotation speed even from start to end.
            animation.setInterpolator(lin);
        }
        changeDayTaskImg.startAnimation(animation);
    }


    /**
     * Paging state of the newbie list, kept the same way as page and countPage for the day tasks.
     */
    private int countNewPage;
    private int pageNew = 0;
    private int newNum = 4;

    /**
     * Same flow as getBaoxiangTask, but the container is cleared and gets one TaskItemView per
     * item, so the page size is not tied to fixed rows.
     */
    private void getNewPeopleTask(int status, int page) {
        addSubscribe(helper.newbieTask(status, page, newNum).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<TaskListBean>>() {
            @Override
            public void onNext(BaseBean<TaskListBean> bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    if (bean.getData().getList().size() < 1) {
                        newTaskLayout.setVisibility(View.GONE);
                        return;
                    }
                    newTaskLayout.setVisibility(View.VISIBLE);
                    // Rounded-up page count: total 9 with newNum 4 gives 9 / 4 + 1 = 3.
                    countNewPage = bean.getData().getTotal() % newNum;
                    if (countNewPage > 0) {
                        countNewPage = bean.getData().getTotal() / newNum + 1;
                    } else {
                        countNewPage = bean.getData().getTotal() / newNum;
                    }

                    newTaskLayoutItem.removeAllViews();
                    for (TaskBean taskBean : bean.getData().getList()) {
                        TaskItemView itemView = new TaskItemView(mContext);
                        itemView.setData(taskBean);
                        newTaskLayoutItem.addView(itemView);
                    }
                }
            }
        }));
    }

    @OnClick(R.id.change_new_task_img)
    void changeNewTask() {
        int status = 0;
        pageNew++;
        // With countNewPage 3 and page 1 shown, taps request page 2 with status 0, page 3 with
        // status 1, then wrap to page 1 with status 0.
        if (pageNew == countNewPage) {
            status = 1;
        } else if (pageNew > countNewPage) {
            pageNew = 1;
        }
        getNewPeopleTask(status, pageNew);
        changeNewTaskImg.clearAnimation();
        // Reuses the animation already loaded by any change button.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.re_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
        }
        changeNewTaskImg.startAnimation(animation);
    }

    /**
     * Paging state of the gift list; its page size is 5, unlike the other two lists.
     */
    private int countGiftPage;
    private int pageGift = 0;
    private int giftNum = 5;

    /**
     * Besides filling the gift list, this response is the one that ends a pull-to-refresh, on
     * success, on other codes and on errors.
     */
    private void getGiftTask(int status, int page) {
        addSubscribe(helper.welfareTask(status, page, giftNum).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new CommonSubscriber<BaseBean<TaskListBean>>() {
            @Override
            public void onNext(BaseBean<TaskListBean> bean) {
                super.onNext(bean);
                if (bean.getCode() == 200) {
                    if (bean.getData().getList().size() < 1) {
                        // Only the gift task response stops the pull-to-refresh spinner: here for an
                        // empty list, after the items are filled, and on any other reply or error.
                        swipeRefreshLayout.setRefreshing(false);
                        giftTaskLayout.setVisibility(View.GONE);
                        return;
                    }
                    giftTaskLayout.setVisibility(View.VISIBLE);
                    // Rounded-up page count: total 12 with giftNum 5 gives 12 / 5 + 1 = 3.
                    countGiftPage = bean.getData().getTotal() % giftNum;
                    if (countGiftPage > 0) {
                        countGiftPage = bean.getData().getTotal() / giftNum + 1;
                    } else {
                        countGiftPage = bean.getData().getTotal() / giftNum;
                    }

                    giftTaskLayoutItem.removeAllViews();
                    for (TaskBean taskBean : bean.getData().getList()) {
                        TaskItemView itemView = new TaskItemView(mContext);
                        itemView.setData(taskBean);
                        giftTaskLayoutItem.addView(itemView);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    // Logs the item count of the page at error level under the tag "size".
                    Log.e("size", "" + bean.getData().getList().size());
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the other five requests do not touch the spinner, so this branch is
                // what clears it when this request fails.
                super.onError(e);
                swipeRefreshLayout.setRefreshing(false);
            }
        }));
    }

    @OnClick(R.id.change_gift_task_img)
    void changeGiftTask() {
        int status = 0;
        pageGift++;
        // Same stepping and wrap as changeDayTask, using the gift page count.
        if (pageGift == countGiftPage) {
            status = 1;
        } else if (pageGift > countGiftPage) {
            pageGift = 1;
        }
        getGiftTask(status, pageGift);
        changeGiftTaskImg.clearAnimation();
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.re_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
        }
        changeGiftTaskImg.startAnimation(animation);
    }

    // Milliseconds left until the next midnight
    private long millisUntilMidnight;
    // Updates the countdown once per second and restarts it after midnight
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Above one second the time is split and shown; at one second or less no text is set
            // and the remaining time is recomputed from the clock for the next day.
            if (millisUntilMidnight > 1000) {
                // Example: 3,725,000 ms gives hours 1, minutes 125,000 / 60,000 = 2 and seconds
                // 5,000 / 1000 = 5, shown as 01:02:05.
                long hours = millisUntilMidnight / 1000 / 60 / 60;
                long min = (millisUntilMidnight - hours * 60 * 60 * 1000) / 1000 / 60;
                long s = (millisUntilMidnight - hours * 60 * 60 * 1000 - min * 1000 * 60) / 1000;
                String hoursStr;
                String minStr;
                String ss;

                // Each part is padded to two digits; hours stay below 24 because the value is less
                // than a day.
                if (hours < 10) {
                    hoursStr = "0" + hours;
                } else {
                    hoursStr = String.valueOf(hours);
                }
                if (min < 10) {
                    minStr = "0" + min;
                } else {
                    minStr = String.valueOf(min);
                }
                if (s < 10) {
                    ss = "0" + s;
                } else {
                    ss = String.valueOf(s);
                }
                countdownTv.setText(String.format("倒计时：%s", hoursStr + ":" + minStr + ":" + ss));
                // The value drops by one tick instead of being read from the clock, so it is
                // resynced only in the else branch.
                millisUntilMidnight = millisUntilMidnight - 1000;
            } else {
                millisUntilMidnight = NetworkStatsHelper.getTimesMorning() + 24 * 60 * 60 * 1000 - System.currentTimeMillis();
            }
            // Each message posts the next one a second later. The single message sent from
            // initEventAndData starts this chain, and onDestroyView ends it with the view.
            handler.postDelayed(() -> Message.obtain(handler, 1).sendToTarget(), 1000);
        }
    };

    @Override
    public void onDestroyView() {
        // A null token removes every pending message and posted runnable of this handler, so no
        // tick writes to countdownTv after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
