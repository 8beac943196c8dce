/*
 * Connects LoginActivity's annotated fields and click handlers to the views in its layout, and
 * undoes that connection on unbind. The constructor looks up each view by id, assigns the three
 * fields and attaches debouncing click listeners for phone_login, login and back. It keeps each
 * clicked view so that unbind can detach its listener later. unbind clears the target before
 * anything else, so only the first call succeeds.
 */
package com.nn.niu.ui.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.niu.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view7f080164;
    private View view7f0800ff;
    private View view7f08005a;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no source view given, lookups start from the window's decor view, so the activity's
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is what the error names if the id is missing from the layout or
        // has the wrong type. That tells a maintainer which field or method broke.
        target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLogin' and method 'onViewClicked'");
        target.phoneLogin = Utils.castView(view, R.id.phone_login, "field 'phoneLogin'", RelativeLayout.class);
        // phone_login is both a bound field and a click target, so one lookup serves both. The
        // view is kept so unbind can remove its listener.
        view7f080164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        view = Utils.findRequiredView(source, R.id.login, "method 'wechatLogin'");
        view7f0800ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wechatLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view7f08005a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is nulled before fields and listeners are cleared, so a repeated unbind always
        // lands here instead of touching views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rule = null;
        target.phoneLogin = null;
        target.layout = null;

        view7f080164.setOnClickListener(null);
        view7f080164 = null;
        view7f0800ff.setOnClickListener(null);
        view7f0800ff = null;
        view7f08005a.setOnClickListener(null);
        view7f08005a = null;
    }
}
