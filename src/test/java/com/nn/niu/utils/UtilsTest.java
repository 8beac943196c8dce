/*
 * Groups checks of the small helpers in this package, run under Robolectric through AppCase. They
 * cover toasts, snackbars, the popup dialog and logging, delivery by event type on RxBus, and
 * IOUtil reading and closing. They also cover RSA keys, image loading and storage paths, and
 * traffic counters. The preference store and the list of apps that use the internet are checked
 * last.
 */
package com.nn.niu.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.module.bean.UidStat;
import com.nn.niu.ui.main.MainActivity;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;

public class UtilsTest extends AppCase {

    @Test
    public void messagesReachTheUserAndTheLog() {
        MainActivity activity = start(MainActivity.class);
        // An empty message must show no toast at all.
        ToastUtil.shortShow("");
        assertNull(lastToast());
        ToastUtil.shortShow("已复制");
        assertEquals("已复制", lastToast());

        SnackbarUtil.showShort(activity.findViewById(R.id.container), "网络已断开");
        settle();
        // The snackbar's text is found by the Material library's own id inside the activity's
        // window, after settle lets the snackbar attach.
        TextView snack = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("网络已断开", snack.getText().toString());

        DialogUtil dialog = new DialogUtil().init(activity).setTitle("t").setMessage("m");
        // The negative button is wired to dismiss, so clicking the popup's cancel view must close
        // it.
        dialog.setNegativeButton(dialog::dismiss).show(activity.findViewById(R.id.container));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.cancel).performClick();
        assertFalse(popup.isShowing());

