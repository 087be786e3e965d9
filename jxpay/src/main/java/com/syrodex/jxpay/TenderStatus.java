/*
 * Maps tender states to a code string and an int; INVALID has an empty code and 0.
 */
package com.syrodex.jxpay;

import org.json.ValueEnum;

/**
 * 状态
 */
public enum TenderStatus implements AlphaEnum, ValueEnum {
  INVALID("", 0),
  RAISING("1", 1),  //为筹款（投标成功）
  REPAYING("2", 2), //还款中
  FINISHED("4",4);  //还款结束
  private final String value;
  private final int intVal;
  TenderStatus(String value, int intVal) {
    // Codes are trimmed once here, so strValue never returns surrounding spaces.
    this.value = value.trim();
    this.intVal = intVal;
  }
  @Override
  public String strValue() {
    return value;
  }

  public long longValue() {
    return value();
  }

  public int value() {
    return intVal;
  }
}
