/*
 * Pairs each transaction detail kind with a four-character string code and an integer code;
 * strValue returns the string, while value and longValue return the integer.
 */
package com.syrodex.jxpay;

import org.json.ValueEnum;

public enum TransDetailType implements AlphaEnum, ValueEnum {
    INVALID("", 0),
    WITHDRAW("2616", 2),
    LOAN("2780", 3),
    REPAY("7781", 4),
    LOAN_B("7780", 5),
    REPAY_B("2781", 6),
    /**
     * Shares integer code 2 with WITHDRAW, and the four RECHARGE constants all share 1, so value()
     * alone cannot tell these constants apart.
     */
    WITHDRAW2("2820", 2),
    CREDIT_IN("2831", 7),
    CREDIT_OUT("7831", 8),
    LOAN_B_FEE("9780", 15),
    REPAY_FEE("9781", 14),
    CREDIT_OUT_FEE("9831", 18),
    RECHARGE("7616", 1),
    RECHARGE2("7820", 1),
    RECHARGE3("7821", 1),
    RECHARGE4("7822", 1),
    MER_XFER("7833", 21);

    TransDetailType(String v, int i) {
        this.value = v;
        this.code = i;
    }

    public long longValue() {
        return value();
    }

    public int value() {
        return code;
    }

    @Override
    public String strValue() {
        return value;
    }

    private final String value;
    private final int code;
}
