/*
 * Turns one database row into a RepayUnfrz object. It reads twenty columns by zero-based position
 * and passes them to the constructor in that same order. Text columns that come back null are
 * replaced with an empty string. Number, decimal and date columns keep null, because their
 * defaults are null themselves. The query feeding this mapper must therefore list its columns in
 * exactly the order these indexes expect.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

import org.xx.armory.db.DbRow;
import org.xx.armory.db.Mapper;

public final class RepayUnfrzMapper implements Mapper {

  /**
   * For the Long, BigDecimal and Date fields the default is null, so the null check in execute
   * leaves those values unchanged; only the String defaults actually replace a null.
   */
  private static final Long DEFAULT_JRU_ID = null;
  private static final String DEFAULT_CARDNBR = "";
  private static final String DEFAULT_SERI_NO = "";
  private static final String DEFAULT_OLDSEQNO = "";
  private static final BigDecimal DEFAULT_AMOUNT = null;
  private static final Long DEFAULT_PRODUCT = null;
  private static final String DEFAULT_REMARK = "";
  private static final String DEFAULT_NAME = "";
  private static final String DEFAULT_PRMNO = "";
  private static final Long DEFAULT_STATE = null;
  private static final String DEFAULT_RESERVED = "";
  private static final Date DEFAULT_DATEPOINT = null;
  private static final Date DEFAULT_DATEPOINT2 = null;
  private static final Long DEFAULT_DONE = null;
  private static final BigDecimal DEFAULT_FRZAMT = null;
  private static final String DEFAULT_SEQNO = "";
  private static final Long DEFAULT_TS_ID = null;
  private static final String DEFAULT_RETCODE = "";
  private static final String DEFAULT_RETMSG = "";
  private static final Date DEFAULT_TRXDATE = null;

  /**
   * {@inheritDoc}
   */
  @Override
  public final Object execute(DbRow input) {
    // Each index is a column position. Inserting or reordering a column in the SELECT shifts every
    // later index; for example, an extra column before the amount would make index 4 read the
    // wrong field without any error.
    Long jruId = input.getLong(0);
    String cardnbr = input.getString(1);
    String seriNo = input.getString(2);
    String oldseqno = input.getString(3);
    BigDecimal amount = input.getDecimal(4);
    Long product = input.getLong(5);
    String remark = input.getString(6);
    String name = input.getString(7);
    String prmno = input.getString(8);
    Long state = input.getLong(9);
    String reserved = input.getString(10);
    // Columns 11 and 12 are read with getDateTime, so they keep the time of day as well as the
    // date.
    Date datepoint = input.getDateTime(11);
    Date datepoint2 = input.getDateTime(12);
    Long done = input.getLong(13);
    BigDecimal frzamt = input.getDecimal(14);
    String seqno = input.getString(15);
    Long tsId = input.getLong(16);
    String retcode = input.getString(17);
    String retmsg = input.getString(18);
    Date trxdate = input.getDateTime(19);
    // Each argument takes the column value when present and otherwise the matching DEFAULT_
    // constant, so a null CARDNBR arrives as an empty string while a null amount arrives as null.
    return new RepayUnfrz(
        (jruId != null ? jruId : DEFAULT_JRU_ID),
        (cardnbr != null ? cardnbr : DEFAULT_CARDNBR),
        (seriNo != null ? seriNo : DEFAULT_SERI_NO),
        (oldseqno != null ? oldseqno : DEFAULT_OLDSEQNO),
        (amount != null ? amount : DEFAULT_AMOUNT),
        (product != null ? product : DEFAULT_PRODUCT),
        (remark != null ? remark : DEFAULT_REMARK),
        (name != null ? name : DEFAULT_NAME),
        (prmno != null ? prmno : DEFAULT_PRMNO),
        (state != null ? state : DEFAULT_STATE),
        (reserved != null ? reserved : DEFAULT_RESERVED),
        (datepoint != null ? datepoint : DEFAULT_DATEPOINT),
        (datepoint2 != null ? datepoint2 : DEFAULT_DATEPOINT2),
        (done != null ? done : DEFAULT_DONE),
        (frzamt != null ? frzamt : DEFAULT_FRZAMT),
        (seqno != null ? seqno : DEFAULT_SEQNO),
        (tsId != null ? tsId : DEFAULT_TS_ID),
        (retcode != null ? retcode : DEFAULT_RETCODE),
        (retmsg != null ? retmsg : DEFAULT_RETMSG),
        (trxdate != null ? trxdate : DEFAULT_TRXDATE)
    );
  }

}
