/*
 * Holds the wallet reply with coins, their yuan value and the yuan withdrawn, each kept as the
 * server's text so no number is parsed or rounded here; missing values stay null.
 */
package com.nn.niu.module.bean;

/**
 * Wallet: coins, their value in yuan and the yuan withdrawn so far.
 */
public class WalletInfoBean {
    private String currency;
    private String currency_money;
    private String cash_money;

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

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }
}
