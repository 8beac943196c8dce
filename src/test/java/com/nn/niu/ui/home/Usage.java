package com.nn.niu.ui.home;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nn.niu.base.adapter.BaseRecyclerView;
import com.nn.niu.utils.NetworkStatsHelper;

import org.robolectric.util.ReflectionHelpers;

import stub.Phone;

/**
 * Apps A..F (uids 10001..10006) used on each of the last 62 days: d days back app i used (i+1)(d+1) MB
 * mobile and (6-i)(d+2) MB Wi-Fi, all apps 21(d+1) MB and 21(d+2) MB.
 */
public final class Usage {
    public static final long MB = Phone.MB;

    public static void put(Application app) {
        for (int i = 0; i < 6; i++) {
            Phone.install(app, "com.app" + i, String.valueOf((char) ('A' + i)), 10001 + i);
            for (int d = 0; d < 62; d++) {
                Phone.use(0, 10001 + i, time(d), (i + 1) * (d + 1) * MB); // TYPE_MOBILE
                Phone.use(1, 10001 + i, time(d), (6 - i) * (d + 2) * MB); // TYPE_WIFI
            }
        }
    }

    private static long time(int daysBack) {
        return NetworkStatsHelper.getTimesMorning() - daysBack * Phone.DAY + 1000;
    }

    // all apps' bytes on one network from start (inclusive) to end
    public static long between(boolean wifi, long start, long end) {
        long sum = 0;
        for (int d = 0; d < 62; d++) {
            if (time(d) >= start && time(d) < end) sum += 21 * (wifi ? d + 2 : d + 1) * MB;
        }
        return sum;
    }

    // the row the list's adapter makes for a position
    public static View row(BaseRecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    // what a pull does when it is let go
    public static void pull(SwipeRefreshLayout layout) {
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }
}
