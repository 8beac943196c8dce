/*
 * Opens the me tab of MainActivity and checks what it shows and opens. For a logged-in user it
 * shows the profile, today's coins, money and traffic; a pull reloads the coin total, each entry
 * starts its screen, and pausing then resuming the activity reads the data again. Without a token,
 * the wallet entry leads to login and the web links stay hidden.
 */
package com.nn.niu.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.WebActivity;
import com.nn.niu.ui.login.LoginActivity;
import com.nn.niu.ui.main.MainActivity;
import com.nn.niu.ui.mine.invitation.AddInvitationActivity;
import com.nn.niu.ui.mine.setting.SettingActivity;
import com.nn.niu.ui.mine.wallet.WalletActivity;
import com.nn.niu.ui.mine.withdeawal.WithdrawalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stub.Phone;

public class MeFragmentTest extends AppCase {

    /**
     * Kept as a controller, not just the activity, so the lifecycle can be stepped for the
     * reload-on-resume check at the end.
     */
    private ActivityController<MainActivity> main;
    private View me;

    private void openMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        me = openTab(main.get(), R.id.tab_me, MeFragment.class);
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    /**
     * Returns the next intent the activity started, or null if the click started none; each call
     * consumes that intent.
     */
    private Intent click(int id) {
        me.findViewById(id).performClick();
        settle();
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private String opened(int id) {
        return click(id).getComponent().getClassName();
    }

    @Test
    public void meTabShowsProfileReloadsAndOpensEntries() {
        login("13800000001");
        // The 3 MB passed here is what today_traffic shows as 3.00.
        Phone.use(ConnectivityManager.TYPE_WIFI, 10001, System.currentTimeMillis() - 60000, 3 * Phone.MB);
        openMeTab(); // MainActivity signs in: 10 coins
        assertEquals("用户0001", text(R.id.user_name));
        assertEquals("邀请码：" + prefs().getUserBean().getInvite_code(), text(R.id.invitation));
        assertEquals("10", text(R.id.currency_today));
        // Money is coins divided by 100, so 10 coins show as 0.10.
        assertEquals("0.10", text(R.id.money));
        assertEquals("3.00", text(R.id.today_traffic));

        helper().getVideoGold("three").blockingFirst(); // 30 more, shown after a pull
        SwipeRefreshLayout swipe = me.findViewById(R.id.swipeLayout);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The 10 coins from signing plus the 30 from the video make 40; the finished reload also
        // stops the spinner.
        waitFor(() -> text(R.id.currency).equals("40"));
        assertFalse(swipe.isRefreshing());

        assertEquals(WalletActivity.class.getName(), opened(R.id.wallet_layout));
        assertEquals(WithdrawalActivity.class.getName(), opened(R.id.withdrawal_layout));
        assertEquals(AddInvitationActivity.class.getName(), opened(R.id.add_invite));
        assertEquals(SettingActivity.class.getName(), opened(R.id.setting));
        Intent feedback = click(R.id.feedback);
        assertEquals(WebActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(prefs().getUserBean().getFeedback(), feedback.getStringExtra("url"));
        assertEquals(prefs().getUserBean().getAbout(), click(R.id.about).getStringExtra("url"));

        helper().getVideoGold("one").blockingFirst();   // back from another screen: read again
        // Pausing and resuming makes the tab read the data again: 40 plus the 10 just earned gives
        // 50.
        main.pause().resume();
        waitFor(() -> text(R.id.currency).equals("50"));
    }

    @Test
    public void withoutTokenWalletOpensLoginAndWebLinksStayHidden() {
        openMeTab();
        assertEquals(LoginActivity.class.getName(), opened(R.id.wallet_layout));
        // No URLs from the server: nothing to open.
        assertEquals(View.GONE, me.findViewById(R.id.feedback).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.about).getVisibility());
    }
}
