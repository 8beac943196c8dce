/*
 * Holds one withdrawal record from the reply: the amount and creation time as the server's text,
 * and a numeric status that stays 0 if missing.
 */
package com.nn.niu.module.bean;

/**
 * One withdrawal record; status 1 to 5 as WithdrawalRecordActivity labels them.
 */
public class RecordInfoBean {
    private String cash_money;
    private String create_time;
    private int status;

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
