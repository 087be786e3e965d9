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
 * 
 * Dao for RepayUnfrz bean.
 * 
 */
public final class RepayUnfrzDao extends AbstractDao implements Dao, DbContext {

	/**
	 * Query by ID and status.
	 * 
	 * <p/>
	 * SQL:
	 * 
	 * <pre>
	 * SELECT JRU_ID,CARDNBR,SERI_NO,OLDSEQNO,AMOUNT,PRODUCT,REMARK,NAME,PRMNO,STATE,RESERVED,DATEPOINT,DATEPOINT2,DONE,FRZAMT,SEQNO,TS_ID,RETCODE,RETMSG,TRXDATE FROM JX_REPAY_UNFRZ
	 * WHERE DONE = #done# AND JRU_ID = #jru_id# 
	 * </pre>
	 * 
	 * @param jruId
	 *            JRU_ID - ID.
	 * @param done
	 *            DONE - 处理状态.
	 * @return The bean or <code>null</code> if not found.
	 */
	public final RepayUnfrz findById(final Long jruId, final Long done) {

		// Both ID and DONE must match. A row that exists with a different DONE also yields null.
		final Parameter paramJruId = getSessionFactory().newParameter("jru_id", ParameterType.INTEGER, jruId).build();

		final Parameter paramDone = getSessionFactory().newParameter("done", ParameterType.INTEGER, done).build();

		final StringBuilder sql = new StringBuilder();

		// These 20 columns must stay in the order RepayUnfrzMapper reads them by index. Reordering
		// either side shifts values into the wrong fields.
		sql.append("SELECT JRU_ID,CARDNBR,SERI_NO,OLDSEQNO,AMOUNT,PRODUCT,REMARK,NAME,PRMNO,STATE,RESERVED,DATEPOINT,DATEPOINT2,DONE,FRZAMT,SEQNO,TS_ID,RETCODE,RETMSG,TRXDATE FROM JX_REPAY_UNFRZ\n\t\t    WHERE DONE = #done# AND JRU_ID = #jru_id# ");

		// A read-only session is enough here. It is closed in finally whether queryRow returns or
		// throws.
		final Session session = getSessionFactory().newReadonlySession();

		RepayUnfrz result = null;

		try {
			result = (RepayUnfrz) session.queryRow(sql.toString(), new RepayUnfrzMapper(), new Parameter[] { paramJruId,
					paramDone });
		} finally {
			closeQuietly(session);
		}

		return result;
	}

	/**
	 * Update status by ID.
	 * 
	 * <p/>
	 * SQL:
	 * 
	 * <pre>
	 * UPDATE JX_REPAY_UNFRZ SET DONE = #done#, RETCODE = #ret_code#, RETMSG = #ret_msg#, 
	 *              DATEPOINT2 = #datepoint# WHERE JRU_ID = #jru_id# AND DONE <> 2 
	 * </pre>
	 * 
	 * @param jruId
	 *            JRU_ID - ID.
	 * @param done
	 *            DONE - 处理状态.
	 * @param retCode
	 *            RETCODE - 冻结/解冻返回码.
	 * @param retMsg
	 *            RETMSG - 冻结/解冻信息.
	 * @param datepoint
	 *            DATEPOINT2 - 更新时间.
	 * @return The number of affected rows.
	 */
	public final long updateStatus(final Long jruId, final Long done, final String retCode, final String retMsg,
			final Date datepoint) {

		final Parameter paramJruId = getSessionFactory().newParameter("jru_id", ParameterType.INTEGER, jruId).build();

		final Parameter paramDone = getSessionFactory().newParameter("done", ParameterType.INTEGER, done).build();

		final Parameter paramRetCode = getSessionFactory().newParameter("ret_code", ParameterType.STRING, retCode)
				.build();

		// Only RETMSG is bound with a declared size of 60. The other string parameters carry no
		// size.
		final Parameter paramRetMsg = getSessionFactory().newParameter("ret_msg", ParameterType.STRING, retMsg)
				.setSize(60).build();

		final Parameter paramDatepoint = getSessionFactory()
				.newParameter("datepoint", ParameterType.DATETIME, datepoint).build();

		final StringBuilder sql = new StringBuilder();

		// The DONE <> 2 condition leaves rows already at status 2 unchanged. The call then returns
		// 0, just as it does for an unknown jruId, so the count shows whether the status actually
		// moved.
		sql.append("UPDATE JX_REPAY_UNFRZ SET DONE = #done#, RETCODE = #ret_code#, RETMSG = #ret_msg#, \n\t\t\t  DATEPOINT2 = #datepoint# WHERE JRU_ID = #jru_id# AND DONE <> 2 ");

		final Session session = getSessionFactory().newSession();

		long result = 0L;

		try {
			result = session.update(sql.toString(), new Parameter[] { paramJruId, paramDone, paramRetCode, paramRetMsg,
					paramDatepoint });
			// Commit runs before close. If update throws, the commit is skipped and the session is
			// only closed.
			session.commit();
		} finally {
			closeQuietly(session);
		}

		return result;
	}

