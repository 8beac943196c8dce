/*
 * Connects MeFragment's fields to views found under a root view and attaches click listeners that
 * call the fragment's handlers. A view bound to several handlers gets one listener that calls them
 * in a fixed order. Each clickable view is kept in a field so that unbind can remove its listener.
 * unbind then clears the fragment's view fields and empties target, which makes a second unbind
 * throw.
 */
package com.nn.niu.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.niu.R;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the binding as already cleared.
     */
    private MeFragment target;

    /**
     * These references exist so unbind can detach listeners. The views are not used for anything
     * else.
     */
    private View meMessageView;
    private View feedbackView;
    private View aboutView;
    private View walletLayoutView;
    private View withdrawalLayoutView;
    private View addInviteView;
    private View settingView;

    /**
     * source is the root view that holds every id. Utils.findRequiredView and castView throw with
     * the quoted description if an id is missing or has the wrong view type, so a layout change
     * fails here instead of later.
     */
    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        target.todayTraffic = Utils.findRequiredViewAsType(source, R.id.today_traffic, "field 'todayTraffic'", TextView.class);
        target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
        View view;
        // The view is looked up once, then cast for the field and reused to attach a single
        // listener for both handlers.
        view = Utils.findRequiredView(source, R.id.me_message, "field 'meMessage', method 'message', and method 'onViewClicked'");
        target.meMessage = Utils.castView(view, R.id.me_message, "field 'meMessage'", ImageView.class);
        meMessageView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
        // handlers twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // message() runs first, then onViewClicked(). That order decides which handler
                // acts first if both ever do work.
                target.message();
                target.onViewClicked(clicked);
            }
        });
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.invitation = Utils.findRequiredViewAsType(source, R.id.invitation, "field 'invitation'", TextView.class);
        target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", TextView.class);
        target.currencyToday = Utils.findRequiredViewAsType(source, R.id.currency_today, "field 'currencyToday'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.invitationMoney = Utils.findRequiredViewAsType(source, R.id.invitation_money, "field 'invitationMoney'", TextView.class);
        // The feedback view is both a bound field and a click source for onViewClicked.
        view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onViewClicked'");
        target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", TextView.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
        target.about = Utils.castView(view, R.id.about, "field 'about'", TextView.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.topLayout2 = Utils.findRequiredViewAsType(source, R.id.top_layout_2, "field 'topLayout2'", LinearLayout.class);
        // The wallet row is not a bound field. It is only found here so its listener can call
        // wallet(), and the reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.wallet_layout, "method 'wallet'");
        walletLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.wallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawal_layout, "method 'withdrawal' and method 'onViewClicked'");
        withdrawalLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // withdrawal() starts the activity. onViewClicked() is also called but has no case
                // for this id.
                target.withdrawal();
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_invite, "method 'add'");
        addInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.add();
            }
        });
        // The setting view has no field and is kept only to attach and later detach its listener.
        view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Reverses the constructor. The fragment's view fields are set to null and every stored view
     * loses its listener, so neither holds the other after the view is gone.
     */
    @Override
    public void unbind() {
        MeFragment target = this.target;
        // Clearing target right away makes any repeat call fail here instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.todayTraffic = null;
        target.userPhoto = null;
        target.meMessage = null;
        target.userName = null;
        target.invitation = null;
        target.currency = null;
        target.currencyToday = null;
        target.money = null;
        target.invitationMoney = null;
        target.feedback = null;
        target.about = null;
        target.swipeRefreshLayout = null;
        target.topLayout2 = null;

        // Each listener is removed before its reference is dropped. Nulling the field alone would
        // leave the listener, and through it the fragment, on the view.
        meMessageView.setOnClickListener(null);
        meMessageView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        walletLayoutView.setOnClickListener(null);
        walletLayoutView = null;
        withdrawalLayoutView.setOnClickListener(null);
        withdrawalLayoutView = null;
        addInviteView.setOnClickListener(null);
        addInviteView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
