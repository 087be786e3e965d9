/*
 * Reads and updates JX_BIND_CARD rows. findById fetches a full row with BindCardMapper on a
 * read-only session. updateStatus records a processing result, and updateCallback stores the card
 * number, name, sign flag and transaction date. Each method builds named #name# parameters from
 * the session factory, opens its own session and closes it in a finally block. The two updates
 * commit before returning the affected-row count.
 */
package com.syrodex.jxpay.persistence;

import java.util.Date;

import org.xx.armory.db.AbstractDao;
import org.xx.armory.db.Dao;
import org.xx.armory.db.DbContext;
import org.xx.armory.db.Parameter;
import org.xx.armory.db.ParameterType;
import org.xx.armory.db.Session;

public final class BindCardDao extends AbstractDao implements Dao, DbContext {
    /**
     * Returns a row only when both JBC_ID and DONE match the arguments.
     */
    public final BindCard findById(Long jbcId, Long done) {
        final Parameter paramJbcId = getSessionFactory().newParameter("jbc_id", ParameterType.INTEGER, jbcId).build();
        final Parameter paramDone = getSessionFactory().newParameter("done", ParameterType.INTEGER, done).build();
        final StringBuilder sql = new StringBuilder();
        // The table name ends without a trailing space; the newline that opens the WHERE fragment
        // is what separates it from WHERE.
        sql.append(
                "SELECT JBC_ID,CARDNBR,PINFLAG,PIN,SIG_CARD,SURNAME,KEYTYPE,IDNO,MOBILE,REMARK,NAME,SIGNFLAG,TXNDATE,DATEPOINT,DATEPOINT2,DONE,SEQNO,RETCODE,RETMSG,TS_ID FROM JX_BIND_CARD");
        sql.append("\n\t\t    WHERE DONE = #done# AND JBC_ID = #jbc_id# ");
        final Session session = getSessionFactory().newReadonlySession();
        BindCard result = null;
        try {
            result = (BindCard) session.queryRow(sql.toString(), new BindCardMapper(), paramJbcId, paramDone);
        } finally {
            closeQuietly(session);
        }
        return result;
    }

    /**
     * Uses the same guard as BidApplyDao.updateStatus: DONE <> 2 keeps rows already at 2
     * unchanged, and the returned count is 0 when the id is missing or the row is guarded. Unlike
     * that method, it never sets AUTHCODE or ACQRES.
     */
    public final long updateStatus(Long jbcId, long done, String retCode, String retMsg, Date datepoint) {
        final Parameter paramJbcId = getSessionFactory().newParameter("jbc_id", ParameterType.INTEGER, jbcId).build();
        final Parameter paramDone = getSessionFactory().newParameter("done", ParameterType.INTEGER, done).build();
        final Parameter paramRetCode = getSessionFactory().newParameter("ret_code", ParameterType.STRING, retCode)
                .build();
        // RETMSG is bound with a size of 60, like the message in the bid-apply update.
        final Parameter paramRetMsg = getSessionFactory().newParameter("ret_msg", ParameterType.STRING, retMsg)
                .setSize(60).build();
        // The value passed as datepoint is written to the DATEPOINT2 column, not to DATEPOINT.
        final Parameter paramDatepoint = getSessionFactory().newParameter("datepoint", ParameterType.DATETIME,
                datepoint).build();
        final StringBuilder sql = new StringBuilder();
        sql.append("UPDATE JX_BIND_CARD SET DONE = #done#, RETCODE = #ret_code#, RETMSG = #ret_msg#, ");
        sql.append("\n\t\t\t  DATEPOINT2 = #datepoint# WHERE JBC_ID = #jbc_id# AND DONE <> 2 ");
        final Session session = getSessionFactory().newSession();
        long result = 0L;
        try {
            result = session.update(sql.toString(), paramJbcId, paramDone, paramRetCode, paramRetMsg, paramDatepoint);
            session.commit();
        } finally {
            closeQuietly(session);
        }
        return result;
    }

    /**
     * Has no DONE condition, so it overwrites CARDNBR, NAME, SIGNFLAG and TXNDATE even on rows
     * whose DONE is 2. DONE, RETCODE and RETMSG stay as they were, and the return value is the
     * number of rows with that JBC_ID.
     */
    public final long updateCallback(Long jbcId, String cardnbr, String name, Boolean signflag, Date txndate) {
        final Parameter paramJbcId = getSessionFactory().newParameter("jbc_id", ParameterType.INTEGER, jbcId).build();
        final Parameter paramCardnbr = getSessionFactory().newParameter("cardnbr", ParameterType.STRING, cardnbr)
                .build();
        final Parameter paramName = getSessionFactory().newParameter("name", ParameterType.STRING, name).build();
        final Parameter paramSignflag = getSessionFactory().newParameter("signflag", ParameterType.BOOLEAN, signflag)
                .build();
        final Parameter paramTxndate = getSessionFactory().newParameter("txndate", ParameterType.DATETIME, txndate)
                .build();
        final StringBuilder sql = new StringBuilder();
        sql.append(
                "UPDATE JX_BIND_CARD SET CARDNBR = #cardnbr#,NAME=#name#,SIGNFLAG = #signflag#,TXNDATE=#txndate# \n");
        sql.append("\t\t\tWHERE JBC_ID = #jbc_id# ");
        final Session session = getSessionFactory().newSession();
        long result = 0L;
        try {
            result = session.update(sql.toString(), paramJbcId, paramCardnbr, paramName, paramSignflag, paramTxndate);
            // The commit follows the update. If update throws, the finally block still closes the
            // session, but no commit is made.
            session.commit();
        } finally {
            closeQuietly(session);
        }
        return result;
    }
}
