/*
 * Reads and updates JX_WITHHOLD rows in the same way UserDao handles JX_USER. findById uses a
 * read-only session and WithholdMapper to build one Withhold. updateStatus uses a writable session
 * and commits after its single UPDATE. Both close their session in finally, even when the call
 * throws.
 */
package com.syrodex.jxpay.persistence;

public final class WithholdDao
   extends org.xx.armory.db.AbstractDao
   implements org.xx.armory.db.Dao, org.xx.armory.db.DbContext
{
   /**
    * Matches on both JW_ID and DONE, so a row whose status differs from the given done value is
    * excluded by the query.
    */
   public final Withhold findById(java.lang.Long jwId, java.lang.Long done)
   {
      org.xx.armory.db.Parameter parameterJwId = getSessionFactory().newParameter(
         "jw_id", org.xx.armory.db.ParameterType.INTEGER, jwId).build();
      org.xx.armory.db.Parameter parameterDone = getSessionFactory().newParameter(
         "done", org.xx.armory.db.ParameterType.INTEGER, done).build();

      java.lang.StringBuilder sql = new java.lang.StringBuilder();
      // This column order matches the Withhold constructor's parameter order and is the row layout
      // WithholdMapper receives.
      sql.append("SELECT JW_ID,ORDERNO,CARDNBR,BANKNAME,CARD_BIND,NAME,IDNO,PHONE,AMOUNT,FEE,TRXDATE,ROUT_FLAG,ROUT_CODE,BANK_CNAPS,BANK_CODE,BANK_NAME_EN,BANK_NAME_CN,ISS_BANK_PROVINCE,ISS_BANK_CITY,ACQRES,RETCODE,RETMSG,DATEPOINT,DATEPOINT2,DONE,SEQNO,TS_ID FROM JX_WITHHOLD\n\t\t    WHERE DONE = #done# AND JW_ID = #jw_id# ");

      Withhold ret = null;

      org.xx.armory.db.Session sess = getSessionFactory().newReadonlySession();

	  try
      {
         // ret stays null unless queryRow returns a value; an exception from queryRow propagates
         // after the session is closed.
         ret = (Withhold)sess.queryRow(sql.toString(), new WithholdMapper(), parameterJwId, parameterDone);
      }
      finally
	  {
         closeQuietly(sess);
      }

      return ret;
   }
   /**
    * Like UserDao.updateStatus, but it also stores acqres; it returns the count from the session's
    * update.
    */
   public final long updateStatus(java.lang.Long jwId, java.lang.Long done, java.lang.String retCode, java.lang.String retMsg, java.util.Date datepoint, java.lang.String acqres)
   {
      org.xx.armory.db.Parameter parameterJwId = getSessionFactory().newParameter(
         "jw_id", org.xx.armory.db.ParameterType.INTEGER, jwId).build();
      org.xx.armory.db.Parameter parameterDone = getSessionFactory().newParameter(
         "done", org.xx.armory.db.ParameterType.INTEGER, done).build();
      org.xx.armory.db.Parameter parameterRetCode = getSessionFactory().newParameter(
         "ret_code", org.xx.armory.db.ParameterType.STRING, retCode).build();
      org.xx.armory.db.Parameter parameterRetMsg = getSessionFactory().newParameter(
         "ret_msg", org.xx.armory.db.ParameterType.STRING, retMsg).setSize(60).build();
      org.xx.armory.db.Parameter parameterDatepoint = getSessionFactory().newParameter(
         "datepoint", org.xx.armory.db.ParameterType.DATETIME, datepoint).build();
      org.xx.armory.db.Parameter parameterAcqres = getSessionFactory().newParameter(
         "acqres", org.xx.armory.db.ParameterType.STRING, acqres).build();

      java.lang.StringBuilder sql = new java.lang.StringBuilder();
      // datepoint is written to DATEPOINT2, not DATEPOINT, and the DONE <> 2 condition leaves rows
      // already at DONE 2 unchanged.
      sql.append("UPDATE JX_WITHHOLD SET DONE = #done#, RETCODE = #ret_code#, RETMSG = #ret_msg#, \n\t\t\t  DATEPOINT2 = #datepoint#,ACQRES=#acqres# \n\t\t\t  WHERE JW_ID = #jw_id# AND DONE <> 2 ");

      long ret = 0;

      org.xx.armory.db.Session sess = getSessionFactory().newSession();

	  try
      {
         ret = sess.update(sql.toString(), parameterJwId, parameterDone, parameterRetCode, parameterRetMsg, parameterDatepoint, parameterAcqres);

         // Commit happens only when update returns normally; on an exception the session is closed
         // without committing.
         sess.commit();
      }
      finally
	  {
         closeQuietly(sess);
      }

      return ret;
   }
}
