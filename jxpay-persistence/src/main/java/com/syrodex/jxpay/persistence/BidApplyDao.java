/*
 * Reads and updates JX_BIDAPPLY rows through the armory session API. Each method builds named
 * parameters from the session factory, assembles SQL with #name# placeholders, runs it on a
 * session opened for that call, and closes the session in a finally block. findById and
 * findShortById use read-only sessions and map the row with BidApplyMapper or ShortBidApplyMapper.
 * updateStatus uses a writable session and commits only after the update returns, so no session
 * outlives a single call.
 */
package com.syrodex.jxpay.persistence;

import java.util.Date;

import org.xx.armory.db.AbstractDao;
import org.xx.armory.db.Conditions;
import org.xx.armory.db.Dao;
import org.xx.armory.db.DbContext;
import org.xx.armory.db.Parameter;
import org.xx.armory.db.ParameterType;
import org.xx.armory.db.Session;

public final class BidApplyDao extends AbstractDao implements Dao, DbContext {
    /**
     * Matches on both the key and DONE, so a row whose DONE differs from the given value is not
     * returned even when the id exists.
     */
    public final BidApply findById(Long jbId, Long done) {
        final Parameter paramJbId = getSessionFactory().newParameter("jb_id", ParameterType.INTEGER, jbId).build();
        final Parameter paramDone = getSessionFactory().newParameter("done", ParameterType.INTEGER, done).build();
        final StringBuilder sql = new StringBuilder();
        // The column order here must match indexes 0 to 28 read in BidApplyMapper.execute.
        // Inserting a column in the middle would shift every later field in the mapped BidApply.
        sql.append("SELECT JB_ID,VERSION,TRXDATE,CARDNBR,SERI_NO,AMOUNT,INTDATE,INTTYPE,INTPAYDAY,ENDDATE,YIELD,FRZFLAG,BOSAMT_YN,BOSAMT,REMARK,PRODUCT,ACQRES,RETCODE,RETMSG,NAME,BUYDATE,STATE,AUTHCODE,DATEPOINT,DATEPOINT2,DONE,FRZAMT,FORINCOME,TS_ID FROM JX_BIDAPPLY ");
        sql.append("\n\t\t    WHERE DONE = #done# AND JB_ID = #jb_id# ");
        final Session session = getSessionFactory().newReadonlySession();
        BidApply result = null;
        try {
            result = (BidApply) session.queryRow(
                sql.toString(),
                new BidApplyMapper(),
                paramJbId,
                paramDone
            );
        }
        finally {
            // Runs whether queryRow returns or throws, so the read-only session is released on
            // every path.
            closeQuietly(session);
        }
        return result;
    }

    public final ShortBidApply findShortById(Long jbId) {
        final Parameter paramJbId = getSessionFactory().newParameter("jb_id", ParameterType.INTEGER, jbId).build();
        final StringBuilder sql = new StringBuilder();
        // Filters on the key alone, unlike findById, so the row comes back whatever its DONE
        // value, with only six columns selected.
        sql.append("SELECT JB_ID,CARDNBR,SERI_NO,AMOUNT,AUTHCODE,TS_ID FROM JX_BIDAPPLY WHERE JB_ID = #jb_id# ");
        final Session session = getSessionFactory().newReadonlySession();
        ShortBidApply result = null;
        try {
            result = (ShortBidApply) session.queryRow(
                sql.toString(),
                new ShortBidApplyMapper(),
                paramJbId
            );
        }
        finally {
            closeQuietly(session);
        }
        return result;
    }

    /**
     * Returns the count reported by session.update. It is 0 when no row has that jbId or when the
     * row's DONE is already 2; otherwise it is the number of rows changed.
     */
    public final long updateStatus(Long jbId, long done, String retCode, String retMsg, Date datepoint, String authCode, String acqres) {
        final Parameter paramJbId = getSessionFactory().newParameter("jb_id", ParameterType.INTEGER, jbId).build();
        final Parameter paramDone = getSessionFactory().newParameter("done", ParameterType.INTEGER, done).build();
        final Parameter paramRetCode = getSessionFactory().newParameter("ret_code", ParameterType.STRING, retCode).build();
        // Only the message parameter is given a size (60); the other string parameters are built
        // without one.
        final Parameter paramRetMsg = getSessionFactory().newParameter("ret_msg", ParameterType.STRING, retMsg).setSize(60).build();
        final Parameter paramDatepoint = getSessionFactory().newParameter("datepoint", ParameterType.DATETIME, datepoint).build();
        final Parameter paramAuthCode = getSessionFactory().newParameter("auth_code", ParameterType.STRING, authCode).build();
        final Parameter paramAcqres = getSessionFactory().newParameter("acqres", ParameterType.STRING, acqres).build();
        final StringBuilder sql = new StringBuilder();
        sql.append("UPDATE JX_BIDAPPLY SET DONE = #done#, RETCODE = #ret_code#, RETMSG = #ret_msg#, ");
        sql.append("\n\t\t\t  DATEPOINT2 = #datepoint#, AUTHCODE=#auth_code# ");
        // ACQRES joins the SET list only when the acqres parameter passes Conditions.isNotEmpty.
        // The fragment starts with a comma because it follows AUTHCODE=#auth_code#. With acqres
        // "A1" the statement reads ... AUTHCODE=#auth_code# , ACQRES=#acqres# WHERE JB_ID =
        // #jb_id# AND DONE <> 2. Otherwise the fragment is omitted and ACQRES keeps its stored
        // value.
        boolean dynamicBlockFlag = false;
        final StringBuilder dynamicBlockSql = new StringBuilder();
        if (Conditions.isNotEmpty(paramAcqres)) {
            dynamicBlockSql.append(dynamicBlockFlag ? "AND , ACQRES=#acqres# " : ", ACQRES=#acqres# ");
            dynamicBlockFlag = true;
        }
        if (dynamicBlockFlag) {
            sql.append(dynamicBlockSql.toString());
        }
        // The DONE <> 2 condition leaves rows already at 2 untouched, including their RETCODE,
        // RETMSG and AUTHCODE.
        sql.append("WHERE JB_ID = #jb_id# AND DONE <> 2 ");
        final Session session = getSessionFactory().newSession();
        long result = 0L;
        try {
            result = session.update(
                sql.toString(),
                paramJbId,
                paramDone,
                paramRetCode,
                paramRetMsg,
                paramDatepoint,
                paramAuthCode,
                paramAcqres
            );
            // The commit follows the update. If update throws, the commit is skipped and the
            // finally block only closes the session.
            session.commit();
        }
        finally {
            closeQuietly(session);
        }
        return result;
    }
}
