/*
 * Tests TrafficCountActivity's monthly list against Usage data. It checks the heading, the month's
 * mobile and Wi-Fi totals, one row per day of the month and today's row with its bars. It then
 * picks the previous month in the date dialog and checks that month's last day. shown() renders
 * all of these as one string, which is compared with expected values built from Usage.
 */
package com.nn.niu.ui.home.count;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nn.niu.AppCase;
import com.nn.niu.R;
import com.nn.niu.base.adapter.BaseRecyclerView;
import com.nn.niu.ui.home.Usage;
import com.nn.niu.utils.FlowUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class TrafficCountActivityTest extends AppCase {

    // heading, month totals, row count | the day's row with its bars
    private static String shown(View a, int day) {
        BaseRecyclerView list = a.findViewById(R.id.recycle_view);
        // Binds the row for the day through the adapter directly, so days off screen can be
        // checked too.
        View row = Usage.row(list, day - 1);
        return text(a, R.id.time_tv, R.id.all_mobile, R.id.all_wifi) + " " + list.getAdapter().getItemCount() + " | "
                + text(row, R.id.item_time, R.id.item_traffic, R.id.progress, R.id.item_wifi, R.id.progress_wifi);
    }

    private static String text(View parent, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            View v = parent.findViewById(id);
            // TextViews contribute their text; any other view is read as a ProgressBar's
            // progress/max.
            b.append(' ').append(v instanceof TextView ? ((TextView) v).getText()
                    : ((ProgressBar) v).getProgress() + "/" + ((ProgressBar) v).getMax());
        }
        // Drops the leading space added before the first item.
        return b.substring(1);
    }

    private static String totals(long start, long end) {
        // Expected mobile then Wi-Fi totals for the same window, formatted with FlowUtil.byte2MB.
        return FlowUtil.byte2MB(Usage.between(false, start, end)) + " " + FlowUtil.byte2MB(Usage.between(true, start, end));
    }

    @Test
    public void countsEachDayOfTheMonthAndAnotherPickedMonth() {
        Usage.put(app);
        View a = start(TrafficCountActivity.class).getWindow().getDecorView();
        Calendar month = Calendar.getInstance();
        int today = month.get(Calendar.DAY_OF_MONTH);
        // Midnight on the first of this month starts this month's window and ends the previous
        // month's.
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
        month.set(Calendar.MILLISECOND, 0);
        Calendar before = (Calendar) month.clone();
        before.add(Calendar.MONTH, -1);

        // today all apps used 21 MB mobile and 42 MB Wi-Fi: bars of 63 whole MB
        assertEquals(String.format("< %1$tY-%1$tm > %2$s %3$d | %1$tm-%4$02d 21.00MB 21/63 42.00MB 42/63", month,
                totals(month.getTimeInMillis(), Long.MAX_VALUE), month.getActualMaximum(Calendar.DATE), today), shown(a, today));

        // Tapping the heading opens a DatePickerDialog; choosing the first of the previous month
        // and confirming reloads the list.
        a.findViewById(R.id.time_tv).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(before.get(Calendar.YEAR), before.get(Calendar.MONTH), 1);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
        // its last day is as many days back as today's date
        int last = before.getActualMaximum(Calendar.DATE);
        assertEquals(String.format("< %1$tY-%1$tm > %2$s %3$d | %1$tm-%3$02d %4$d.00MB %4$d/%5$d %6$d.00MB %6$d/%5$d", before,
                totals(before.getTimeInMillis(), month.getTimeInMillis()), last, 21 * (today + 1), 21 * (2 * today + 3),
                21 * (today + 2)), shown(a, last));
    }
}
