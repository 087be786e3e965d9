/*
 * Immutable holder for one JX_CANCEL_TENDER row: twenty-four final fields are filled once by the
 * constructor and exposed through getters. The money columns AMOUNT, FRZAMT, FORINCOME and BOSAMT
 * are BigDecimal, while TS_ID, PRMNO, STATE and the DONE status are Long. Equality and hashing
 * rest on jctId alone, so a row read before and after an updateStatus call still compares equal
 * even though DONE, RETCODE and RETMSG differ.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

/**
 * JX_CANCEL_TENDER 表对应的实体类.
 *
 *
 */
@SuppressWarnings("hiding")
public final class CancelTender {

    private final Long jctId;

    private final String cardnbr;

    private final String pinflag;

    private final String pin;

    private final String seriNo;

    private final String oldseqno;

    /**
     * BigDecimal keeps the amount exact, so no floating-point rounding enters between the database
     * and callers.
     */
    private final BigDecimal amount;

    private final String remark;

    private final String name;

    private final Long prmno;

    private final BigDecimal frzamt;

    private final BigDecimal forincome;

    private final Date buydate;

    private final Long state;

    private final BigDecimal bosamt;

    private final String reserved;

    private final Long tsId;

    /**
     * RETCODE and RETMSG are the result code and message that CancelTenderDao.updateStatus writes
     * together with DONE and DATEPOINT2.
     */
    private final String retcode;

    private final String retmsg;

    private final String seqno;

    private final Date trxdate;

    /**
     * DONE is the status CancelTenderDao filters on when reading and guards on when updating;
     * updateStatus does not change a row at DONE 2.
     */
    private final Long done;

    private final Date datepoint;

    /**
     * DATEPOINT2 holds the time CancelTenderDao.updateStatus records with each accepted status
     * change.
     */
    private final Date datepoint2;

    /**
     * Callers must pass all twenty-four parameters in declared order; many share a type, so
     * swapping pin and seriNo, or frzamt and forincome, still compiles. Values are stored without
     * checks or copies.
     */
    public CancelTender(Long jctId, String cardnbr, String pinflag, String pin, String seriNo, String oldseqno,
            BigDecimal amount, String remark, String name, Long prmno, BigDecimal frzamt, BigDecimal forincome,
            Date buydate, Long state, BigDecimal bosamt, String reserved, Long tsId, String retcode, String retmsg,
            String seqno, Date trxdate, Long done, Date datepoint, Date datepoint2) {
        super();
        this.jctId = jctId;
        this.cardnbr = cardnbr;
        this.pinflag = pinflag;
        this.pin = pin;
        this.seriNo = seriNo;
        this.oldseqno = oldseqno;
        this.amount = amount;
        this.remark = remark;
        this.name = name;
        this.prmno = prmno;
        this.frzamt = frzamt;
        this.forincome = forincome;
        this.buydate = buydate;
        this.state = state;
        this.bosamt = bosamt;
        this.reserved = reserved;
        this.tsId = tsId;
        this.retcode = retcode;
        this.retmsg = retmsg;
        this.seqno = seqno;
        this.trxdate = trxdate;
        this.done = done;
        this.datepoint = datepoint;
        this.datepoint2 = datepoint2;
    }

    public final Long getJctId() {
        return jctId;
    }

    public final String getCardnbr() {
        return cardnbr;
    }

    public final String getPinflag() {
        return pinflag;
    }

    public final String getPin() {
        return pin;
    }

    public final String getSeriNo() {
        return seriNo;
    }

    public final String getOldseqno() {
        return oldseqno;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getName() {
        return name;
    }

    public final Long getPrmno() {
        return prmno;
    }

    public final BigDecimal getFrzamt() {
        return frzamt;
    }

    public final BigDecimal getForincome() {
        return forincome;
    }

    public final Date getBuydate() {
        return buydate;
    }

    public final Long getState() {
        return state;
    }

    public final BigDecimal getBosamt() {
        return bosamt;
    }

    public final String getReserved() {
        return reserved;
    }

    public final Long getTsId() {
        return tsId;
    }

    public final String getRetcode() {
        return retcode;
    }

    public final String getRetmsg() {
        return retmsg;
    }

    public final String getSeqno() {
        return seqno;
    }

    public final Date getTrxdate() {
        return trxdate;
    }

    public final Long getDone() {
        return done;
    }

    public final Date getDatepoint() {
        return datepoint;
    }

    public final Date getDatepoint2() {
        return datepoint2;
    }

    /**
     * Compares only jctId: objects with equal ids are equal whatever their other fields hold, and
     * two with null ids are also equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        CancelTender other = (CancelTender) obj;

        if (jctId == null) {
            if (other.jctId != null) {
                return false;
            }
        } else if (!jctId.equals( other.jctId ) ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id gives 0, and any other id gives Long's hash of the key.
        return (jctId == null) ? 0 : jctId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        // Output holds only the key, for example CancelTender [jctId=7], so the card number, PIN
        // and name fields never reach logs through toString.
        buf.append( "CancelTender [" ).append( "jctId=" ).append( jctId ).append( "]" );
        return buf.toString();
    }
}
