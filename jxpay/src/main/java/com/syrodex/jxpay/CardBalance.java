/*
 * Immutable balance snapshot for one electronic account, holding the available and book balances
 * as BigDecimal.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;

/**
 * 电子账户资金状态信息.
 *
 */
public final class CardBalance {


    /** 江西银行账户Id */
    private final String cnId;

    /** 资金账户可用余额 */
    private final BigDecimal available;

    /** 账面余额 */
    private final BigDecimal visible;

    public CardBalance(final String cnId, final BigDecimal available, final BigDecimal visible) {
        // A null cnId fails fast with the message "cnId"; a non-null one is trimmed, so " 123 " is
        // stored as "123".
        if (cnId == null) {
            throw new NullPointerException("cnId");
        }
        this.cnId = cnId.trim();
        // Missing amounts become BigDecimal.ZERO, so getters never return null.
        this.available = (available == null ? BigDecimal.ZERO : available);
        this.visible = (visible == null ? BigDecimal.ZERO : visible);
    }

    /**
     * 获取cnId
     *
     * @return cnId 江西银行账户Id
     */
    public final String getCnId() {
        return cnId;
    }

    /**
     * 获取available
     *
     * @return available 资金账户可用余额
     */
    public final BigDecimal getAvailable() {
        return available;
    }

    /**
     * 获取visible
     *
     * @return visible 账面余额
     */
    public final BigDecimal getVisible() {
        return visible;
    }

}
