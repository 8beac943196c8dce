/*
 * Holds the home screen reply as read by Gson; the nested bubble type doubles as a request body
 * when a bubble is collected.
 */
package com.nn.niu.module.bean;

import java.util.List;

/**
 * Home info: progress to the award, coins and the coin bubbles to collect.
 */
public class HomeBean {
    private int percent;
    private int today_all_currency;
    private int reward;
    private int today_traffic_all_currency;
    private int yesterday_traffic_all_currency;
    private int all_traffic_currency;
    /**
     * Stays null if the reply omits it, while the numbers above read as 0 when missing.
     */
    private List<CurrencyListBean> currency_list;

    public int getPercent() {
        return percent;
    }

    public int getToday_all_currency() {
        return today_all_currency;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getToday_traffic_all_currency() {
        return today_traffic_all_currency;
    }

    public int getYesterday_traffic_all_currency() {
        return yesterday_traffic_all_currency;
    }

    public int getAll_traffic_currency() {
        return all_traffic_currency;
    }

    public List<CurrencyListBean> getCurrency_list() {
        return currency_list;
    }

    /**
     * One coin bubble; it is also the body of collectCurrency.
     */
    public static class CurrencyListBean extends RequestBean {
        /**
         * id is only read, so a bubble sent back carries the id the server gave it, along with
         * currency and any inherited request fields that are set.
         */
        private int id;
        private int currency;

        public int getId() {
            return id;
        }

        public int getCurrency() {
            return currency;
        }

        public void setCurrency(int currency) {
            this.currency = currency;
        }
    }
}
