/*
 * Carries one account transaction: time, transaction number, type, amount, description, balance at
 * the time, note, counterpart card and a further date in hsReld. Every value is stored as passed
 * in and read back through getters without copies, so the Date objects are shared with the caller.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

public class TransDetail {
    private final Date datePoint;        //时间
    private final String trxNo;          //交易流水号
    /**
     * The field is named tranTyp and the constructor parameter tranType, but the getter is
     * getTrxType.
     */
    private final TranType tranTyp;      //交易类型
    private final BigDecimal amount;     //交易金额
    private final String desc;           //摘要
    private final BigDecimal balance;    //交易时余额
    private final String note;           //备注
    private final String forCard;        //对方标识
    private final Date hsReld;           //流标时间

    public TransDetail(Date datePoint, String trxNo, TranType tranType, BigDecimal amount, String desc, BigDecimal balance, String note, String forCard, Date hsReld) {
        this.datePoint = datePoint;
        this.trxNo = trxNo;
        this.tranTyp = tranType;
        this.amount = amount;
        this.desc = desc;
        this.balance = balance;
        this.note = note;
        this.forCard = forCard;
        this.hsReld = hsReld;
    }
    /**
     * Unlike the other getters this one is not final, so subclasses may override it.
     */
    public Date getHsReld() {
        return hsReld;
    }

    public final Date getDatePoint() {
        return datePoint;
    }
    public final String getTrxNo() {
        return trxNo;
    }
    public final TranType getTrxType() {
        return tranTyp;
    }
    public final BigDecimal getAmount() {
        return amount;
    }
    public final String getDesc() {
        return desc;
    }
    public final BigDecimal getBalance() {
        return balance;
    }
    public final String getNote() {
        return note;
    }
    public final String getForCard() {
        return forCard;
    }
}
