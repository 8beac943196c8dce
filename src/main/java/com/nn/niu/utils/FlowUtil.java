/*
 * Reads installed packages from PackageManager and turns them into FlowBean records with package
 * name, icon and label, plus either the uid or that uid's sent and received byte counts.
 * getAppFlowInfo works synchronously for one package. get walks every package off the main thread
 * and hands the results to the OnPackageQueryComplete listener in lists of up to 20000, so the
 * listener must be set first. The static byte formatters share the same 1024-based unit
 * thresholds.
 */
package com.nn.niu.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取已安装app流量耗费详情工具类
 */

public class FlowUtil {
    private List<PackageInfo> packageInfoList = new ArrayList<>();

    /**
     * Receiver for get's results; onNext dereferences it without a null check, so set it before
     * calling get.
     */
    private OnPackageQueryComplete onPackageQueryComplete;


    public OnPackageQueryComplete getOnPackageQueryComplete() {
        return onPackageQueryComplete;
    }

    public void setOnPackageQueryComplete(OnPackageQueryComplete onPackageQueryComplete) {
        this.onPackageQueryComplete = onPackageQueryComplete;
    }

    /**
     * Called on the main thread with each buffered batch of FlowBean objects built by get.
     */
    public interface OnPackageQueryComplete {
        /**
         * 完成查询
         *
         */
        void onComplete(List<FlowBean> list);
    }

    //查询指定的APP的流量详情信息
    public static FlowBean getAppFlowInfo(String packageName,Context context){
        PackageManager pm=context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        // When no installed package matches, this bean is returned with none of its fields set.
        FlowBean flowBean=new FlowBean();
        for (PackageInfo packageInfo : packageInfos) {
            String name = packageInfo.packageName;
            if (!TextUtils.isEmpty(name)) {
                if (name.equals(packageName)){
                    //获取当前APP的包信息
                    flowBean.setPackageName(packageInfo.packageName);
                    //获取当前APP的图标
                    Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
                    flowBean.setAppIcon(icon);
                    //获取当前APP的名称
                    String appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                    flowBean.setAppName(appName);
                    // Traffic is counted per uid, so apps sharing a uid report the same totals;
                    // TrafficStats gives counts since boot, or UNSUPPORTED (-1) where the device
                    // does not track them.
                    int uid = packageInfo.applicationInfo.uid;
                    //到底已经传输了多少下行流量
                    flowBean.setDownKb(TrafficStats.getUidRxBytes(uid));
                    //获取已经传输了上行流量
                    flowBean.setUpKb(TrafficStats.getUidTxBytes(uid));
                    break;
                }
            }
        }
        return flowBean;
    }

    //查询所有已安装的APP信息
    public void get(Context context){
        PackageManager pm=context.getPackageManager();
        // The argument to just is evaluated right here, so the installed-package query runs on the
        // calling thread; only the mapping below, which loads icons and labels, runs on the io
        // scheduler.
        Observable.just(pm.getInstalledPackages(PackageManager.GET_PERMISSIONS))
                .flatMap(packageInfos -> Observable.fromIterable(packageInfos))
                .filter(packageInfo -> {
                    //返回true，相当于没过滤
                    return true;
                })
                .map(packageInfo -> {
                    // Unlike getAppFlowInfo, this stores the uid and no traffic totals.
                    FlowBean info=new FlowBean();
                    //获取当前APP的包信息
                    info.setPackageName(packageInfo.packageName);
                    //获取当前APP的图标
                    Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
                    info.setAppIcon(icon);
                    //获取当前APP的名称
                    String appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                    info.setAppName(appName);
                    info.setPackUid(packageInfo.applicationInfo.uid);
                    return info;
                })
                //每次最多提交20000个数据,以集合进行回调
                .buffer(20000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FlowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // buffer emits a list each time 20000 items gather and one final list of the
                    // remainder at completion, so usually a single callback carries every package;
                    // with no packages, buffer emits nothing and the listener is not called.
                    @Override
                    public void onNext(List<FlowBean> packageInfo) {
                        onPackageQueryComplete.onComplete(packageInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure while loading an icon or label ends the stream here; the stack
                        // trace is printed and no partial batch reaches the listener.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        Log.e("onComplete", "onComplete");
                    }
                });
    }

    /**
     * 把字节转为M
     *
     * @param bytes
     * @return
     */
    public static String byte2MB(long bytes) {
        // Integer division sets the thresholds: 1024 bytes or more gives KB, 1048576 MB,
        // 1073741824 G. Example: 1536 bytes gives byte2kb 1 and kb2mb 0, so 1536/1024.0 = 1.5 is
        // formatted and suffixed KB.
        long byte2kb = bytes / 1024;
        long kb2mb = byte2kb / 1024;

        long mb2g = kb2mb / 1024;
        if (mb2g > 0) {
            return Tools.moneyFormat(bytes / 1024.0f / 1024.0f / 1024.0f) + "G";
        }
        if (kb2mb > 0) {
            return Tools.moneyFormat(bytes / 1024.0f / 1024.0f) + "MB";
        }
        if (byte2kb > 0) {
            return Tools.moneyFormat(bytes / 1024.0f) + "KB";
        }
        // Below 1024 bytes, including zero and negatives such as -1, the raw count is printed,
        // e.g. "512B".
        return bytes + "B";
    }

    /**
     * 获取字节单位
     *
     * @param bytes
     * @return
     */
    public static String byte2MBUnit(long bytes) {
        // Same thresholds as byte2MB, but only the unit is returned, so it pairs with byte2MBValue
        // to show number and unit separately; 5242880 bytes gives "MB".
        long byte2kb = bytes / 1024;
        long kb2mb = byte2kb / 1024;

        long mb2g = kb2mb / 1024;
        if (mb2g > 0) {
            return "GB";
        }
        if (kb2mb > 0) {
            return "MB";
        }
        if (byte2kb > 0) {
            return "KB";
        }
        return "B";
    }

    /**
     * 获取字节值
     *
     * @param bytes
     * @return
     */
    public static String byte2MBValue(long bytes) {
        long byte2kb = bytes / 1024;
        long kb2mb = byte2kb / 1024;
        long mb2g = kb2mb / 1024;
        if (mb2g > 0) {
            return "" + Tools.moneyFormat(bytes / 1024.0f / 1024.0f / 1024.0f);
        }
        if (kb2mb > 0) {
            return "" + Tools.moneyFormat(bytes / 1024.0f / 1024.0f);
        }
        if (byte2kb > 0) {
            return "" + Tools.moneyFormat(bytes / 1024.0f);
        }
        // Under 1024 the plain integer is returned, without Tools.moneyFormat.
        return bytes + "";
    }
}
