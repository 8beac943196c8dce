package com.nn.niu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nn.niu.module.bean.UserBean;
import com.nn.niu.module.http.RetrofitHelper;
import com.nn.niu.ui.main.MainActivity;
import com.nn.niu.utils.SharedPreferencesUtil;
import com.nn.niu.utils.ToastUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import stub.Backend;
import stub.Phone;

/**
 * Base of the app's tests: a fresh backend stand-in and phone for each test, and waits for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    protected Backend backend;
    protected Application app;

    @Before
    public void startPhoneAndBackend() {
        backend = new Backend();
        System.setProperty("niu.host", backend.start());
        app = RuntimeEnvironment.getApplication();
        Phone.setUp(app);
        // The app keeps these singletons in statics; each test has a new application.
        ReflectionHelpers.setStaticField(SharedPreferencesUtil.class, "sharedPreferencesUtil", null);
        ReflectionHelpers.setStaticField(ToastUtil.class, "instance", null);
        // ButterKnife blocks taps until the main looper runs again; a test may end in between.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected RetrofitHelper helper() {
        return DefaultApplication.getInstance().getAppComponent().retrofitHelper();
    }

    protected SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance(app);
    }

    // Logs in through the app's own calls and stores the token and user as PhoneLoginActivity does.
    protected String login(String mobile) {
        UserBean user = new UserBean();
        user.setMobile(mobile);
        user.setCode(String.valueOf(helper().getLoginCode(mobile).blockingFirst().getData()));
        user = helper().userMobileLogin(user).blockingFirst().getData();
        prefs().setToken(user.getToken());
        prefs().setUserBean(user);
        return user.getToken();
    }

    protected <T extends Activity> T start(Class<T> activityClass) {
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        settle();
        return activity;
    }

    // Runs the main looper until the condition holds; replies arrive from io threads.
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle(20);
        }
    }

    // Lets pending replies land.
    protected void settle() {
        idle(600);
    }

    private void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Taps a tab of MainActivity and returns the view of the fragment it shows.
    protected View openTab(MainActivity main, int tabId, Class<? extends Fragment> fragmentClass) {
        main.findViewById(tabId).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    // Text of the latest ToastUtil toast, or null.
    protected String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast_msg)).getText().toString();
    }
}
