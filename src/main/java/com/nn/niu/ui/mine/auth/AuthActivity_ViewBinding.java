/*
 * Connects AuthActivity's header, title and two input fields to their views, and sends back and ok
 * clicks to onViewClicked. unbind clears the fields and listeners and empties target, so a second
 * call throws.
 */
package com.nn.niu.ui.mine.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.niu.R;

public class AuthActivity_ViewBinding implements Unbinder {
    private AuthActivity target;

    private View backView;
    private View okView;

    /**
     * An activity passes its window's decor view, so every id is looked up under the whole window.
     */
    public AuthActivity_ViewBinding(AuthActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if the layout lacks one of these ids, so a missing view fails at
     * bind time.
     */
    public AuthActivity_ViewBinding(AuthActivity target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debounced listener drops rapid repeat taps on back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
        okView = view;
        // Without the debounce, a quick double tap on ok could send the auth request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * target is cleared first, so a repeat call throws. Then the activity's view fields are set to
     * null and both listeners are detached before their references are dropped.
     */
    @Override
    public void unbind() {
        AuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.title = null;
        target.name = null;
        target.idCard = null;

        backView.setOnClickListener(null);
        backView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
