/*
 * Response package with code 5813 holding the same card, name, sign-flag and transaction-time
 * fields as RspPkg5812, plus a cancel time at index 17. The sign flag is read through isSign, and
 * both times come back as new Date objects.
 */
package com.syrodex.jxpay;

import java.util.Date;

public class RspPkg5813 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {
	public RspPkg5813() {
		super(5813L);
		cnId = "";
		name = "";
		// signFlag starts true, and both timestamps start at 0L.
		signFlag = true;
		txnDate = 0L;
		canclDate = 0L;
	}

	@Field(index = 12, name = "CARDNBR", size = 19, required = true)
	private final String cnId;

	public String getCnId() {
		return cnId;
	}

	@Field(index = 13, name = "NAME", size = 60)
	private final String name;

	public String getName() {
		return name;
	}

	@Field(index = 14, name = "SIGNFLAG", type=PkgFieldType.BOOLEAN, size = 1)
	private final boolean signFlag;

	public boolean isSign() {
		return signFlag;
	}

	@Field(index = 15, name = "TXNDATE|TXNTIME", type=PkgFieldType.DATE)
	private final long txnDate;

	public Date getTxnDate() {
		return new Date(txnDate);
	}

	/**
	 * The cancel field sits at index 17 and joins CANCLDATE and CANCLTIME with "|", with no size
	 * given.
	 */
	@Field(index = 17, name = "CANCLDATE|CANCLTIME", type=PkgFieldType.DATE)
	private final long canclDate;

	/**
	 * Wraps canclDate in a new Date on each call. The default 0L gives the epoch.
	 */
	public Date getCancelDate() {
		return new Date(canclDate);
	}

}
