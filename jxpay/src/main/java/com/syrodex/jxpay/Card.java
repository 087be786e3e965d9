/*
 * Immutable snapshot of an electronic account. The account id is mandatory, and the constructor
 * normalizes the other fields, so getters return trimmed names, non-null statuses and a possibly
 * null open date.
 */
package com.syrodex.jxpay;

import java.util.Date;
import java.util.Objects;

/**
 * 电子账户信息.
 *
 */
public final class Card {


    /** 江西银行账户Id */
    private final String cnId;

    /** 开户日期 */
    private final Date openDate;

    /** 账户状态 */
    private final CdStatus cdStatus;

    /** 冻结状态 */
    private final FrzStatus frzStatus;

    /** 口/密挂失状态 */
    private final PinLosCD pinLosCD;

    /** 姓名 */
    private final String realName;

    /** 身份证号 */
    private final String idCard;

    public Card(final String cnId, final String realName, final String idCard, final Date openDate,
            final CdStatus cdStatus, final FrzStatus frzStatus, final PinLosCD pinLosCD) {
        // cnId is the only required value; a null throws NullPointerException before any field is
        // set, and a non-null one is stored untrimmed.
        Objects.requireNonNull(cnId);
        this.cnId = cnId;
        this.realName = (realName == null ? "" : realName.trim());
        this.idCard = (idCard == null ? "" : idCard.trim());
        // openDate is kept as given, including null, and getOpenDate returns that same Date
        // instance.
        this.openDate = openDate;
        // Each missing status defaults to its NORMAL constant, so callers can compare statuses
        // without null checks.
        this.cdStatus = (cdStatus == null ? CdStatus.NORMAL : cdStatus);
        this.frzStatus = (frzStatus == null ? FrzStatus.NORMAL : frzStatus);
        this.pinLosCD = (pinLosCD == null ? PinLosCD.NORMAL : pinLosCD);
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
     * 获取openDate
     *
     * @return openDate 开户日期
     */
    public final Date getOpenDate() {
        return openDate;
    }

    /**
     * 获取cdStatus
     *
     * @return cdStatus 账户状态
     */
    public final CdStatus getCdStatus() {
        return cdStatus;
    }

    /**
     * 获取frzStatus
     *
     * @return frzStatus 冻结状态
     */
    public final FrzStatus getFrzStatus() {
        return frzStatus;
    }

    /**
     * 获取pinLosCD
     *
     * @return pinLosCD 口/密挂失状态
     */
    public final PinLosCD getPinLosCD() {
        return pinLosCD;
    }

    /**
     * 获取realName.
     *
     * @return realName
     */
    public final String getRealName() {
        return realName;
    }

    /**
     * 获取idCard.
     *
     * @return idCard
     */
    public final String getIdCard() {
        return idCard;
    }
}
