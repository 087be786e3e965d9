/*
 * Immutable holder for five values read from a row: jcaId, cardnbri, amount, trprice and seriNo,
 * with amount and trprice kept as BigDecimal. Equality, hashing and toString depend only on jcaId,
 * so objects with the same id count as equal whatever their other fields hold.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;

public final class ShortCreditAssign {

  private final Long jcaId;

  private final String cardnbri;

  private final BigDecimal amount;

  private final BigDecimal trprice;

  private final String seriNo;


  public ShortCreditAssign(Long jcaId, String cardnbri, BigDecimal amount, BigDecimal trprice,
      String seriNo) {
    this.jcaId = jcaId;
    this.cardnbri = cardnbri;
    this.amount = amount;
    this.trprice = trprice;
    this.seriNo = seriNo;
  }

  public final Long getJcaId() {
    return jcaId;
  }

  public final String getCardnbri() {
    return cardnbri;
  }

  public final BigDecimal getAmount() {
    return amount;
  }

  public final BigDecimal getTrprice() {
    return trprice;
  }

  public final String getSeriNo() {
    return seriNo;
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
    ShortCreditAssign other = (ShortCreditAssign) obj;
    // Null-safe comparison: two instances with a null jcaId are equal, and a null id never equals
    // a non-null one.
    if (jcaId == null) {
      if (other.jcaId != null) {
        return false;
      }
    } else if (!jcaId.equals(other.jcaId)) {
      return false;
    }
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    // Uses only jcaId, with 0 for null, to stay consistent with equals.
    return (jcaId == null ? 0 : jcaId.hashCode());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    StringBuilder buf = new StringBuilder();
    buf.append("ShortCreditAssign").append(" [");
    // Only the id is printed; for example, jcaId 5 gives "ShortCreditAssign [jcaId=5]".
    buf.append("jcaId").append('=').append(jcaId);
    buf.append(']');
    return buf.toString();
  }

}
