/*
 * Maps in/out direction codes, each code string matching its int, with INVALID as an empty code
 * and 0.
 */
package com.syrodex.jxpay;

import org.json.ValueEnum;

public enum TranTypeFlag implements AlphaEnum, ValueEnum {
  INVALID("", 0),
  IN("1", 1),  //进账
  OUT("2", 2),    //出账
  IN_OUT("3",3);//进出账
  private final String value;
  private final int intVal;
  TranTypeFlag(String value, int intVal) {
    // Trimmed so strValue returns the code without spaces.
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
