/*
 * Carries one day row of the traffic count: a year and display text, the day's and month's start
 * and end as longs, and the traffic and wifi totals. It is a plain holder: values are stored as
 * set with no check that a start lies before its end, and fields never set read as 0 or null.
 */
package com.nn.niu.module.bean;

/**
 * One day row of the traffic count with its day and month bounds and its bytes.
 */
public class TrafficCountBean {
    private int year;
    private String itemShowTime;
    private long startDay;
    private long endDay;
    private long startMonth;
    private long endMonth;
    /**
     * Kept as long so large byte totals, beyond the int limit of about 2.1 GB, do not overflow.
     */
    private long itemTraffic;
    private long itemWifi;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getItemShowTime() {
        return itemShowTime;
    }

    public void setItemShowTime(String itemShowTime) {
        this.itemShowTime = itemShowTime;
    }

    public long getStartDay() {
        return startDay;
    }

    public void setStartDay(long startDay) {
        this.startDay = startDay;
    }

    public long getEndDay() {
        return endDay;
    }

    public void setEndDay(long endDay) {
        this.endDay = endDay;
    }

    public long getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(long startMonth) {
        this.startMonth = startMonth;
    }

    public long getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(long endMonth) {
        this.endMonth = endMonth;
    }

    public long getItemTraffic() {
        return itemTraffic;
    }

    public void setItemTraffic(long itemTraffic) {
        this.itemTraffic = itemTraffic;
    }

    public long getItemWifi() {
        return itemWifi;
    }

    public void setItemWifi(long itemWifi) {
        this.itemWifi = itemWifi;
    }
}
