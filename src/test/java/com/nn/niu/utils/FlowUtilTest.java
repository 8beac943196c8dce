/*
 * Table-checks FlowUtil's byte formatting, where each unit step divides by 1024. Below 1024 bytes
 * the result is whole bytes; KB, MB and G get two decimals. The value and unit parts joined by a
 * space must match the table, except that the unit part names gigabytes GB.
 */
package com.nn.niu.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FlowUtilTest {

    @Test
    public void unitsStepBy1024AndValueAndUnitAgree() {
        Object[][] cases = {
                {-1L, "-1B", "-1 B"}, {0L, "0B", "0 B"}, {1023L, "1023B", "1023 B"},
                {1024L, "1.00KB", "1.00 KB"}, {1536L, "1.50KB", "1.50 KB"},
                {1L << 20, "1.00MB", "1.00 MB"}, {1572864L, "1.50MB", "1.50 MB"}, {500L << 20, "500.00MB", "500.00 MB"},
                {1L << 30, "1.00G", "1.00 GB"}, {7L << 29, "3.50G", "3.50 GB"}};
        for (Object[] c : cases) {
            long bytes = (Long) c[0];
            assertEquals(c[1], FlowUtil.byte2MB(bytes));
            assertEquals(c[2], FlowUtil.byte2MBValue(bytes) + " " + FlowUtil.byte2MBUnit(bytes));
        }
    }
}
