/*
 * Describes the 5800 sub-package reply: a card number, an open date, three status enums, product
 * details and a USNO value. Its fields start at index 17, and index 24 is not declared. The
 * constructor passes 5800 to its parent and sets empty or NORMAL defaults.
 */
package com.syrodex.jxpay;

import java.util.Date;

public class RspSubPkg5800 extends OnlineRspSubPkg {

	@Field(name = "CARDNBR", index = 17, size = 19)
	private final String cnId;

	/**
	 * Stored as a long and returned as a new Date each time, so the default of zero comes back as
	 * the epoch instant rather than null.
	 */
	@Field(name = "OPENDATE", index = 18, type = PkgFieldType.DATE)
	private final long openDate;

	@Field(name = "CD_STAT", index = 19, type = PkgFieldType.ENUM, size = 1)
	private final CdStatus cdStat;

	@Field(name = "FRZ_STAT", index = 20, type = PkgFieldType.ENUM, size = 1)
	private final FrzStatus frzStat;

	@Field(name = "PINLOS_CD", index = 21, type = PkgFieldType.ENUM, size = 1)
	private final PinLosCD pinlosCd;

	@Field(name = "PRODUCT", index = 22, size = 4)
	private final String product;

	@Field(name = "PRO_DESC", index = 23, size = 20)
	private final String desc;

	@Field(name = "USNO", index = 25, size = 20)
	private final String usno;

	public RspSubPkg5800() {
		super(5800L);
		cnId = "";
		openDate = 0L;
		// The NORMAL defaults mean the three status getters return a value, not null, until
		// something else assigns these fields.
		cdStat = CdStatus.NORMAL;
		frzStat = FrzStatus.NORMAL;
		pinlosCd = PinLosCD.NORMAL;
		product = "";
		desc = "";
		usno = "";
	}

	public String getCnId() {
		return cnId;
	}

	public Date getOpenDate() {
		return new Date(openDate);
	}

	public CdStatus getCdStat() {
		return cdStat;
	}

	public FrzStatus getFrzStat() {
		return frzStat;
	}

	public PinLosCD getPinLosCd() {
		return pinlosCd;
	}

	public String getProduct() {
		return product;
	}

	public String getDesc() {
		return desc;
	}

	public String getUsno() {
		return usno;
	}
}
