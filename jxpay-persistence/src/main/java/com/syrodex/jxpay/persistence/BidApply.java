/*
 * Holds one JX_BIDAPPLY row as an immutable value. BidApplyDao.findById runs a SELECT, and
 * BidApplyMapper reads its columns by position and passes them in the same order to the
 * constructor here. Every field is final and set once in the constructor, and the getters only
 * return them. Identity rests on the jbId key alone: equals, hashCode and toString ignore every
 * other field. So two objects read at different times for the same jbId compare equal even if
 * their amount or status columns changed in between.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

public final class BidApply {
    /**
     * Key column JB_ID and the only field used by equals, hashCode and toString. It can be null,
     * because the mapper's default for a NULL key is null.
     */
    private final Long jbId;
    private final String version;
    private final Date trxdate;
    private final String cardnbr;
    private final String seriNo;
    private final BigDecimal amount;
    private final Date intdate;
    private final String inttype;
    private final String intpayday;
    private final Date enddate;
    private final BigDecimal yield;
    /**
     * Boxed Boolean, so besides true and false it can hold null; BidApplyMapper keeps a NULL
     * FRZFLAG as null.
     */
    private final Boolean frzflag;
    private final String bosamtYn;
    private final BigDecimal bosamt;
    private final String remark;
    private final Long product;
    private final String acqres;
    private final String retcode;
    private final String retmsg;
    private final String name;
    private final Long buydate;
    private final Long state;
    private final String authcode;
    private final Date datepoint;
    private final Date datepoint2;
    /**
     * DONE column. BidApplyDao.findById returns a row only when this matches its argument, and
     * updateStatus does not change rows where it is 2.
     */
    private final Long done;
    private final BigDecimal frzamt;
    private final BigDecimal forincome;
    private final Long tsId;

    /**
     * Takes 29 parameters in the SELECT column order, from jbId to tsId. BidApplyMapper passes
     * them by position, so reordering parameters here without changing the mapper would put values
     * in the wrong fields without a compile error wherever neighbouring types match, for example
     * two String parameters.
     */
    public BidApply(Long jbId, String version, Date trxdate, String cardnbr, String seriNo, BigDecimal amount,
            Date intdate, String inttype, String intpayday, Date enddate, BigDecimal yield, Boolean frzflag,
            String bosamtYn, BigDecimal bosamt, String remark, Long product, String acqres, String retcode,
            String retmsg, String name, Long buydate, Long state, String authcode, Date datepoint,
            Date datepoint2, Long done, BigDecimal frzamt, BigDecimal forincome, Long tsId) {
        this.jbId = jbId;
        this.version = version;
        this.trxdate = trxdate;
        this.cardnbr = cardnbr;
        this.seriNo = seriNo;
        this.amount = amount;
        this.intdate = intdate;
        this.inttype = inttype;
        this.intpayday = intpayday;
        this.enddate = enddate;
        this.yield = yield;
        this.frzflag = frzflag;
        this.bosamtYn = bosamtYn;
        this.bosamt = bosamt;
        this.remark = remark;
        this.product = product;
        this.acqres = acqres;
        this.retcode = retcode;
        this.retmsg = retmsg;
        this.name = name;
        this.buydate = buydate;
        this.state = state;
        this.authcode = authcode;
        this.datepoint = datepoint;
        this.datepoint2 = datepoint2;
        this.done = done;
        this.frzamt = frzamt;
        this.forincome = forincome;
        this.tsId = tsId;
    }

    public final Long getJbId() {
        return jbId;
    }

    public final String getVersion() {
        return version;
    }

    public final Date getTrxdate() {
        return trxdate;
    }

    public final String getCardnbr() {
        return cardnbr;
    }

    public final String getSeriNo() {
        return seriNo;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    public final Date getIntdate() {
        return intdate;
    }

    public final String getInttype() {
        return inttype;
    }

    public final String getIntpayday() {
        return intpayday;
    }

    public final Date getEnddate() {
        return enddate;
    }

    public final BigDecimal getYield() {
        return yield;
    }

    /**
     * Named like a boolean test but returns a boxed Boolean, so a caller that unboxes it must
     * handle null first.
     */
    public final Boolean isFrzflag() {
        return frzflag;
    }

    public final String getBosamtYn() {
        return bosamtYn;
    }

    public final BigDecimal getBosamt() {
        return bosamt;
    }

    public final String getRemark() {
        return remark;
    }

    public final Long getProduct() {
        return product;
    }

    public final String getAcqres() {
        return acqres;
    }

    public final String getRetcode() {
        return retcode;
    }

    public final String getRetmsg() {
        return retmsg;
    }

    public final String getName() {
        return name;
    }

    public final Long getBuydate() {
        return buydate;
    }

    public final Long getState() {
        return state;
    }

    public final String getAuthcode() {
        return authcode;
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

    public final BigDecimal getFrzamt() {
        return frzamt;
    }

    public final BigDecimal getForincome() {
        return forincome;
    }

    public final Long getTsId() {
        return tsId;
    }

    /**
     * After an exact class check, only jbId is compared. Two instances that both have a null jbId
     * are equal, which agrees with hashCode returning 0 for a null key.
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
        BidApply other = (BidApply) obj;
        if (jbId == null) {
            if (other.jbId != null) {
                return false;
            }
        }
        else if (!jbId.equals(other.jbId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal jbIds give the same hash, and a null key hashes to 0.
        return jbId == null ? 0 : jbId.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the key, for example BidApply [jbId=42], so fields such as cardnbr and
        // amount never appear in the text.
        return new StringBuilder()
        .append("BidApply [")
        .append("jbId=")
        .append(jbId)
        .append("]")
        .toString();
    }
}
