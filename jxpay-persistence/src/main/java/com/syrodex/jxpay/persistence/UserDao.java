/*
 * Reads and updates rows of the JX_USER table through the session factory inherited from
 * AbstractDao. findById opens a read-only session and turns the single matching row into a User
 * with UserMapper. The two update methods each open a writable session, run one UPDATE and commit
 * it. Every method closes its session in a finally block, so a failed query or update still
 * releases the session before the exception reaches the caller.
 */
package com.syrodex.jxpay.persistence;

public final class UserDao
   extends org.xx.armory.db.AbstractDao
   implements org.xx.armory.db.Dao, org.xx.armory.db.DbContext
{
   /**
    * Looks a user up by both id and processing status, so a row with the right JU_ID but a
    * different DONE value is not matched by the WHERE clause.
    */
   public final User findById(java.lang.Long juId, java.lang.Long done)
   {
      org.xx.armory.db.Parameter parameterJuId = getSessionFactory().newParameter(
         "ju_id", org.xx.armory.db.ParameterType.INTEGER, juId).build();
      org.xx.armory.db.Parameter parameterDone = getSessionFactory().newParameter(
         "done", org.xx.armory.db.ParameterType.INTEGER, done).build();

      java.lang.StringBuilder sql = new java.lang.StringBuilder();
      // The column order here is the index order UserMapper reads (JU_ID at 0 up to TRXTIME at
      // 25), so adding, removing or reordering a column means changing UserMapper's indexes to
      // match.
      sql.append("SELECT JU_ID,KEYTYPE,IDNO,SURNAME,MOBILE,SMSFLAG,RISK_YN,RISK_LEL,ACC_TYPE,FUCOMCODE,ADNO,RECARD,GENDER,RESERVED,NAME,CARDNBR,UNSO,DATEPOINT,DATEPOINT2,DONE,SEQNO,TS_ID,RETCODE,RETMSG,TRXDATE,TRXTIME FROM JX_USER WHERE DONE = #done# AND JU_ID = #ju_id# ");

      User ret = null;

      org.xx.armory.db.Session sess = getSessionFactory().newReadonlySession();

      try
      {
         // ret starts as null and takes whatever queryRow returns; if queryRow throws, the finally
         // block still closes the session and the exception propagates.
         ret = (User)sess.queryRow(sql.toString(), new UserMapper(), parameterJuId, parameterDone);
      }
      finally
      {
         closeQuietly(sess);
      }

      return ret;
   }
   /**
    * Sets a user's status fields and returns the count that the session's update reports, taken
    * before the commit.
    */
   public final long updateStatus(java.lang.Long juId, java.lang.Long done, java.lang.String retCode, java.lang.String retMsg, java.util.Date datepoint)
   {
      org.xx.armory.db.Parameter parameterJuId = getSessionFactory().newParameter(
         "ju_id", org.xx.armory.db.ParameterType.INTEGER, juId).build();
      org.xx.armory.db.Parameter parameterDone = getSessionFactory().newParameter(
         "done", org.xx.armory.db.ParameterType.INTEGER, done).build();
      org.xx.armory.db.Parameter parameterRetCode = getSessionFactory().newParameter(
         "ret_code", org.xx.armory.db.ParameterType.STRING, retCode).build();
      org.xx.armory.db.Parameter parameterRetMsg = getSessionFactory().newParameter(
         "ret_msg", org.xx.armory.db.ParameterType.STRING, retMsg).setSize(60).build();
      org.xx.armory.db.Parameter parameterDatepoint = getSessionFactory().newParameter(
         "datepoint", org.xx.armory.db.ParameterType.DATETIME, datepoint).build();

      java.lang.StringBuilder sql = new java.lang.StringBuilder();
      // The datepoint argument is written to the DATEPOINT2 column, and DATEPOINT is left as it
      // was. The DONE <> 2 condition keeps rows whose DONE is already 2 out of the update.
      sql.append("UPDATE JX_USER SET DONE = #done#, RETCODE = #ret_code#, RETMSG = #ret_msg#, \n\t\t\t  DATEPOINT2 = #datepoint# WHERE JU_ID = #ju_id# AND DONE <> 2 ");

      long ret = 0;

      org.xx.armory.db.Session sess = getSessionFactory().newSession();

      try
      {
         ret = sess.update(sql.toString(), parameterJuId, parameterDone, parameterRetCode, parameterRetMsg, parameterDatepoint);

         // Commit runs only after update returns; if update throws, the commit is skipped and the
         // session is just closed.
         sess.commit();
      }
      finally
      {
         closeQuietly(sess);
      }

      return ret;
   }
   /**
    * Writes the identity and card fields of one user by JU_ID and returns the count reported by
    * the session's update.
    */
   public final long updateCallback(java.lang.Long juId, java.lang.String keytype, java.lang.String idno, java.lang.String name, java.lang.String cardnbr, java.lang.String unso,java.lang.String reserved)
   {
      org.xx.armory.db.Parameter parameterJuId = getSessionFactory().newParameter(
         "ju_id", org.xx.armory.db.ParameterType.INTEGER, juId).build();
      org.xx.armory.db.Parameter parameterKeytype = getSessionFactory().newParameter(
         "keytype", org.xx.armory.db.ParameterType.STRING, keytype).build();
      org.xx.armory.db.Parameter parameterIdno = getSessionFactory().newParameter(
         "idno", org.xx.armory.db.ParameterType.STRING, idno).build();
      org.xx.armory.db.Parameter parameterName = getSessionFactory().newParameter(
             "name", org.xx.armory.db.ParameterType.STRING, name).build();
      org.xx.armory.db.Parameter parameterCardnbr = getSessionFactory().newParameter(
         "cardnbr", org.xx.armory.db.ParameterType.STRING, cardnbr).build();
      org.xx.armory.db.Parameter parameterUnso = getSessionFactory().newParameter(
         "unso", org.xx.armory.db.ParameterType.STRING, unso).build();
       org.xx.armory.db.Parameter parameterReserved = getSessionFactory().newParameter(
         "reserved", org.xx.armory.db.ParameterType.STRING, reserved).build();


      java.lang.StringBuilder sql = new java.lang.StringBuilder();
        // Unlike updateStatus there is no DONE condition here, so these columns are overwritten
        // whatever the row's status is.
        sql.append("UPDATE JX_USER SET KEYTYPE = #keytype#,IDNO = #idno#,NAME=#name#,\n\t\t\tCARDNBR = #cardnbr#,UNSO = #unso#,RESERVED=#reserved# WHERE JU_ID = #ju_id# ");


      long ret = 0;

      org.xx.armory.db.Session sess = getSessionFactory().newSession();

      try
      {
         // The parameters go in a different order from the placeholders in the SQL text; each
         // parameter's name matches one #...# placeholder.
         ret = sess.update(sql.toString(), parameterJuId, parameterKeytype, parameterIdno, parameterName, parameterCardnbr, parameterUnso,parameterReserved);

         sess.commit();
      }
      finally
      {
         closeQuietly(sess);
      }

      return ret;
   }
}
