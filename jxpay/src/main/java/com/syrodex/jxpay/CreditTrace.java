/*
 * Immutable record of one credit-assignment trade. Order number, account id and name are stored as
 * given, the time becomes epoch milliseconds, and the four amounts default to zero.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Built once by its constructor with no setters, so a CreditTrace never changes after creation.
 */
public final class CreditTrace {

    /** 债权转让订单号 */
    private final String orderNo;

    /** P2P用户Id */
    private final String cnId;

    /** 真实姓名 */
    private final String realName;

    /** 时间戳 */
    private final long datePoint;

    /** 交易本金 */
    private final BigDecimal amt;

    /** 债权金额 */
    private final BigDecimal price;

    /** 债权转让/手续费 */
    private final BigDecimal fee;

    /** 交易金额 */
    private final BigDecimal income;

    public CreditTrace(final String orderNo, String cnId, String realName, Date datePoint, BigDecimal amt, BigDecimal price,
            BigDecimal fee, BigDecimal income) {
        this.orderNo = orderNo;
        this.cnId = cnId;
        this.realName = realName;
        // A null time is stored as 0 rather than null, so getDatePoint returns 0 for an unknown
        // time; a Date is reduced to its getTime value.
        this.datePoint = (datePoint == null ? 0 : datePoint.getTime());
        // amt, price, fee and income each fall back to BigDecimal.ZERO, so getters never return
        // null amounts; no relation between them is checked.
        this.amt = (amt == null ? BigDecimal.ZERO : amt);
        this.price = (price == null ? BigDecimal.ZERO : price);
        this.fee = (fee == null ? BigDecimal.ZERO : fee);
        this.income = (income == null ? BigDecimal.ZERO : income);
    }

    /**
     * 获取债权转让订单号.
     *
     * @return 债权转让订单号
     */
    public final String getOrderNo() {
        return orderNo;
    }

    /**
     * 获取P2P用户Id.
     *
     * @return P2P用户Id
     */
    public final String getCnId() {
        return cnId;
    }

    /**
     * 获取真实姓名.
     *
     * @return 真实姓名
     */
    public final String getRealName() {
        return realName;
    }

    /**
     * 获取时间戳.
     *
     * @return 时间戳
     */
    public final long getDatePoint() {
        return datePoint;
    }

    /**
     * 获取交易本金.
     *
     * @return 交易本金
     */
    public final BigDecimal getAmt() {
        return amt;
    }

    /**
     * 获取债权金额.
     *
     * @return 债权金额
     */
    public final BigDecimal getPrice() {
        return price;
    }

    /**
     * 获取债权转让/手续费.
     *
     * @return 债权转让/手续费
     */
    public final BigDecimal getFee() {
        return fee;
    }

    /**
     * 获取交易金额.
     *
     * @return 交易金额
     */
    public final BigDecimal getIncome() {
        return income;
    }
}
