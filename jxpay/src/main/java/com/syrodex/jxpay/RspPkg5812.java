/*
 * Response package with code 5812 holding card number, name, a one-wide BOOLEAN sign flag and a
 * DATE-typed transaction time, which is returned as a Date.
 */
package com.syrodex.jxpay;

import java.util.Date;

public class RspPkg5812 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {
	public RspPkg5812() {
		super(5812L);
		cnId = "";
		name = "";
		// signFlag starts as true, not false.
		signFlag = true;
		txnDate = 0L;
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

	public boolean getSignFlag() {
		return signFlag;
	}

	/**
	 * The name joins TXNDATE and TXNTIME with "|", and no size is given, unlike the other fields.
	 */
	@Field(index = 15, name = "TXNDATE|TXNTIME", type=PkgFieldType.DATE)
	private final long txnDate;

	/**
	 * Makes a new Date from the stored milliseconds on each call. The 0L default gives the epoch.
	 */
	public Date getTxnDate() {
		return new Date(txnDate);
	}

}
