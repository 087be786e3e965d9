package com.syrodex.jxpay;

import org.json.ValueEnum;

/**
 * 资金冻结的处理状态。
 *
 */
public enum FrzStatus
        implements AlphaEnum, ValueEnum {
    /**
     * 正常情况。
     */
    NORMAL ("", 0),

    /**
     * 当前资金已被冻结。
     */
    JUDICIAL ("J", 1);

    /**
     * 此枚举对象的字符串内容。
     */
    private final String value;

    /**
     * 此枚举对象的实际数值。
     */
    private final int i;

    /**
     * 构建一个用于表示资金冻结状态的枚举对象。
     *
     * @param strValue 实际的字符串内容。
     * @param value    实际的数值。
     */
    FrzStatus(final String strValue, final int value) {
        // Trimmed to match the trimmed text that readEnum compares. NORMAL's empty value matches a
        // blank field.
        this.value = strValue.trim();
        this.i = value;
    }

    /* JavaDoc Inherited */
    @Override
    public String strValue() {
        return value;
    }

    /**
     * 以 long 形式返回 {@link #value()}。
     *
     * @return 此枚举对象的实际数值。
     */
    public long longValue() {
        // Widens the int from value() to long.
        return value();
    }

	public int value() {
		return i;
	}
}
