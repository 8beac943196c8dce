/*
 * Formats amounts to two decimals with DecimalFormat, which rounds half-even by default.
 */
package com.nn.niu.utils;

import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public class Tools {

    // 保留两位小数，如 1.5 得 "1.50"
    public static String moneyFormat(double money) {
        return new DecimalFormat("0.00").format(money);
    }
}
