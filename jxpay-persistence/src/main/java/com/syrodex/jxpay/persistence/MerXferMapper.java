/*
 * Converts one row from the query in MerXferDao.findById into a MerXfer by reading seventeen
 * columns by position and handing them to the constructor in the same order. Null text columns
 * become empty strings through the defaults at the bottom. Null identifier, amount, flag, date and
 * status columns stay null.
 */
package com.syrodex.jxpay.persistence;

public final class MerXferMapper
implements org.xx.armory.db.Mapper
{

	/**
	 * Positions follow the SELECT list of findById: index 0 is JMX.JMX_ID, index 10 is JMX.DONE
	 * and index 16 is TBD.REMARK from the joined detail table. Adding or reordering columns there
	 * requires moving the indices here too.
	 */
	public final Object execute(final org.xx.armory.db.DbRow row)
	{
		java.lang.Long jmxId = row.getLong(0);
		java.lang.String cardnbr = row.getString(1);
		java.lang.String cardnbrin = row.getString(2);
		java.lang.String currency = row.getString(3);
		java.math.BigDecimal amount = row.getDecimal(4);
		java.lang.Boolean deslineflag = row.getBoolean(5);
		java.lang.String desline = row.getString(6);
		java.lang.String reserve = row.getString(7);
		java.util.Date datepoint = row.getDateTime(8);
		java.util.Date datepoint2 = row.getDateTime(9);
		java.lang.Long done = row.getLong(10);
		java.lang.String seqno = row.getString(11);
		java.lang.Long tsId = row.getLong(12);
		java.lang.String retcode = row.getString(13);
		java.lang.String retmsg = row.getString(14);
		java.util.Date trxdate = row.getDateTime(15);
		java.lang.String remark = row.getString(16);

		// Each value falls back to its default only when null; for example a null RETMSG becomes
		// "" while a null TRXDATE is passed on as null.
		return new MerXfer(
			                (jmxId != null) ? jmxId : DEFAULT_JMX_ID,
			                (cardnbr != null) ? cardnbr : DEFAULT_CARDNBR,
			                (cardnbrin != null) ? cardnbrin : DEFAULT_CARDNBRIN,
			                (currency != null) ? currency : DEFAULT_CURRENCY,
			                (amount != null) ? amount : DEFAULT_AMOUNT,
			                (deslineflag != null) ? deslineflag : DEFAULT_DESLINEFLAG,
			                (desline != null) ? desline : DEFAULT_DESLINE,
			                (reserve != null) ? reserve : DEFAULT_RESERVE,
			                (datepoint != null) ? datepoint : DEFAULT_DATEPOINT,
			                (datepoint2 != null) ? datepoint2 : DEFAULT_DATEPOINT2,
			                (done != null) ? done : DEFAULT_DONE,
			                (seqno != null) ? seqno : DEFAULT_SEQNO,
			                (tsId != null) ? tsId : DEFAULT_TS_ID,
			                (retcode != null) ? retcode : DEFAULT_RETCODE,
			                (retmsg != null) ? retmsg : DEFAULT_RETMSG,
			                (trxdate != null) ? trxdate : DEFAULT_TRXDATE,
			                (remark != null) ? remark : DEFAULT_REMARK
			);
	}

	/**
	 * The defaults are constants shared by every call, and the null ones make the fallback a no-op
	 * for those fields.
	 */
	private static final java.lang.Long DEFAULT_JMX_ID = null;
	private static final java.lang.String DEFAULT_CARDNBR = "";
	private static final java.lang.String DEFAULT_CARDNBRIN = "";
	private static final java.lang.String DEFAULT_CURRENCY = "";
	private static final java.math.BigDecimal DEFAULT_AMOUNT = null;
	private static final java.lang.Boolean DEFAULT_DESLINEFLAG = null;
	private static final java.lang.String DEFAULT_DESLINE = "";
	private static final java.lang.String DEFAULT_RESERVE = "";
	private static final java.util.Date DEFAULT_DATEPOINT = null;
	private static final java.util.Date DEFAULT_DATEPOINT2 = null;
	private static final java.lang.Long DEFAULT_DONE = null;
	private static final java.lang.String DEFAULT_SEQNO = "";
	private static final java.lang.Long DEFAULT_TS_ID = null;
	private static final java.lang.String DEFAULT_RETCODE = "";
	private static final java.lang.String DEFAULT_RETMSG = "";
	private static final java.util.Date DEFAULT_TRXDATE = null;
	private static final java.lang.String DEFAULT_REMARK = "";
	
}
