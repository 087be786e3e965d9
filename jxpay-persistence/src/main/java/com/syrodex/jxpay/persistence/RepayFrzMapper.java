/*
 * Builds a RepayFrz from one row of the JX_REPAY_FRZ query, reading 16 columns by position and
 * passing them to the RepayFrz constructor in the same order. RepayFrzDao.findById hands a new
 * instance to session.queryRow for its SELECT, whose column list JRF_ID through TRXDATE lines up
 * with indices 0 to 15.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

import org.xx.armory.db.DbRow;
import org.xx.armory.db.Mapper;

/**
 * Mapper class for RepayFrz.
 */
public final class RepayFrzMapper implements Mapper {

	/**
	 * A null column becomes the empty string for String fields; Long, BigDecimal and Date defaults
	 * are null, so those fields stay null.
	 */
	private static final Long DEFAULT_JRF_ID = null;
	private static final String DEFAULT_CARDNBR = "";
	private static final String DEFAULT_SERI_NO = "";
	private static final BigDecimal DEFAULT_AMOUNT = null;
	private static final Long DEFAULT_PRODUCT = null;
	private static final String DEFAULT_REMARK = "";
	private static final String DEFAULT_NAME = "";
	private static final String DEFAULT_RESERVED = "";
	private static final Date DEFAULT_DATEPOINT = null;
	private static final Date DEFAULT_DATEPOINT2 = null;
	private static final Long DEFAULT_DONE = null;
	private static final String DEFAULT_SEQNO = "";
	private static final Long DEFAULT_TS_ID = null;
	private static final String DEFAULT_RETCODE = "";
	private static final String DEFAULT_RETMSG = "";
	private static final Date DEFAULT_TRXDATE = null;

	@Override
	public final Object execute(DbRow row) {

		// Index 0 is JRF_ID and 15 is TRXDATE in RepayFrzDao's SELECT list; adding or moving a
		// column there means shifting these indices to match.
		final Long jrfId = row.getLong(0);
		final String cardnbr = row.getString(1);
		final String seriNo = row.getString(2);
		final BigDecimal amount = row.getDecimal(3);
		final Long product = row.getLong(4);
		final String remark = row.getString(5);
		final String name = row.getString(6);
		final String reserved = row.getString(7);
		final Date datepoint = row.getDateTime(8);
		final Date datepoint2 = row.getDateTime(9);
		final Long done = row.getLong(10);
		final String seqno = row.getString(11);
		final Long tsId = row.getLong(12);
		final String retcode = row.getString(13);
		final String retmsg = row.getString(14);
		final Date trxdate = row.getDateTime(15);

		// For example, a row whose RETMSG is NULL and DONE is NULL gives retmsg the empty string
		// and done null.
		return new RepayFrz(jrfId != null ? jrfId : DEFAULT_JRF_ID, cardnbr != null ? cardnbr : DEFAULT_CARDNBR,
				seriNo != null ? seriNo : DEFAULT_SERI_NO, amount != null ? amount : DEFAULT_AMOUNT,
				product != null ? product : DEFAULT_PRODUCT, remark != null ? remark : DEFAULT_REMARK,
				name != null ? name : DEFAULT_NAME, reserved != null ? reserved : DEFAULT_RESERVED,
				datepoint != null ? datepoint : DEFAULT_DATEPOINT, datepoint2 != null ? datepoint2 : DEFAULT_DATEPOINT2,
				done != null ? done : DEFAULT_DONE, seqno != null ? seqno : DEFAULT_SEQNO, tsId != null ? tsId
						: DEFAULT_TS_ID, retcode != null ? retcode : DEFAULT_RETCODE, retmsg != null ? retmsg
						: DEFAULT_RETMSG, trxdate != null ? trxdate : DEFAULT_TRXDATE);
	}

}
