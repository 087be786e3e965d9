/*
 * Builds a ShortCreditAssign from one row, reading five columns by position in constructor order.
 * A null cardnbri or seriNo becomes an empty string, while null ids and decimals stay null.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;

import org.xx.armory.db.DbRow;
import org.xx.armory.db.Mapper;

public final class ShortCreditAssignMapper implements Mapper {

  private static final Long DEFAULT_JCA_ID = null;
  private static final String DEFAULT_CARDNBRI = "";
  private static final BigDecimal DEFAULT_AMOUNT = null;
  private static final BigDecimal DEFAULT_TRPRICE = null;
  private static final String DEFAULT_SERI_NO = "";

  /**
   * {@inheritDoc}
   */
  @Override
  public final Object execute(DbRow input) {
    Long jcaId = input.getLong(0);
    String cardnbri = input.getString(1);
    // Columns 2 and 3 are both read as decimals, so swapping them in the query would swap amount
    // and trprice with no error.
    BigDecimal amount = input.getDecimal(2);
    BigDecimal trprice = input.getDecimal(3);
    String seriNo = input.getString(4);
    return new ShortCreditAssign(
        (jcaId != null ? jcaId : DEFAULT_JCA_ID),
        (cardnbri != null ? cardnbri : DEFAULT_CARDNBRI),
        (amount != null ? amount : DEFAULT_AMOUNT),
        (trprice != null ? trprice : DEFAULT_TRPRICE),
        (seriNo != null ? seriNo : DEFAULT_SERI_NO)
    );
  }

}
