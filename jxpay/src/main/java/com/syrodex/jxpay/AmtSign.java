/*
 * Sign of a transaction amount: each constant pairs a text code for AlphaEnum with an int for
 * ValueEnum, and longValue widens that int.
 */
package com.syrodex.jxpay;

import org.json.ValueEnum;

/**
 * 交易金额正负标识.
 *
 */
public enum AmtSign implements AlphaEnum, ValueEnum {
	/**其他*/
	INVALID("", 0),
	/**正数*/
	POSITIVE("+", 1),
	/**零或负数*/
	NEGATIVE("-", -1)
	;
	
	private final String value;
	private final int i;
	private AmtSign(String value, int i) {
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
