/*
 * Turns one database result row into a Recharge by reading 26 columns by position, 0 through 25,
 * and passing them to the Recharge constructor in that same order. Text columns that come back
 * null are replaced with an empty string. Numeric, decimal and date columns keep null, since their
 * defaults are null. The mapper keeps no per-row state; all it holds are static constants.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

import org.xx.armory.db.DbRow;
import org.xx.armory.db.Mapper;

/**
 * 充值Mapper类.
 */
public final class RechargeMapper implements Mapper {

	/**
	 * These are the defaults used when a column reads as null. Each String default is the empty
	 * string, and each Long, BigDecimal or Date default is null, so for those types a null column
	 * still yields null.
	 */
	private static final Long DEFAULT_JR_ID = null;
	private static final String DEFAULT_CARDNBR = "";
	private static final String DEFAULT_CARD_BIND = "";
	private static final String DEFAULT_CURRENCY = "";
	private static final BigDecimal DEFAULT_AMOUNT = null;
	private static final String DEFAULT_KEYTYPE = "";
	private static final String DEFAULT_IDNO = "";
	private static final String DEFAULT_NAME = "";
	private static final String DEFAULT_MOBILE = "";
	private static final String DEFAULT_AUTH_FLAG = "";
	private static final String DEFAULT_AUTHSEQ = "";
	private static final String DEFAULT_BANK_CODE = "";
	private static final String DEFAULT_BANK_NAME_EN = "";
	private static final String DEFAULT_BANK_NAME_CN = "";
	private static final String DEFAULT_ISS_BANK_PROVINCE = "";
	private static final String DEFAULT_ISS_BANK_CITY = "";
	private static final String DEFAULT_RESERVED = "";
	private static final Date DEFAULT_DATEPOINT = null;
	private static final Date DEFAULT_DATEPOINT2 = null;
	private static final Long DEFAULT_DONE = null;
	private static final String DEFAULT_SEQNO = "";
	private static final Long DEFAULT_TS_ID = null;
	private static final String DEFAULT_RETCODE = "";
	private static final String DEFAULT_RETMSG = "";
	private static final Date DEFAULT_TRXDATE = null;
	private static final String DEFAULT_REMARK = "";

	@Override
	public final Object execute(DbRow row) {

		// Indices are positions in the result row, so the query feeding this mapper must select
		// its columns in exactly this order; reordering the SELECT would shift every value into
		// the wrong field.
		final Long jrId = row.getLong(0);
		final String cardnbr = row.getString(1);
		final String cardBind = row.getString(2);
		final String currency = row.getString(3);
		// Read with getDecimal so the amount stays a BigDecimal with exact decimal scale instead
		// of passing through a floating-point type.
		final BigDecimal amount = row.getDecimal(4);
		final String keytype = row.getString(5);
		final String idno = row.getString(6);
		final String name = row.getString(7);
		final String mobile = row.getString(8);
		final String authFlag = row.getString(9);
		final String authseq = row.getString(10);
		final String bankCode = row.getString(11);
		final String bankNameEn = row.getString(12);
		final String bankNameCn = row.getString(13);
		final String issBankProvince = row.getString(14);
		final String issBankCity = row.getString(15);
		final String reserved = row.getString(16);
		// getDateTime yields a java.util.Date carrying both date and time, and is used the same
		// way for each of the three timestamp columns.
		final Date datepoint = row.getDateTime(17);
		final Date datepoint2 = row.getDateTime(18);
		final Long done = row.getLong(19);
		final String seqno = row.getString(20);
		final Long tsId = row.getLong(21);
		final String retcode = row.getString(22);
		final String retmsg = row.getString(23);
		final Date trxdate = row.getDateTime(24);
		final String remark = row.getString(25);

		// Each argument falls back to its default only when the column was null; for example a
		// null MOBILE gives mobile as the empty string, while a null AMOUNT leaves amount null.
		// Argument order must match the Recharge constructor's parameter order exactly, because
		// every neighbouring String argument would otherwise silently swap.
		return new Recharge(jrId != null ? jrId : DEFAULT_JR_ID, cardnbr != null ? cardnbr : DEFAULT_CARDNBR,
				cardBind != null ? cardBind : DEFAULT_CARD_BIND, currency != null ? currency : DEFAULT_CURRENCY,
				amount != null ? amount : DEFAULT_AMOUNT, keytype != null ? keytype : DEFAULT_KEYTYPE,
				idno != null ? idno : DEFAULT_IDNO, name != null ? name : DEFAULT_NAME,
				mobile != null ? mobile : DEFAULT_MOBILE, authFlag != null ? authFlag : DEFAULT_AUTH_FLAG,
				authseq != null ? authseq : DEFAULT_AUTHSEQ, bankCode != null ? bankCode : DEFAULT_BANK_CODE,
				bankNameEn != null ? bankNameEn : DEFAULT_BANK_NAME_EN,
				bankNameCn != null ? bankNameCn : DEFAULT_BANK_NAME_CN,
				issBankProvince != null ? issBankProvince : DEFAULT_ISS_BANK_PROVINCE,
				issBankCity != null ? issBankCity : DEFAULT_ISS_BANK_CITY,
				reserved != null ? reserved : DEFAULT_RESERVED, datepoint != null ? datepoint : DEFAULT_DATEPOINT,
				datepoint2 != null ? datepoint2 : DEFAULT_DATEPOINT2, done != null ? done : DEFAULT_DONE,
				seqno != null ? seqno : DEFAULT_SEQNO, tsId != null ? tsId : DEFAULT_TS_ID,
				retcode != null ? retcode : DEFAULT_RETCODE, retmsg != null ? retmsg : DEFAULT_RETMSG,
				trxdate != null ? trxdate : DEFAULT_TRXDATE, remark != null ? remark : DEFAULT_REMARK);
	}

}
