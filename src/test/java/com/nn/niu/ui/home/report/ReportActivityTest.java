package com.nn.niu.ui.home.report;

import static org.junit.Assert.assertEquals;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.ui.home.Usage;

import org.junit.Test;

public class ReportActivityTest extends AppCase {

    private ReportActivity a;

    private String text(String... ids) {
        StringBuilder b = new StringBuilder();
        for (String id : ids) {
            b.append(' ').append(((TextView) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()))).getText());
        }
        return b.substring(1);
    }

    // names and bytes of the five rows, then their share
    private String topFive(String network) {
        StringBuilder b = new StringBuilder();
        for (int i = 1; i <= 5; i++) b.append(text(network + "_name" + i, network + "_traffic" + i)).append(' ');
        return b + text(network + "_ratio");
    }

    @Test
    public void comparesYesterdayWithTheWeekAndRanksTheTopFive() {
        Usage.put(app);
        a = start(ReportActivity.class);
        // yesterday 42 MB mobile, 63 MB Wi-Fi; the 7 days before today 735 MB and 882 MB, 105 MB and 126 MB a day
        assertEquals("42.00MB 105.00MB 40%", text("mobile_yesterday", "mobile_mean_last", "mobile_last_p"));
        assertEquals("63.00MB 126.00MB 50%", text("wifi_yesterday", "wifi_mean_last", "wifi_last_p"));
        ProgressBar bar = a.findViewById(R.id.mobile_yesterday_progress);
        assertEquals(42 * 1024 + "/" + (long) (42 * 1024 * 1.15), bar.getProgress() + "/" + bar.getMax()); // in KB

        // top five of yesterday: 40 of 42 MB and 60 of 63 MB
        assertEquals("F 12.00MB E 10.00MB D 8.00MB C 6.00MB B 4.00MB 95%", topFive("mobile"));
        assertEquals("A 18.00MB B 15.00MB C 12.00MB D 9.00MB E 6.00MB 95%", topFive("wifi"));
    }
}
