/*
 * Reads and updates rows of JX_UNBIND_CARD through the session factory inherited from AbstractDao.
 * findById runs on a read-only session and maps the joined row with UnbindCardMapper. updateStatus
 * and updateCallback each open a writable session, run one UPDATE, commit, and return the number
 * of rows it changed. Every method closes its session in a finally block, so a failing query or
 * update still releases it, and a failure before commit leaves the change uncommitted.
 */
package com.syrodex.jxpay.persistence;

import java.util.Date;

import org.xx.armory.db.AbstractDao;
import org.xx.armory.db.Dao;
import org.xx.armory.db.DbContext;
import org.xx.armory.db.Parameter;
import org.xx.armory.db.ParameterType;
import org.xx.armory.db.Session;

public final class UnbindCardDao extends AbstractDao implements Dao, DbContext {

	/**
	 * Returns the record only when both jucId and done match. The inner join to ACC_JX_USER on
	 * CARDNBR = USER_ID also excludes unbind rows whose card number has no matching user.
	 */
	public final UnbindCard findById(
																	 Long jucId, Long done) {
		// The SQL uses placeholders written as #name#, and each Parameter is built with the name
		// of the placeholder it fills.
		Parameter paramJucId = getSessionFactory()
				.newParameter("juc_id", ParameterType.INTEGER, jucId)
				.build();

		Parameter paramDone = getSessionFactory()
				.newParameter("done", ParameterType.INTEGER, done)
				.build();

		StringBuilder buf = new StringBuilder();

		// The nineteen selected columns, TXNDATE included, are in the exact order UnbindCardMapper
		// reads them, indexes 0 to 18. The user columns are given aliases, but the mapper still
		// reads them by position.
		buf.append("SELECT UC.JUC_ID,UC.CARDNBR,UC.PINFLAG,UC.PIN,UC.SIG_CARD,UC.REMARK,UC.NAME,UC.SIGNFLAG,\n");
        buf.append("\t\t    UC.TXNDATE,UC.DATEPOINT,UC.DATEPOINT2,UC.DONE,UC.SEQNO,UC.RETCODE,UC.RETMSG,UC.TS_ID,\n");
        buf.append("\t\t    AJU.NAME REAL_NAME,AJU.ID_CARD ID_NO,AJU.MOBILE MOBILE \n");
        buf.append("\t\t    FROM JX_UNBIND_CARD UC\n");
        buf.append("            JOIN ACC_JX_USER AJU ON UC.CARDNBR=AJU.USER_ID      \n");
		buf.append("            WHERE DONE = #done# AND JUC_ID = #juc_id# ");

		Session session = getSessionFactory().newReadonlySession();
		UnbindCard result = null;
		try {
			result = (UnbindCard) session.queryRow(buf.toString(), new UnbindCardMapper(),
					paramJucId, paramDone);
		} finally {
			closeQuietly(session);
		}
		return result;
	}

	/**
	 * Sets done, return code, return message and DATEPOINT2 for one jucId and returns the affected
	 * row count. The DONE <> 2 condition makes a row whose DONE is 2 final: calling this method on
	 * such a row changes nothing and returns 0, as it also does for an unknown jucId.
	 */
	public final long updateStatus(
																 Long jucId, Long done, String retCode, String retMsg, Date datepoint) {
		Parameter paramJucId = getSessionFactory()
				.newParameter("juc_id", ParameterType.INTEGER, jucId)
				.build();

		Parameter paramDone = getSessionFactory()
				.newParameter("done", ParameterType.INTEGER, done)
				.build();

		Parameter paramRetCode = getSessionFactory()
				.newParameter("ret_code", ParameterType.STRING, retCode)
				.build();

		// The ret_msg parameter alone is given a size, 60; the other string parameters set none.
		Parameter paramRetMsg = getSessionFactory()
				.newParameter("ret_msg", ParameterType.STRING, retMsg)
				.setSize(60)
				.build();

		// The datepoint argument is written to the DATEPOINT2 column, not to DATEPOINT.
		Parameter paramDatepoint = getSessionFactory()
				.newParameter("datepoint", ParameterType.DATETIME, datepoint)
				.build();


		StringBuilder buf = new StringBuilder();
		buf.append("UPDATE JX_UNBIND_CARD SET DONE = #done#, RETCODE = #ret_code#, RETMSG = #ret_msg#, \n");
		buf.append("\t\t\t  DATEPOINT2 = #datepoint# WHERE JUC_ID = #juc_id# AND DONE <> 2 ");

		Session session = getSessionFactory().newSession();
		long result = 0L;
		try {
			result = session.update(buf.toString(),
					paramJucId, paramDone, paramRetCode, paramRetMsg, paramDatepoint);
			// The commit runs only after update returns. If update throws, the finally block still
			// closes the session and nothing is committed.
			session.commit();
		} finally {
			closeQuietly(session);
		}
		return result;
	}


	/**
	 * Writes the card number, name, sign flag and TXNDATE for one jucId without checking DONE, so
	 * it also changes rows that updateStatus no longer touches. It returns the number of rows
	 * changed, which is 0 when jucId is unknown.
	 */
	public final long updateCallback(
																	 Long jucId,
																	 String cardnbr,
																	 String name,
																	 Boolean signflag,
																	 Date txndate) {
		Parameter paramJucId = getSessionFactory()
				.newParameter("juc_id", ParameterType.INTEGER, jucId)
				.build();

		Parameter paramCardnbr = getSessionFactory()
				.newParameter("cardnbr", ParameterType.STRING, cardnbr)
				.build();

		Parameter paramName = getSessionFactory()
				.newParameter("name", ParameterType.STRING, name)
				.build();

		Parameter paramSignflag = getSessionFactory()
				.newParameter("signflag", ParameterType.BOOLEAN, signflag)
				.build();

		Parameter paramTxndate = getSessionFactory()
				.newParameter("txndate", ParameterType.DATETIME, txndate)
				.build();


		StringBuilder buf = new StringBuilder();
		buf.append("UPDATE JX_UNBIND_CARD SET CARDNBR = #cardnbr#,NAME=#name#,SIGNFLAG = #signflag#,TXNDATE=#txndate#\n");
		buf.append("\t\t\tWHERE JUC_ID = #juc_id# ");

		Session session = getSessionFactory().newSession();
		long result = 0L;
		try {
			result = session.update(buf.toString(),
					paramJucId, paramCardnbr, paramName, paramSignflag, paramTxndate);
			// As in updateStatus, the commit is skipped if the update throws, and the session is
			// closed either way.
			session.commit();
		} finally {
			closeQuietly(session);
		}
		return result;
	}
}
