/*
 * Reports network traffic totals from NetworkStatsManager for Wi-Fi and mobile data over today,
 * yesterday, the current month or a given span, either for the whole device or for one app uid.
 * Every query builds its time window from the static midnight helpers. Each mobile query first
 * resolves a subscription id for SIM slot 0 by reflection and turns it into the subscriber id that
 * the service uses to match mobile traffic, while Wi-Fi queries pass an empty subscriber id.
 * Device totals come from one summary bucket as sent plus received bytes, while per-app figures
 * walk the detail buckets and add those of the matching uid. The only state is the manager passed
 * to the constructor.
 */
package com.nn.niu.utils;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.nn.niu.DefaultApplication;

import java.lang.reflect.Method;
import java.util.Calendar;

/**
 * 流量统计助手
 */
public class NetworkStatsHelper {


    //网络统计管理者
    NetworkStatsManager networkStatsManager;

    //构造器
    public NetworkStatsHelper(NetworkStatsManager networkStatsManager) {
        // Held for the object's life; every query in this class goes through it.
        this.networkStatsManager = networkStatsManager;

    }


    /**
     * Today's total: mobile and Wi-Fi each run from local midnight to now, and either part is -1
     * when its query throws RemoteException, which is then added as it is.
     */
    public long getAllBytes() {
        return getAllBytesMobile() + getAllBytesWifiDay();
    }

    /**
     * Each part reads the clock on its own, so the two end times can differ by a few milliseconds;
     * passing today's midnight as times gives the same window as getAllBytes().
     */
    public long getAllBytes(long times) {
        return getAllBytesMobile(times, System.currentTimeMillis()) + getAllBytesWifi(times, System.currentTimeMillis());
    }

    /**
     * Yesterday for both networks is the fixed 86,400,000 ms span that ends at today's midnight.
     */
    public long getAllBytesYesterday() {
        return getAllBytesMobileYesterday() + getAllBytesWifiYesterday();
    }

    /**
     * The Wi-Fi part is getAllBytesWifi(), whose window also starts at midnight on the first day
     * of this month.
     */
    public long getAllBytesMonth() {
        return getAllBytesMobileMonth() + getAllBytesWifi();
    }

