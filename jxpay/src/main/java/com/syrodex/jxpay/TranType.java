/*
 * Maps transaction-type codes to enum members; ALL has an empty code and 0, and RspSubPkg5824 uses
 * it as its default type.
 */
package com.syrodex.jxpay;

import org.json.ValueEnum;

/**
 * 交易类型
 */
public enum TranType implements AlphaEnum, ValueEnum {
  ALL("", 0),                 //全部交易
  FUND_BONUS("7777",7777),    //投标撤销或返息
  OTHERS("9999",9999);        //其他交易
  private final String value;
  private final int intVal;
  TranType(String value, int intVal) {
    this.value = value.trim();
    this.intVal = intVal;
  }
  @Override
  public String strValue() {
    return value;
  }

  /**
   * Widens the int code to long.
   */
  public long longValue() {
    return value();
  }

  public int value() {
    return intVal;
  }
}
