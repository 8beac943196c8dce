/*
 * Binds tasks of each status to a TaskItemView and reads the button label. It then checks that
 * tapping the button starts LoginActivity for a logged-out user and starts nothing once a user is
 * logged in.
 */
package com.nn.niu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.module.bean.TaskBean;
import com.nn.niu.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TaskItemViewTest extends AppCase {

    private TaskItemView row;

    /**
     * Builds a task with the given status and a reward of 50, binds it to the shared row and
     * returns the button text. The row is reused between calls, so a label can carry over from the
     * previous status.
     */
    private String show(int status) {
        TaskBean task = new TaskBean();
        task.setIcon("");
        task.setTitle("看视频");
        task.setReward(50);
        task.setTask_status(status);
        row.setData(task);
        return ((TextView) row.findViewById(R.id.task_btn)).getText().toString();
    }

    @Test
    public void buttonLabelFollowsStatusAndAsksToLogIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        row = new TaskItemView(activity);
        assertEquals("去领取", show(1));
        assertEquals("+50", ((TextView) row.findViewById(R.id.task_money)).getText().toString());
        assertEquals("多领", show(2));
        assertEquals("翻倍", show(3));
        assertEquals("去完成", show(4));
        assertEquals("已完成", show(5));
        assertEquals("已完成", show(9)); // an unknown status keeps the label

        row.findViewById(R.id.task_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After login, the same tap must start no activity from this Activity.
        login("13800000001");
        row.findViewById(R.id.task_btn).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
