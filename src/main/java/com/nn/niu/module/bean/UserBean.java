package com.nn.niu.module.bean;

/**
 * Login request (mobile and code from RequestBean) and the user the server returns.
 */
public class UserBean extends RequestBean {
    private String device_id;
    private int simulator;
    private String token;
    private String head_portrait;
    private String nickname;
    private String invite_code;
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

    public int getSimulator() {
        return simulator;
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

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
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

    public void setCurrency_today(int currency_today) {
        this.currency_today = currency_today;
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

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }
}
