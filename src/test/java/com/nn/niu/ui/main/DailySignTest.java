package com.nn.niu.ui.main;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.ui.task.TaskFragment;

import org.junit.Test;

public class DailySignTest extends AppCase {

    private String signedDays(MainActivity activity) {
        activity.findViewById(R.id.tab_task).performClick();
        settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskFragment) {
                TextView signDay = f.getView().findViewById(R.id.sign_day);
                waitFor(() -> signDay.getText().length() > 0);
                return signDay.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void startSignsInOnlyWithAStoredToken() {
        MainActivity loggedOut = start(MainActivity.class);
        login("13800000001");
        assertEquals("已签到 0", signedDays(loggedOut));

        assertEquals("已签到 1", signedDays(start(MainActivity.class)));
    }
}
