/*
 * Immutable value for one JX_BIND_CARD row, as read by BindCardDao.findById. The constructor sets
 * every final field once, and the getters return them unchanged. Only the jbcId key takes part in
 * equals, hashCode and toString, so objects for the same key compare equal regardless of the card,
 * name or status fields they carry.
 */
package com.syrodex.jxpay.persistence;

import java.util.Date;

public final class BindCard {
    /**
     * Key column JBC_ID, which may be null; it is the sole basis of equality, hashing and the text
     * form.
     */
    private final Long jbcId;
    private final String cardnbr;
    private final String pinflag;
    private final String pin;
    private final String sigCard;
    private final String surname;
    private final String keytype;
    private final String idno;
    private final String mobile;
    private final String remark;
    private final String name;
    /**
     * Held as a String here, while BindCardDao.updateCallback writes SIGNFLAG through a BOOLEAN
     * parameter.
     */
    private final String signflag;
    private final Date txndate;
    private final Date datepoint;
    private final Date datepoint2;
    /**
     * DONE column. findById returns a row only when this matches its argument, and updateStatus
     * skips rows where it is 2.
     */
    private final Long done;
    private final String seqno;
    private final String retcode;
    private final String retmsg;
    private final Long tsId;

    /**
     * Takes 20 parameters in the SELECT column order of BindCardDao.findById, from jbcId to tsId.
     * Callers pass them by position, and most are Strings, so swapping two neighbouring ones
     * compiles without error.
     */
    public BindCard(Long jbcId, String cardnbr, String pinflag, String pin, String sigCard, String surname,
            String keytype, String idno, String mobile, String remark, String name, String signflag, Date txndate,
            Date datepoint, Date datepoint2, Long done, String seqno, String retcode, String retmsg, Long tsId) {
        this.jbcId = jbcId;
        this.cardnbr = cardnbr;
        this.pinflag = pinflag;
        this.pin = pin;
        this.sigCard = sigCard;
        this.surname = surname;
        this.keytype = keytype;
        this.idno = idno;
        this.mobile = mobile;
        this.remark = remark;
        this.name = name;
        this.signflag = signflag;
        this.txndate = txndate;
        this.datepoint = datepoint;
        this.datepoint2 = datepoint2;
        this.done = done;
        this.seqno = seqno;
        this.retcode = retcode;
        this.retmsg = retmsg;
        this.tsId = tsId;
    }

    public final Long getJbcId() {
        return jbcId;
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

    public final String getSigCard() {
        return sigCard;
    }

    public final String getSurname() {
        return surname;
    }

    public final String getKeytype() {
        return keytype;
    }

    public final String getIdno() {
        return idno;
    }

    public final String getMobile() {
        return mobile;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getName() {
        return name;
    }

    public final String getSignflag() {
        return signflag;
    }

    public final Date getTxndate() {
        return txndate;
    }

    public final Date getDatepoint() {
        return datepoint;
    }

    public final Date getDatepoint2() {
        return datepoint2;
    }

    public final Long getDone() {
        return done;
    }

    public final String getSeqno() {
        return seqno;
    }

    public final String getRetcode() {
        return retcode;
    }

    public final String getRetmsg() {
        return retmsg;
    }

    public final Long getTsId() {
        return tsId;
    }

    /**
     * After an exact class check, only the keys are compared. Two instances with null jbcId are
     * equal, and a null key never equals a non-null one.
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
        BindCard other = (BindCard) obj;
        if (jbcId == null) {
            if (other.jbcId != null) {
                return false;
            }
        } else if (!jbcId.equals(other.jbcId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null key and the key's own hash otherwise, so objects that are equal
        // always share a hash.
        return jbcId == null ? 0 : jbcId.hashCode();
    }

    @Override
    public String toString() {
        // Shows only the key, for example BindCard [jbcId=7]; fields such as pin, idno and mobile
        // never appear in the text.
        return new StringBuilder().append("BindCard [").append("jbcId=").append(jbcId).append("]").toString();
    }
}
