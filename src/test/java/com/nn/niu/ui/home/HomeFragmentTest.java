/*
 * Robolectric tests of the home screen in MainActivity, driven by Usage traffic data, Phone usage
 * stats and the Backend. One test follows traffic totals, the upload that stores the last upload
 * time, progress and bubbles, and taps that need a login. It then checks a later timed upload and
 * a pull refresh that turns traffic into coins. The others check that usage-access settings open
 * only once, and that a refused upload keeps the stored time while the screen still loads.
 */
package com.nn.niu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.ui.login.LoginActivity;
import com.nn.niu.ui.main.MainActivity;
import com.nn.niu.utils.FlowUtil;
import com.nn.niu.utils.NetworkStatsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stub.Phone;

public class HomeFragmentTest extends AppCase {

    private MainActivity a;

    /**
     * Joins the texts of the given views in the activity, for example a value and its unit.
     */
    private String text(int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(((TextView) a.findViewById(id)).getText());
        return b.toString();
    }

    /**
     * Taps the view and asserts that the next started intent is LoginActivity, which also removes
     * that intent.
     */
    private void tapOpensLogin(View view) {
        view.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsTrafficUploadsItAndTurnsItIntoCoins() {
        Usage.put(app);
        a = start(MainActivity.class);
        // Today (d = 0) all six apps used 21×1 = 21 MB mobile and 21×2 = 42 MB Wi-Fi; yesterday
        // both networks give 21×2 + 21×3 = 105 MB.
        assertEquals("21.00MB", text(R.id.today_all, R.id.today_all_unit));
        assertEquals("42.00MB", text(R.id.today_all_wifi, R.id.today_all_unit_wifi));
        assertEquals("105.00MB", text(R.id.yesterday_all, R.id.yesterday_all_unit));
        // Expected month total is recomputed from Usage for both networks since the first of the
        // month, so it depends on today's date.
        long month = Usage.between(false, NetworkStatsHelper.getTimesMonthMorning(), Long.MAX_VALUE)
                + Usage.between(true, NetworkStatsHelper.getTimesMonthMorning(), Long.MAX_VALUE);
        assertEquals(FlowUtil.byte2MBValue(month) + FlowUtil.byte2MBUnit(month), text(R.id.mouth_all, R.id.mouth_all_unit));

        // today's 63 MB went up once: 63% and a bubble per 10 MB
        long last = prefs().getLastTime();
        // Starting the activity has already uploaded today's usage and stored an upload time after
        // midnight.
        assertTrue(last > NetworkStatsHelper.getTimesMorning());
        assertEquals("63%", text(R.id.progress_num));
        ViewGroup bubbles = a.findViewById(R.id.currency_layout);
        assertEquals(6, bubbles.getChildCount());
        // While logged out, both a bubble and hb open LoginActivity instead of reaching the
        // server.
        tapOpensLogin(bubbles.getChildAt(0));
        tapOpensLogin(a.findViewById(R.id.hb));

        login("13800000011");
        settle(); // ButterKnife takes taps again once the looper has run
        a.findViewById(R.id.hb).performClick();
        // At 63% the hb tap is refused with a toast about not reaching 100%.
        waitFor(() -> "未达到100%".equals(lastToast()));
        bubbles.getChildAt(0).performClick();
        // A tapped bubble is hidden only after the server reply arrives.
        waitFor(() -> bubbles.getChildAt(0).getVisibility() == View.GONE);

        // 40 MB more since the last upload goes up two minutes later
        Phone.use(0, 10001, last + 1, 40 * Usage.MB);
        // Advancing the main looper two minutes runs the periodic upload; waitFor then sees a
        // newer stored time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        waitFor(() -> prefs().getLastTime() > last);
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipeLayout);
        Usage.pull(swipe);
        // 63 + 40 = 103 MB uploaded today, which the home screen shows as 100%.
        waitFor(() -> "100%".equals(text(R.id.progress_num)));
        assertFalse(swipe.isRefreshing());
        assertEquals("10已换10牛币", text(R.id.today_all_currency, R.id.today_traffic_all_currency));
        assertEquals(8, bubbles.getChildCount());

        a.findViewById(R.id.hb).performClick();
        waitFor(() -> "60".equals(text(R.id.today_all_currency)));
    }

    @Test
    public void usageSettingsOpenOnceWhenTheUserComesBackWithoutAccess() {
        // Usage-stats access is denied before the activity is built, so setup sends the user to
        // the usage access settings.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        a = controller.get();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // Returning still without access must not open the settings again, so no further intent is
        // recorded.
        controller.pause().resume();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aRefusedUploadKeepsTheLastTimeAndTheHomeStillLoads() {
        long future = System.currentTimeMillis() + Phone.DAY; // the phone's clock was set back
        prefs().setLastTime(future);
        a = start(MainActivity.class);
        // The upload from a future last time is refused, so the stored time is unchanged and
        // progress stays at 0%.
        assertEquals(future, prefs().getLastTime());
        assertEquals("0%", text(R.id.progress_num));
    }
}
