/*
 * Reads and updates rows of the JX_MER_XFER table through sessions from the inherited session
 * factory. findById joins a row to TS_INVEST_BONUS and TS_B2C_DETAIL to pick up a remark and maps
 * it with MerXferMapper. updateStatus records a status, return code, message and completion time.
 * updateCallback overwrites the account, currency, amount and reserve columns. Each method opens
 * its own session and closes it in a finally block, and the two updates commit before closing.
 */
package com.syrodex.jxpay.persistence;

public final class MerXferDao
extends org.xx.armory.db.AbstractDao
implements org.xx.armory.db.Dao, org.xx.armory.db.DbContext
{

	/**
	 * 查询投资类转账信息表;
	 */
	
	public final MerXfer findById(final java.lang.Long jmxId,
	                                    final java.lang.Long done
	)
	{
		// Each #name# token in the SQL below corresponds to the parameter built with that name,
		// here jmx_id and done, both typed as integers.
		final org.xx.armory.db.Parameter paramJmxId = 
			getSessionFactory()
				.newParameter("jmx_id", org.xx.armory.db.ParameterType.INTEGER, jmxId)
				.build();
		final org.xx.armory.db.Parameter paramDone = 
			getSessionFactory()
				.newParameter("done", org.xx.armory.db.ParameterType.INTEGER, done)
				.build();
		final java.lang.StringBuilder sql = new java.lang.StringBuilder();
		sql.append("SELECT JMX.JMX_ID,JMX.CARDNBR,JMX.CARDNBRIN,JMX.CURRENCY,JMX.AMOUNT,JMX.DESLINEFLAG,JMX.DESLINE,\n");
		sql.append("\t\t     JMX.RESERVE,JMX.DATEPOINT,JMX.DATEPOINT2,JMX.DONE,JMX.SEQNO,JMX.TS_ID,JMX.RETCODE,JMX.RETMSG,JMX.TRXDATE,\n");
		sql.append("\t\t     TBD.REMARK FROM JX_MER_XFER JMX\n");
		// Inner joins mean a transfer is not returned, even when its key exists, if its TS_ID has
		// no TS_INVEST_BONUS row or that bonus row has no TS_B2C_DETAIL row.
		sql.append("             JOIN TS_INVEST_BONUS TIB ON JMX.TS_ID=TIB.TIB_ID\n");
		sql.append("             JOIN TS_B2C_DETAIL TBD ON TBD.TBD_ID = TIB.TBD_ID\n");
		// The DONE filter makes the lookup status-specific: asking for id 7 with done 0 does not
		// match row 7 once its DONE holds another value.
		sql.append("\t\t     WHERE DONE = #done# AND JMX_ID = #jmx_id# ");
		// A read-only session suffices because only a SELECT runs; it is closed in finally whether
		// or not queryRow throws.
		final org.xx.armory.db.Session session = getSessionFactory().newReadonlySession();
		MerXfer result = null;
		try 
		{
			result = (MerXfer) session.queryRow(
				sql.toString(),
				new MerXferMapper(),
				new org.xx.armory.db.Parameter[]{paramJmxId, paramDone}
			);
		}
		finally
		{
			closeQuietly(session);
		}
		return result;
	}
	
	/**
	 * 更新投资类转账信息表保存贷后资金划摧接口响应信息;
	 */
	
	public final long updateStatus(final java.lang.Long jmxId,
	                                             final java.lang.Long done,
	                                             final java.lang.String retCode,
	                                             final java.lang.String retMsg,
	                                             final java.util.Date datepoint
	)
	{
		final org.xx.armory.db.Parameter paramJmxId = 
			getSessionFactory()
				.newParameter("jmx_id", org.xx.armory.db.ParameterType.INTEGER, jmxId)
				.build();
		final org.xx.armory.db.Parameter paramDone = 
			getSessionFactory()
				.newParameter("done", org.xx.armory.db.ParameterType.INTEGER, done)
				.build();
		final org.xx.armory.db.Parameter paramRetCode = 
			getSessionFactory()
				.newParameter("ret_code", org.xx.armory.db.ParameterType.STRING, retCode)
				.build();
		// The message parameter is declared with size 60, unlike the other string parameters here.
		final org.xx.armory.db.Parameter paramRetMsg = 
			getSessionFactory()
				.newParameter("ret_msg", org.xx.armory.db.ParameterType.STRING, retMsg)
				.setSize(60)
				.build();
		final org.xx.armory.db.Parameter paramDatepoint = 
			getSessionFactory()
				.newParameter("datepoint", org.xx.armory.db.ParameterType.DATETIME, datepoint)
				.build();
		final java.lang.StringBuilder sql = new java.lang.StringBuilder();
		sql.append("UPDATE JX_MER_XFER SET DONE = #done#, RETCODE = #ret_code#, RETMSG = #ret_msg#, \n");
		// The DONE <> 2 guard leaves rows already at status 2 unchanged, so a call with done 1 on
		// such a row changes nothing. The datepoint argument is written to DATEPOINT2, not
		// DATEPOINT.
		sql.append("\t\t\t  DATEPOINT2 = #datepoint# WHERE JMX_ID = #jmx_id# AND DONE <> 2 ");
		final org.xx.armory.db.Session session = getSessionFactory().newSession();
		long result = 0L;
		try 
		{
			result = session.update(sql.toString(),
				new org.xx.armory.db.Parameter[]{paramJmxId, paramDone, paramRetCode, paramRetMsg, paramDatepoint}
			);
			// Commit runs only after update returns. If update throws, the commit is skipped, and
			// the exception propagates after the session is closed.
			session.commit();
		}
		finally
		{
			closeQuietly(session);
		}
		return result;
	}

	/**
	 * 更新投资类转账信息表保存资金划摧接口回调信息;
	 */
	
	public final long updateCallback(final java.lang.Long jmxId,
	                                             final java.lang.String cardnbr,
	                                             final java.lang.String cardnbrin,
	                                             final java.lang.String currency,
	                                             final java.math.BigDecimal amount,
	                                             final java.lang.String reserve
	)
	{
		final org.xx.armory.db.Parameter paramJmxId = 
			getSessionFactory()
				.newParameter("jmx_id", org.xx.armory.db.ParameterType.INTEGER, jmxId)
				.build();
		final org.xx.armory.db.Parameter paramCardnbr = 
			getSessionFactory()
				.newParameter("cardnbr", org.xx.armory.db.ParameterType.STRING, cardnbr)
				.build();
		final org.xx.armory.db.Parameter paramCardnbrin = 
			getSessionFactory()
				.newParameter("cardnbrin", org.xx.armory.db.ParameterType.STRING, cardnbrin)
				.build();
		final org.xx.armory.db.Parameter paramCurrency = 
			getSessionFactory()
				.newParameter("currency", org.xx.armory.db.ParameterType.STRING, currency)
				.build();
		final org.xx.armory.db.Parameter paramAmount = 
			getSessionFactory()
				.newParameter("amount", org.xx.armory.db.ParameterType.DECIMAL, amount)
				.build();
		final org.xx.armory.db.Parameter paramReserve = 
			getSessionFactory()
				.newParameter("reserve", org.xx.armory.db.ParameterType.STRING, reserve)
				.build();
		final java.lang.StringBuilder sql = new java.lang.StringBuilder();
		// There is no DONE condition here, so the callback values overwrite the row in any status,
		// and DONE itself is left as is.
		sql.append("UPDATE JX_MER_XFER SET CARDNBR = #cardnbr#,CARDNBRIN=#cardnbrin#,CURRENCY = #currency#,\n");
		sql.append("\t\t\tAMOUNT=#amount#,RESERVE=#reserve# WHERE JMX_ID = #jmx_id# ");
		final org.xx.armory.db.Session session = getSessionFactory().newSession();
		long result = 0L;
		try 
		{
			result = session.update(sql.toString(),
				new org.xx.armory.db.Parameter[]{paramJmxId, paramCardnbr, paramCardnbrin
					, paramCurrency, paramAmount, paramReserve}
			);
			session.commit();
		}
		finally
		{
			closeQuietly(session);
		}
		return result;
	}

	
}
