/*
 * Exercises the task tab of MainActivity for a logged-in user who has signed in for today. The
 * tests cover the week's sign-in row and its double claim, and video tasks that fill a box which
 * opens once a day. They also cover paging through the daily, newbie and welfare task lists with
 * wrap-around, the countdown to midnight, and the entries that open the wallet, the sign-in page
 * or login. Balances are checked after a pull to refresh, because the tab shows new totals only
 * after it reloads.
 */
package com.nn.niu.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.ui.home.Usage;
import com.nn.niu.ui.login.LoginActivity;
import com.nn.niu.ui.main.MainActivity;
import com.nn.niu.ui.mine.wallet.WalletActivity;
import com.nn.niu.utils.NetworkStatsHelper;
import com.nn.niu.widget.SignItemView;

import org.junit.Test;

import java.time.Duration;

public class TaskFragmentTest extends AppCase {

    private MainActivity main;
    private View tab;

    // Logs in, starts the app (which signs in for today) and opens the task tab.
    private void openTab() {
        login("13800000001");
        main = start(MainActivity.class);
        tab = openTab(main, R.id.tab_task, TaskFragment.class);
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        tab.findViewById(id).performClick();
        settle();
    }

    // What a pull on the tab does; true while the spinner still turns.
    private boolean pullToRefresh() {
        SwipeRefreshLayout swipe = tab.findViewById(R.id.swipeLayout);
        // Usage.pull starts the refresh, and settle() lets the reload finish before the spinner is
        // checked.
        Usage.pull(swipe);
        settle();
        return swipe.isRefreshing();
    }

    /**
     * Joins the task names of a list's rows, each followed by ';', so a page of one reads "name;"
     * and an empty list reads "".
     */
    private String taskNames(int id) {
        ViewGroup list = tab.findViewById(id);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.task_name)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void signRowShowsTheWeekAndDoubleClaimReloadsIt() {
        openTab();
        // 10 coins from today's sign-in; the first day after today shows a reward of 15.
        assertEquals("10", text(R.id.balance));
        assertEquals("已签到 1", text(R.id.sign_day));
        assertEquals("/7天", text(R.id.all_day));
        assertEquals("15", text(R.id.tomorrow_gold));
        ViewGroup row = tab.findViewById(R.id.day_layout);
        assertEquals(7, row.getChildCount());
        SignItemView today = (SignItemView) row.getChildAt(0);
        assertEquals("已签", ((TextView) today.findViewById(R.id.day)).getText().toString());
        assertEquals(View.VISIBLE, today.findViewById(R.id.double_gold).getVisibility());
        assertEquals("2天", ((TextView) row.getChildAt(1).findViewById(R.id.day)).getText().toString());
        // Only today's cell takes clicks, and only while its double is unclaimed, as the check
        // after the claim shows.
        assertFalse(row.getChildAt(1).hasOnClickListeners());

        today.performClick();
        settle();
        // The cell is read from the row again, in case the reload replaced it.
        today = (SignItemView) row.getChildAt(0);
        assertEquals(View.INVISIBLE, today.findViewById(R.id.double_gold).getVisibility());
        assertFalse(today.hasOnClickListeners());
        pullToRefresh();
        // The claim adds 10, so the balance is 20 after the refresh.
        assertEquals("20", text(R.id.balance));
    }

