package com.nn.niu.module.bean;

import java.util.List;

/**
 * Withdrawal options: the balance in yuan and the amounts that may be applied for.
 */
public class WithdrawalConfigBean {
    private String currency_money;
    private List<String> amount;

    public String getCurrency_money() {
        return currency_money;
    }

    public void setCurrency_money(String currency_money) {
        this.currency_money = currency_money;
    }

    public List<String> getAmount() {
        return amount;
    }
}
