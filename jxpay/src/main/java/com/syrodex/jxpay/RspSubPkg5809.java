/*
 * Describes the 5809 sub-package reply for a single tender holding. It covers the issuer, product,
 * purchase and end dates, the order number, several amounts, a yield and a TenderStatus. Its
 * fields run from index 16 to 29. The constructor passes 5809 to its parent and sets empty, zero
 * or RAISING defaults. The two date getters wrap the stored long values in new Date objects.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

public class RspSubPkg5809 extends OnlineRspSubPkg {

	@Field(name = "FUISSUER", index = 16, size = 4)
	private final String fuissuer;

	@Field(name = "PRMNO", index = 17, size = 6)
	private final String pId;

	@Field(name = "BUYDATE", index = 18, type = PkgFieldType.DATE)
	private final long buyDate;

	@Field(name = "SERI_NO", index = 19, size = 40)
	private final String orderNo;

	@Field(name = "AMOUNT", index = 20, type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal amount;

	/**
	 * Yield declares dec = 5, BOSAMT declares dec = 2, and the other currency fields here declare
	 * no dec value.
	 */
	@Field(name = "YIELD", index = 21, type = PkgFieldType.CURRENCY, size = 8, dec = 5)
	private final BigDecimal yield;

	@Field(name = "FORINCOME", index = 22, type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal forincome;

	@Field(name = "INTTOTAL", index = 23, type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal intTotal;

	@Field(name = "INCOME", index = 24, type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal income;

	@Field(name = "INCFLAG", index = 25, size = 1)
	private final String incFlag;

	/**
	 * ENDDATE declares a width of 8, while BUYDATE, which is also a DATE field, declares none.
	 */
	@Field(name = "ENDDATE", index = 26, type = PkgFieldType.DATE, size = 8)
	private final long endDate;

	@Field(name = "STATE", index = 27, type = PkgFieldType.ENUM, size = 1)
	private final TenderStatus status;

	@Field(name = "BOSAMT", index = 28, type = PkgFieldType.CURRENCY, size = 9, dec = 2)
	private final BigDecimal bosAmt;

	@Field(name = "RESERVED", index = 29, size = 11)
	private final String reserved;

	public RspSubPkg5809() {
		super(5809L);
		fuissuer = "";
		pId = "";
		buyDate = 0L;
		orderNo = "";
		amount = BigDecimal.ZERO;
		yield = BigDecimal.ZERO;
		forincome = BigDecimal.ZERO;
		intTotal = BigDecimal.ZERO;
		income = BigDecimal.ZERO;
		incFlag = "";
		endDate = 0L;
		// A fresh instance reports RAISING as its status until another value is assigned.
		status = TenderStatus.RAISING;
		bosAmt = BigDecimal.ZERO;
		reserved = "";
	}

	public String getFuissuer() {
		return fuissuer;
	}

	public String getpId() {
		return pId;
	}

	/**
	 * Wraps the stored long in a new Date on each call. The default of zero gives the epoch
	 * instant, and getEndDate behaves the same way.
	 */
	public Date getBuyDate() {
		return new Date(buyDate);
	}

	public String getOrderNo() {
		return orderNo;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public BigDecimal getYield() {
		return yield;
	}

	public BigDecimal getForincome() {
		return forincome;
	}

	public BigDecimal getIntTotal() {
		return intTotal;
	}

	public BigDecimal getIncome() {
		return income;
	}

	public String getIncFlag() {
		return incFlag;
	}

	public Date getEndDate() {
		return new Date(endDate);
	}

	public TenderStatus getStatus() {
		return status;
	}

	public BigDecimal getBosAmt() {
		return bosAmt;
	}

	public String getReserved() {
		return reserved;
	}
}
