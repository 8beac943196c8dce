/*
 * Feeds Phone with traffic records placed one millisecond on either side of today's midnight and
 * the month start. It then checks which bytes NetworkStatsHelper counts for today, yesterday and
 * the month, for all apps and for a single uid.
 */
package com.nn.niu.utils;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertEquals;

import android.app.usage.NetworkStatsManager;

import com.nn.niu.AppCase;

import org.junit.Test;

import java.util.Calendar;

import stub.Phone;

public class NetworkStatsHelperTest extends AppCase {

    @Test
    public void todayYesterdayAndMonthStartAtTheirFirstMillisecond() {
        long morning = NetworkStatsHelper.getTimesMorning();
        Calendar month = Calendar.getInstance();
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
        month.set(Calendar.MILLISECOND, 0);
        long monthStart = month.getTimeInMillis();
        // Mobile today is 8 + 64 = 72, counting both uids from midnight on. Yesterday is 2 + 4 =
        // 6, because the entry a day and one millisecond before midnight falls outside it.
        Phone.use(TYPE_MOBILE, 1, morning - Phone.DAY - 1, 1);
        Phone.use(TYPE_MOBILE, 1, morning - Phone.DAY, 2);
        Phone.use(TYPE_MOBILE, 1, morning - 1, 4);
        Phone.use(TYPE_MOBILE, 1, morning, 8);
        Phone.use(TYPE_MOBILE, 2, morning, 64);
        // Only the 32 from the month's first millisecond counts; the 16 one millisecond earlier
        // does not.
        Phone.use(TYPE_WIFI, 1, monthStart - 1, 16);
        Phone.use(TYPE_WIFI, 1, monthStart, 32);
        NetworkStatsHelper stats = new NetworkStatsHelper(app.getSystemService(NetworkStatsManager.class));

        assertEquals(72, stats.getAllBytesMobile());
        assertEquals(6, stats.getAllBytesMobileYesterday());
        assertEquals(monthStart, NetworkStatsHelper.getTimesMonthMorning());
        assertEquals(32, stats.getAllBytesWifi());
        // per app: only the asked uid
        assertEquals(8, stats.getPackageTxDayBytesMobile(1));
        // Uid 1's yesterday is also 2 + 4 = 6, since uid 2 has no traffic before today.
        assertEquals(6, stats.getPackageTxYesterdayBytesMobile(1));
        assertEquals(64, stats.getPackageTxDayBytesMobile(2));
    }
}
