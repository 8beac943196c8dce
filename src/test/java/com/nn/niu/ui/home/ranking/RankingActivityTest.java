/*
 * Tests RankingActivity with Usage data after a login. It checks the tab labels and the mobile and
 * Wi-Fi rankings of today's usage. It checks that the Backend stored as many apps as the mobile
 * list shows. It also checks that new usage reorders the mobile list after a pull refresh.
 */
package com.nn.niu.ui.home.ranking;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.base.adapter.BaseRecyclerView;
import com.nn.niu.ui.home.Usage;
import com.nn.niu.utils.NetworkStatsHelper;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import stub.Phone;

public class RankingActivityTest extends AppCase {

    /**
     * Renders a bound row as name, traffic and bar progress/max.
     */
    private static String row(BaseRecyclerView list, int position) {
        View row = Usage.row(list, position);
        ProgressBar bar = row.findViewById(R.id.progress);
        return ((TextView) row.findViewById(R.id.name)).getText() + " " + ((TextView) row.findViewById(R.id.flow)).getText()
                + " " + bar.getProgress() + "/" + bar.getMax();
    }

    @Test
    public void ranksTodaysAppsPerNetworkAndUploadsTheMobileList() {
        Usage.put(app);
        login("13800000021");
        RankingActivity a = start(RankingActivity.class);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals("流量排行 WIFI排行", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        BaseRecyclerView mobile = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.list_view);
        BaseRecyclerView wifi = a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.list_view);

        // bars count KB and scale to 115% of the top app: 6 MB -> 7065, 12 MB -> 14131
        assertEquals("F 6.00MB 6144/7065", row(mobile, 0));
        assertEquals("A 1.00MB 1024/7065", row(mobile, 5));
        // Wi-Fi order is reversed: A used 6×2 = 12 MB and F 1×2 = 2 MB.
        assertEquals("A 12.00MB 12288/14131", row(wifi, 0));
        assertEquals("F 2.00MB 2048/14131", row(wifi, 5));
        // Reads the Backend's private users map to compare its stored appCount with the mobile
        // list size.
        Map<String, Object> users = ReflectionHelpers.getField(backend, "users");
        assertEquals(mobile.getAdapter().getItemCount(), (int) ReflectionHelpers.getField(users.get("13800000021"), "appCount"));

        // Ten more MB of mobile traffic today lift A from 1 MB to 11 MB, above F's 6 MB.
        Phone.use(0, 10001, NetworkStatsHelper.getTimesMorning() + 5000, 10 * Usage.MB);
        // The list's first child is its SwipeRefreshLayout, and pulling it reloads the ranking.
        Usage.pull((SwipeRefreshLayout) mobile.getChildAt(0));
        // New top 11264 KB × 1.15 = 12953.6, shown as max 12953.
        assertEquals("A 11.00MB 11264/12953", row(mobile, 0));
        assertEquals("F 6.00MB 6144/12953", row(mobile, 1));
    }
}
