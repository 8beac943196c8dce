/*
 * Attaches PhoneLoginActivity's seven view fields by id from a source view and wires three
 * debounced click targets, keeping each clicked view for later cleanup. All lookups happen in one
 * pass in the constructor. unbind nulls the target first, then the fields, then removes the
 * listeners, so the owner may call it only once.
 */
package com.nn.niu.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.niu.R;

/**
 * Binds PhoneLoginActivity's fields and clicks: captcha_btn to sendCaptcha, phone_login to
 * login, back to onViewClicked.
 */
public class PhoneLoginActivity_ViewBinding implements Unbinder {
    private PhoneLoginActivity target;

    private View view7f08006e;
    private View view7f080164;
    private View view7f08005a;

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        // Using the decor view means the activity's content view must be set before this binding
        // is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        this.target = target;

        View view;
        // layout is looked up without a type check because the field is declared as a plain View.
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
        // The description names both the field and the method, so a missing captcha_btn reports
        // both uses in its error.
        view = Utils.findRequiredView(source, R.id.captcha_btn, "field 'captchaBtn' and method 'sendCaptcha'");
        target.captchaBtn = Utils.castView(view, R.id.captcha_btn, "field 'captchaBtn'", TextView.class);
        view7f08006e = view;
        // DebouncingOnClickListener ignores repeat clicks delivered before it re-enables itself on
        // the main thread, which keeps double taps from calling sendCaptcha or login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendCaptcha();
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLogin' and method 'login'");
        target.phoneLogin = Utils.castView(view, R.id.phone_login, "field 'phoneLogin'", TextView.class);
        view7f080164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
        target.captchaLayout = Utils.findRequiredViewAsType(source, R.id.captcha_layout, "field 'captchaLayout'", LinearLayout.class);
        // back is only a click target. No field holds it, so it is kept just in view7f08005a for
        // unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f08005a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later call fail at the null check rather than reach
        // views that are already cleared.
        this.target = null;

        target.layout = null;
        target.title = null;
        target.phoneEdt = null;
        target.captchaBtn = null;
        target.phoneLogin = null;
        target.rule = null;
        target.captchaLayout = null;

        view7f08006e.setOnClickListener(null);
        view7f08006e = null;
        view7f080164.setOnClickListener(null);
        view7f080164 = null;
        view7f08005a.setOnClickListener(null);
        view7f08005a = null;
    }
}
