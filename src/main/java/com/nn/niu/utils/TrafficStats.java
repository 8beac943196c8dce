/*
 * Collects per-app network byte counts as UidStat objects, choosing a source by whether
 * /proc/uid_stat exists as a directory. If it does, getUidStats reads each subdirectory's tcp_rcv
 * and tcp_snd files. Otherwise the Context overload walks the installed packages and, for each one
 * that requests INTERNET, asks android.net.TrafficStats for that UID's counts. Only the package
 * path fills pkg. In the proc path, a counter file that is absent leaves its count at 0.
 */
package com.nn.niu.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.nn.niu.module.bean.UidStat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TrafficStats {
    private static String UID_CONF = "/proc/uid_stat";
    private static String TCP_RCV = "tcp_rcv";
    private static String TCP_SND = "tcp_snd";

    public static List<UidStat> getStats(Context context) throws IOException{
        File file = new File(UID_CONF);
        // The check is the same as the one getUidStats() makes, so on devices without the proc
        // tree the package-based path is used instead of an empty list.
        if(!file.exists() || !file.isDirectory()){
            return getUidStats(context);
        }
        return getUidStats();
    }

    public static List<UidStat> getUidStats() throws IOException {

        List<UidStat> result = new ArrayList<UidStat>();

        File file = new File(UID_CONF);
        if(!file.exists() || !file.isDirectory()){
            return result;
        }

        String[] array = file.list();
        // File.list() returns null on an I/O error and an empty array for an empty directory; both
        // give an empty result.
        if(array == null || array.length <=0 ) return result;

        for(int i=0; i<array.length; i++){
            File dir = new File(UID_CONF + File.separator + array[i]);
            if(!dir.exists() || !dir.isDirectory()){
                continue;
            }
            File rcv = new File(dir.getAbsolutePath() + File.separator + TCP_RCV);
            File snd = new File(dir.getAbsolutePath() + File.separator + TCP_SND);
            // Each directory name is taken as the UID. A name that is not numeric makes parseInt
            // throw NumberFormatException, which ends the whole scan.
            int uid = Integer.parseInt(array[i]);
            long tcp_rcv = 0;
            long tcp_snd = 0;

            if(rcv.exists() && rcv.isFile()){
                FileReader reader = new FileReader(rcv);
                BufferedReader buffer = new BufferedReader(reader);
                String rcvStr = buffer.readLine();
                tcp_rcv = Long.parseLong(""+rcvStr);
                buffer.close();  //closing buffer will also close internal reader
                reader.close();
            }
            if(snd.exists() && snd.isFile()){
                FileReader reader = new FileReader(snd);
                BufferedReader buffer = new BufferedReader(reader);
                String sndStr = buffer.readLine();
                tcp_snd = Long.parseLong("" + sndStr);
                buffer.close();
                reader.close();
            }

            UidStat uidStat = new UidStat();
            uidStat.uid = uid;
            uidStat.tcp_rcv = tcp_rcv;
            uidStat.tcp_snd = tcp_snd;

            // One entry is added per UID directory, even when both counter files are absent and
            // both counts stay 0.
            result.add(uidStat);
        }

        return result;
    }

    public static List<UidStat> getUidStats(Context context) {
        List<UidStat> result = new ArrayList<UidStat>();

        // 获取当前所有安装的应用程序
        PackageManager pm = context.getPackageManager();

        // GET_PERMISSIONS is needed for requestedPermissions to be filled.
        // GET_UNINSTALLED_PACKAGES also lists packages that were removed but kept their data.
        List<PackageInfo> inspectPackageList = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_UNINSTALLED_PACKAGES);

        // A null package list is treated as empty, so the loop is skipped and an empty list is
        // returned.
        int count = inspectPackageList == null? 0 : inspectPackageList.size();

        for (int i = 0; i < count; i++) {
            PackageInfo packageInfo = inspectPackageList.get(i);

            String[] permissions = packageInfo.requestedPermissions;
            if (permissions != null && permissions.length > 0) {
                for (String permission : permissions) {
                    // The inner loop does not break after a match. A package whose list names
                    // INTERNET twice therefore gets two entries.
                    if ("android.permission.INTERNET".equals(permission)) {
                        int uid = packageInfo.applicationInfo.uid;

                        // These calls report all bytes for the UID since boot, not only TCP, and
                        // return TrafficStats.UNSUPPORTED (-1) where the device cannot report.
                        // Packages that share a UID each get an entry with the same counts.
                        long tcp_rcv = android.net.TrafficStats.getUidRxBytes(uid);
                        long tcp_snd = android.net.TrafficStats.getUidTxBytes(uid);

                        UidStat uidStat = new UidStat();
                        uidStat.pkg = packageInfo.packageName;
                        uidStat.uid = uid;
                        uidStat.tcp_rcv = tcp_rcv;
                        uidStat.tcp_snd = tcp_snd;

                        result.add(uidStat);
                    }
                }
            }
        }

        return result;
    }
}
