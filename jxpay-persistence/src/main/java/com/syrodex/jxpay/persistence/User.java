/*
 * Immutable holder for one user record of twenty-six values, set once in the constructor and
 * exposed only through getters. Identity rests on juId alone: equals, hashCode and toString ignore
 * every other field, so two objects with the same juId are equal even if their mobile or done
 * values differ. Most values are String or Long. smsflag is a Boolean with an is-style getter.
 * trxdate and trxtime are Long numbers, unlike datepoint and datepoint2, which are Date objects.
 */
package com.syrodex.jxpay.persistence;

import java.util.Date;

public final class User {

  private final Long juId;

  private final String keytype;

  private final String idno;

  private final String surname;

  private final String mobile;

  /**
   * A Boolean object, so besides true and false it can hold null.
   */
  private final Boolean smsflag;

  private final Long riskYn;

  private final String riskLel;

  private final Long accType;

  private final String fucomcode;

  private final String adno;

  private final String recard;

  private final String gender;

  private final String reserved;

  private final String name;

  private final String cardnbr;

  private final String unso;

  private final Date datepoint;

  private final Date datepoint2;

  private final Long done;

  private final String seqno;

  private final Long tsId;

  private final String retcode;

  private final String retmsg;

  /**
   * Stored as Long rather than Date; nothing in this class gives a unit or format for these
   * numbers, so do not treat them like datepoint.
   */
  private final Long trxdate;

  private final Long trxtime;

  /**
   * Twenty-six positional parameters, many of them String or Long, so swapping two of the same
   * type compiles and silently stores values in the wrong fields.
   */
  public User(Long juId, String keytype, String idno, String surname, String mobile,
      Boolean smsflag, Long riskYn, String riskLel, Long accType, String fucomcode, String adno,
      String recard, String gender, String reserved, String name, String cardnbr, String unso,
      Date datepoint, Date datepoint2, Long done, String seqno, Long tsId, String retcode,
      String retmsg, Long trxdate, Long trxtime) {
    this.juId = juId;
    this.keytype = keytype;
    this.idno = idno;
    this.surname = surname;
    this.mobile = mobile;
    this.smsflag = smsflag;
    this.riskYn = riskYn;
    this.riskLel = riskLel;
    this.accType = accType;
    this.fucomcode = fucomcode;
    this.adno = adno;
    this.recard = recard;
    this.gender = gender;
    this.reserved = reserved;
    this.name = name;
    this.cardnbr = cardnbr;
    this.unso = unso;
    this.datepoint = datepoint;
    this.datepoint2 = datepoint2;
    this.done = done;
    this.seqno = seqno;
    this.tsId = tsId;
    this.retcode = retcode;
    this.retmsg = retmsg;
    this.trxdate = trxdate;
    this.trxtime = trxtime;
  }

  public final Long getJuId() {
    return juId;
  }

  public final String getKeytype() {
    return keytype;
  }

  public final String getIdno() {
    return idno;
  }

  public final String getSurname() {
    return surname;
  }

  public final String getMobile() {
    return mobile;
  }

  /**
   * Returns the Boolean as stored; unboxing a null result to boolean throws NullPointerException.
   */
  public final Boolean isSmsflag() {
    return smsflag;
  }

  public final Long getRiskYn() {
    return riskYn;
  }

  public final String getRiskLel() {
    return riskLel;
  }

  public final Long getAccType() {
    return accType;
  }

  public final String getFucomcode() {
    return fucomcode;
  }

  public final String getAdno() {
    return adno;
  }

  public final String getRecard() {
    return recard;
  }

  public final String getGender() {
    return gender;
  }

  public final String getReserved() {
    return reserved;
  }

  public final String getName() {
    return name;
  }

  public final String getCardnbr() {
    return cardnbr;
  }

  public final String getUnso() {
    return unso;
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

  public final Long getTsId() {
    return tsId;
  }

  public final String getRetcode() {
    return retcode;
  }

  public final String getRetmsg() {
    return retmsg;
  }

  public final Long getTrxdate() {
    return trxdate;
  }

  public final Long getTrxtime() {
    return trxtime;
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
    User other = (User) obj;
    // Null-safe comparison: two users with a null juId are equal, and a null id never equals a
    // non-null one.
    if (juId == null) {
      if (other.juId != null) {
        return false;
      }
    } else if (!juId.equals(other.juId)) {
      return false;
    }
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    // Uses only juId, with 0 for null, so it stays consistent with equals.
    return (juId == null ? 0 : juId.hashCode());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    StringBuilder buf = new StringBuilder();
    // Only the id is printed; for example, juId 7 gives "User [juId=7]".
    buf.append("User").append(" [");
    buf.append("juId").append('=').append(juId);
    buf.append(']');
    return buf.toString();
  }

}