    /**
     * 获取今天WiFi使用的流量
     *
     * @return WiFi的总使用流量(字节)
     */
    public long getAllBytesWifiDay() {
        NetworkStats.Bucket bucket;
        try {
            // querySummaryForDevice returns one bucket that aggregates the whole device for this
            // network type over midnight to now; -1 marks a failed service call.
            bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, "",
                    getTimesMorning(), System.currentTimeMillis());
        } catch (RemoteException e) {
            return -1;
        }
        return (bucket.getTxBytes() + bucket.getRxBytes());
    }

    /**
     * 获取昨天WiFi上使用的流量
     *
     * @return WiFi的总使用流量(字节)
     */
    public long getAllBytesWifiYesterday() {
        NetworkStats.Bucket bucket;
        try {
            // 3600000 * 24 = 86,400,000 fits in an int, so it does not overflow before being
            // widened to long; if midnight is T, the window is T - 86,400,000 to T.
            bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, "",
                    getTimesMorning() - 3600000 * 24, getTimesMorning());
        } catch (RemoteException e) {
            return -1;
        }
        return (bucket.getTxBytes() + bucket.getRxBytes());
    }

    /**
     * 获取手机当前月份中Wifi的实际流量使用数
     *
     * @return WiFi的总使用流量(字节)
     */
    public long getAllBytesWifi() {
        NetworkStats.Bucket bucket;
        try {
            bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, "",
                    getTimesMonthMorning(), System.currentTimeMillis());
        } catch (RemoteException e) {
            return -1;
        }
        return (bucket.getTxBytes() + bucket.getRxBytes());
    }

    /**
     * 获取指定时间段内WiFi使用的流量
     *
     * @param time 开始时间
     * @param now  结束时间
     */
    public long getAllBytesWifi(long time, long now) {
        NetworkStats.Bucket bucket;
        try {
            // time and now are epoch milliseconds, and the caller chooses the span.
            bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI, "", time, now);
        } catch (RemoteException e) {
            return -1;
        }
        return (bucket.getTxBytes() + bucket.getRxBytes());
    }

    /**
     * 获取今天内上使用的移动数据
     *
     * @return 移动数据的总使用流量(字节)
     */
    public long getAllBytesMobile() {
        NetworkStats.Bucket bucket;
        try {
            // Mobile usage is matched by the subscriber id of the SIM in the first slot (index 0).
            bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE,
                    getSubscriberId(getSubscriptionId(0)),
                    getTimesMorning(), System.currentTimeMillis());
        } catch (RemoteException e) {
            return -1;
        }
        return (bucket.getTxBytes() + bucket.getRxBytes());
    }


    /**
     * 获取指定时间段内移动数据使用的流量
     *
     * @param time 开始时间
     * @param now  结束时间
     */
    public long getAllBytesMobile(long time, long now) {
        NetworkStats.Bucket bucket;
        try {
            // Uses the same slot-0 subscriber lookup as getAllBytesMobile(), passing on whatever
            // getSubscriberId returns, null included.
            bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE,
                    getSubscriberId(getSubscriptionId(0)),
                    time, now);
        } catch (RemoteException e) {
            return -1;
        }
        return (bucket.getTxBytes() + bucket.getRxBytes());
    }

    /**
     * 获取昨天使用的移动数据
     *
     * @return 移动数据的总使用流量(字节)
     */
    public long getAllBytesMobileYesterday() {
        NetworkStats.Bucket bucket;
        try {
            bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE,
                    getSubscriberId(getSubscriptionId(0)),
                    getTimesMorning() - 3600000 * 24, getTimesMorning());
        } catch (RemoteException e) {
            return -1;
        }
        return (bucket.getTxBytes() + bucket.getRxBytes());
    }

    /**
     * 获取当月移动数据使用的流量
     *
     * @return 移动数据的总使用流量(字节)
     */
    public long getAllBytesMobileMonth() {
        NetworkStats.Bucket bucket;
        try {
            bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE,
                    getSubscriberId(getSubscriptionId(0)),
                    getTimesMonthMorning(), System.currentTimeMillis());
        } catch (RemoteException e) {
            return -1;
        }
        return (bucket.getTxBytes() + bucket.getRxBytes());
    }

    /**
     * 获取手机当天使用应用的移动数据实际使用数
     *
     * @param uid 应用的uid
     * @return 单个应用当天移动数据的字节数与包数之和
     */
    public long getPackageTxDayBytesMobile(int uid) {
        // The end is today's midnight + 86,400,000, which is tomorrow's midnight, so the window
        // covers the whole calendar day even before the day is over.
        NetworkStats stats = networkStatsManager.queryDetailsForUid(
                ConnectivityManager.TYPE_MOBILE,
                getSubscriberId(getSubscriptionId(0)),
                getTimesMorning(),
                getTimesMorning() + (3600000 * 24),
                uid);
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        long packageSize = 0;
        // getNextBucket fills the one reused Bucket in place, so its fields must be read before
        // the next call; the uid check keeps only the requested app's buckets.
        do {
            stats.getNextBucket(bucket);
            int bucketUid = bucket.getUid();
            if (uid == bucketUid) {
                long txBytes = bucket.getTxBytes();
                long rxBytes = bucket.getRxBytes();
                long txPackets = bucket.getTxPackets();
                long rxPackets = bucket.getRxPackets();
                packageSize += txBytes + txPackets + rxBytes + rxPackets;
            }
        }
        while (stats.hasNextBucket());
        // close() releases the NetworkStats, so it is called only after the loop has read every
        // bucket.
        stats.close();
        return packageSize;
    }

    /**
     * 获取手机昨天使用应用的移动数据实际使用数
     *
     * @param uid 应用的uid
     * @return 单个应用昨天移动数据的字节数与包数之和
     */
    public long getPackageTxYesterdayBytesMobile(int uid) {
        NetworkStats stats = networkStatsManager.queryDetailsForUid(
                ConnectivityManager.TYPE_MOBILE,
                getSubscriberId(getSubscriptionId(0)),
                getTimesMorning() - 3600000 * 24,
                getTimesMorning(),
                uid);
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        long packageSize = 0;
        do {
            stats.getNextBucket(bucket);
            int bucketUid = bucket.getUid();
            if (uid == bucketUid) {
                long txBytes = bucket.getTxBytes();
                long rxBytes = bucket.getRxBytes();
                long txPackets = bucket.getTxPackets();
                long rxPackets = bucket.getRxPackets();
                packageSize += txBytes + txPackets + rxBytes + rxPackets;
            }
        }
        while (stats.hasNextBucket());
        stats.close();
        return packageSize;
    }

    /**
     * 获取手机当天使用应用的wifi数据实际使用数
     *
     * @param uid 应用的uid
     * @return 单个应用当天wifi的字节数与包数之和
     */
    public long getPackageTxDayBytesWifi(Context context, int uid) {
        // The Wi-Fi detail query passes an empty subscriber id, as the Wi-Fi summaries do.
        NetworkStats stats = networkStatsManager.queryDetailsForUid(
                ConnectivityManager.TYPE_WIFI,
                "",
                getTimesMorning(),
                getTimesMorning() + (3600000 * 24),
                uid);
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        long packageSize = 0;
        do {
            stats.getNextBucket(bucket);
            int bucketUid = bucket.getUid();
            if (uid == bucketUid) {
                long txBytes = bucket.getTxBytes();
                long rxBytes = bucket.getRxBytes();
                long txPackets = bucket.getTxPackets();
                long rxPackets = bucket.getRxPackets();

                packageSize += txBytes + txPackets + rxBytes + rxPackets;

            }
        } while (stats.hasNextBucket());
        stats.close();
        return packageSize;
    }

    /**
     * 获取手机昨天使用应用的wifi数据实际使用数
     *
     * @param uid 应用的uid
     * @return 单个应用昨天wifi的字节数与包数之和
     */
    public long getPackageTxYesterdayBytesWifi(int uid) {
        NetworkStats stats = networkStatsManager.queryDetailsForUid(
                ConnectivityManager.TYPE_WIFI,
                "",
                getTimesMorning() - 3600000 * 24,
                getTimesMorning(),
                uid);
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        long packageSize = 0;
        do {
            stats.getNextBucket(bucket);
            int bucketUid = bucket.getUid();
            if (uid == bucketUid) {
                long txBytes = bucket.getTxBytes();
                long rxBytes = bucket.getRxBytes();
                long txPackets = bucket.getTxPackets();
                long rxPackets = bucket.getRxPackets();
                packageSize += txBytes + txPackets + rxBytes + rxPackets;

            }
            Log.e("wifi", bucket.getUid() + "--" + uid);
        } while (stats.hasNextBucket());
        stats.close();
        return packageSize;
    }

    //获取今天的零点时刻的时间
    public static long getTimesMorning() {
        // Calendar.getInstance() uses the default time zone, so this is local midnight; for
        // example, 14:05:33.250 becomes 00:00:00.000 on the same date.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Returns the same local day at 23:59:59.999, one millisecond before the next midnight, after
     * logging the current time.
     */
    public static long getEndTime() {
        Calendar today = Calendar.getInstance();
        Log.e("time", today.getTime().getTime() + "");
        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE, 59);
        today.set(Calendar.SECOND, 59);
        today.set(Calendar.MILLISECOND, 999);
        return today.getTimeInMillis();
    }

    //获取当月月初零点时刻的时间
    public static long getTimesMonthMorning() {
        Calendar cal = Calendar.getInstance();
        // Keeps today's date and sets hour, minute, second and millisecond to 0. The next line moves
        // to the month's first day, e.g. 17 March 14:05 becomes 1 March 00:00:00.000.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        // The six-argument set leaves milliseconds untouched, so they are cleared here; otherwise
        // the month start would carry the current millisecond.
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal.getTimeInMillis();
    }

    /**
     * 通过反射获取指定卡槽的SubscriptionId
     *
     * @param slotIndex 卡槽序号
     * @return SubscriptionId, 获取失败时为-1
     */
    public static int getSubscriptionId(int slotIndex) {
        // The reflection path reads the default data subscription, gets a SubscriptionManager
        // through from() with the application instance, asks it for the active SubscriptionInfo in
        // slotIndex, then reads that object's getSubscriptionId; any exception along the way is
        // logged and gives -1.
        int subid = -1;
        try {
            Class subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
            Method method;
            // Android N (API 24) and later expose getDefaultDataSubscriptionId; older versions
            // expose getDefaultDataSubId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                method = subscriptionManagerClass.getDeclaredMethod("getDefaultDataSubscriptionId");
            } else {
                method = subscriptionManagerClass.getDeclaredMethod("getDefaultDataSubId");
            }
            method.setAccessible(true);
            subid = (int) method.invoke(subscriptionManagerClass);
            method = subscriptionManagerClass.getDeclaredMethod("from", Context.class);
            method.setAccessible(true);
            Object subscriptionManager = method.invoke(subscriptionManagerClass, DefaultApplication.getInstance());
            method = subscriptionManagerClass.getDeclaredMethod("getActiveSubscriptionInfoForSimSlotIndex", int.class);
            method.setAccessible(true);
            Object subscriptionInfo = method.invoke(subscriptionManager, slotIndex);
            Class subscriptionInfoClass = Class.forName("android.telephony.SubscriptionInfo");
            subid = -1;
            // A null SubscriptionInfo means no active subscription in that slot, so the result
            // stays -1.
            if (subscriptionInfoClass != null && subscriptionInfo != null) {
                Method getSubscriptionId = subscriptionInfoClass.getMethod("getSubscriptionId");
                getSubscriptionId.setAccessible(true);
                subid = (int) getSubscriptionId.invoke(subscriptionInfo);
            }
            Log.i("App.TAG", "slotId=" + slotIndex + ", subid=" + subid);
        } catch (Exception e) {
            Log.e("App.TAG", String.valueOf(e.getLocalizedMessage()));
            return -1;
        }
        return subid;
    }

    /**
     * Calls TelephonyManager.getSubscriberId(int) by reflection on the system service; if the
     * method cannot be found or the call throws, the stack trace is printed and null is returned.
     */
    public static String getSubscriberId(int subId) {
        TelephonyManager telephonyManager = (TelephonyManager) DefaultApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = null;
        try {
            Class telephonyManagerClass = Class.forName("android.telephony.TelephonyManager");
            Method getSubscriberId = telephonyManagerClass.getMethod("getSubscriberId", int.class);
            imsi = (String) getSubscriberId.invoke(telephonyManager, subId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 不在日志中输出完整的IMSI
        Log.i("App.TAG", "IMSI==" + (imsi == null ? null : "***"));
        return imsi;
    }

}
