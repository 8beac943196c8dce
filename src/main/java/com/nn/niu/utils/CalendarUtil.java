/*
 * Formats epoch-millisecond timestamps and Date objects into fixed text patterns, turns a few of
 * those patterns back into milliseconds, and derives week-day names and day or month boundaries.
 * All formatting shares the static SimpleDateFormat fields, so one pattern change affects every
 * method that uses it. format produces a relative "ago" label and falls back to formatWholeDate
 * after a day. getDayByMonth sits on top of getStartDay, getEndDay, getStartMonth and getEndMonth:
 * it builds a "yyyy-MM-dd" string for each day of a month and feeds it to those four methods.
 */
package com.nn.niu.utils;

import android.annotation.SuppressLint;

import com.nn.niu.module.bean.TrafficCountBean;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间操作类
 */

public class CalendarUtil {

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat monthDayYearFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.CHINESE);
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE);
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateTimeSecondsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINESE);
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd", Locale.CHINESE);
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat timeSecondsFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);


    public final static String JodaTimeFormatterWithHHMMSS = "yyyyMMddHHmmss"; // 完整日期时间格式
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";

    /**
     * 格式化时间 返回几秒前，几分钟前，几小时前等信息
     * @param date
     * @return
     */
    public static String format(long date) {

        // Picks the largest whole unit that fits the elapsed time. For example, a 90 000 ms delta
        // fails the minute test, passes the hour test, and gives 90000/1000/60 = 1, so the result
        // is "1分钟前".
        String ret = "";

        long delta = System.currentTimeMillis() - date;
        // A date in the future gives a negative delta, which also lands here. The seconds count is
        // then zero or negative and is shown as 1.
        if (delta < 1L * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            // Integer division truncates, so anything under 1000 ms gives 0 seconds. The clamp
            // turns that into "1秒前" instead of "0秒前".
            ret = (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
        } else if (delta < 60L * ONE_MINUTE) {
            long minutes = toMinutes(delta);
            ret = (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        } else if (delta < 24L * ONE_HOUR) {
            long hours = toHours(delta);
            ret = (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        } else {
            // From 24 hours on, the absolute "yyyy-MM-dd HH:mm" text is shown instead of a
            // relative label.
            ret = formatWholeDate(date);
        }
        return ret;
    }

    /**
     * Each conversion truncates toward zero by integer division. For example, 7 199 999 ms gives
     * 7199 s, then 119 min, then 1 h.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    /**
     * 获得当前是星期几(中国的星期计算方式)
     */
    public static int getDayOfWeek() {
        // 星期从周一开始算，所以还需要减去1
        Calendar calendar = Calendar.getInstance(); // 获得一个日历
        // DAY_OF_WEEK is 1 = Sunday to 7 = Saturday in every locale, so it is always shifted so
        // that Monday is 1 and Sunday is 7.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); // 获得当前日期是一个星期的第几天
        dayOfWeek = dayOfWeek - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        return dayOfWeek;
    }

    /**
     * 返回该年周期字符串
     * @return
     */
    public static String getFormatDateToCourse(String data){
        // The argument must be a decimal epoch-millisecond string. Long.parseLong throws
        // NumberFormatException for null or for non-numeric text.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(data));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and indexes WEEK_ARRAY directly. For
        // example, 2018-05-25 is a Friday (6) and gives "2018-05-25 星期五".
        return formatDataToString(Long.parseLong(data))+" "+WEEK_ARRAY[calendar.get(Calendar.DAY_OF_WEEK)];
    }

    /**
     * Slot 0 is padding so that Calendar's 1-based DAY_OF_WEEK values map to names without
     * subtracting 1.
     */
    private static final String[] WEEK_ARRAY = new String[]{"", "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String formatDataToString(long longDate) {
        return dateFormat.format(new Date(longDate));
    }
    /**
     * 格式化时间 返回 2018-05 年月
     * @param date
     * @return
     */
    public static String formatYearMonth(long date) {
        // SimpleDateFormat accepts a Number here and treats it as epoch milliseconds, so no Date
        // wrapper is needed.
        return yearMonthFormat.format(date);
    }

    /**
     * 格式化时间 返回 05-25 月日
     * @param date
     * @return
     */
    public static String formatMonthDay(long date) {
        return monthDayFormat.format(date);
    }

    /**
     * 返回 12:33:12 时分秒
     * @param date
     * @return
     */
    public static String format_countdown(long date) {
        return timeSecondsFormat.format(date);
    }

    public static String formatChineseDate(long longDate) {
        return chineseDateFormat.format(new Date(longDate));
    }
    public static String formatDataToStringShort(long longDate) {
        return timeFormat.format(new Date(longDate));
    }

    public static String formatDataToString(String longDate) {
        // A null or empty string gives "". Other non-numeric text makes Long.parseLong throw.
        if(longDate == null || longDate.isEmpty()) {
            return "";
        } else {
            return dateFormat.format(new Date(Long.parseLong(longDate)));
        }
    }

    public static String formatDataToString(Date date) {
        if (date == null) {
            return "";
        } else {
            return dateFormat.format(date);
        }
    }

    public static String formatAlbumDate(String longDate) {
        return monthDayYearFormat.format(new Date(Long.parseLong(longDate)));
    }

    public static String formatWholeDate(long longDate) {
        return dateTimeFormat.format(new Date(longDate));
    }

    public static String formatWholeDateWithSeconds(long longDate) {
        return dateTimeSecondsFormat.format(new Date(longDate));
    }
    public static String formatChineseWholeDate(long longDate) {
        return chineseDateTimeFormat.format(new Date(longDate));
    }
    public static long strToDate(String longDate) {
        if(longDate == null || longDate.isEmpty()) {
            return 0;
        } else {
            ParsePosition pos = new ParsePosition(0);
            // The ParsePosition overload returns null instead of throwing. It also parses only the
            // leading date, so "2018-05-25 10:00" still gives midnight of 2018-05-25 in the
            // default time zone.
            Date date = dateFormat.parse(longDate, pos);
            return date == null ? 0 : date.getTime();
        }
    }

    public static long strFormat2ToDate(String longDate) {
        ParsePosition pos = new ParsePosition(0);
        // This version has no null or empty guard of its own. An empty string fails to parse, so
        // parse returns null and the method returns 0.
        Date date = dateFormat.parse(longDate, pos);
        return date == null ? 0 : date.getTime();
    }
    /**
     * 获得过去七天的时间
     */
    public static String getTimeBeforeWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // 时分秒清零
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.setTime(calendar.getTime());

        // Calendar.add carries across month and year boundaries. For example, 2023-03-03 becomes
        // 2023-02-24.
        calendar.add(Calendar.DAY_OF_MONTH, -7); // 过去七天
        Date dateTime = calendar.getTime();

        // dateFormat keeps only the date part, so the result is the day seven days ago as
        // "yyyy-MM-dd".
        String timeBeforeWeek = dateFormat.format(dateTime);
        System.out.println("过去七天：" + timeBeforeWeek);
        return timeBeforeWeek;
    }
    /**
     * 获得今天结束的时间
     */
    public static String getTonightTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        Date dateTime = calendar.getTime();

        // The formatter drops the 23:59:59 time fields, so the returned text is just today's date.
        String currentTime = dateFormat.format(dateTime);

        System.out.println("今天：" + currentTime);
        return currentTime;
    }
    public static String getWeek(long milli){
        String week ="";
        Calendar c = Calendar.getInstance();   //获得一个日历的实例
        c.setTime(new Date(milli));   //初始化日历实例的时间
        // The if chain covers values 1 to 7. Any other value would leave the result as "".
        int i = c.get(Calendar.DAY_OF_WEEK);
        if(i == 1){
            week+="星期日";
        }else if(i == 2){
            week+="星期一";
        }else if(i == 3){
            week+="星期二";
        }else if(i == 4){
            week+="星期三";
        }else if(i == 5){
            week+="星期四";
        }else if(i == 6){
            week+="星期五";
        }else if(i == 7){
            week+="星期六";
        }
        return week;
    }
    public static List<TrafficCountBean> getDayByMonth(long time){
        List<TrafficCountBean> listBean = new ArrayList<>();
        TrafficCountBean trafficCountBean;
        // Takes the month that contains time and creates one bean for each day. For example, any
        // instant in February 2024 gives 29 beans labelled "02-01" to "02-29".
        Calendar aCalendar = Calendar.getInstance(Locale.CHINA);
        aCalendar.setTime(new Date(time));
        int year = aCalendar.get(Calendar.YEAR);//年份
        int month = aCalendar.get(Calendar.MONTH) + 1;//月份
        // getActualMaximum respects month lengths and leap years, returning 28 to 31.
        int day = aCalendar.getActualMaximum(Calendar.DATE);
        for(int i=1;i<=day;i++) {
            String aDate = null;
            // The four branches zero-pad the month and the day to two digits, so aDate always has
            // the MM-dd shape. For example, month 5 and day 7 give "05-07", and month 12 and day
            // 15 give "12-15".
            if (month < 10 && i<10) {
                aDate = "0" + month + "-0" + i;
            }
            if (month < 10 && i>=10) {
                aDate = "0" + month + "-" + i;
            }
            if (month >= 10 && i<10) {
                aDate = month + "-0" + i;
            }
            if (month >= 10 && i>=10) {
                aDate = month + "-" + i;
            }
            trafficCountBean = new TrafficCountBean();
            trafficCountBean.setYear(year);
            trafficCountBean.setItemShowTime(aDate);
            // The label is prefixed with the year to form the "yyyy-MM-dd" text that the four
            // boundary methods parse. The month start and end come out the same for every bean of
            // one call.
            trafficCountBean.setStartDay(getStartDay(year+"-"+aDate));
            trafficCountBean.setEndDay(getEndDay(year+"-"+aDate));
            trafficCountBean.setStartMonth(getStartMonth(year+"-"+aDate));
            trafficCountBean.setEndMonth(getEndMonth(year + "-" + aDate));
            listBean.add(trafficCountBean);
        }
        return listBean;
    }
    public static long getEndDay(String workTime) {
        Calendar calendar = Calendar.getInstance();
        long milliseconds = 0;
        try {
            // A parse failure is only logged, and the method then returns 0.
            calendar.setTime(dateFormat.parse(workTime));
            calendar.set(Calendar.HOUR, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            milliseconds = calendar.getTimeInMillis();//毫秒数
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }
    /**
     * Like getEndDay, this returns 0 when workTime cannot be parsed as "yyyy-MM-dd".
     */
    public static long getStartDay(String workTime) {
        Calendar calendar = Calendar.getInstance();
        long milliseconds = 0;
        try {
            calendar.setTime(dateFormat.parse(workTime));
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            milliseconds = calendar.getTimeInMillis();//毫秒数
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }
    public static long getStartMonth(String workTime) {
        Calendar calendar = Calendar.getInstance();
        long milliseconds = 0;
        try {
            // On a parse failure the calendar keeps the current time, so the method returns the
            // start of the current month instead of 0.
            calendar.setTime(dateFormat.parse(workTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        milliseconds = calendar.getTimeInMillis();
        return milliseconds;
    }
    public static long getEndMonth(String workTime) {
        Calendar calendar = Calendar.getInstance();
        long milliseconds = 0;
        try {
            calendar.setTime(dateFormat.parse(workTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Moves to the last day of the parsed month. For example, "2023-02-10" becomes 2023-02-28
        // 23:59:59.999.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        milliseconds = calendar.getTimeInMillis();
        return milliseconds;
    }
    public static String formatDate(String date){
        String fDate = "";
        // These formatters are created on each call with the default locale. An input like
        // "20180525" gives "05-25", and unparseable input leaves the result as "".
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd");

        try {
            Date uDate = inputFormat.parse(date);
            fDate = outputFormat.format(uDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fDate;
    }
}
