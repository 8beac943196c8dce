/*
 * Runs DownloadUtil against the apk URL on the host given by the niu.host property and checks the
 * progress dialog it shows. The dialog's text must carry the percent, the dialog must close when
 * the download ends or fails, and a failure must also show a toast.
 */
package com.nn.niu.utils.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class DownloadUtilTest extends AppCase {

    @Test
    public void eachDownloadReportsToItsOwnDialog() {
        MainActivity activity = start(MainActivity.class);
        // Two downloads run in a row, each with a new DownloadUtil. Each run's own dialog must
        // reach 100% and close, so the second run's progress must not be sent to the first run's
        // dialog.
        for (int i = 0; i < 2; i++) {
            new DownloadUtil(activity).downloadFile(System.getProperty("niu.host") + "download/niu.apk");
            Dialog dialog = ShadowDialog.getLatestDialog();
            waitFor(() -> !dialog.isShowing());
            assertEquals("正在下载新版本 100%", ((TextView) dialog.findViewById(R.id.titleTv)).getText().toString());
        }
    }

    @Test
    public void aFailedDownloadClosesItsDialogAndSaysSo() {
        MainActivity activity = start(MainActivity.class);
        // Stopping the backend before the request makes the download fail.
        backend.stop();
        new DownloadUtil(activity).downloadFile(System.getProperty("niu.host") + "download/niu.apk");
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> !dialog.isShowing());
        assertEquals("下载失败，请稍后重试", lastToast());
    }

    @Test
    public void progressShowsPercentOfKnownLengthAndClosesWhenDone() {
        MainActivity activity = start(MainActivity.class);
        DownloadUtil util = new DownloadUtil(activity);
        DownloadProgressDialogUtil dialogUtil = new DownloadProgressDialogUtil(activity, "0%");
        // The dialog helper is put into the private progressDialogUtil field by reflection. That
        // lets update be driven by hand without any network.
        ReflectionHelpers.setField(util, "progressDialogUtil", dialogUtil);
        dialogUtil.showProgress();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.titleTv);

        // update takes bytes read, total length and a done flag. Here 1 of 3 bytes shows 33%, a
        // total of -1 leaves the text as it was, and done closes the dialog.
        util.update(1, 3, false);
        settle();
        assertEquals("正在下载新版本 33%", title.getText().toString());
        util.update(500, -1, false); // length unknown: text stays
        settle();
        assertEquals("正在下载新版本 33%", title.getText().toString());
        util.update(3, 3, true);
        settle();
        assertFalse(dialog.isShowing());
    }
}
