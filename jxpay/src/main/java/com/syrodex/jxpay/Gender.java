/*
 * Maps each gender to a one-letter text code and a number: INVALID is empty and 0, MALE is M and
 * 1, FEMALE is F and 2. longValue returns the same number widened to long.
 */
package com.syrodex.jxpay;

import org.json.ValueEnum;

/**
 * 性别
 */
public enum Gender implements AlphaEnum, ValueEnum {
  INVALID("", 0),
  MALE("M", 1),
  FEMALE("F", 2),
  ;

  private final String value;
  private final int number;

  Gender(final String value, final int number) {
    this.value = value.trim();
    this.number = number;
  }

  @Override
  public String strValue() {
    return value;
  }

  public long longValue() {
    return value();
  }

  public int value() {
    return number;
  }
}
