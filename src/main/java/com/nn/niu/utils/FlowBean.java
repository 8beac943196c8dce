package com.nn.niu.utils;

import android.graphics.drawable.Drawable;

/**
 * One installed app with its uid and traffic figures. The icon is transient: Gson writes the list to prefs and to the server.
 */
public class FlowBean {
    private String appName;
    private String packageName;
    private int packUid;
    private long upKb;
    private long downKb;
    private long max;
    private long wifiValue;
    private long mobileValue;
    private long maxWifi;
    private long maxMobile;
    private transient Drawable appIcon;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getPackUid() {
        return packUid;
    }

    public void setPackUid(int packUid) {
        this.packUid = packUid;
    }

    public void setUpKb(long upKb) {
        this.upKb = upKb;
    }

    public long getDownKb() {
        return downKb;
    }

    public void setDownKb(long downKb) {
        this.downKb = downKb;
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public long getWifiValue() {
        return wifiValue;
    }

    public void setWifiValue(long wifiValue) {
        this.wifiValue = wifiValue;
    }

    public long getMobileValue() {
        return mobileValue;
    }

    public void setMobileValue(long mobileValue) {
        this.mobileValue = mobileValue;
    }

    public void setMaxWifi(long maxWifi) {
        this.maxWifi = maxWifi;
    }

    public void setMaxMobile(long maxMobile) {
        this.maxMobile = maxMobile;
    }
}
