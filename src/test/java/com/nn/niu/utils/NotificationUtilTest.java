/*
 * Posts the app's notification and follows a tap on it. The content intent must be a broadcast,
 * and once it is sent and the looper has run, MainActivity must be started with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.nn.niu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.nn.niu.AppCase;
import com.nn.niu.ui.main.MainActivity;

import org.junit.Test;

public class NotificationUtilTest extends AppCase {

    @Test
    public void tapOnNotificationBroadcastsToReceiverWhichOpensMain() throws Exception {
        NotificationUtil.notify(app);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertNotNull(notification.getSmallIcon()); // Android rejects a notification without one
        assertTrue(shadowOf(notification.contentIntent).isBroadcastIntent());

        notification.contentIntent.send();
        settle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Starting an activity from a receiver's non-activity context needs
        // FLAG_ACTIVITY_NEW_TASK, so the started intent must carry it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
