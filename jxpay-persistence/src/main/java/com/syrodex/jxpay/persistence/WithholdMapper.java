/*
 * Converts a single query row into a Withhold value: execute reads 27 columns by index into local
 * variables, then passes each one to the Withhold constructor, swapping a null for the matching
 * DEFAULT_ constant. The static constants are the only state and are never changed, so the mapper
 * carries nothing from one call to the next. The index order, the local order and the constructor
 * argument order are kept in step by hand.
 */
package com.syrodex.jxpay.persistence;

/**
 * Builds a Withhold from one row returned by WithholdDao.findById, reading columns by position.
 */
public final class WithholdMapper
   implements org.xx.armory.db.Mapper
{
   /**
    * NULL text columns become "". A NULL JW_ID, AMOUNT, FEE, date, DONE or TS_ID stays null; for
    * example, a NULL FEE gives getFee() equal to null, not zero.
    */
   private static final java.lang.Long 		DEFAULT_JW_ID = null;
   /**
    * ORDERNO is the first text column, at index 1; its default applies only when row.getString(1)
    * gives null.
    */
   private static final java.lang.String 	DEFAULT_ORDERNO = "";
   private static final java.lang.String 	DEFAULT_CARDNBR = "";
   private static final java.lang.String 	DEFAULT_BANKNAME = "";
   private static final java.lang.String 	DEFAULT_CARD_BIND = "";
   private static final java.lang.String 	DEFAULT_NAME = "";
   private static final java.lang.String 	DEFAULT_IDNO = "";
   private static final java.lang.String 	DEFAULT_PHONE = "";
   /**
    * AMOUNT and FEE are the only BigDecimal fields. Because this default is null, the null check
    * on amount in the constructor call turns a null into null, so it has no effect on the result.
    */
   private static final java.math.BigDecimal DEFAULT_AMOUNT = null;
   private static final java.math.BigDecimal DEFAULT_FEE = null;
   /**
    * This TRXDATE is a Date read with getDateTime at index 10, while UserMapper reads its TRXDATE
    * as a Long at index 24.
    */
   private static final java.util.Date 	DEFAULT_TRXDATE = null;
   private static final java.lang.String 	DEFAULT_ROUT_FLAG = "";
   private static final java.lang.String 	DEFAULT_ROUT_CODE = "";
   private static final java.lang.String 	DEFAULT_BANK_CNAPS = "";
   private static final java.lang.String 	DEFAULT_BANK_CODE = "";
   private static final java.lang.String 	DEFAULT_BANK_NAME_EN = "";
   private static final java.lang.String 	DEFAULT_BANK_NAME_CN = "";
   private static final java.lang.String 	DEFAULT_ISS_BANK_PROVINCE = "";
   private static final java.lang.String 	DEFAULT_ISS_BANK_CITY = "";
   private static final java.lang.String 	DEFAULT_ACQRES = "";
   private static final java.lang.String 	DEFAULT_RETCODE = "";
   private static final java.lang.String 	DEFAULT_RETMSG = "";
   private static final java.util.Date 	DEFAULT_DATEPOINT = null;
   private static final java.util.Date 	DEFAULT_DATEPOINT2 = null;
   /**
    * DONE is a Long read at index 24, and a NULL DONE reaches Withhold as null, not 0.
    */
   private static final java.lang.Long 		DEFAULT_DONE = null;
   private static final java.lang.String 	DEFAULT_SEQNO = "";
   private static final java.lang.Long 		DEFAULT_TS_ID = null;

   /**
    * Returns Object to fit Mapper, and the value is always a Withhold.
    */
   public final java.lang.Object execute(org.xx.armory.db.DbRow row)
   {
      // Every local is assigned exactly once below, before the constructor call. Under Java's
      // definite assignment rule, a forgotten assignment is a compile error rather than a silent
      // null.
      java.lang.Long jwId;
      java.lang.String orderno;
      java.lang.String cardnbr;
      java.lang.String bankname;
      java.lang.String cardBind;
      java.lang.String name;
      java.lang.String idno;
      java.lang.String phone;
      java.math.BigDecimal amount;
      java.math.BigDecimal fee;
      java.util.Date trxdate;
      java.lang.String routFlag;
      java.lang.String routCode;
      java.lang.String bankCnaps;
      java.lang.String bankCode;
      java.lang.String bankNameEn;
      java.lang.String bankNameCn;
      java.lang.String issBankProvince;
      java.lang.String issBankCity;
      java.lang.String acqres;
      java.lang.String retcode;
      java.lang.String retmsg;
      java.util.Date datepoint;
      java.util.Date datepoint2;
      java.lang.Long done;
      java.lang.String seqno;
      java.lang.Long tsId;

                  // Indexes 0 to 26 follow the SELECT list in WithholdDao.findById: 8 and 9 are
                  // AMOUNT and FEE read as decimals, and 24 is DONE. Reordering that list without
                  // updating these lines would put values into the wrong fields.
                  jwId = row.getLong(0);
               orderno = row.getString(1);
               cardnbr = row.getString(2);
               // BANKNAME at index 3 is a separate column from BANK_NAME_EN and BANK_NAME_CN at
               // indexes 15 and 16, and each has its own local and default.
               bankname = row.getString(3);
               cardBind = row.getString(4);
                  name = row.getString(5);
                  idno = row.getString(6);
                 phone = row.getString(7);
                // AMOUNT and FEE are read with getDecimal to match their BigDecimal locals, and
                // only indexes 8 and 9 use it.
                amount = row.getDecimal(8);
                   fee = row.getDecimal(9);
                // Index 10 is read as a date-time. It is the only date column between the text
                // fields at 7 and 11.
                trxdate = row.getDateTime(10);
               routFlag = row.getString(11);
               routCode = row.getString(12);
               bankCnaps = row.getString(13);
               bankCode = row.getString(14);
               bankNameEn = row.getString(15);
               bankNameCn = row.getString(16);
               issBankProvince = row.getString(17);
               issBankCity = row.getString(18);
                 acqres = row.getString(19);
                retcode = row.getString(20);
                retmsg = row.getString(21);
              datepoint = row.getDateTime(22);
             datepoint2 = row.getDateTime(23);
                  // DONE at index 24 uses getLong, as do JW_ID at 0 and TS_ID at 26. These three
                  // are the only Long reads.
                  done = row.getLong(24);
                 seqno = row.getString(25);
                  // TS_ID is the last index, 26, so the row must carry at least 27 columns in the
                  // order listed above.
                  tsId = row.getLong(26);

      // The argument order must match the Withhold constructor. Its many adjacent String
      // parameters can be swapped without any compile error.
      return new Withhold(jwId != null ? jwId : DEFAULT_JW_ID,
                  orderno != null ? orderno : DEFAULT_ORDERNO,
                  cardnbr != null ? cardnbr : DEFAULT_CARDNBR,
                  bankname != null ? bankname : DEFAULT_BANKNAME,
                  cardBind != null ? cardBind : DEFAULT_CARD_BIND,
                  name != null ? name : DEFAULT_NAME,
                  idno != null ? idno : DEFAULT_IDNO,
                  phone != null ? phone : DEFAULT_PHONE,
                  amount != null ? amount : DEFAULT_AMOUNT,
                  fee != null ? fee : DEFAULT_FEE,
                  trxdate != null ? trxdate : DEFAULT_TRXDATE,
                  routFlag != null ? routFlag : DEFAULT_ROUT_FLAG,
                  routCode != null ? routCode : DEFAULT_ROUT_CODE,
                  bankCnaps != null ? bankCnaps : DEFAULT_BANK_CNAPS,
                  bankCode != null ? bankCode : DEFAULT_BANK_CODE,
                  bankNameEn != null ? bankNameEn : DEFAULT_BANK_NAME_EN,
                  bankNameCn != null ? bankNameCn : DEFAULT_BANK_NAME_CN,
                  issBankProvince != null ? issBankProvince : DEFAULT_ISS_BANK_PROVINCE,
                  issBankCity != null ? issBankCity : DEFAULT_ISS_BANK_CITY,
                  acqres != null ? acqres : DEFAULT_ACQRES,
                  retcode != null ? retcode : DEFAULT_RETCODE,
                  retmsg != null ? retmsg : DEFAULT_RETMSG,
                  datepoint != null ? datepoint : DEFAULT_DATEPOINT,
                  datepoint2 != null ? datepoint2 : DEFAULT_DATEPOINT2,
                  done != null ? done : DEFAULT_DONE,
                  seqno != null ? seqno : DEFAULT_SEQNO,
                  tsId != null ? tsId : DEFAULT_TS_ID);
   }
}
