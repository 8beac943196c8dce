/*
 * Posts a notification whose tap sends a broadcast to NotifyBroadCastReceiver, and stores the
 * application context and NotificationManager in static fields on each call. On Android O and
 * later it first registers a low-importance channel and builds the notification against it. Older
 * versions use NotificationCompat without a channel.
 */
package com.nn.niu.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.nn.niu.NotifyBroadCastReceiver;
import com.nn.niu.R;

public class NotificationUtil {


    /**
     * Written by notify() and null until its first call.
     */
    public static Context context;
    /**
     * Set by notify() on each call.
     */
    public static NotificationManager manager;
    public static Vibrator vibrator;

    public static void notify(Context context){
        // Only the application context is held in the static field, so no activity is kept.
        NotificationUtil.context = context.getApplicationContext();
        /**
         * 通知栏点击发送广播
         */
        Intent intent = new Intent(context, NotifyBroadCastReceiver.class);

        //FLAG_RECEIVER_REPLACE_PENDING  替换尚未处理的同一广播
        intent.addFlags(Intent.FLAG_RECEIVER_REPLACE_PENDING);
        // Request code 110 with FLAG_UPDATE_CURRENT: a later call gets the same PendingIntent back
        // with its extras updated rather than a new one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 110, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //通知栏创建
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One fixed id: creating an existing channel again changes nothing.
            String channelId = "channel_143";
            String channelName = "143";
            // IMPORTANCE_LOW shows the notification without sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            // The pattern waits 0 ms, then vibrates for 30,000 ms.
            channel.setVibrationPattern(new long[]{0, 30000});
            manager.createNotificationChannel(channel);

            Notification notification = new Notification.Builder(context, channelId)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    // Android rejects a notification without a small icon.
                    .setSmallIcon(R.drawable.ic_launcher_background)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();

            // The id is the current time in milliseconds cut to its low 32 bits, so each call
            // normally posts a new notification instead of replacing the last; two calls in the
            // same millisecond share an id, and the second replaces the first.
            manager.notify((int) System.currentTimeMillis(), notification);


        } else {
            // Below O there are no channels, so the builder takes only the context.
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_launcher_background)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();

            manager.notify((int) System.currentTimeMillis(), notification);
        }
    }
}
