/*
 * Immutable holder for the six values that ShortBidApplyMapper reads from a row, set once in the
 * constructor and only read afterwards. Equality, hashing and the text form all use jbId alone, so
 * two objects with the same jbId are equal even if every other field differs.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;

public final class ShortBidApply {

  private final Long jbId;

  private final String cardnbr;

  private final String seriNo;

  private final BigDecimal amount;

  private final String authcode;

  private final Long tsId;

  public ShortBidApply(Long jbId, String cardnbr, String seriNo, BigDecimal amount,
      String authcode, Long tsId) {
    this.jbId = jbId;
    this.cardnbr = cardnbr;
    this.seriNo = seriNo;
    this.amount = amount;
    this.authcode = authcode;
    this.tsId = tsId;
  }

  public final Long getJbId() {
    return jbId;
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

  public final String getAuthcode() {
    return authcode;
  }

  public final Long getTsId() {
    return tsId;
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
    ShortBidApply other = (ShortBidApply) obj;
    // Null-safe id comparison: two instances whose jbId are both null compare equal, while a null
    // id against a non-null one is unequal.
    if (jbId == null) {
      if (other.jbId != null) {
        return false;
      }
    } else if (!jbId.equals(other.jbId)) {
      return false;
    }
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    // Agrees with equals by hashing only jbId, using 0 for a null id, so equal objects always
    // share a hash.
    return (jbId == null ? 0 : jbId.hashCode());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    StringBuilder buf = new StringBuilder();
    // Only the id is printed; for example, jbId 42 gives "ShortBidApply [jbId=42]".
    buf.append("ShortBidApply").append(" [");
    buf.append("jbId").append('=').append(jbId);
    buf.append(']');
    return buf.toString();
  }

}
