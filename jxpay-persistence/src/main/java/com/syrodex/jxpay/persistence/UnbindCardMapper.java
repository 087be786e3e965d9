/*
 * Converts one row from UnbindCardDao.findById into an UnbindCard. It reads nineteen columns by
 * position and passes them to the constructor in the same order. Null text columns are replaced by
 * empty strings, while the id, done, tsId and the three dates keep null because their defaults are
 * null.
 */
package com.syrodex.jxpay.persistence;

import java.util.Date;

import org.xx.armory.db.DbRow;
import org.xx.armory.db.Mapper;

public final class UnbindCardMapper implements Mapper {

	/**
	 * Only the String defaults change a value; the null Long and Date defaults leave a null column
	 * null.
	 */
	private static final Long DEFAULT_JUC_ID = null;
	private static final String DEFAULT_CARDNBR = "";
	private static final String DEFAULT_PINFLAG = "";
	private static final String DEFAULT_PIN = "";
	private static final String DEFAULT_SIG_CARD = "";
	private static final String DEFAULT_REMARK = "";
	private static final String DEFAULT_NAME = "";
	private static final String DEFAULT_SIGNFLAG = "";
	private static final Date DEFAULT_TRXDATE = null;
	private static final Date DEFAULT_DATEPOINT = null;
	private static final Date DEFAULT_DATEPOINT2 = null;
	private static final Long DEFAULT_DONE = null;
	private static final String DEFAULT_SEQNO = "";
	private static final String DEFAULT_RETCODE = "";
	private static final String DEFAULT_RETMSG = "";
	private static final Long DEFAULT_TS_ID = null;
	private static final String DEFAULT_REAL_NAME = "";
	private static final String DEFAULT_ID_NO = "";
	private static final String DEFAULT_MOBILE = "";
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Object execute(DbRow input) {
		Long jucId = input.getLong(0);
		String cardnbr = input.getString(1);
		String pinflag = input.getString(2);
		String pin = input.getString(3);
		String sigCard = input.getString(4);
		String remark = input.getString(5);
		String name = input.getString(6);
		// signflag is read as text at index 7 and stored as a String.
		String signflag = input.getString(7);
		// Index 8 is the TXNDATE column of findById's query, which is stored as trxdate.
		Date trxdate = input.getDateTime(8);
		Date datepoint = input.getDateTime(9);
		Date datepoint2 = input.getDateTime(10);
		Long done = input.getLong(11);
		String seqno = input.getString(12);
		String retcode = input.getString(13);
		String retmsg = input.getString(14);
		Long tsId = input.getLong(15);
		// Indexes 16 to 18 are the joined user columns REAL_NAME, ID_NO and MOBILE, so a user with
		// a null name yields an empty realName, not null.
		String realName = input.getString(16);
		String idNo = input.getString(17);
		String mobile = input.getString(18);
		// Example: a row with a null CARDNBR and a null DONE yields cardnbr as an empty string and
		// done as null.
		return new UnbindCard(
				(jucId != null ? jucId : DEFAULT_JUC_ID),
				(cardnbr != null ? cardnbr : DEFAULT_CARDNBR),
				(pinflag != null ? pinflag : DEFAULT_PINFLAG),
				(pin != null ? pin : DEFAULT_PIN),
				(sigCard != null ? sigCard : DEFAULT_SIG_CARD),
				(remark != null ? remark : DEFAULT_REMARK),
				(name != null ? name : DEFAULT_NAME),
				(signflag != null ? signflag : DEFAULT_SIGNFLAG),
				(trxdate != null ? trxdate : DEFAULT_TRXDATE),
				(datepoint != null ? datepoint : DEFAULT_DATEPOINT),
				(datepoint2 != null ? datepoint2 : DEFAULT_DATEPOINT2),
				(done != null ? done : DEFAULT_DONE),
				(seqno != null ? seqno : DEFAULT_SEQNO),
				(retcode != null ? retcode : DEFAULT_RETCODE),
				(retmsg != null ? retmsg : DEFAULT_RETMSG),
				(tsId != null ? tsId : DEFAULT_TS_ID),
				(realName != null ? realName : DEFAULT_REAL_NAME),
				(idNo != null ? idNo : DEFAULT_ID_NO),
				(mobile != null ? mobile : DEFAULT_MOBILE)

		);
	}

}
