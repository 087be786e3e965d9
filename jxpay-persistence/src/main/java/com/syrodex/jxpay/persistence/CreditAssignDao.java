/*
 * Reads and updates JX_CREDIT_ASSIGN rows through the session factory inherited from AbstractDao.
 * Each method builds named parameters, writes SQL whose #name# placeholders use those same names,
 * opens its own session, runs one statement and closes the session in a finally block. The two
 * lookups use read-only sessions and return a mapped object from queryRow; the update uses a
 * writable session, commits, and returns the affected-row count.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

import org.xx.armory.db.AbstractDao;
import org.xx.armory.db.Dao;
import org.xx.armory.db.DbContext;
import org.xx.armory.db.Parameter;
import org.xx.armory.db.ParameterType;
import org.xx.armory.db.Session;

public final class CreditAssignDao extends AbstractDao implements Dao, DbContext {
    /**
     * Matches a row only when both JCA_ID and DONE equal the arguments, so a row whose DONE
     * differs from the given value is not returned even though the id exists.
     */
    public final CreditAssign findById(Long jcaId, Long done) {
        final Parameter paramJcaId = getSessionFactory().newParameter("jca_id", ParameterType.INTEGER, jcaId).build();
        final Parameter paramDone = getSessionFactory().newParameter("done", ParameterType.INTEGER, done).build();
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT JCA_ID,DATEPOINT,CARDNBRI,CARDNBRO,AMOUNT,TRPRICE,FEEWAY,FEE,INTDATE,YIELD,REMARK,RESERVED,TRXDATE,SERI_NO,OLDSEQNO,TBALACE,ACQRES FROM JX_CREDIT_ASSIGN \n");
        sql.append("\t\t    WHERE DONE = #done# AND JCA_ID = #jca_id# ");
        Session session = getSessionFactory().newReadonlySession();
        CreditAssign result = null;
        try {
            // The cast holds because CreditAssignMapper builds a CreditAssign; the array lists
            // jca_id before done although the SQL uses done first, and each parameter carries its
            // placeholder's name.
            result = (CreditAssign) session.queryRow(
                    sql.toString(),
                    new CreditAssignMapper(),
                    new Parameter[] {
                            paramJcaId,
                            paramDone,
                    });
        } finally {
            // Runs whether queryRow returns or throws, so the session is closed on every path; an
            // exception still propagates to the caller.
            closeQuietly(session);
        }
        return result;
    }
    /**
     * Unlike findById this has no DONE condition and selects only five columns, which
     * ShortCreditAssignMapper turns into a ShortCreditAssign.
     */
    public final ShortCreditAssign findShortById(Long jcaId) {
        final Parameter paramJcaId = getSessionFactory().newParameter("jca_id", ParameterType.INTEGER, jcaId).build();
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT JCA_ID,CARDNBRI,AMOUNT,TRPRICE,SERI_NO FROM JX_CREDIT_ASSIGN WHERE JCA_ID = #jca_id# ");
        Session session = getSessionFactory().newReadonlySession();
        ShortCreditAssign result = null;
        try {
            result = (ShortCreditAssign) session.queryRow(
                    sql.toString(),
                    new ShortCreditAssignMapper(),
                    new Parameter[] {
                            paramJcaId,
                    });
        } finally {
            closeQuietly(session);
        }
        return result;
    }
    /**
     * Writes the outcome fields and the new DONE value; rows already at DONE = 2 are excluded by
     * the WHERE clause, so for such a row the call changes nothing and returns 0.
     */
    public final long updateStatus(Long jcaId, Long done, String retCode, String retMsg, Date datepoint, String authCode, String acqres, BigDecimal lbalace,BigDecimal income,String cardnbr) {
        final Parameter paramJcaId = getSessionFactory().newParameter("jca_id", ParameterType.INTEGER, jcaId).build();
        final Parameter paramDone = getSessionFactory().newParameter("done", ParameterType.INTEGER, done).build();
        final Parameter paramRetCode = getSessionFactory().newParameter("ret_code", ParameterType.STRING, retCode).build();
        // This is the only parameter here that declares a size, 60.
        final Parameter paramRetMsg = getSessionFactory().newParameter("ret_msg", ParameterType.STRING, retMsg).setSize(60).build();
        // This value is written to the DATEPOINT2 column, not DATEPOINT.
        final Parameter paramDatepoint = getSessionFactory().newParameter("datepoint", ParameterType.DATETIME, datepoint).build();
        final Parameter paramAuthCode = getSessionFactory().newParameter("auth_code", ParameterType.STRING, authCode).build();
        final Parameter paramAcqres = getSessionFactory().newParameter("acqres", ParameterType.STRING, acqres).build();
        final Parameter paramLbalace = getSessionFactory().newParameter("lbalace", ParameterType.DECIMAL, lbalace).build();
        final Parameter paramIncome = getSessionFactory().newParameter("income", ParameterType.DECIMAL, income).build();
        final Parameter paramCardnbr = getSessionFactory().newParameter("cardnbr", ParameterType.STRING, cardnbr).build();
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE JX_CREDIT_ASSIGN SET DONE = #done#, DATEPOINT2 = #datepoint#,\n");
        sql.append("\t\t\t  RETCODE=#ret_code#,RETMSG=#ret_msg#,AUTHCODE=#auth_code#,ACQRES=#acqres#,\n");
        sql.append("\t\t\t  LBALACE=#lbalace#,INCOME=#income#,CARDNBR=#cardnbr# \n");
        sql.append("\t\t\t  WHERE JCA_ID = #jca_id# AND DONE <> 2 ");
        Session session = getSessionFactory().newSession();
        long result = 0L;
        try {
            result = session.update(
                    sql.toString(),
                    new Parameter[] {
                            paramJcaId, paramDone, paramRetCode, paramRetMsg, paramDatepoint, paramAuthCode, paramAcqres, paramLbalace, paramIncome, paramCardnbr
                    });
            // Reached only when update returns normally; if it throws, no commit runs and the
            // finally block just closes the session.
            session.commit();
        } finally {
            closeQuietly(session);
        }
        return result;
    }
}