    @Test
    public void videosFillTheBoxWhichOpensOnce() {
        openTab();
        assertEquals("1/4", text(R.id.progress_num));
        assertFalse(tab.findViewById(R.id.box_img).isClickable());
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.get_box_tip).getVisibility());

        tap(R.id.video_task1);
        tap(R.id.video_task2);
        tap(R.id.video_task3);
        tap(R.id.video_task4);
        tap(R.id.video_task4); // the fourth video again
        // A repeat of the same video is refused with a toast and adds nothing.
        assertEquals("今日已领取", lastToast());
        pullToRefresh();
        // The four videos add 100 to the 10 from signing.
        assertEquals("110", text(R.id.balance));
        assertEquals("看视频三", text(R.id.day_task_4));
        assertEquals("已完成", text(R.id.day_task_btn_4));
        assertEquals("4/4", text(R.id.progress_num));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.get_box_tip).getVisibility());
        // 4/4 makes the box image clickable and shows the tip, where 1/4 left both off.
        assertTrue(tab.findViewById(R.id.box_img).isClickable());

        tap(R.id.box_img);
        pullToRefresh();
        // Opening the box adds 100; a second tap on the same day is refused.
        assertEquals("210", text(R.id.balance));
        tap(R.id.box_img);
        assertEquals("今日已开启", lastToast());
    }

    private void assertFirstPages() {
        assertEquals("今日签到", text(R.id.day_task_1));
        assertEquals("首次签到;实名认证;填写邀请码;首次提现;", taskNames(R.id.new_task_layout_item));
        assertEquals("连续签到3天;连续签到7天;观看3个视频;今日翻倍签到;开启宝箱;", taskNames(R.id.gift_task_layout_item));
    }

    private void switchAllPages() {
        tap(R.id.change_day_task);
        tap(R.id.change_new_task);
        tap(R.id.change_gift_task);
    }

    @Test
    public void taskPagesSwitchAndWrapAround() {
        openTab();
        assertFirstPages();

        // 6 box tasks, 5 newbie tasks by 4 and 7 welfare tasks by 5: two pages each.
        switchAllPages();
        assertEquals("收取气泡", text(R.id.day_task_1));
        assertEquals("领取百分百奖励", text(R.id.day_task_2));
        // The third row is the parent of its button, used to check that a short page hides the
        // rows it does not fill and a full page shows them again.
        View thirdRow = (View) tab.findViewById(R.id.day_task_btn_3).getParent();
        assertEquals(View.GONE, thirdRow.getVisibility()); // the short page hides the rows it does not fill
        assertEquals("绑定手机;", taskNames(R.id.new_task_layout_item));
        assertEquals("收取气泡;领取百分百奖励;", taskNames(R.id.gift_task_layout_item));

        // Each list has two pages, so a second switch wraps back to the first pages.
        switchAllPages();
        assertFirstPages();
        assertEquals(View.VISIBLE, thirdRow.getVisibility());

        // A refresh shows the first pages again; the next tap goes on to the second.
        tap(R.id.change_day_task);
        pullToRefresh();
        assertEquals("今日签到", text(R.id.day_task_1));
        tap(R.id.change_day_task);
        assertEquals("收取气泡", text(R.id.day_task_1));
    }

    @Test
    public void countdownRunsToMidnightWithTheClock() {
        openTab();
        // The expected time in ms adds one day to NetworkStatsHelper.getTimesMorning() and
        // subtracts now; for example, if that value lies 6 hours before now, 18 hours are left,
        // which is 64800 seconds.
        long left = NetworkStatsHelper.getTimesMorning() + 86_400_000L - System.currentTimeMillis();
        long shown = seconds(text(R.id.countdown_tv));
        // Allows up to 5 seconds between the label and this computation; on failure the message
        // shows both values.
        assertTrue(shown + " vs " + left, Math.abs(shown - left / 1000) <= 5);
        // One tick a second: five of them in five and a half seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals(shown - 5, seconds(text(R.id.countdown_tv)));

        // A new view of the tab counts on alone: the old view's countdown ended with it.
        Fragment fragment = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskFragment).findFirst().get();
        // Detach and then attach, each committed at once, destroy the fragment's view and create a
        // fresh one while the fragment stays in the manager.
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        tab = fragment.getView();
        // Runs the work the new view posted, so its countdown shows a value before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        shown = seconds(text(R.id.countdown_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        // Exactly 5 fewer seconds after 5.5 seconds shows one tick a second on the new view.
        assertEquals(shown - 5, seconds(text(R.id.countdown_tv)));
    }

    private static long seconds(String countdown) {
        // Strips the prefix and splits hours, minutes and seconds; for example, 倒计时：05:03:20 gives
        // 5*3600 + 3*60 + 20 = 18200 seconds.
        String[] hms = countdown.replace("倒计时：", "").split(":");
        // The minutes must be two digits, so the label has to pad them: 05:03 and not 5:3.
        assertEquals(2, hms[1].length());
        return Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
    }

    @Test
    public void balanceAndMoreOpenTheirScreens() {
        openTab();
        tap(R.id.today_balance);
        assertEquals(WalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.more_sign);
        assertEquals(SignActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With the token cleared, the same entries lead to login instead.
        prefs().setToken("");
        tap(R.id.today_balance);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.video_task1);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A pull ends whether the server refuses it (logged out) or cannot be reached.
        assertFalse(pullToRefresh());
        // With the backend stopped, the pull cannot reach the server, and the spinner must still
        // stop.
        backend.stop();
        assertFalse(pullToRefresh());
    }
}
