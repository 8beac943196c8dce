/*
 * Drives the phone login flow under Robolectric. The login screen's entry opens
 * PhoneLoginActivity, a code is requested and read back from the toast, typed into the pin boxes
 * and submitted. Each click is followed by settle() so queued work runs before the next assertion.
 * The tests cover a new user's login and stored token, the entry hidden by show_version "1", bad
 * input refused in place, the 60-second resend countdown, a wrong code, and binding mode, which
 * finishes with result 200.
 */
package com.nn.niu.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.module.bean.VersionBean;
import com.nn.niu.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LoginTest extends AppCase {

    /**
     * The activity reads its mode from the starting intent's is_binding extra: false is a plain
     * login, and true binds a phone to the logged-in user.
     */
    private PhoneLoginActivity open(boolean binding) {
        Intent intent = new Intent(app, PhoneLoginActivity.class).putExtra("is_binding", binding);
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
        settle();
        return a;
    }

    private void phone(PhoneLoginActivity a, String phone) {
        ((EditText) a.findViewById(R.id.phone_edt)).setText(phone);
    }

    // Types the code into the pin boxes that PhoneLoginActivity put into captcha_layout.
    private void typeCode(PhoneLoginActivity a, String code) {
        // The pin view is the first child of captcha_layout, and each of its children takes one
        // character, so "1234" fills boxes 0 to 3; fewer characters leave the later boxes empty.
        ViewGroup pin = (ViewGroup) ((ViewGroup) a.findViewById(R.id.captcha_layout)).getChildAt(0);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) pin.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    private void click(PhoneLoginActivity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    // Asks for a code on the screen and returns what the app toasts.
    private String sendCode(PhoneLoginActivity a, String phone) {
        // The issued code comes back only through the toast, which is how these tests learn the
        // four digits the backend sent.
        phone(a, phone);
        click(a, R.id.captcha_btn);
        return lastToast();
    }

    @Test
    public void newUserGetsCodeLogsInAndTokenIsSentOnLaterCalls() {
        LoginActivity login = start(LoginActivity.class);
        View entry = login.findViewById(R.id.phone_login);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        assertEquals(PhoneLoginActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Before login the backend answers the user call with 401, which is the baseline for the
        // token check at the end of this test.
        assertEquals(401, helper().getUserBean().blockingFirst().getCode());

        PhoneLoginActivity a = open(false);
        String code = sendCode(a, "13800000001");
        // The message argument prints the toast when it is not four digits, for example an error
        // text in place of a code.
        assertTrue(code, code.matches("\\d{4}"));
        typeCode(a, code);
        click(a, R.id.phone_login);

        // Login completes asynchronously, so the test waits for the activity to finish rather than
        // asserting right after the click.
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        String token = prefs().getToken();
        assertFalse(token.isEmpty());
        assertEquals(token, prefs().getUserBean().getToken());
        assertEquals("13800000001", prefs().getUserBean().getMobile());
        // later calls carry the stored token
        assertEquals("13800000001", helper().getUserBean().blockingFirst().getData().getMobile());
    }

    @Test
    public void phoneEntryHiddenWhenShowVersionIsOne() {
        VersionBean v = new VersionBean();
        v.setShow_version("1");
        prefs().setVersionInfo(v);
        assertEquals(View.GONE, start(LoginActivity.class).findViewById(R.id.phone_login).getVisibility());
    }

    @Test
    public void badPhoneOrMissingCodeRefusedInPlace() {
        PhoneLoginActivity a = open(false);
        TextView send = a.findViewById(R.id.captcha_btn);
        // A ten-digit number is refused before any request is made: the toast appears and the
        // button keeps its idle label, so no countdown has started.
        assertEquals("请输入手机号！", sendCode(a, "1380000000"));
        assertEquals("获取验证码", send.getText().toString());

        // Each blank or malformed field gets its own toast, checked in the order the activity
        // validates: phone present, then phone format, then code.
        phone(a, "");
        click(a, R.id.phone_login);
        assertEquals("请输入手机号", lastToast());
        phone(a, "1380000000");
        click(a, R.id.phone_login);
        assertEquals("手机号格式不正确", lastToast());
        phone(a, "13800000001");
        typeCode(a, "123"); // not all boxes filled: no code yet
        click(a, R.id.phone_login);
        assertEquals("请输入验证码", lastToast());
        assertFalse(a.isFinishing());
    }

    // The countdown's clock, one second at a time (each tick posts the next one).
    private void seconds(int n) {
        // Advancing one second per loop, rather than n seconds at once, lets each tick run and
        // post the following one before the clock moves on.
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void countdownDisablesSendFor60Seconds() {
        PhoneLoginActivity a = open(false);
        TextView send = a.findViewById(R.id.captcha_btn);
        sendCode(a, "13800000001");
        // The label reads 59 right after sending; 1 second gives 58, 57 more give 1, and one more
        // ends the count with the plain label.
        assertEquals("重新发送(59)", send.getText().toString());
        assertFalse(send.isClickable());
        seconds(1);
        assertEquals("重新发送(58)", send.getText().toString());
        seconds(57);
        assertEquals("重新发送(1)", send.getText().toString());
        seconds(1);
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void wrongCodeRefusedWithServerMessage() {
        PhoneLoginActivity a = open(false);
        String code = sendCode(a, "13800000001");
        // Picks a four-digit code that surely differs from the issued one: 1001 if the issued code
        // is 1000, and 1000 otherwise.
        typeCode(a, code.equals("1000") ? "1001" : "1000");
        click(a, R.id.phone_login);
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A refused code stores no token, and the getter reports that as an empty string.
        assertEquals("", prefs().getToken());
    }

    @Test
    public void bindingModeBindsPhoneAndReturns200() {
        // Binding needs a logged-in user, so the test logs in with one number and binds a second;
        // the user call afterwards reports the new number.
        login("13800000001");
        PhoneLoginActivity a = open(true);
        typeCode(a, sendCode(a, "13900000002"));
        click(a, R.id.phone_login);
        waitFor(a::isFinishing);
        assertEquals(200, shadowOf(a).getResultCode());
        assertEquals("绑定成功", lastToast());
        assertEquals("13900000002", helper().getUserBean().blockingFirst().getData().getMobile());
    }
}