	/**
	 * Update columns by ID.
	 * 
	 * <p/>
	 * SQL:
	 * 
	 * <pre>
	 * UPDATE JX_REPAY_UNFRZ SET CARDNBR = #cardnbr#,NAME=#name#,PRMNO = #prmno#,
	 * 			FRZAMT=#frzamt#,STATE=#state#,RESERVED=#reserved# WHERE JRU_ID = #jru_id# 
	 * </pre>
	 * 
	 * @param jruId
	 *            JRU_ID - ID.
	 * @param cardnbr
	 *            CARDNBR - 卡号.
	 * @param name
	 *            NAME - 姓名.
	 * @param prmno
	 *            PRMNO - 授权码号.
	 * @param frzamt
	 *            FRZAMT - 实际解冻的金额.
	 * @param state
	 *            STATE - 是否是最后一次解冻.
	 * @param reserved
	 *            RESERVED - 预留字段.
	 * @return The number of affected rows.
	 */
	public final long updateCallback(final Long jruId, final String cardnbr, final String name, final String prmno,
			final BigDecimal frzamt, final Boolean state, final String reserved) {

		final Parameter paramJruId = getSessionFactory().newParameter("jru_id", ParameterType.INTEGER, jruId).build();

		final Parameter paramCardnbr = getSessionFactory()
				.newParameter("cardnbr", ParameterType.STRING, cardnbr).build();

		final Parameter paramName = getSessionFactory().newParameter("name", ParameterType.STRING, name).build();

		final Parameter paramPrmno = getSessionFactory().newParameter("prmno", ParameterType.STRING, prmno).build();

		final Parameter paramFrzamt = getSessionFactory().newParameter("frzamt", ParameterType.DECIMAL, frzamt)
				.build();

		final Parameter paramState = getSessionFactory().newParameter("state", ParameterType.BOOLEAN, state).build();

		final Parameter paramReserved = getSessionFactory().newParameter("reserved", ParameterType.STRING, reserved)
				.build();

		final StringBuilder sql = new StringBuilder();

		// This statement has no DONE condition, so it rewrites these six columns whatever the
		// row's status. It sets FRZAMT but leaves AMOUNT, DONE, RETCODE, RETMSG and DATEPOINT2 as
		// they are.
		sql.append("UPDATE JX_REPAY_UNFRZ SET CARDNBR = #cardnbr#,NAME=#name#,PRMNO = #prmno#,\n\t\t\t"
				+ "FRZAMT=#frzamt#,STATE=#state#,RESERVED=#reserved# WHERE JRU_ID = #jru_id# ");

		final Session session = getSessionFactory().newSession();

		long result = 0L;

		try {
			result = session.update(sql.toString(), new Parameter[] { paramJruId, paramCardnbr, paramName,
					paramPrmno, paramFrzamt, paramState, paramReserved });
			// Same commit-then-close order as updateStatus.
			session.commit();
		} finally {
			closeQuietly(session);
		}

		return result;
	}
}
