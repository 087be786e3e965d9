/*
 * Builds a ShortBidApply from one result row, reading six columns by zero-based position in
 * constructor order. Null text columns become empty strings, while null ids and amounts stay null
 * because their defaults are null.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;

import org.xx.armory.db.DbRow;
import org.xx.armory.db.Mapper;

public final class ShortBidApplyMapper implements Mapper {

  private static final Long DEFAULT_JB_ID = null;
  private static final String DEFAULT_CARDNBR = "";
  private static final String DEFAULT_SERI_NO = "";
  private static final BigDecimal DEFAULT_AMOUNT = null;
  private static final String DEFAULT_AUTHCODE = "";
  private static final Long DEFAULT_TS_ID = null;

  /**
   * {@inheritDoc}
   */
  @Override
  public final Object execute(DbRow input) {
    // Positions 0 to 5 must line up with the query's column list; a reordered SELECT silently
    // fills the wrong fields, or fails when a getter meets an unsuitable column type.
    Long jbId = input.getLong(0);
    String cardnbr = input.getString(1);
    String seriNo = input.getString(2);
    BigDecimal amount = input.getDecimal(3);
    String authcode = input.getString(4);
    Long tsId = input.getLong(5);
    return new ShortBidApply(
        (jbId != null ? jbId : DEFAULT_JB_ID),
        (cardnbr != null ? cardnbr : DEFAULT_CARDNBR),
        (seriNo != null ? seriNo : DEFAULT_SERI_NO),
        (amount != null ? amount : DEFAULT_AMOUNT),
        (authcode != null ? authcode : DEFAULT_AUTHCODE),
        (tsId != null ? tsId : DEFAULT_TS_ID)
    );
  }

}
