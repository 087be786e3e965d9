/*
 * PIN flag whose text code is "0" for no password, "1" for withholding with password, "2" for
 * password query, and empty for INVALID.
 */
package com.syrodex.jxpay;

/**
 * PIN标志
 */
public enum PinFlag implements AlphaEnum {
  INVALID(""),
  /** 无密码 */
  NO_PWD("0"),
  /** 密码代扣 */
  WITHHOLD_PWD("1"),
  /** 密码查询 */
  QUERY_PWD("2"),
  ;

  /** 枚举值 */
  private final String value;

  PinFlag(final String value) {
    this.value = value.trim();
  }

  @Override
  public String strValue() {
    return value;
  }
}
