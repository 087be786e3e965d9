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
 * Dao for RepayFrz bean.
 * 
 */
public final class RepayFrzDao extends AbstractDao implements Dao, DbContext {

	/**
	 * Query by ID and status.
	 * 
	 * <p/>
	 * SQL:
	 * 
	 * <pre>
	 * SELECT JRF_ID,CARDNBR,SERI_NO,AMOUNT,PRODUCT,REMARK,NAME,RESERVED,DATEPOINT,DATEPOINT2,DONE,SEQNO,TS_ID,RETCODE,RETMSG,TRXDATE FROM JX_REPAY_FRZ
	 * WHERE DONE = #done# AND JRF_ID = #jrf_id# 
	 * </pre>
	 * 
	 * @param jrfId
	 *            JRF_ID - ID.
	 * @param done
	 *            DONE - 处理状态.
	 * @return The bean or <code>null</code> if not found.
	 */
	public final RepayFrz findById(final Long jrfId, final Long done) {

		// Both ID and DONE must match. A row that exists but has a different DONE also yields
		// null.
		final Parameter paramJrfId = getSessionFactory().newParameter("jrf_id", ParameterType.INTEGER, jrfId).build();

		final Parameter paramDone = getSessionFactory().newParameter("done", ParameterType.INTEGER, done).build();

		final StringBuilder sql = new StringBuilder();

		// The column order here must match the indexes read by RepayFrzMapper. Reordering either
		// side shifts values into the wrong fields.
		sql.append(
				"SELECT JRF_ID,CARDNBR,SERI_NO,AMOUNT,PRODUCT,REMARK,NAME,RESERVED,DATEPOINT,DATEPOINT2,DONE,SEQNO,TS_ID,RETCODE,RETMSG,TRXDATE FROM JX_REPAY_FRZ\n\t\t    WHERE DONE = #done# AND JRF_ID = #jrf_id# ");

		// A read-only session is enough here. It is closed in finally whether queryRow returns or
		// throws.
		final Session session = getSessionFactory().newReadonlySession();

		RepayFrz result = null;

		try {
			result = (RepayFrz) session.queryRow(sql.toString(), new RepayFrzMapper(), new Parameter[] { paramJrfId,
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
	 * UPDATE JX_REPAY_FRZ SET DONE = #done#, RETCODE = #ret_code#, RETMSG = #ret_msg#, 
	 *              DATEPOINT2 = #datepoint# WHERE JRF_ID = #jrf_id# AND DONE <> 2 
	 * </pre>
	 * 
	 * @param jrfId
	 *            JRF_ID - ID.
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
	public final long updateStatus(final Long jrfId, final Long done, final String retCode, final String retMsg,
			final Date datepoint) {

		final Parameter paramJrfId = getSessionFactory().newParameter("jrf_id", ParameterType.INTEGER, jrfId).build();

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
		// 0, just as it does for an unknown jrfId, so the count shows whether the status actually
		// moved.
		sql.append(
				"UPDATE JX_REPAY_FRZ SET DONE = #done#, RETCODE = #ret_code#, RETMSG = #ret_msg#, \n\t\t\t  DATEPOINT2 = #datepoint# WHERE JRF_ID = #jrf_id# AND DONE <> 2 ");

		final Session session = getSessionFactory().newSession();

		long result = 0L;

		try {
			result = session.update(sql.toString(), new Parameter[] { paramJrfId, paramDone, paramRetCode, paramRetMsg,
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
	 * UPDATE JX_REPAY_FRZ SET CARDNBR = #cardnbr#,NAME=#name#,PRODUCT = #product#,
	 * 			AMOUNT=#amount#,RESERVED=#reserved# WHERE JRF_ID = #jrf_id# 
	 * </pre>
	 * 
	 * @param jrfId
	 *            JRF_ID - ID.
	 * @param cardnbr
	 *            CARDNBR - 卡号.
	 * @param name
	 *            NAME - 姓名.
	 * @param product
	 *            PRODUCT - 产品.
	 * @param amount
	 *            AMOUNT - 金额.
	 * @param reserved
	 *            RESERVED - 预留字段.
	 * @return The number of affected rows.
	 */
	public final long updateCallback(final Long jrfId, final String cardnbr, final String name, final String product,
			final BigDecimal amount, final String reserved) {

		final Parameter paramJrfId = getSessionFactory().newParameter("jrf_id", ParameterType.INTEGER, jrfId).build();

		final Parameter paramCardnbr = getSessionFactory()
				.newParameter("cardnbr", ParameterType.STRING, cardnbr).build();

		final Parameter paramName = getSessionFactory().newParameter("name", ParameterType.STRING, name).build();

		final Parameter paramProduct = getSessionFactory()
				.newParameter("product", ParameterType.STRING, product).build();

		final Parameter paramAmount = getSessionFactory().newParameter("amount", ParameterType.DECIMAL, amount).build();

		final Parameter paramReserved = getSessionFactory().newParameter("reserved", ParameterType.STRING, reserved)
				.build();

		final StringBuilder sql = new StringBuilder();

		// Unlike updateStatus, this statement has no DONE condition, so it rewrites these five
		// columns whatever the row's status. DONE, RETCODE, RETMSG and DATEPOINT2 are left as they
		// are.
		sql.append("UPDATE JX_REPAY_FRZ SET CARDNBR = #cardnbr#,NAME=#name#,PRODUCT = #product#,\n\t\t\t"
				+ "AMOUNT=#amount#,RESERVED=#reserved# WHERE JRF_ID = #jrf_id# ");

		final Session session = getSessionFactory().newSession();

		long result = 0L;

		try {
			result = session.update(sql.toString(), new Parameter[] { paramJrfId, paramCardnbr, paramName,
					paramProduct, paramAmount, paramReserved });
			// Same commit-then-close order as updateStatus.
			session.commit();
		} finally {
			closeQuietly(session);
		}

		return result;
	}
}
