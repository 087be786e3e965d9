package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 标的登记类.
 *
 */
public class EstablishInfo {

    /** 标的号 */
    private final String pId;
    /** 项目名称 */
    private final String desc;
    /** 出借人账户号 */
    private final String cnId;
    /** 出借人姓名 */
    private final String name;
    /** 投资金额 */
    private final BigDecimal amount;
    /** 借款期限 */
    private final String loanTerm;
    /** 入账日期 */
    private final Date inpDate;
    /** 状态 */
    private final String status;
    /** 转让人户号 */
    private final String cnIdSu;
    /** 转让人姓名 */
    private final String nameSu;
    /** 借款人户号 */
    private final String cnIdMy;
    /** 缴款通知书编号 */
    private final String reserved;
    /** 交易摘要 */
    private final String trdresv;
    /**
     * 构造方法.
     */
    public EstablishInfo(String pId, String desc, String cnId, String name, BigDecimal amount, String loanTerm, Date inpDate,
            String status, String cnIdSu, String nameSu, String cnIdMy, String reserved, String trdresv) {
        // Unlike the other value classes here, nothing is defaulted or trimmed: every argument,
        // null included, is stored as given.
        this.pId = pId;
        this.desc = desc;
        this.cnId = cnId;
        this.name = name;
        // amount may be null. No ZERO default is applied, unlike CreditTrace.
        this.amount = amount;
        this.loanTerm = loanTerm;
        // The caller's Date instance is kept, so later changes to it show through getInpDate().
        this.inpDate = inpDate;
        // status is a plain string here rather than an enum, so its code is not checked against
        // any set of values.
        this.status = status;
        this.cnIdSu = cnIdSu;
        this.nameSu = nameSu;
        this.cnIdMy = cnIdMy;
        this.reserved = reserved;
        this.trdresv = trdresv;
    }
    /**
     * @return the pId
     */
    public String getpId() {
        return pId;
    }
    /**
     * @return the desc
     */
    public String getDesc() {
        return desc;
    }
    /**
     * @return the cnId
     */
    public String getCnId() {
        return cnId;
    }
    /**
     * @return the name
     */
    public String getName() {
        return name;
    }
    /**
     * @return the amount
     */
    public BigDecimal getAmount() {
        return amount;
    }
    /**
     * @return the loanTerm
     */
    public String getLoanTerm() {
        return loanTerm;
    }
    /**
     * @return the inpDate
     */
    public Date getInpDate() {
        return inpDate;
    }
    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }
    /**
     * @return the cnIdSu
     */
    public String getCnIdSu() {
        return cnIdSu;
    }
    /**
     * @return the nameSu
     */
    public String getNameSu() {
        return nameSu;
    }
    /**
     * @return the cnIdMy
     */
    public String getCnIdMy() {
        return cnIdMy;
    }
    /**
     * @return the reserved
     */
    public String getReserved() {
        return reserved;
    }
    /**
     * @return the trdresv
     */
    public String getTrdresv() {
        return trdresv;
    }
}
