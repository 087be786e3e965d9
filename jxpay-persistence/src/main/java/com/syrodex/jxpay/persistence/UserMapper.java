/*
 * Turns one JX_USER result row into a User by reading 26 columns by position and replacing null
 * values with per-column defaults. The positions must match the SELECT list in UserDao.findById,
 * the only query shown that uses this mapper. String columns fall back to constant strings, while
 * numeric, boolean and date columns fall back to null, so for those the fallback leaves a null
 * value unchanged.
 */
package com.syrodex.jxpay.persistence;

public final class UserMapper
   implements org.xx.armory.db.Mapper
{
   /**
    * Each DEFAULT_ constant below is used when the getter for its column yields null; the
    * non-String ones are null themselves.
    */
   private static final java.lang.Long 		DEFAULT_JU_ID = null;
   private static final java.lang.String 	DEFAULT_KEYTYPE = "";
   private static final java.lang.String 	DEFAULT_IDNO = "";
   private static final java.lang.String 	DEFAULT_SURNAME = "";
   private static final java.lang.String 	DEFAULT_MOBILE = "";
   private static final java.lang.Boolean 	DEFAULT_SMSFLAG = null;
   private static final java.lang.Long 		DEFAULT_RISK_YN = null;
   private static final java.lang.String 	DEFAULT_RISK_LEL = "";
   private static final java.lang.Long 		DEFAULT_ACC_TYPE = null;
   private static final java.lang.String 	DEFAULT_FUCOMCODE = "";
   private static final java.lang.String 	DEFAULT_ADNO = "";
   private static final java.lang.String 	DEFAULT_RECARD = "";
   private static final java.lang.String 	DEFAULT_GENDER = "";
   private static final java.lang.String 	DEFAULT_RESERVED = "";
   private static final java.lang.String 	DEFAULT_NAME = "";
   private static final java.lang.String 	DEFAULT_CARDNBR = "";
   private static final java.lang.String 	DEFAULT_UNSO = "";
   private static final java.util.Date 	DEFAULT_DATEPOINT = null;
   private static final java.util.Date 	DEFAULT_DATEPOINT2 = null;
   private static final java.lang.Long 		DEFAULT_DONE = null;
   private static final java.lang.String 	DEFAULT_SEQNO = "";
   private static final java.lang.Long 		DEFAULT_TS_ID = null;
   private static final java.lang.String 	DEFAULT_RETCODE = "";
   private static final java.lang.String 	DEFAULT_RETMSG = "";
   private static final java.lang.Long 		DEFAULT_TRXDATE = null;
   private static final java.lang.Long 		DEFAULT_TRXTIME = null;

   /**
    * Reads each column into a local variable first, then builds the User in a single constructor
    * call, passing the values in the same order as the columns.
    */
   public final java.lang.Object execute(org.xx.armory.db.DbRow row)
   {
      java.lang.Long juId;
      java.lang.String keytype;
      java.lang.String idno;
      java.lang.String surname;
      java.lang.String mobile;
      java.lang.Boolean smsflag;
      java.lang.Long riskYn;
      java.lang.String riskLel;
      java.lang.Long accType;
      java.lang.String fucomcode;
      java.lang.String adno;
      java.lang.String recard;
      java.lang.String gender;
      java.lang.String reserved;
      java.lang.String name;
      java.lang.String cardnbr;
      java.lang.String unso;
      java.util.Date datepoint;
      java.util.Date datepoint2;
      java.lang.Long done;
      java.lang.String seqno;
      java.lang.Long tsId;
      java.lang.String retcode;
      java.lang.String retmsg;
      java.lang.Long trxdate;
      java.lang.Long trxtime;

                  // The indexes run 0 to 25 in SELECT order, for example 19 is DONE and 23 is
                  // RETMSG. Changing the query's column list without changing these indexes would
                  // put values into the wrong fields or fail on type.
                  juId = row.getLong(0);
               keytype = row.getString(1);
                  idno = row.getString(2);
               surname = row.getString(3);
                mobile = row.getString(4);
               // SMSFLAG is the only column read as a Boolean.
               smsflag = row.getBoolean(5);
               riskYn = row.getLong(6);
               riskLel = row.getString(7);
               accType = row.getLong(8);
              fucomcode = row.getString(9);
                  adno = row.getString(10);
                recard = row.getString(11);
                gender = row.getString(12);
              reserved = row.getString(13);
                  name = row.getString(14);
               cardnbr = row.getString(15);
                  unso = row.getString(16);
              // The two DATEPOINT columns are read as date-times; the other time-like columns,
              // TRXDATE and TRXTIME, are read as Long at 24 and 25.
              datepoint = row.getDateTime(17);
             datepoint2 = row.getDateTime(18);
                  done = row.getLong(19);
                 seqno = row.getString(20);
                  tsId = row.getLong(21);
                retcode = row.getString(22);
                retmsg = row.getString(23);
               trxdate = row.getLong(24);
               trxtime = row.getLong(25);

      // Worked case: a row with NULL RETMSG and NULL DONE gives a User whose retmsg is
      // DEFAULT_RETMSG and whose done is null, because DEFAULT_DONE is null.
      return new User(juId != null ? juId : DEFAULT_JU_ID,
                  keytype != null ? keytype : DEFAULT_KEYTYPE,
                  idno != null ? idno : DEFAULT_IDNO,
                  surname != null ? surname : DEFAULT_SURNAME,
                  mobile != null ? mobile : DEFAULT_MOBILE,
                  smsflag != null ? smsflag : DEFAULT_SMSFLAG,
                  riskYn != null ? riskYn : DEFAULT_RISK_YN,
                  riskLel != null ? riskLel : DEFAULT_RISK_LEL,
                  accType != null ? accType : DEFAULT_ACC_TYPE,
                  fucomcode != null ? fucomcode : DEFAULT_FUCOMCODE,
                  adno != null ? adno : DEFAULT_ADNO,
                  recard != null ? recard : DEFAULT_RECARD,
                  gender != null ? gender : DEFAULT_GENDER,
                  reserved != null ? reserved : DEFAULT_RESERVED,
                  name != null ? name : DEFAULT_NAME,
                  cardnbr != null ? cardnbr : DEFAULT_CARDNBR,
                  unso != null ? unso : DEFAULT_UNSO,
                  datepoint != null ? datepoint : DEFAULT_DATEPOINT,
                  datepoint2 != null ? datepoint2 : DEFAULT_DATEPOINT2,
                  done != null ? done : DEFAULT_DONE,
                  seqno != null ? seqno : DEFAULT_SEQNO,
                  tsId != null ? tsId : DEFAULT_TS_ID,
                  retcode != null ? retcode : DEFAULT_RETCODE,
                  retmsg != null ? retmsg : DEFAULT_RETMSG,
                  trxdate != null ? trxdate : DEFAULT_TRXDATE,
                  trxtime != null ? trxtime : DEFAULT_TRXTIME);
   }
}
