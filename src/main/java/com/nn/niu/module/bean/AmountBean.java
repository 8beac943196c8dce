package com.nn.niu.module.bean;

/**
 * Balance on the task tab: coins and their value in yuan.
 */
public class AmountBean {
    private String currency;
    private String currency_money;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency_money() {
        return currency_money;
    }

    public void setCurrency_money(String currency_money) {
        this.currency_money = currency_money;
    }
}
