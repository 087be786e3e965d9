/*
 * Electronic account status, mapping each constant to a one-letter code and a sequence number;
 * NORMAL has the empty code, so empty text matched by strValue resolves to NORMAL.
 */
package com.syrodex.jxpay;

import org.json.ValueEnum;

/**
 * 电子账户状态.
 * <hr>A-休眠 Z-销户
 */
public enum CdStatus implements AlphaEnum, ValueEnum {
    /**正常*/
    NORMAL("", 0),

    /**休眠*/
    INACTIVE("A", 1),

    /**销户*/
    CANCELLED("Z", 2)

    ;

    /** 字符串形式 */
    private final String value;
    /** 序号 */
    private final int i;

    private CdStatus(final String value, final int i) {
        this.value = value == null ? "" : value.trim();
        this.i = i;
    }

    @Override
    public String strValue() {
        return value;
    }

    public long longValue() {
        return value();
    }

    public int value() {
        return i;
    }
}
