/*
 * Lists transaction types with a trimmed one-letter string code (empty for INVALID) and an integer
 * code, which value and longValue both return.
 */
package com.syrodex.jxpay;

import org.json.ValueEnum;

public enum TrxType implements AlphaEnum, ValueEnum {
    INVALID("", 0),
    ORIGIN("O", 1),
    REVERT("R", 2);

    TrxType(String v, int i) {
        this.value = v.trim();
        this.code = i;
    }

    @Override
    public String strValue() {
        return value;
    }

    public long longValue() {
        return value();
    }

    public int value() {
        return code;
    }

    private final String value;
    private final int code;
}