        // An empty debug message must leave no entry, and an exception is logged at ERROR as its
        // toString. That leaves exactly one entry under the tag.
        LogUtil.d("UtilsTest", "");
        LogUtil.e("UtilsTest", new IllegalStateException("boom"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UtilsTest");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("java.lang.IllegalStateException: boom", logs.get(0).msg);
    }

    @Test
    public void rxBusDeliversEventsByType() {
        List<Object> numbers = new ArrayList<>(), strings = new ArrayList<>();
        // Subscribing by type means the Number subscriber receives both the Integer 1 and the Long
        // 2L but not the String "a".
        Disposable a = RxBus.getDefault().toFlowable(Number.class).subscribe(numbers::add);
        Disposable b = RxBus.getDefault().toDefaultFlowable(String.class, strings::add);
        settle(); // toDefaultFlowable subscribes on an io thread
        RxBus.getDefault().post(1);
        RxBus.getDefault().post("a");
        RxBus.getDefault().post(2L);
        settle();
        assertEquals(Arrays.asList(1, 2L), numbers);
        assertEquals(Arrays.asList("a"), strings);
        // Disposing both subscriptions ends them, so later posts on the default bus reach neither
        // list.
        a.dispose();
        b.dispose();
    }

    @Test
    public void ioUtilReadsAndClosesEvenOnFailure() throws IOException {
        boolean[] closed = new boolean[2];
        // Each stream overrides close to set a flag. This shows that read closes its stream both
        // on success and when an unknown charset name makes it return null.
        assertEquals("流量", IOUtil.read(new ByteArrayInputStream("流量".getBytes("UTF-8")) {
            @Override public void close() { closed[0] = true; }
        }));
        assertNull(IOUtil.read(new ByteArrayInputStream(new byte[]{1}) {
            @Override public void close() { closed[1] = true; }
        }, "no-such-charset"));
        assertArrayEquals(new boolean[]{true, true}, closed);
        // Null input gives null text, while readBytes of null gives an empty array rather than
        // null.
        assertNull(IOUtil.read((java.io.InputStream) null));
        assertEquals(0, IOUtil.readBytes(null).length);

        boolean[] last = new boolean[1];
        // close takes several Closeables: the null is skipped, and one that throws must not stop
        // the last one from being closed.
        IOUtil.close(null, () -> { throw new IOException("fails"); }, (Closeable) () -> last[0] = true);
        assertTrue(last[0]);
    }

    @Test
    public void rsaMakesMatchingKeysAndThePlaceholderPrivateKeyFails() throws Exception {
        // createRSAKeys returns Base64 text, the public key first and the PKCS#8 private key
        // second. An encrypt and decrypt round trip with RSA_TYPE shows the two form a pair.
        ArrayList<String> keys = RSAUtils.createRSAKeys();
        Cipher cipher = Cipher.getInstance(RSAUtils.RSA_TYPE);
        cipher.init(Cipher.ENCRYPT_MODE, RSAUtils.getPublicKey(keys.get(0)));
        byte[] secret = cipher.doFinal("牛币".getBytes("UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(keys.get(1), Base64.DEFAULT))));
        assertEquals("牛币", new String(cipher.doFinal(secret), "UTF-8"));

        // encrypt uses the class's own public key. Input too long for one block gives an empty
        // string instead of an exception.
        String encrypted = RSAUtils.encrypt("牛币");
        assertFalse(encrypted.isEmpty());
        assertEquals("", RSAUtils.encrypt(new String(new char[246]).replace('\0', 'x'))); // over one block
        // The class's own decrypt, sign and verifySign are expected to fail on these inputs. They
        // report the failure as an empty string, null and false rather than by throwing.
        assertEquals("", RSAUtils.decrypt(encrypted));
        assertNull(RSAUtils.sign("牛币"));
        assertFalse(RSAUtils.verifySign("牛币", "bm90IGEgc2lnbmF0dXJl"));
    }

    @Test
    public void imageUtilShowsTheErrorPictureAndKeepsPhotosUnderNiuImg() {
        MainActivity activity = start(MainActivity.class);
        ImageView view = new ImageView(activity);
        // An empty URL must end with the grzx_icon_photo picture. Loading is asynchronous, so
        // waitFor polls until the drawable exists and comes from that resource.
        ImageUtil.showCircleImg(view, "");
        waitFor(() -> view.getDrawable() != null
                && shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.grzx_icon_photo);

        // With storage reported as mounted, both getTargetImageUri overloads must place the file
        // in niu/img under external storage and create that folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), "niu/img");
        assertEquals(folder, new File(ImageUtil.getTargetImageUri().getPath()).getParentFile());
        assertEquals(folder, new File(ImageUtil.getTargetImageUri(false).getPath()).getParentFile());
        assertTrue(folder.isDirectory());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void zoomKeepsTheTopThreeByFourOfATallPictureUnsquashed() throws IOException {
        MainActivity activity = start(MainActivity.class);
        Bitmap tall = Bitmap.createBitmap(30, 80, Bitmap.Config.ARGB_8888); // top half red, bottom half blue
        tall.eraseColor(Color.BLUE);
        for (int y = 0; y < 40; y++) for (int x = 0; x < 30; x++) tall.setPixel(x, y, Color.RED);
        File file = new File(app.getCacheDir(), "tall.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            tall.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(activity);
        ImageUtil.zoomImg(view, file.getPath());
        waitFor(() -> view.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(15 + "x" + 20, shown.getWidth() + "x" + shown.getHeight()); // 30x40 at half size
        // The last row of the result must still be red. A 3:4 crop of the 30x80 picture taken from
        // the top is 30x40 and holds only the red half, whereas a centred crop would end in blue
        // rows.
        assertEquals(Color.RED, shown.getPixel(7, 19));
    }

    /**
     * Robolectric shadow of android.net.TrafficStats with fixed per-uid counters, 300 received and
     * 100 sent, so that received and sent bytes can be told apart.
     */
    @Implements(android.net.TrafficStats.class)
    public static class TrafficCounters {
        @Implementation
        protected static long getUidRxBytes(int uid) {
            return 300;
        }

        @Implementation
        protected static long getUidTxBytes(int uid) {
            return 100;
        }
    }

    @Test
    @Config(shadows = TrafficCounters.class)
    public void appFlowInfoCountsReceivedBytesAsDownload() {
        // The download figure must be the received count exactly, 300, not the sent count, a sum,
        // or a value divided by 1024.
        assertEquals(300, FlowUtil.getAppFlowInfo(app.getPackageName(), app).getDownKb());
    }

    @Test
    public void lastTimeIsNeverBeforeTodaysMidnight() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long midnight = cal.getTimeInMillis();
        assertEquals(midnight, prefs().getLastTime());
        prefs().setLastTime(midnight - 3600_000);
        assertEquals(midnight, prefs().getLastTime());
        prefs().setLastTime(midnight + 1);
        assertEquals(midnight + 1, prefs().getLastTime());
    }

    @Test
    public void prefsKeepTheAppListWithoutIconsAndFaceValuesAndExitClearsEverything() {
        // FlowBean is stored field by field: name, package, uid and byte values survive, but the
        // Drawable icon is not kept and reads back as null.
        FlowBean bean = new FlowBean();
        bean.setAppName("微信");
        bean.setPackageName("com.tencent.mm");
        bean.setPackUid(10086);
        bean.setMobileValue(5L << 20);
        bean.setAppIcon(app.getDrawable(R.drawable.ic_launcher_background));
        prefs().setAppList(Arrays.asList(bean));
        FlowBean back = prefs().getAppList().get(0);
        assertEquals("com.tencent.mm", back.getPackageName());
        assertEquals(10086, back.getPackUid());
        assertEquals(5L << 20, back.getMobileValue());
        assertNull(back.getAppIcon());
        // Storing null for the app list reads back null, not an empty list.
        prefs().setAppList(null);
        assertNull(prefs().getAppList());
        // Face values are stored as text and read back as floats, with the caller's default for a
        // key that was never set.
        prefs().setFaceUnity("beauty", "0.5");
        assertEquals(0.5f, prefs().getFaceUnity("beauty", 0f), 0f);
        assertEquals(1f, prefs().getFaceUnity("none", 1f), 0f);

        prefs().setToken("t");
        prefs().setFirst(false);
        // exit resets the token to an empty string and the first-run flag to true.
        prefs().exit();
        assertEquals("", prefs().getToken());
        assertTrue(prefs().isFirst());
    }

    @Test
    public void trafficStatsListsAppsThatAskForInternet() throws IOException {
        // Here the app itself is the only package that asks for internet access, so exactly one
        // entry is expected, carrying its package name and uid.
        List<UidStat> stats = TrafficStats.getStats(app);
        assertEquals(1, stats.size());
        assertEquals(app.getPackageName(), stats.get(0).pkg);
        assertEquals(app.getApplicationInfo().uid, stats.get(0).uid);
    }
}
