/*
 * Checks the settings screen: bind phone opens PhoneLoginActivity in binding mode, auth opens
 * AuthActivity, and logout clears the stored token and user, opens the login screen and finishes.
 */
package com.nn.niu.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.ui.login.LoginActivity;
import com.nn.niu.ui.login.PhoneLoginActivity;
import com.nn.niu.ui.mine.auth.AuthActivity;

import org.junit.Test;


public class SettingActivityTest extends AppCase {

    private SettingActivity setting;

    private Intent click(int id) {
        setting.findViewById(id).performClick();
        settle();
        return shadowOf(setting).getNextStartedActivity();
    }

    @Test
    public void settingsBindPhoneAuthAndLogOut() {
        login("13800000008");
        setting = start(SettingActivity.class);
        Intent bind = click(R.id.bind_phone);
        assertEquals(PhoneLoginActivity.class.getName(), bind.getComponent().getClassName());
        // The is_binding extra is what switches PhoneLoginActivity to binding; with the default of
        // false, a missing extra fails this check.
        assertTrue(bind.getBooleanExtra("is_binding", false));
        assertEquals(AuthActivity.class.getName(), click(R.id.auth).getComponent().getClassName());

        assertEquals(LoginActivity.class.getName(), click(R.id.logout).getComponent().getClassName());
        assertEquals("", prefs().getToken());
        assertEquals(null, prefs().getUserBean());
        assertTrue(setting.isFinishing());
        // With the token gone the backend answers 401, so later calls are no longer made as the
        // old user.
        assertEquals(401, helper().walletInfo().blockingFirst().getCode());
    }
}
