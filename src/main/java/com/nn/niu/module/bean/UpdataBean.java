package com.nn.niu.module.bean;

/**
 * Traffic upload: bytes used since time; the reply carries the timestamp to count from next.
 */
public class UpdataBean extends RequestBean {
    private String device_id;
    private long traffic;
    private long time;
    private long timestamp;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setTraffic(long traffic) {
        this.traffic = traffic;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
