// The start: runs the app under Robolectric, its host on this machine. It starts the backend stand-in
// and points niu.host at it, does the phone user's part (Phone), installs six apps with traffic over
// the last eight days, launches the manifest's launcher activity, lets the replies land, prints the
// screen's visible texts and writes a PNG of it to target/start.png. Run it with the README's command.
package stub;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nn.niu.utils.NetworkStatsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend();
        System.setProperty("niu.host", backend.start());
        Application app = RuntimeEnvironment.getApplication();
        Phone.setUp(app);
        String[] apps = {"微信", "浏览器", "视频", "音乐", "地图", "新闻"};
        long morning = NetworkStatsHelper.getTimesMorning();
        for (int i = 0; i < apps.length; i++) {
            int uid = 10100 + i;
            Phone.install(app, "com.example.app" + i, apps[i], uid);
            Phone.use(ConnectivityManager.TYPE_MOBILE, uid, (morning + System.currentTimeMillis()) / 2, (i + 1) * 3 * Phone.MB);
            Phone.use(ConnectivityManager.TYPE_WIFI, uid, (morning + System.currentTimeMillis()) / 2, (6 - i) * 7 * Phone.MB);
            for (int day = 1; day <= 8; day++) {
                Phone.use(ConnectivityManager.TYPE_MOBILE, uid, morning - day * Phone.DAY + Phone.DAY / 2, (i + day) * 2 * Phone.MB);
                Phone.use(ConnectivityManager.TYPE_WIFI, uid, morning - day * Phone.DAY + Phone.DAY / 2, (i + 2) * 9 * Phone.MB);
            }
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName() + ": visible texts ==");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to target/start.png ==");
        backend.stop();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
