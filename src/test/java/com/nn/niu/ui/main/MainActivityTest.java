/*
 * Starts MainActivity and checks its three tab labels, that the home fragment is the first
 * fragment in the manager, and that opening the me tab shows its view.
 */
package com.nn.niu.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.ui.home.HomeFragment;
import com.nn.niu.ui.mine.MeFragment;

import org.junit.Test;

public class MainActivityTest extends AppCase {

    @Test
    public void launcherShowsThreeTabsAndSwitches() {
        MainActivity activity = start(MainActivity.class);
        assertEquals("首页", ((TextView) activity.findViewById(R.id.tab_home)).getText().toString());
        assertEquals("任务", ((TextView) activity.findViewById(R.id.tab_task)).getText().toString());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tab_me)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);

        View me = openTab(activity, R.id.tab_me, MeFragment.class);
        assertEquals(View.VISIBLE, me.getVisibility());
        // Tabs switch by visibility: the home fragment stays in the manager at index 0 with its
        // view set to GONE.
        assertEquals(View.GONE, activity.getSupportFragmentManager().getFragments().get(0).getView().getVisibility());
    }
}
