/*
 * Posts runnables to one static main-looper Handler, so they run later, even when called on the
 * main thread.
 */
package com.nn.niu.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具
 */
public class ThreadUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    // 在主线程执行
    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
