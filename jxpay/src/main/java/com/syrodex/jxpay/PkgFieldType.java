package com.syrodex.jxpay;

/**
 * 报文字段类型
 */
public enum PkgFieldType {
  /** 整型 */
  INTEGER,
  /** 数字 */
  NUMBER,
  /** 币种 */
  CURRENCY,
  /** 布尔 */
  BOOLEAN,
  /** 字母 */
  ALPHA,
  /** 日期 */
  DATE,
  /** 时间 */
  TIME,
  /** 枚举 */
  ENUM,
  /** 子包 */
  SUBS,
  /**
   * The constants carry no code values of their own.
   */
  ;
}
