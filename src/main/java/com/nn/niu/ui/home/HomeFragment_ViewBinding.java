/*
 * Connects a HomeFragment to its view hierarchy. The constructor looks up each bound view by id,
 * casts it to the field's type and stores it on the fragment. It then attaches debounced click
 * listeners to four views, which call the fragment's receiveAward, ranking, trafficCount and
 * report methods. The clickable views are kept in fields so unbind() can detach their listeners
 * later. unbind() undoes both steps, leaving every bound field null, and may run only once per
 * binding.
 */
package com.nn.niu.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.niu.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null value marks the binding as already released.
     */
    private HomeFragment target;

    /**
     * Each of these holds one clicked view (view7f0800d4 is hb, view7f08005f is bg_5, view7f080061
     * is bg_7, view7f080060 is bg_6) only so that unbind() can remove its listener.
     */
    private View view7f0800d4;
    private View view7f08005f;
    private View view7f080061;
    private View view7f080060;

    /**
     * Touches views, so it must run on the main thread with a source that contains every listed
     * id. Utils.findRequiredViewAsType throws an exception naming the field from the description
     * string when a view is missing or has the wrong type.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // view is reused as scratch for each click target before being copied into its own field.
        View view;
        target.hello = Utils.findRequiredViewAsType(source, R.id.hello, "field 'hello'", ImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.todayAll = Utils.findRequiredViewAsType(source, R.id.today_all, "field 'todayAll'", TextView.class);
        target.todayAllUnit = Utils.findRequiredViewAsType(source, R.id.today_all_unit, "field 'todayAllUnit'", TextView.class);
        target.todayAllWifi = Utils.findRequiredViewAsType(source, R.id.today_all_wifi, "field 'todayAllWifi'", TextView.class);
        target.todayAllUnitWifi = Utils.findRequiredViewAsType(source, R.id.today_all_unit_wifi, "field 'todayAllUnitWifi'", TextView.class);
        target.yesterdayAll = Utils.findRequiredViewAsType(source, R.id.yesterday_all, "field 'yesterdayAll'", TextView.class);
        target.yesterdayAllUnit = Utils.findRequiredViewAsType(source, R.id.yesterday_all_unit, "field 'yesterdayAllUnit'", TextView.class);
        target.monthAll = Utils.findRequiredViewAsType(source, R.id.mouth_all, "field 'monthAll'", TextView.class);
        target.monthAllUnit = Utils.findRequiredViewAsType(source, R.id.mouth_all_unit, "field 'monthAllUnit'", TextView.class);
        target.currencyLayout = Utils.findRequiredViewAsType(source, R.id.currency_layout, "field 'currencyLayout'", LinearLayout.class);
        target.todayAllCurrency = Utils.findRequiredViewAsType(source, R.id.today_all_currency, "field 'todayAllCurrency'", TextView.class);
        target.reward = Utils.findRequiredViewAsType(source, R.id.reward, "field 'reward'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.todayTrafficAllCurrency = Utils.findRequiredViewAsType(source, R.id.today_traffic_all_currency, "field 'todayTrafficAllCurrency'", TextView.class);
        target.yesterdayTrafficAllCurrency = Utils.findRequiredViewAsType(source, R.id.yesterday_traffic_all_currency, "field 'yesterdayTrafficAllCurrency'", TextView.class);
        target.allTrafficCurrency = Utils.findRequiredViewAsType(source, R.id.all_traffic_currency, "field 'allTrafficCurrency'", TextView.class);
        target.progress_num = Utils.findRequiredViewAsType(source, R.id.progress_num, "field 'progress_num'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.hb, "method 'receiveAward'");
        view7f0800d4 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run the
        // re-enable it posts after a handled click, so a fast double tap on hb calls receiveAward
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.receiveAward();
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_5, "method 'ranking'");
        view7f08005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ranking();
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_7, "method 'trafficCount'");
        view7f080061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.trafficCount();
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_6, "method 'report'");
        view7f080060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.report();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hello = null;
        target.date = null;
        target.todayAll = null;
        target.todayAllUnit = null;
        target.todayAllWifi = null;
        target.todayAllUnitWifi = null;
        target.yesterdayAll = null;
        target.yesterdayAllUnit = null;
        target.monthAll = null;
        target.monthAllUnit = null;
        target.currencyLayout = null;
        target.todayAllCurrency = null;
        target.reward = null;
        target.progress = null;
        target.todayTrafficAllCurrency = null;
        target.yesterdayTrafficAllCurrency = null;
        target.allTrafficCurrency = null;
        target.progress_num = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the fragment, before the view fields themselves are cleared.
        view7f0800d4.setOnClickListener(null);
        view7f0800d4 = null;
        view7f08005f.setOnClickListener(null);
        view7f08005f = null;
        view7f080061.setOnClickListener(null);
        view7f080061 = null;
        view7f080060.setOnClickListener(null);
        view7f080060 = null;
    }
}
