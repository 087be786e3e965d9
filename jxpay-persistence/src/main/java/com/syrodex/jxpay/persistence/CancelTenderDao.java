/*
 * Reads and updates JX_CANCEL_TENDER rows using the session factory inherited from AbstractDao.
 * findById opens a read-only session and maps one row with CancelTenderMapper, matching on both
 * the key and the DONE value. updateStatus records DONE, the result code and message, and a
 * timestamp, but skips any row whose DONE is already 2. updateCallback overwrites the callback
 * fields for the key with no DONE guard. Each update commits on success, closes its session in
 * finally and returns the number of rows changed.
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

/**
 * The class keeps no state of its own; every call builds its parameters and SQL afresh and opens
 * its own session.
 */
public final class CancelTenderDao extends AbstractDao implements Dao, DbContext {

    /**
     * 根据主键和 DONE 字段查询记录.
     *
     * @param jctId 主键
     * @param done DONE 字段值
     */
    public final CancelTender findById(Long jctId, Long done) {
        Parameter jct_id = getSessionFactory().newParameter( "jct_id", ParameterType.INTEGER, jctId ).build();
        Parameter done_part = getSessionFactory().newParameter( "done", ParameterType.INTEGER, done ).build();
        StringBuilder sql = new StringBuilder();
        // The twenty-four selected columns run from JCT_ID first to DATEPOINT2 last, the
        // positional order the mapper reads. A row whose key matches but whose DONE differs from
        // the done argument is not returned.
        sql.append( "SELECT " + "JCT_ID," + "CARDNBR," + "PINFLAG," + "PIN," + "SERI_NO," + "OLDSEQNO," + "AMOUNT,"
                + "REMARK," + "NAME," + "PRMNO," + "FRZAMT," + "FORINCOME," + "BUYDATE," + "STATE," + "BOSAMT,"
                + "RESERVED," + "TS_ID," + "RETCODE," + "RETMSG," + "SEQNO," + "TRXDATE," + "DONE," + "DATEPOINT,"
                + "DATEPOINT2" + " FROM JX_CANCEL_TENDER\n\t\t     WHERE " + "DONE = #done# AND " + "JCT_ID = #jct_id# " );
        Session session = getSessionFactory().newReadonlySession();

        try {
            // The cast relies on CancelTenderMapper producing a CancelTender; the session is
            // closed in finally after the result is built.
            return (CancelTender) session.queryRow( sql.toString(), new CancelTenderMapper(), jct_id, done_part );
        } finally {
            closeQuietly( session );
        }
    }

    /**
     * 更新 DONE、RETCODE、RETMSG 和 DATEPOINT2，DONE 为 2 的记录不更新.
     *
     * @param jctId 主键
     * @param done 新的 DONE 字段值
     * @param retCode 返回码
     * @param retMsg 返回信息
     * @param datepoint 写入 DATEPOINT2 的时间
     */
    public final long updateStatus(Long jctId, long done, String retCode, String retMsg, Date datepoint) {
        Parameter jct_id = getSessionFactory().newParameter( "jct_id", ParameterType.INTEGER, jctId ).build();
        Parameter done_part = getSessionFactory().newParameter( "done", ParameterType.INTEGER, done ).build();
        Parameter ret_code_part = getSessionFactory().newParameter( "ret_code", ParameterType.STRING, retCode ).build();
        // Only the message parameter declares a size, 60, for the value bound to RETMSG.
        Parameter ret_msg_part =
                getSessionFactory().newParameter( "ret_msg", ParameterType.STRING, retMsg ).setSize( 60 ).build();
        Parameter datepoint_part =
                getSessionFactory().newParameter( "datepoint", ParameterType.DATETIME, datepoint ).build();
        StringBuilder sql = new StringBuilder();
        // Because of DONE <> 2, a row already at DONE 2 is final: updateStatus on it changes 0
        // rows, whatever code and message are passed, and RETCODE and RETMSG keep their earlier
        // values.
        sql.append(
                "UPDATE JX_CANCEL_TENDER SET " + "DONE = #done#, " + "RETCODE = #ret_code#, " + "RETMSG = #ret_msg#, \n"
                        + "\t\t\t  DATEPOINT2 = #datepoint# " + "WHERE " + "JCT_ID = #jct_id# AND " + "DONE <> 2 " );
        Session session = getSessionFactory().newSession();
        long rows = 0L;

        try {
            rows = session.update( sql.toString(), jct_id, done_part, ret_code_part, ret_msg_part, datepoint_part );
            // The commit follows the update in the same try, so a failed update never commits;
            // closeQuietly then releases the session.
            session.commit();
        } finally {
            closeQuietly( session );
        }

        // The result is 0 both when the key does not exist and when the row is at DONE 2, so the
        // return value alone cannot tell those cases apart.
        return rows;
    }

