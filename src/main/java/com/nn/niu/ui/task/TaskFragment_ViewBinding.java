/*
 * Copies views from an inflated layout into a TaskFragment's fields and routes clicks on some of
 * them to the fragment's handler methods, then undoes both on request. The constructor looks up
 * each view id in the given root view, checks its type and stores it on the target. For each view
 * that has a click handler, it keeps the view in a private field and installs a debouncing
 * listener that calls the matching method on the target. unbind() must follow construction exactly
 * once: it clears every target field, then removes each listener through the saved views.
 */
package com.nn.niu.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.niu.R;

/**
 * One instance serves one fragment and one view tree; it reaches into the fragment's fields
 * directly, so those fields must be visible from this package.
 */
public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here as the sign that
   * bindings were already cleared.
   */
  private TaskFragment target;

  /**
   * Each of the nine bound* fields keeps a clickable view so unbind() can detach its listener
   * later.
   */
  private View boundTodayBalance;

  private View boundMoreSign;

  private View boundVideoTask1;

  private View boundVideoTask2;

  private View boundVideoTask3;

  private View boundVideoTask4;

  /**
   * The three change* views are never stored on the fragment, so these fields are the only
   * references through which their listeners can be removed.
   */
  private View boundChangeDayTask;

  private View boundChangeNewTask;

  private View boundChangeGiftTask;

  /**
   * Any id missing from source, or any view of the wrong class, makes the ButterKnife lookup
   * throw, so binding fails as a whole rather than leaving a field null.
   */
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    // A single local is reused for every view that needs both a field and a listener, or a
    // listener alone.
    View view;
    // Stored as a plain View, so no type check is made for this id.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.dayLayout = Utils.findRequiredViewAsType(source, R.id.day_layout, "field 'dayLayout'", LinearLayout.class);
    target.boxLayout = Utils.findRequiredViewAsType(source, R.id.box_layout, "field 'boxLayout'", LinearLayout.class);
    target.newTaskLayout = Utils.findRequiredViewAsType(source, R.id.new_task_layout, "field 'newTaskLayout'", LinearLayout.class);
    target.giftTaskLayout = Utils.findRequiredViewAsType(source, R.id.gift_task_layout, "field 'giftTaskLayout'", LinearLayout.class);
    target.newTaskLayoutItem = Utils.findRequiredViewAsType(source, R.id.new_task_layout_item, "field 'newTaskLayoutItem'", LinearLayout.class);
    target.giftTaskLayoutItem = Utils.findRequiredViewAsType(source, R.id.gift_task_layout_item, "field 'giftTaskLayoutItem'", LinearLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // Looked up once and then cast separately, because the same view serves both as a field and as
    // a click source; the description string names both for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.today_balance, "field 'todayBalance' and method 'todayBalance'");
    target.todayBalance = Utils.castView(view, R.id.today_balance, "field 'todayBalance'", TextView.class);
    boundTodayBalance = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after an earlier one,
    // so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor's final parameter, which stays set even after unbind()
        // nulls this.target; the listener is removed in unbind(), so the call cannot happen after
        // that.
        target.todayBalance();
      }
    });
    target.signDay = Utils.findRequiredViewAsType(source, R.id.sign_day, "field 'signDay'", TextView.class);
    target.allDay = Utils.findRequiredViewAsType(source, R.id.all_day, "field 'allDay'", TextView.class);
    target.tomorrowGold = Utils.findRequiredViewAsType(source, R.id.tomorrow_gold, "field 'tomorrowGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_sign, "field 'moreSign' and method 'onMoreSign'");
    target.moreSign = Utils.castView(view, R.id.more_sign, "field 'moreSign'", ImageView.class);
    boundMoreSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreSign();
      }
    });
    // All four video task views call the same videoTask method and pass the clicked view, so the
    // handler must tell them apart by that argument.
    view = Utils.findRequiredView(source, R.id.video_task1, "field 'videoTask1' and method 'videoTask'");
    target.videoTask1 = Utils.castView(view, R.id.video_task1, "field 'videoTask1'", TextView.class);
    boundVideoTask1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoTask(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_task2, "field 'videoTask2' and method 'videoTask'");
    target.videoTask2 = Utils.castView(view, R.id.video_task2, "field 'videoTask2'", TextView.class);
    boundVideoTask2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoTask(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_task3, "field 'videoTask3' and method 'videoTask'");
    target.videoTask3 = Utils.castView(view, R.id.video_task3, "field 'videoTask3'", TextView.class);
    boundVideoTask3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoTask(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_task4, "field 'videoTask4' and method 'videoTask'");
    target.videoTask4 = Utils.castView(view, R.id.video_task4, "field 'videoTask4'", TextView.class);
    boundVideoTask4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoTask(p0);
      }
    });
    target.invitationMoney = Utils.findRequiredViewAsType(source, R.id.invitation_money, "field 'invitationMoney'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.changeDayTaskImg = Utils.findRequiredViewAsType(source, R.id.change_day_task_img, "field 'changeDayTaskImg'", ImageView.class);
    target.countdownTv = Utils.findRequiredViewAsType(source, R.id.countdown_tv, "field 'countdownTv'", TextView.class);
    target.getBoxTip = Utils.findRequiredViewAsType(source, R.id.get_box_tip, "field 'getBoxTip'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.boxGold = Utils.findRequiredViewAsType(source, R.id.box_gold, "field 'boxGold'", TextView.class);
    target.dayTask1 = Utils.findRequiredViewAsType(source, R.id.day_task_1, "field 'dayTask1'", TextView.class);
    target.dayTaskTips1 = Utils.findRequiredViewAsType(source, R.id.day_task_tips_1, "field 'dayTaskTips1'", TextView.class);
    target.dayTaskBtn = Utils.findRequiredViewAsType(source, R.id.day_task_btn, "field 'dayTaskBtn'", TextView.class);
    target.dayTask2 = Utils.findRequiredViewAsType(source, R.id.day_task_2, "field 'dayTask2'", TextView.class);
    target.dayTaskTips2 = Utils.findRequiredViewAsType(source, R.id.day_task_tips_2, "field 'dayTaskTips2'", TextView.class);
    target.dayTaskBtn2 = Utils.findRequiredViewAsType(source, R.id.day_task_btn_2, "field 'dayTaskBtn2'", TextView.class);
    target.dayTask3 = Utils.findRequiredViewAsType(source, R.id.day_task_3, "field 'dayTask3'", TextView.class);
    target.dayTaskTips3 = Utils.findRequiredViewAsType(source, R.id.day_task_tips_3, "field 'dayTaskTips3'", TextView.class);
    target.dayTaskBtn3 = Utils.findRequiredViewAsType(source, R.id.day_task_btn_3, "field 'dayTaskBtn3'", TextView.class);
    target.dayTask4 = Utils.findRequiredViewAsType(source, R.id.day_task_4, "field 'dayTask4'", TextView.class);
    target.dayTaskTips4 = Utils.findRequiredViewAsType(source, R.id.day_task_tips_4, "field 'dayTaskTips4'", TextView.class);
    target.dayTaskBtn4 = Utils.findRequiredViewAsType(source, R.id.day_task_btn_4, "field 'dayTaskBtn4'", TextView.class);
    target.changeNewTaskImg = Utils.findRequiredViewAsType(source, R.id.change_new_task_img, "field 'changeNewTaskImg'", ImageView.class);
    target.changeGiftTaskImg = Utils.findRequiredViewAsType(source, R.id.change_gift_task_img, "field 'changeGiftTaskImg'", ImageView.class);
    // The layout id swipeLayout differs from the field name; the description string uses the field
    // name for errors.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.boxImg = Utils.findRequiredViewAsType(source, R.id.box_img, "field 'boxImg'", ImageView.class);
    target.progressNum = Utils.findRequiredViewAsType(source, R.id.progress_num, "field 'progressNum'", TextView.class);
    // This view is bound only for its click; the description mentions a method and no field.
    view = Utils.findRequiredView(source, R.id.change_day_task, "method 'changeDayTask'");
    boundChangeDayTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDayTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_new_task, "method 'changeNewTask'");
    boundChangeNewTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNewTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_gift_task, "method 'changeGiftTask'");
    boundChangeGiftTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeGiftTask();
      }
    });
  }

  /**
   * Releases everything the constructor attached, so the fragment no longer holds views from a
   * destroyed tree.
   */
  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // A second call, or a call after a failed unbind, throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the guard above trips on any later call.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to the constructor must
    // also be cleared here, or the fragment keeps that view alive.
    target.layout = null;
    target.dayLayout = null;
    target.boxLayout = null;
    target.newTaskLayout = null;
    target.giftTaskLayout = null;
    target.newTaskLayoutItem = null;
    target.giftTaskLayoutItem = null;
    target.money = null;
    target.balance = null;
    target.todayBalance = null;
    target.signDay = null;
    target.allDay = null;
    target.tomorrowGold = null;
    target.moreSign = null;
    target.videoTask1 = null;
    target.videoTask2 = null;
    target.videoTask3 = null;
    target.videoTask4 = null;
    target.invitationMoney = null;
    target.tv = null;
    target.changeDayTaskImg = null;
    target.countdownTv = null;
    target.getBoxTip = null;
    target.progress = null;
    target.boxGold = null;
    target.dayTask1 = null;
    target.dayTaskTips1 = null;
    target.dayTaskBtn = null;
    target.dayTask2 = null;
    target.dayTaskTips2 = null;
    target.dayTaskBtn2 = null;
    target.dayTask3 = null;
    target.dayTaskTips3 = null;
    target.dayTaskBtn3 = null;
    target.dayTask4 = null;
    target.dayTaskTips4 = null;
    target.dayTaskBtn4 = null;
    target.changeNewTaskImg = null;
    target.changeGiftTaskImg = null;
    target.swipeRefreshLayout = null;
    target.boxImg = null;
    target.progressNum = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener, which captured the target.
    boundTodayBalance.setOnClickListener(null);
    boundTodayBalance = null;
    boundMoreSign.setOnClickListener(null);
    boundMoreSign = null;
    boundVideoTask1.setOnClickListener(null);
    boundVideoTask1 = null;
    boundVideoTask2.setOnClickListener(null);
    boundVideoTask2 = null;
    boundVideoTask3.setOnClickListener(null);
    boundVideoTask3 = null;
    boundVideoTask4.setOnClickListener(null);
    boundVideoTask4 = null;
    boundChangeDayTask.setOnClickListener(null);
    boundChangeDayTask = null;
    boundChangeNewTask.setOnClickListener(null);
    boundChangeNewTask = null;
    // Being last, this view keeps its listener if an earlier line throws, and the guard then
    // blocks a retry.
    boundChangeGiftTask.setOnClickListener(null);
    boundChangeGiftTask = null;
  }
}
