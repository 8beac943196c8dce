// Stand-in for the phone and its user under Robolectric: registers the network statistics service,
// does what a user does before the app can work (grants READ_PHONE_STATE and usage access, is on a
// connected network), installs apps with uids and records their traffic for ShadowNetworkStatsManager.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.NetworkInfo;
import android.os.Process;

import java.io.File;

import com.nn.niu.Constants;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

public final class Phone {

    public static final long MB = 1024 * 1024;
    public static final long DAY = 24 * 3600 * 1000L;

    private Phone() {
    }

    public static void setUp(Application app) {
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                ReflectionHelpers.createNullProxy(INetworkStatsService.class));
        ShadowNetworkStatsManager.RECORDS.clear();
        // A phone's external storage is one folder while the app runs, and Constants.PATH_SDCARD reads it
        // once per class loader; Robolectric gives each test a new one, so keep the one Constants read.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.PATH_SDCARD).getParentFile().toPath());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    public static void install(Application app, String packageName, String label, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    // networkType is ConnectivityManager.TYPE_MOBILE or TYPE_WIFI
    public static void use(int networkType, int uid, long time, long bytes) {
        ShadowNetworkStatsManager.RECORDS.add(new long[]{networkType, uid, time, bytes});
    }
}
