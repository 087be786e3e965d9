package com.syrodex.jxpay;

/**
 * 字符串枚举.
 *
 */
public interface AlphaEnum {

	/**
	 * 当前值的字符串表示.
	 *
	 * @return 字符串表示
	 */
	public abstract String strValue();
}
