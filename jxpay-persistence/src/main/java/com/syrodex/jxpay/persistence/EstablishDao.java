/*
 * Reads and updates JX_ESTABLISH rows through the session factory inherited from AbstractDao.
 * findById loads one full row for an id and DONE value in a read-only session; updateStatus and
 * updateCallback each run a single UPDATE in a writable session, commit it and return the
 * affected-row count. Every method opens its own session and closes it in finally, so no two calls
 * share a transaction.
 */
package com.syrodex.jxpay.persistence;

import java.util.Date;

import org.xx.armory.db.AbstractDao;
import org.xx.armory.db.Dao;
import org.xx.armory.db.DbContext;
import org.xx.armory.db.Parameter;
import org.xx.armory.db.ParameterType;
import org.xx.armory.db.Session;

public final class EstablishDao extends AbstractDao implements Dao, DbContext {
    /**
     * Returns a row only when both JE_ID and DONE match; a row in another DONE state is not
     * returned even though the id exists.
     */
    public final Establish findById(Long jeId, Long done) {
        final Parameter paramJeId = getSessionFactory().newParameter("je_id", ParameterType.INTEGER, jeId).build();
        final Parameter paramDone = getSessionFactory().newParameter("done", ParameterType.INTEGER, done).build();
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT JE_ID,FUPROD,PROD_DESC,CARDNBR,AMOUNT,INTTYPE,INTPAYDAY,LOAN_TERM,YIELD,CARDNBR_SU,CARDNBR_MY,RESERVED,TRDRESV,NAME,INPDATE,STATE,NAME_SU,DATEPOINT,DATEPOINT2,DONE FROM JX_ESTABLISH\n");
        sql.append("\t\t    WHERE DONE = #done# AND JE_ID = #je_id# ");
        Session session = getSessionFactory().newReadonlySession();
        Establish result = null;
        try {
            result = (Establish) session.queryRow(
                    sql.toString(),
                    new EstablishMapper(),
                    new Parameter[] {
                            paramJeId,
                            paramDone,
                    });
        } finally {
            closeQuietly(session);
        }
        return result;
    }
    /**
     * Sets DONE and stamps DATEPOINT2, but skips rows whose DONE is already 2: called on such a
     * row it returns 0 and changes nothing.
     */
    public final long updateStatus(Long jeId, Long done, Date datepoint) {
        final Parameter paramJeId = getSessionFactory().newParameter("je_id", ParameterType.INTEGER, jeId).build();
        final Parameter paramDone = getSessionFactory().newParameter("done", ParameterType.INTEGER, done).build();
        final Parameter paramDatepoint = getSessionFactory().newParameter("datepoint", ParameterType.DATETIME, datepoint).build();
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE JX_ESTABLISH SET DONE = #done#, DATEPOINT2 = #datepoint# WHERE JE_ID = #je_id# AND DONE <> 2 ");
        Session session = getSessionFactory().newSession();
        long result = 0L;
        try {
            result = session.update(
                    sql.toString(),
                    new Parameter[] {
                            paramJeId, paramDone, paramDatepoint
                    });
            session.commit();
        } finally {
            closeQuietly(session);
        }
        return result;
    }
    /**
     * Writes NAME, INPDATE, STATE and NAME_SU with no DONE condition, so it updates the row
     * whatever its DONE value, and leaves DONE and DATEPOINT2 as they were.
     */
    public final long updateCallback(Long jeId, String name, Date inpdate, String state, String nameSu) {
        final Parameter paramJeId = getSessionFactory().newParameter("je_id", ParameterType.INTEGER, jeId).build();
        final Parameter paramName = getSessionFactory().newParameter("name", ParameterType.STRING, name).build();
        // The name here is inpDate in mixed case, and the SQL placeholder #inpDate# uses the same
        // spelling.
        final Parameter paramInpdate = getSessionFactory().newParameter("inpDate", ParameterType.DATETIME, inpdate).build();
        final Parameter paramState = getSessionFactory().newParameter("state", ParameterType.STRING, state).build();
        final Parameter paramNameSu = getSessionFactory().newParameter("name_su", ParameterType.STRING, nameSu).build();
        StringBuilder sql = new StringBuilder();
        sql.append("UPDATE JX_ESTABLISH SET NAME=#name#,INPDATE = #inpDate#,STATE=#state#,NAME_SU=#name_su#  \n");
        sql.append("\t\t\tWHERE JE_ID = #je_id# ");
        Session session = getSessionFactory().newSession();
        long result = 0L;
        try {
            result = session.update(
                    sql.toString(),
                    new Parameter[] {
                            paramJeId, paramName, paramInpdate, paramState, paramNameSu
                    });
            // Commits only after update returns; if update throws, the finally block closes the
            // session without a commit.
            session.commit();
        } finally {
            closeQuietly(session);
        }
        return result;
    }
}