    /**
     * 写入回调返回的信息.
     *
     * @param jctId 主键
     * @param cardnbr CARDNBR
     * @param name NAME
     * @param prmno PRMNO
     * @param frzamt FRZAMT
     * @param forincome FORINCOME
     * @param buydate BUYDATE
     * @param state STATE
     * @param bosamt BOSAMT
     * @param reserved RESERVED
     */
    public final long updateCallback(Long jctId, String cardnbr, String name, String prmno, BigDecimal frzamt,
            BigDecimal forincome, Date buydate, Long state, BigDecimal bosamt, String reserved) {
        Parameter jct_id = getSessionFactory().newParameter( "jct_id", ParameterType.INTEGER, jctId ).build();
        Parameter cardnbr_part = getSessionFactory().newParameter( "cardnbr", ParameterType.STRING, cardnbr ).build();
        Parameter name_part = getSessionFactory().newParameter( "name", ParameterType.STRING, name ).build();
        Parameter prmno_part = getSessionFactory().newParameter( "prmno", ParameterType.STRING, prmno ).build();
        Parameter frzamt_part = getSessionFactory().newParameter( "frzamt", ParameterType.DECIMAL, frzamt ).build();
        Parameter forincome_part =
                getSessionFactory().newParameter( "forincome", ParameterType.DECIMAL, forincome ).build();
        Parameter buydate_part = getSessionFactory().newParameter( "buydate", ParameterType.DATETIME, buydate ).build();
        // STATE is bound as INTEGER from a Long, matching the Long type of the entity's state
        // field.
        Parameter state_part = getSessionFactory().newParameter( "state", ParameterType.INTEGER, state ).build();
        Parameter bosamt_part = getSessionFactory().newParameter( "bosamt", ParameterType.DECIMAL, bosamt ).build();
        Parameter reserved_part =
                getSessionFactory().newParameter( "reserved", ParameterType.STRING, reserved ).build();
        StringBuilder sql = new StringBuilder();
        // The WHERE clause uses only JCT_ID, so callback values are written whatever the row's
        // DONE value is.
        sql.append(
                "UPDATE JX_CANCEL_TENDER SET "
                        + "CARDNBR = #cardnbr#,NAME=#name#,PRMNO = #prmno#,\n\t\t\tFRZAMT=#frzamt#,FORINCOME=#forincome#,BUYDATE=#buydate#,STATE=#state#,BOSAMT=#bosamt#,\n\t\t\tRESERVED=#reserved# "
                        + "WHERE " + "JCT_ID = #jct_id# " );
        Session session = getSessionFactory().newSession();
        long rows = 0L;

        try {
            rows =
                    session.update( sql.toString(), jct_id, cardnbr_part, name_part, prmno_part, frzamt_part,
                            forincome_part, buydate_part, state_part, bosamt_part, reserved_part );
            session.commit();
        } finally {
            closeQuietly( session );
        }

        // Returns the affected row count: 1 for an existing key and 0 when no row has that JCT_ID.
        return rows;
    }
}
