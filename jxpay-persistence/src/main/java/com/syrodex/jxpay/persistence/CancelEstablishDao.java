/*
 * Reads and updates JX_CANCEL_ESTABLISH rows through the session factory inherited from
 * AbstractDao. findById opens a read-only session and maps a single row through
 * CancelEstablishMapper. Each update method opens a writable session, runs one UPDATE, commits,
 * and closes the session in a finally block. updateStatus refuses rows already at DONE 2, while
 * updateCallback writes callback fields with no DONE guard; both return the affected row count,
 * which callers can test for 0.
 */
package com.syrodex.jxpay.persistence;

import java.util.Date;

import org.xx.armory.db.AbstractDao;
import org.xx.armory.db.Dao;
import org.xx.armory.db.DbContext;
import org.xx.armory.db.Parameter;
import org.xx.armory.db.ParameterType;
import org.xx.armory.db.Session;

/**
 * JX_CANCEL_ESTABLISH 表操作.
 *
 *
 */
public final class CancelEstablishDao extends AbstractDao implements Dao, DbContext {

    /**
     * 根据主键和 DONE 字段查询记录.
     *
     * @param jceId 主键
     * @param done DONE 字段值
     */
    public final CancelEstablish findById(Long jceId, Long done) {
        // These parameter names are the ones written as #jce_id# and #done# in the SQL below, so
        // renaming one side requires renaming the other.
        Parameter jce_id = getSessionFactory().newParameter( "jce_id", ParameterType.INTEGER, jceId ).build();
        Parameter done_part = getSessionFactory().newParameter( "done", ParameterType.INTEGER, done ).build();
        StringBuilder sql = new StringBuilder();
        // The SELECT lists columns in the order CancelEstablishMapper reads them, from JCE_ID at 0
        // to DONE at 13. Both the key and DONE must match, so a row with the right key but another
        // DONE value is not returned.
        sql.append(
                "SELECT " + "JCE_ID," + "FUPROD," + "CARDNBR," + "AMOUNT," + "RESERVED," + "TRDRESV," + "NAME,"
                        + "INPDATE," + "STATE," + "CARDNBR_SU," + "NAME_SU," + "DATEPOINT," + "DATEPOINT2," + "DONE"
                        + " FROM JX_CANCEL_ESTABLISH\n\t\t    WHERE " + "DONE = #done# AND " + "JCE_ID = #jce_id# " );
        Session session = getSessionFactory().newReadonlySession();

        try {
            return (CancelEstablish) session.queryRow( sql.toString(), new CancelEstablishMapper(), jce_id,
                    done_part );
        } finally {
            // The read-only session is closed even when the query throws, and only after the
            // entity has been built, because the return value is computed before finally runs.
            closeQuietly( session );
        }
    }

    /**
     * 更新 DONE 和 DATEPOINT2，DONE 为 2 的记录不更新.
     *
     * @param jceId 主键
     * @param done 新的 DONE 字段值
     * @param datepoint 写入 DATEPOINT2 的时间
     */
    public final long updateStatus(Long jceId, long done, Date datepoint) {
        Parameter jce_id = getSessionFactory().newParameter( "jce_id", ParameterType.INTEGER, jceId ).build();
        Parameter done_part = getSessionFactory().newParameter( "done", ParameterType.INTEGER, done ).build();
        Parameter datepoint_part =
                getSessionFactory().newParameter( "datepoint", ParameterType.DATETIME, datepoint ).build();
        StringBuilder sql = new StringBuilder();
        // The DONE <> 2 condition makes 2 a final state: for a row already at DONE 2,
        // updateStatus(id, 1, now) matches nothing and returns 0, leaving DONE and DATEPOINT2
        // unchanged.
        sql.append(
                "UPDATE JX_CANCEL_ESTABLISH SET " + "DONE = #done#, " + "DATEPOINT2 = #datepoint# " +
                        "WHERE " + "JCE_ID = #jce_id# AND " + "DONE <> 2 " );
        Session session = getSessionFactory().newSession();
        long rows = 0L;

        try {
            rows = session.update( sql.toString(), jce_id, done_part, datepoint_part );
            // Commit runs only after the update succeeds; if the update throws, the commit is
            // skipped and the session is just closed.
            session.commit();
        } finally {
            closeQuietly( session );
        }

        return rows;
    }

    /**
     * 写入回调返回的信息.
     *
     * @param jceId 主键
     * @param name NAME
     * @param inpdate INPDATE
     * @param state STATE
     * @param cardnbrSu CARDNBR_SU
     * @param nameSu NAME_SU
     */
    public final long updateCallback(Long jceId, String name, Date inpdate, String state, String cardnbrSu,
            String nameSu) {
        Parameter jce_id = getSessionFactory().newParameter( "jce_id", ParameterType.INTEGER, jceId ).build();
        Parameter name_part = getSessionFactory().newParameter( "name", ParameterType.STRING, name ).build();
        // The name inpDate matches the mixed-case #inpDate# placeholder in the SQL below.
        Parameter inpDate_part = getSessionFactory().newParameter( "inpDate", ParameterType.DATETIME, inpdate ).build();
        Parameter state_part = getSessionFactory().newParameter( "state", ParameterType.STRING, state ).build();
        Parameter cardnbr_su_part =
                getSessionFactory().newParameter( "cardnbr_su", ParameterType.STRING, cardnbrSu ).build();
        Parameter name_su_part = getSessionFactory().newParameter( "name_su", ParameterType.STRING, nameSu ).build();
        StringBuilder sql = new StringBuilder();
        // Only the JCE_ID key limits this UPDATE, so callback fields are written whatever the
        // row's DONE value is; an unknown key yields 0 rows.
        sql.append(
                "UPDATE JX_CANCEL_ESTABLISH SET "
                        + "NAME=#name#,INPDATE = #inpDate#,STATE=#state#,\n\t\t\tCARDNBR_SU=#cardnbr_su#,NAME_SU=#name_su#  \n\t\t\tWHERE "
                        + "JCE_ID = #jce_id# " );
        Session session = getSessionFactory().newSession();
        long rows = 0L;

        try {
            rows = session.update( sql.toString(), jce_id, name_part, inpDate_part, state_part, cardnbr_su_part,
                    name_su_part );
            session.commit();
        } finally {
            closeQuietly( session );
        }

        return rows;
    }
}
