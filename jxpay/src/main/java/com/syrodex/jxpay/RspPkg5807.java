/*
 * Response package with code 5807, handed to OnlineRspPkg, whose fields 12 to 22 are described by
 * @Field annotations giving each an index, a name, a width and, for non-text values, a
 * PkgFieldType. The constructor gives every final field a default, and the getters return them as
 * stored, except the buy date, which is turned from a long into a Date.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

public class RspPkg5807 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {
	/**
	 * Defaults are "" for text, BigDecimal.ZERO for amounts, 0L for the buy date and
	 * TenderStatus.INVALID for status, so no field is null at construction.
	 */
	public RspPkg5807() {
		super(5807L);
		cnId = "";
		name = "";
		fuissuer = "";
		pId = "";
		frzAmt = BigDecimal.ZERO;
		forIncome = BigDecimal.ZERO;
		buyDate = 0L;
		status = TenderStatus.INVALID;
		authCode = "";
		bosAmt = BigDecimal.ZERO;
		reserved = "";
	}

	@Field(index = 12, name = "CARDNBR", size = 19, required = true)
	private final String cnId;

	public final String getCnId() {
		return cnId;
	}

	@Field(index = 13, name = "NAME", size = 60)
	private final String name;

	public final String getName() {
		return name;
	}

	@Field(index = 14, name = "FUISSUER", size = 4)
	private final String fuissuer;

	public final String getFuissuer() {
		return fuissuer;
	}

	@Field(index = 15, name = "PRMNO", size = 6)
	private final String pId;

	public final String getpId() {
		return pId;
	}

	@Field(index = 16, name = "FRZAMT", type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal frzAmt;

	public final BigDecimal getFrzAmt() {
		return frzAmt;
	}

	@Field(index = 17, name = "FORINCOME", type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal forIncome;

	public final BigDecimal getForIncome() {
		return forIncome;
	}

	@Field(index = 18, name = "BUYDATE", type = PkgFieldType.DATE, size = 8)
	private final long buyDate;

	/**
	 * Builds a new Date on each call from buyDate read as milliseconds since the epoch. With the
	 * default 0L the result is the epoch itself, and changing the returned Date leaves this
	 * package unchanged.
	 */
	public final Date getBuyDate() {
		return new Date(buyDate);
	}

	@Field(index = 19, name = "STATE", type = PkgFieldType.ENUM, size = 1)
	private final TenderStatus status;

	public final TenderStatus getStatus() {
		return status;
	}

	@Field(index = 20, name = "AUTHCODE", size = 20)
	private final String authCode;

	public final String getAuthCode() {
		return authCode;
	}

	/**
	 * BOSAMT is 9 wide, narrower than the two 13-wide amounts above.
	 */
	@Field(index = 21, name = "BOSAMT", type = PkgFieldType.CURRENCY, size = 9)
	private final BigDecimal bosAmt;

	public final BigDecimal getBosAmt() {
		return bosAmt;
	}

	@Field(index = 22, name = "RESERVED", size = 191)
	private final String reserved;

	public final String getReserved() {
		return reserved;
	}

}
