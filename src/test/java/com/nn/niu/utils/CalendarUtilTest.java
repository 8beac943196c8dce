/*
 * Checks CalendarUtil's day and month helpers against instants built in the default time zone. It
 * covers the per-day list of a month, the day-of-week number under a Monday-first locale, and the
 * first and last millisecond of a day or month parsed from yyyy-MM-dd text, including text that
 * does not parse.
 */
package com.nn.niu.utils;

import static org.junit.Assert.assertEquals;

import com.nn.niu.module.bean.TrafficCountBean;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarUtilTest {

    /**
     * Builds an instant from a one-based month, so month - 1 matches Calendar's zero-based months.
     * The milliseconds are set separately because the six-field set leaves the current time's
     * milliseconds in place, which would make the results differ from run to run.
     */
    private static long at(int year, int month, int day, int hour, int minute, int second, int milli) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, hour, minute, second);
        c.set(Calendar.MILLISECOND, milli);
        return c.getTimeInMillis();
    }

    @Test
    public void monthDaysCarryTheirDayAndMonthBounds() {
        // February 2024 is a leap month, so the list has 29 entries and index 28 is the 29th. Each
        // entry carries an MM-dd label, its year, and the first and last millisecond of both its
        // own day and its whole month.
        List<TrafficCountBean> leap = CalendarUtil.getDayByMonth(at(2024, 2, 10, 15, 30, 0, 0));
        TrafficCountBean last = leap.get(28);
        assertEquals("29 02-01 02-29 2024", leap.size() + " " + leap.get(0).getItemShowTime() + " " + last.getItemShowTime() + " " + last.getYear());
        assertEquals(at(2024, 2, 29, 0, 0, 0, 0), last.getStartDay());
        assertEquals(at(2024, 2, 29, 23, 59, 59, 999), last.getEndDay());
        assertEquals(at(2024, 2, 1, 0, 0, 0, 0), last.getStartMonth());
        assertEquals(at(2024, 2, 29, 23, 59, 59, 999), last.getEndMonth());
        // A time late on February 28 of the non-leap year 2026 must still give 28 days.
        assertEquals(28, CalendarUtil.getDayByMonth(at(2026, 2, 28, 23, 0, 0, 0)).size());
        List<TrafficCountBean> december = CalendarUtil.getDayByMonth(at(2026, 12, 1, 0, 0, 0, 0));
        // Index 8 is December 9, which checks the zero-padded labels and a 31-day month at the end
        // of the year.
        assertEquals("31 12-09 12-31", december.size() + " " + december.get(8).getItemShowTime() + " " + december.get(30).getItemShowTime());
    }

    @Test
    public void dayOfWeekCountsFromMondayAlsoWhereTheWeekStartsOnMonday() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // A German locale makes Calendar's week start on Monday. The expected value is
            // java.time's numbering, Monday 1 through Sunday 7, whatever the locale.
            assertEquals(LocalDate.now().getDayOfWeek().getValue(), CalendarUtil.getDayOfWeek());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void boundsOfDayAndMonthText() {
        assertEquals(at(2025, 11, 30, 0, 0, 0, 0), CalendarUtil.getStartDay("2025-11-30"));
        assertEquals(at(2025, 11, 30, 23, 59, 59, 999), CalendarUtil.getEndDay("2025-11-30"));
        assertEquals(at(2025, 11, 1, 0, 0, 0, 0), CalendarUtil.getStartMonth("2025-11-30"));
        assertEquals(at(2025, 11, 30, 23, 59, 59, 999), CalendarUtil.getEndMonth("2025-11-15"));
        // text that is no date: no day, but the current month
        assertEquals(0, CalendarUtil.getStartDay("11/30") + CalendarUtil.getEndDay(""));
        Calendar now = Calendar.getInstance();
        assertEquals(at(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, 1, 0, 0, 0, 0), CalendarUtil.getStartMonth("x"));
    }
}
