/*
 * Increase/decrease flag whose text code is "+" for POSITIVE, "-" for NEGATIVE, and empty for
 * INVALID.
 */
package com.syrodex.jxpay;

/**
 * 增减标志
 */
public enum IncFlag implements AlphaEnum {
  INVALID(""),

  POSITIVE("+"),

  NEGATIVE("-"),
  ;

  private final String value;

  IncFlag(final String value) {
    this.value = value.trim();
  }

  @Override
  public String strValue() {
    return value;
  }
}
