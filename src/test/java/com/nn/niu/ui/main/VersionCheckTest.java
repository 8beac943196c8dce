/*
 * Covers the update check that MainActivity runs at start. The backend's version info is stored in
 * prefs; when it is newer than the installed version, a popup asks, its ok button opens a progress
 * dialog, and the download ends in an install intent. With an equal version nothing is shown or
 * started. isNewer compares dotted versions part by part as numbers.
 */
package com.nn.niu.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nn.niu.AppCase;
import com.nn.niu.Constants;
import com.nn.niu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class VersionCheckTest extends AppCase {

    @Test
    public void newerVersionAsksThenDownloadsAndInstalls() {
        // Only this test has the backend report 2.0; without this call the stored version is 1.0,
        // as the second test shows.
        backend.setVersion("2.0");
        MainActivity activity = start(MainActivity.class);
        assertEquals("2.0", prefs().getVersionInfo().getVersion());
        assertEquals("0", prefs().getVersionInfo().getShow_version());

        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View content = popup.getContentView();
        assertTrue(popup.isShowing());
        assertEquals("发现新版本 2.0", ((TextView) content.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) content.findViewById(R.id.dialog_message)).getText().toString());
        content.findViewById(R.id.ok).performClick();
        assertFalse(popup.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The download finishes asynchronously, so the test waits until the install intent has
        // been started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is passed as a content URI from the app's file provider, so the receiver needs
        // the read-permission flag checked next.
        assertEquals("content://com.nn.niu.fileprovider/external/niu/niu_apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(64 * 1024, new File(Constants.PATH_SDCARD, "niu_apk").length());
        // The progress label and the dismissal are checked only after settle(), once the posted UI
        // updates have run.
        settle();
        assertEquals("正在下载新版本 100%", ((TextView) progress.findViewById(R.id.titleTv)).getText().toString());
        assertFalse(progress.isShowing());
    }

    @Test
    public void sameVersionNeitherAsksNorDownloads() {
        MainActivity activity = start(MainActivity.class);
        assertEquals("1.0", prefs().getVersionInfo().getVersion());
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void versionsCompareByNumberPerDottedPart() {
        assertTrue(MainActivity.isNewer("2.0", "1.0"));
        // Parts compare as numbers, not as strings: 10 is greater than 9, so 1.10 is newer even
        // though "1.10" sorts before "1.9" as text.
        assertTrue(MainActivity.isNewer("1.10", "1.9"));
        assertTrue(MainActivity.isNewer("1.0.1", "1.0"));
        assertFalse(MainActivity.isNewer("1.9", "1.10"));
        // Extra parts count only when nonzero in these cases: 1.0.1 is newer than 1.0, but 1.0 is
        // not newer than 1.0.0.
        assertFalse(MainActivity.isNewer("1.0", "1.0.0"));
        assertFalse(MainActivity.isNewer("0.9", "1.0"));
    }
}
