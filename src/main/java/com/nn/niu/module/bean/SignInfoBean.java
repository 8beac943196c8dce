package com.nn.niu.module.bean;

import java.util.List;

/**
 * Sign info: asks for day days; the reply holds the signed count, tomorrow's reward and the days.
 */
public class SignInfoBean extends RequestBean {
    private int day;
    private int sign_day;
    private int tomorrow;
    private int all_day_num;
    private List<SignListBean> sign_all;

    public SignInfoBean(int day) {
        this.day = day;
    }

    public int getSign_day() {
        return sign_day;
    }

    public void setSign_day(int sign_day) {
        this.sign_day = sign_day;
    }

    public int getTomorrow() {
        return tomorrow;
    }

    public int getAll_day_num() {
        return all_day_num;
    }

    public List<SignListBean> getSign_all() {
        return sign_all;
    }
}
