/*
 * Static helpers that read device and app state: connectivity through the application singleton's
 * ConnectivityManager, the ANDROID_ID, the package version name, and an emulator guess from Build
 * fields. When a value is missing, the network check gives false and the id and version give an
 * empty string.
 */
package com.nn.niu.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.nn.niu.DefaultApplication;

/**
 * 设备与应用信息
 */
public class SystemUtil {

    // 当前是否有可用网络
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) DefaultApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case yields false.
        return info != null && info.isConnected();
    }

    // 设备标识（ANDROID_ID），取不到时为空串
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    // 应用版本名
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty version instead of throwing the checked exception.
            return "";
        }
    }

    // 是否运行在模拟器上
    public static boolean isSimulator(Context context) {
        // One matching Build field is enough to report an emulator.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk");
    }
}
