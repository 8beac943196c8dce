/*
 * Checks that MainActivity signs in for the day only when a token is stored at start: an activity
 * started while logged out still shows 0 days after a later login, while a fresh start then shows
 * 1.
 */
package com.nn.niu.ui.main;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.ui.task.TaskFragment;

import org.junit.Test;

public class DailySignTest extends AppCase {

    private String signedDays(MainActivity activity) {
        TextView signDay = openTab(activity, R.id.tab_task, TaskFragment.class).findViewById(R.id.sign_day);
        waitFor(() -> signDay.getText().length() > 0);
        return signDay.getText().toString();
    }

    @Test
    public void startSignsInOnlyWithAStoredToken() {
        MainActivity loggedOut = start(MainActivity.class);
        login("13800000001");
        assertEquals("已签到 0", signedDays(loggedOut));

        assertEquals("已签到 1", signedDays(start(MainActivity.class)));
    }
}
