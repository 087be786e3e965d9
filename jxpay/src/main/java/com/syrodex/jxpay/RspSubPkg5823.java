/*
 * Holds response package 5823: issuer and product codes, a buy date, an order number, a frozen
 * amount, a cancel flag and reserved text. Fields start from defaults set in the constructor and
 * are read only through getters.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

public class RspSubPkg5823 extends OnlineRspSubPkg{
  public RspSubPkg5823() {
    super(5823L);
    fuissuer = "";
    pId = "";
    buyDate = 0L;
    orderNo = "";
    frzAmt = BigDecimal.ZERO;
    cancelled = false;
    reserved = "";
  }
  @Field(index = 16, name = "FUISSUER", size = 4)
  private final String fuissuer;
  @Field(index = 17, name = "PRMNO", size = 6)
  private final String pId;
  @Field(index = 18, name = "BUYDATE", type = PkgFieldType.DATE)
  private final long buyDate;
  @Field(index = 19, name = "SERI_NO", size = 40)
  private final String orderNo;
  /**
   * Unlike the 5819 amounts, no dec value is given here.
   */
  @Field(index = 20, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13)
  private final BigDecimal frzAmt;
  /**
   * The one-character STATE field is declared as BOOLEAN; before any value is set it holds the
   * default false.
   */
  @Field(index = 21, name = "STATE", type = PkgFieldType.BOOLEAN, size = 1)
  private final boolean cancelled;
  @Field(index = 22, name = "RESERVED", size = 20)
  private final String reserved;

  public String getFuissuer() {
    return fuissuer;
  }

  public String getPId() {
    return pId;
  }

  public Date getBuyDate() {
    return new Date(buyDate);
  }

  public String getOrderNo() {
    return orderNo;
  }

  public BigDecimal getFrzAmt() {
    return frzAmt;
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public String getReserved() {
    return reserved;
  }
}
