/*
 * Holds one row of JX_CREDIT_ASSIGN as an immutable set of 17 fields that CreditAssignMapper fills
 * and CreditAssignDao.findById returns. Identity rests on jcaId alone: equals, hashCode and
 * toString look at no other field, so two instances with the same id count as the same record even
 * when their amounts or dates differ.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

public final class CreditAssign {
    /**
     * The only field used for equality and hashing; it may be null, and two instances with null
     * ids are equal.
     */
    private final Long jcaId;
    private final Date datepoint;
    private final String cardnbri;
    private final String cardnbro;
    private final BigDecimal amount;
    private final BigDecimal trprice;
    /**
     * Boxed, so it is null when the FEEWAY column was null, and isFeeway hands back that null.
     */
    private final Boolean feeway;
    private final BigDecimal fee;
    private final Date intdate;
    private final BigDecimal yield;
    private final String remark;
    private final String reserved;
    private final Date trxdate;
    private final String seriNo;
    private final String oldseqno;
    private final BigDecimal tbalace;
    private final String acqres;

    /**
     * The argument order matches CreditAssignMapper's column positions 0 to 16.
     */
    public CreditAssign(Long jcaId, Date datepoint, String cardnbri, String cardnbro, BigDecimal amount, BigDecimal trprice, Boolean feeway, BigDecimal fee, Date intdate, BigDecimal yield, String remark, String reserved, Date trxdate, String seriNo, String oldseqno, BigDecimal tbalace, String acqres) {
        // Date fields are stored as the given references and the getters return them directly, so
        // changing a returned Date changes this object's value.
        this.jcaId = jcaId;
        this.datepoint = datepoint;
        this.cardnbri = cardnbri;
        this.cardnbro = cardnbro;
        this.amount = amount;
        this.trprice = trprice;
        this.feeway = feeway;
        this.fee = fee;
        this.intdate = intdate;
        this.yield = yield;
        this.remark = remark;
        this.reserved = reserved;
        this.trxdate = trxdate;
        this.seriNo = seriNo;
        this.oldseqno = oldseqno;
        this.tbalace = tbalace;
        this.acqres = acqres;
    }

    public Long getJcaId() {
        return jcaId;
    }

    public Date getDatepoint() {
        return datepoint;
    }

    public String getCardnbri() {
        return cardnbri;
    }

    public String getCardnbro() {
        return cardnbro;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getTrprice() {
        return trprice;
    }

    /**
     * Returns Boolean rather than boolean; assigning the result to a boolean throws
     * NullPointerException when the column was null.
     */
    public Boolean isFeeway() {
        return feeway;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public Date getIntdate() {
        return intdate;
    }

    public BigDecimal getYield() {
        return yield;
    }

    public String getRemark() {
        return remark;
    }

    public String getReserved() {
        return reserved;
    }

    public Date getTrxdate() {
        return trxdate;
    }

    public String getSeriNo() {
        return seriNo;
    }

    public String getOldseqno() {
        return oldseqno;
    }

    public BigDecimal getTbalace() {
        return tbalace;
    }

    public String getAcqres() {
        return acqres;
    }

    @Override
    public boolean equals(Object obj) {
        // Because the class is final, the getClass test admits only CreditAssign instances; after
        // it, jcaId alone decides the result.
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        CreditAssign other = (CreditAssign) obj;
        if (jcaId == null) {
            if (other.jcaId != null) return false;
        } else if (!jcaId.equals(other.jcaId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 0 for a null id, matching equals, which treats all null-id instances as equal.
        return jcaId == null ? 0 : jcaId.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder().
                append("CreditAssign [").
                append("jcaId=").append(jcaId).
                append("]").
                toString();
    }
}
