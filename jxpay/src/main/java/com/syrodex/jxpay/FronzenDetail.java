package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 替债投资操作中将冻结投资人账户中资金的信息结构。
 *
 */
public final class FronzenDetail {
    /**
     * 投资人系统 ID。
     */
    private final String cnId;

    /**
     * 冻结资金的日期时间点。
     */
    private final long datePoint;

    /**
     * 冻结资金额度。
     */
    private final BigDecimal amt;

    /**
     * 中登网登记编号。
     */
    private final String pId;

    /**
     * 订单号。
     */
    private final String orderNo;

    /**
     * 资金发行机构代码。
     */
    private final String fuissuer;

    /**
     * 是否已被取消。
     */
    private final boolean cancelled;

    /**
     * 构建一个实例。
     *
     * @param cnId      投资人系统 ID。参见 {@link #getCnId()}。
     * @param datePoint 冻结资金的日期时间点，不能为 <code>null</code>。参见 {@link #getDatePoint()}。
     * @param amt       冻结资金额度。参见 {@link #getAmt()}。
     * @param pId       中登网登记编号。参见 {@link #getPId()}。
     * @param orderNo   订单号。参见 {@link #getOrderNo()}。
     * @param fuissuer  资金发行机构。参见 {@link #getFuissuer()}。
     * @param cancelled 是否已被取消。
     * 
     * @see #isCancelled()
     */
    public FronzenDetail(
        final String cnId,
        final Date datePoint,
        final BigDecimal amt,
        final String pId,
        final String orderNo,
        final String fuissuer,
        final boolean cancelled) {
        // Only datePoint is checked, and only by dereference: a null date throws
        // NullPointerException. The other arguments are stored as given and may be null.
        this.cnId = cnId;
        // Stored as milliseconds, so later changes to the caller's Date do not affect this
        // instance.
        this.datePoint = datePoint.getTime();
        this.amt = amt;
        this.pId = pId;
        this.orderNo = orderNo;
        this.fuissuer = fuissuer;
        this.cancelled = cancelled;
    }

    /**
     * 获取投资人系统 ID。
     *
     * @return 投资人系统 ID。
     */
    public final String getCnId() {
        return cnId;
    }

    /**
     * 获取冻结资金的日期时间点。
     *
     * @return 冻结资金的日期时间点。
     */
    public final Date getDatePoint() {
        // Returns a new Date each time, so callers cannot change the stored time.
        return new Date(datePoint);
    }

    /**
     * 获取冻结资金额度。
     *
     * @return 冻结资金额度。
     */
    public final BigDecimal getAmt() {
        return amt;
    }

    /**
     * 获取中登网登记编号。
     *
     * @return 中登网登记编号。
     */
    public final String getPId() {
        return pId;
    }

    /**
     * 获取订单号。
     *
     * @return 订单号。
     */
    public final String getOrderNo() {
        return orderNo;
    }

    /**
     * 获取资金发行机构。
     *
     * @return 资金发行机构。
     */
    public final String getFuissuer() {
        return fuissuer;
    }

    /**
     * 判断此实例是否已被取消。
     *
     * @return 如果此实例已被取消，则返回 <code>true</code>。
     */
    public final boolean isCancelled() {
        return cancelled;
    }
}
