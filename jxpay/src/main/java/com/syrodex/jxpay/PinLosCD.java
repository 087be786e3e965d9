/*
 * PIN loss flag with a text code and a number: NORMAL is empty and 0, LOST is Q and 1. longValue
 * returns the number widened to long.
 */
package com.syrodex.jxpay;

import org.json.ValueEnum;

/**
 * PIN挂失标志
 */
public enum PinLosCD implements AlphaEnum, ValueEnum {
  /** 正常账号 */
  NORMAL("", 0),
  /** 挂失账号 */
  LOST("Q", 1),
  ;

  private final String value;
  private final int number;

  PinLosCD(final String value, final int number) {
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
