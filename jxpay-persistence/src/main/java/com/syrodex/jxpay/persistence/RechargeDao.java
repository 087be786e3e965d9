/*
 * Reads and updates rows of the JX_RECHARGE table using sessions from the inherited session
 * factory. findById joins a row to TS_RECHARGE to add its remark and maps it with RechargeMapper.
 * updateStatus records a status, return code, message and completion time unless the row is
 * already at status 2. updateCallback overwrites the account, currency, amount and reserved
 * columns. Each method opens its own session and closes it in finally, with the two updates
 * committing first.
 */
package com.syrodex.jxpay.persistence;

public final class RechargeDao
extends org.xx.armory.db.AbstractDao
implements org.xx.armory.db.Dao, org.xx.armory.db.DbContext
{

	/**
	 * 查询用户充值信息表;
	 */
	
	public final Recharge findById(final java.lang.Long jrId, final java.lang.Long done)
	{
		// The jr_id and done parameters correspond by name to the #jr_id# and #done# tokens of the
		// SQL.
		final org.xx.armory.db.Parameter paramJrId = 
			getSessionFactory()
				.newParameter("jr_id", org.xx.armory.db.ParameterType.INTEGER, jrId)
				.build();
		final org.xx.armory.db.Parameter paramDone = 
			getSessionFactory()
				.newParameter("done", org.xx.armory.db.ParameterType.INTEGER, done)
				.build();
		final java.lang.StringBuilder sql = new java.lang.StringBuilder();
		sql.append("SELECT JR.JR_ID,JR.CARDNBR,JR.CARD_BIND,JR.CURRENCY,JR.AMOUNT,JR.KEYTYPE,JR.IDNO,\n");
		sql.append("\t\t    JR.NAME,JR.MOBILE,JR.AUTH_FLAG,JR.AUTHSEQ,JR.BANK_CODE,JR.BANK_NAME_EN,JR.BANK_NAME_CN,\n");
		sql.append("\t\t    JR.ISS_BANK_PROVINCE,JR.ISS_BANK_CITY,JR.RESERVED,JR.DATEPOINT,JR.DATEPOINT2,JR.DONE,\n");
		// The SELECT lists twenty-six columns whose order RechargeMapper relies on, with TR.REMARK
		// from the joined table last.
		sql.append("\t\t    JR.SEQNO,JR.TS_ID,JR.RETCODE,JR.RETMSG,JR.TRXDATE,TR.REMARK FROM JX_RECHARGE JR\n");
		// This is an inner join, so a JX_RECHARGE row whose TS_ID has no TS_RECHARGE row is not
		// returned.
		sql.append("\t\t    JOIN TS_RECHARGE TR ON TR.TR_ID=JR.TS_ID\n");
		// DONE must equal the given status as well as the key matching, so the lookup matches only
		// a record that currently has that status.
		sql.append("\t\t    WHERE DONE = #done# AND JR_ID = #jr_id# ");
		final org.xx.armory.db.Session session = getSessionFactory().newReadonlySession();
		Recharge result = null;
		try 
		{
			result = (Recharge) session.queryRow(
				sql.toString(),
				new RechargeMapper(),
				new org.xx.armory.db.Parameter[]{paramJrId, paramDone}
			);
		}
		finally
		{
			closeQuietly(session);
		}
		return result;
	}

	/**
	 * 更新用户充值信息表保存用户充值接口响应信息;
	 */
	
	public final long updateStatus(final java.lang.Long jrId,
	                                             final java.lang.Long done,
	                                             final java.lang.String retCode,
	                                             final java.lang.String retMsg,
	                                             final java.util.Date datepoint
	)
	{
		final org.xx.armory.db.Parameter paramJrId = 
			getSessionFactory()
				.newParameter("jr_id", org.xx.armory.db.ParameterType.INTEGER, jrId)
				.build();
		final org.xx.armory.db.Parameter paramDone = 
			getSessionFactory()
				.newParameter("done", org.xx.armory.db.ParameterType.INTEGER, done)
				.build();
		final org.xx.armory.db.Parameter paramRetCode = 
			getSessionFactory()
				.newParameter("ret_code", org.xx.armory.db.ParameterType.STRING, retCode)
				.build();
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
		sql.append("UPDATE JX_RECHARGE SET DONE = #done#, RETCODE = #ret_code#, RETMSG = #ret_msg#, \n");
		// Rows at DONE 2 are excluded, so a repeated or late call cannot change a record that has
		// reached that status. The datepoint argument goes into DATEPOINT2.
		sql.append("\t\t\t  DATEPOINT2 = #datepoint# WHERE JR_ID = #jr_id# AND DONE <> 2 ");
		final org.xx.armory.db.Session session = getSessionFactory().newSession();

		long result = 0L;
		try 
		{
			result = session.update(sql.toString(),
				new org.xx.armory.db.Parameter[]{paramJrId, paramDone, paramRetCode, paramRetMsg, paramDatepoint}
			);
			// Commit follows a successful update only. On an exception it is skipped, and the
			// session is still closed in finally.
			session.commit();
		}
		finally
		{
			closeQuietly(session);
		}
		return result;
	}

	/**
	 * 更新用户充值信息表保存用户充值回调信息;
	 */
	
	public final long updateCallback(final java.lang.Long jrId,
	                                    final java.lang.String cardnbr,
	                                    final java.lang.String currency,
	                                    final java.math.BigDecimal amount,
	                                    final java.lang.String reserved
	)
	{
		final org.xx.armory.db.Parameter paramJrId = 
				getSessionFactory()
					.newParameter("jr_id", org.xx.armory.db.ParameterType.INTEGER, jrId)
					.build();
			final org.xx.armory.db.Parameter paramCardnbr = 
				getSessionFactory()
					.newParameter("cardnbr", org.xx.armory.db.ParameterType.STRING, cardnbr)
					.build();
			final org.xx.armory.db.Parameter paramCurrency = 
				getSessionFactory()
					.newParameter("currency", org.xx.armory.db.ParameterType.STRING, currency)
					.build();
			final org.xx.armory.db.Parameter paramAmount = 
				getSessionFactory()
					.newParameter("amount", org.xx.armory.db.ParameterType.DECIMAL, amount)
					.build();
			final org.xx.armory.db.Parameter paramReserved = 
				getSessionFactory()
					.newParameter("reserved", org.xx.armory.db.ParameterType.STRING, reserved)
					.build();
			final java.lang.StringBuilder sql = new java.lang.StringBuilder();
			sql.append("UPDATE JX_RECHARGE SET CARDNBR = #cardnbr#,CURRENCY = #currency#,\n");
			// There is no DONE condition, so the callback values are written whatever the status.
			// CARD_BIND and the other unlisted columns are left as they were.
			sql.append("\t\t\tAMOUNT=#amount#,RESERVED=#reserved#  WHERE JR_ID = #jr_id# ");
			final org.xx.armory.db.Session session = getSessionFactory().newSession();
			long result = 0L;
			try 
			{
				result = session.update(sql.toString(),
					new org.xx.armory.db.Parameter[]{paramJrId, paramCardnbr, paramCurrency
						, paramAmount, paramReserved}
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
