/*
 * Holds one calendar day from the sign reply: its status, reward, reward type, day number and
 * whether it is today; missing numbers read as 0 and is_today as false.
 */
package com.nn.niu.module.bean;

/**
 * One day of the sign calendar.
 */
public class SignListBean {
    private int status;
    private int reward;
    private String type;
    private int sign_day;
    private boolean is_today;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSign_day() {
        return sign_day;
    }

    public void setSign_day(int sign_day) {
        this.sign_day = sign_day;
    }

    public boolean isIs_today() {
        return is_today;
    }
}
