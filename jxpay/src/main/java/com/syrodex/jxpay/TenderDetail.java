/*
 * Carries one tender record: subject number, time, order number, amount, expected and actual
 * bonus, end date, status and issuer. Values are set once in the constructor with no checks, so
 * any may be null except the primitive subject number.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

public class TenderDetail {
  /**
   * Fields are package-private, so code in this package can read them without the getters.
   */
  final long subjectNo;       //项目号
  final Date datePoint;       //交易时间
  final String orderNo;       //订单号
  final BigDecimal amount;    //投标金额
  final BigDecimal preBonus;  //预期收益
  final BigDecimal actBonus;  //实际收益
  final Date endDate;         //结束日期
  final TenderStatus status;  //状态
  final String fuissuer;      //发行人

  public TenderDetail(long subjectNo, Date datePoint, String orderNo, BigDecimal amount, BigDecimal preBonus, BigDecimal actBonus, Date endDate, TenderStatus status, String fuissuer) {
    this.subjectNo = subjectNo;
    this.datePoint = datePoint;
    this.orderNo = orderNo;
    this.amount = amount;
    this.preBonus = preBonus;
    this.actBonus = actBonus;
    this.endDate = endDate;
    this.status = status;
    this.fuissuer = fuissuer;
  }

  public final long getSubjectNo() {
    return subjectNo;
  }

  /**
   * Returns the stored Date itself, so a caller that mutates it changes this record.
   */
  public final Date getDatePoint() {
    return datePoint;
  }

  public final String getOrderNo() {
    return orderNo;
  }

  public final BigDecimal getAmount() {
    return amount;
  }

  public final BigDecimal getPreBonus() {
    return preBonus;
  }

  public final BigDecimal getActBonus() {
    return actBonus;
  }

  public final Date getEndDate() {
    return endDate;
  }

  public final TenderStatus getStatus() {
    return status;
  }

  public String getFuissuer() {
    return fuissuer;
  }
}
