/*
 * Opens the main screen whenever the broadcast arrives; the new-task flag is needed because a
 * receiver's context is not an activity.
 */
package com.nn.niu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nn.niu.ui.main.MainActivity;

/**
 * 通知栏点击后收到广播，打开主界面
 */
public class NotifyBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
