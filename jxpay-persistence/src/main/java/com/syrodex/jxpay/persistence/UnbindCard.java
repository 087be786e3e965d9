/*
 * Immutable holder for one unbind-card record in the shape UnbindCardDao.findById returns it. It
 * carries the JX_UNBIND_CARD columns plus realName, idNo and mobile taken from the joined
 * ACC_JX_USER row. Values are set once in the constructor and only read afterwards. Identity rests
 * on jucId alone, in equals, hashCode and toString.
 */
package com.syrodex.jxpay.persistence;

import java.util.Date;

public final class UnbindCard {

    private final Long jucId;
    private final String cardnbr;
    private final String pinflag;
    private final String pin;
    private final String sigCard;
    private final String remark;
    private final String name;
    private final String signflag;
    /**
     * Filled from the TXNDATE column of findById's query, which is the column updateCallback
     * writes.
     */
    private final Date trxdate;
    private final Date datepoint;
    private final Date datepoint2;
    /**
     * The state number that findById filters on and that updateStatus writes; once a row's DONE is
     * 2, updateStatus no longer changes it.
     */
    private final Long done;
    private final String seqno;
    private final String retcode;
    private final String retmsg;
    private final Long tsId;
    /**
     * realName, idNo and mobile come from ACC_JX_USER's NAME, ID_CARD and MOBILE through the join,
     * whereas name is the unbind table's own NAME column.
     */
    private final String realName;
    private final String idNo;
    private final String mobile;

    /**
     * Argument order must match UnbindCardMapper's call, which passes columns 0 to 18 in this
     * order. Because most parameters are String, swapping two of them still compiles and silently
     * stores values in the wrong fields.
     */
    public UnbindCard(Long jucId, String cardnbr, String pinflag, String pin, String sigCard, String remark,
                      String name, String signflag, Date trxdate, Date datepoint, Date datepoint2, Long done,
                      String seqno, String retcode, String retmsg, Long tsId, String realName, String idNo,
                      String mobile) {
	    this.jucId = jucId;
	    this.cardnbr = cardnbr;
	    this.pinflag = pinflag;
	    this.pin = pin;
	    this.sigCard = sigCard;
	    this.remark = remark;
	    this.name = name;
	    this.signflag = signflag;
	    this.trxdate = trxdate;
	    this.datepoint = datepoint;
	    this.datepoint2 = datepoint2;
	    this.done = done;
	    this.seqno = seqno;
	    this.retcode = retcode;
	    this.retmsg = retmsg;
	    this.tsId = tsId;
        this.realName = realName;
        this.idNo = idNo;
        this.mobile = mobile;

    }

    public final Long getJucId() {
	    return jucId;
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

    public final String getRemark() {
	    return remark;
    }

    public final String getName() {
	    return name;
    }

    public final String getSignflag() {
	    return signflag;
    }

    public final Date getTrxdate() {
	    return trxdate;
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

    public final String getRealName() {
        return realName;
    }

    public final String getIdNo() {
        return idNo;
    }

    public final String getMobile() {
        return mobile;
    }

    /**
     * {@inheritDoc}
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
	    UnbindCard other = (UnbindCard) obj;
	    // Null-safe id comparison: two records with a null jucId are equal, and a null id never
	    // equals a non-null one.
	    if (jucId == null) {
		if (other.jucId != null) {
		    return false;
		}
	    } else if (!jucId.equals(other.jucId)) {
		return false;
	    }
	    return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
	    // Hashes only jucId, with 0 for null, so it agrees with equals.
	    return (jucId == null ? 0 : jucId.hashCode());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
	    StringBuilder buf = new StringBuilder();
	    // Only the id is printed; for example, jucId 9 gives "UnbindCard [jucId=9]".
	    buf.append("UnbindCard").append(" [");
	    buf.append("jucId").append('=').append(jucId);
	    buf.append(']');
	    return buf.toString();
    }

}
