/*
 * Holds response package 5819, a purchase record with an order number, a card and a name, a buy
 * date and four two-decimal currency amounts. The constructor passes code 5819 to the parent and
 * sets every field to an empty string, zero or BigDecimal.ZERO, so no getter returns null after
 * plain construction.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

public class RspSubPkg5819 extends OnlineRspSubPkg {
    public RspSubPkg5819() {
        super(5819L);
        orderNo = "";
        cnId = "";
        name = "";
        buyDate = 0L;
        amt = BigDecimal.ZERO;
        price = BigDecimal.ZERO;
        fee = BigDecimal.ZERO;
        income = BigDecimal.ZERO;
        reserved = "";
    }

    /**
     * Indices here start at 16 and run without gaps to 24.
     */
    @Field(index = 16, name = "SERI_NO", size = 40)
    private final String orderNo;
    @Field(index = 17, name = "CARDNBRI", size = 19)
    private final String cnId;
    @Field(index = 18, name = "NAMEI", size = 20)
    private final String name;
    @Field(index = 19, name = "BUYDATE", type = PkgFieldType.DATE, size = 8)
    private final long buyDate;
    /**
     * The four amounts share one layout: currency type, width 13, two decimal places.
     */
    @Field(index = 20, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13, dec = 2)
    private final BigDecimal amt;
    @Field(index = 21, name = "TRPRICE", type = PkgFieldType.CURRENCY, size = 13, dec = 2)
    private final BigDecimal price;
    @Field(index = 22, name = "FEE", type = PkgFieldType.CURRENCY, size = 13, dec = 2)
    private final BigDecimal fee;
    @Field(index = 23, name = "INCOME", type = PkgFieldType.CURRENCY, size = 13, dec = 2)
    private final BigDecimal income;
    @Field(index = 24, name = "RESERVED", size = 4)
    private final String reserved;

    public final String getOrderNo() {
        return orderNo;
    }

    public final String getCnId() {
        return cnId;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns a new Date on each call; with the default 0 it is the epoch.
     */
    public final Date getBuyDate() {
        return new Date(buyDate);
    }

    public final BigDecimal getAmt() {
        return amt;
    }

    public final BigDecimal getPrice() {
        return price;
    }

    public final BigDecimal getFee() {
        return fee;
    }

    public final BigDecimal getIncome() {
        return income;
    }

    public final String getReserved() {
        return reserved;
    }
}
