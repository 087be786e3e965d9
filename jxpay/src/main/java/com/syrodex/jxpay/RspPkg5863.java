/*
 * Holds the reply fields of online transaction 5863: a required card number, a name and two
 * currency balances. Only the two reserved fields can be replaced, through setters that trim their
 * input.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;

public class RspPkg5863 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {

	public RspPkg5863() {
		super(5863L);
		cnId = "";
		name = "";
	}

	public String getCnId() {
		return cnId;
	}

	public String getName() {
		return name;
	}

	public BigDecimal getAvailBalance() {
		return availBalance;
	}

	public BigDecimal getCurrBalance() {
		return currBalance;
	}

	/**
	 * Trims on read as well as on write and maps null to "", so "  ab " comes back as "ab".
	 */
	public final String getReserved() {
		return reserved == null ? "" : reserved.trim();
	}

	public final void setReserved(String value) {
		this.reserved = value == null ? "" : value.trim();
	}

	public final String getThirdReserved() {
		return thirdReserved == null ? "" : thirdReserved.trim();
	}

	public final void setThirdReserved(String value) {
		this.thirdReserved = value == null ? "" : value.trim();
	}

	@Field(index = 12, name = "CARDNBR", size = 19, required = true)
	private final String cnId;

	@Field(index = 13, name = "NAME", size = 60)
	private final String name;

	@Field(index = 14, name="AVAIL_BAL", size = 17, type=PkgFieldType.CURRENCY)
	private final BigDecimal availBalance = BigDecimal.ZERO;
	
	@Field(index = 15, name="CURR_BAL", size = 17, type=PkgFieldType.CURRENCY)
	private final BigDecimal currBalance = BigDecimal.ZERO;
	
	/**
	 * Not final and defaulting to "", so setReserved can replace it after construction.
	 */
	@Field(index = 17, name = "RESERVED", size = 400)
	private String reserved = "";

	@Field(index = 18, name = "TRDRESV", size = 100)
	private String thirdReserved = "";

}
