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

        activity.findViewById(R.id.tab_me).performClick();
        settle();
        MeFragment me = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) me = (MeFragment) f;
        }
        assertTrue(me.isVisible());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());
    }
}
