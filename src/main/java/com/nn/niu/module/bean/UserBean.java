/*
 * Serves both ways: sent as the login body with mobile and code from RequestBean plus device_id
 * and simulator, and read back as the user with token, profile, coin and text fields.
 */
package com.nn.niu.module.bean;

/**
 * Login request (mobile and code from RequestBean) and the user the server returns.
 */
public class UserBean extends RequestBean {
    private String device_id;
    /**
     * A primitive int, so when the bean is sent it always carries simulator, 0 unless set.
     */
    private int simulator;
    private String token;
    private String head_portrait;
    private String nickname;
    private String invite_code;
    /**
     * currency and currency_money are kept as the server's text, while currency_today is a number
     * that reads 0 when missing.
     */
    private String currency;
    private int currency_today;
    private String currency_money;
    private String feedback;
    private String about;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setSimulator(int simulator) {
        this.simulator = simulator;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getCurrency_today() {
        return currency_today;
    }

    public String getCurrency_money() {
        return currency_money;
    }

    public void setCurrency_money(String currency_money) {
        this.currency_money = currency_money;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getAbout() {
        return about;
    }
}
