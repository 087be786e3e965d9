/*
 * Pairs a card number with a time point, set once; getDatePoint returns the stored Date object
 * itself, not a copy.
 */
package com.syrodex.jxpay;

import java.util.Date;

public class SigCard {
  private final String no;                //签约卡号
  private final Date   datePoint;         //签约时间
  public SigCard(String no, Date datePoint) {
    this.no = no;
    this.datePoint = datePoint;
  }
  public final String getNo() {
    return this.no;
  }
  public final Date getDatePoint() {
    return this.datePoint;
  }

}
