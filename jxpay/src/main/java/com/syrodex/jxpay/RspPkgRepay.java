/*
 * Carries one repayment result record as twenty annotated fields in index order, typed as NUMBER,
 * DATE, CURRENCY or plain text, with some declaring a fixed value. isDone decides success from the
 * response code alone. Most getters return the stored field unchanged. The exceptions are
 * thirdReserved, which is trimmed and never null, and date, which is stored as a long and handed
 * out as a fresh Date.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

public final class RspPkgRepay extends Pkg {
	@Field(name = "BATCH", index = 1, type = PkgFieldType.NUMBER, size = 6)
	private long batchId;

	@Field(name = "TYPE", index = 2, type = PkgFieldType.NUMBER, size = 3, fixed = "2")
	private int type;

	/**
	 * Although the field is declared as DATE, it is kept as a long and wrapped by getDate through
	 * new Date(long), so it is read as milliseconds since the epoch. The default of zero gives the
	 * epoch instant.
	 */
	@Field(name = "DATE", index = 3, type = PkgFieldType.DATE, size = 8)
	private long date;

	@Field(name = "RSPCODE", index = 4, size = 2)
	private String rspCode;

	@Field(name = "CARDNBRO", index = 5, size = 19)
	private String cnId;

	/**
	 * The three currency amounts at indexes 6 to 8 are 12 wide, while the four fee amounts from
	 * index 12 onward are 11 wide.
	 */
	@Field(name = "AMOUNT", index = 6, type = PkgFieldType.CURRENCY, size = 12)
	private BigDecimal amt;

	@Field(name = "INTAMT", index = 7, type = PkgFieldType.CURRENCY, size = 12, fixed = "0")
	private BigDecimal intAmt;

	@Field(name = "BILLAMOUNT", index = 8, type = PkgFieldType.CURRENCY, size = 12)
	private BigDecimal actAmt;

	@Field(name = "CARDNBRI", index = 9, size = 19)
	private String cnId2;

	@Field(name = "CURR", index = 10, size = 3, fixed = "156")
	private String curr;

	@Field(name = "OUTFEEWAY", index = 11, type = PkgFieldType.NUMBER, size = 1, fixed = "0")
	private int outFeeWay;

	@Field(name = "OUTFEEAMT", index = 12, type = PkgFieldType.CURRENCY, size = 11)
	private BigDecimal outFeeAmt;

	@Field(name = "ROUTFEEAMT", index = 13, type = PkgFieldType.CURRENCY, size = 11)
	private BigDecimal actOutFeeAmt;

	@Field(name = "INFEEWAY", index = 14, type = PkgFieldType.NUMBER, size = 1, fixed = "0")
	private int inFeeWay;

	@Field(name = "INFEEAMT", index = 15, type = PkgFieldType.CURRENCY, size = 11)
	private BigDecimal inFeeAmt;

	@Field(name = "RIFEEAMT", index = 16, type = PkgFieldType.CURRENCY, size = 11)
	private BigDecimal actInFeeAmt;

	@Field(name = "PRODUCT", index = 17, size = 6)
	private String product;

	@Field(name = "SERIAL-NO", index = 18, size = 40)
	private String orderNo;

	@Field(name = "THDRESE", index = 19, size = 100)
	private String thirdReserved;

	@Field(name = "RESE", index = 20, size = 100)
	private String rese;

	/**
	 * Success requires an exact, case-sensitive match on "00". Because the literal is the
	 * receiver, a null rspCode gives false instead of throwing.
	 */
	public final boolean isDone() {
		return "00".equals(getRspCode());
	}

	public final String getCnId() {
		return cnId;
	}

	public final void setCnId(String cnId) {
		this.cnId = cnId;
	}

	public final BigDecimal getAmt() {
		return amt;
	}

	public final void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	public final BigDecimal getIntAmt() {
		return intAmt;
	}

	public final void setIntAmt(BigDecimal intAmt) {
		this.intAmt = intAmt;
	}

	public final String getCnId2() {
		return cnId2;
	}

	public final void setCnId2(String cnId2) {
		this.cnId2 = cnId2;
	}

	public final String getCurr() {
		return curr;
	}

	public final void setCurr(String curr) {
		this.curr = curr;
	}

	public final int getOutFeeWay() {
		return outFeeWay;
	}

	public final void setOutFeeWay(int outFeeWay) {
		this.outFeeWay = outFeeWay;
	}

	public final BigDecimal getOutFeeAmt() {
		return outFeeAmt;
	}

	public final void setOutFeeAmt(BigDecimal outFeeAmt) {
		this.outFeeAmt = outFeeAmt;
	}

	public final int getInFeeWay() {
		return inFeeWay;
	}

	public final void setInFeeWay(int inFeeWay) {
		this.inFeeWay = inFeeWay;
	}

	public final BigDecimal getInFeeAmt() {
		return inFeeAmt;
	}

	public final void setInFeeAmt(BigDecimal inFeeAmt) {
		this.inFeeAmt = inFeeAmt;
	}

	public final String getProduct() {
		return product;
	}

	public final void setProduct(String product) {
		this.product = product;
	}

	/**
	 * Returns "" when the field has not been assigned, and otherwise strips leading and trailing
	 * whitespace. This keeps padding in the 100-wide field away from callers, so "ABC   " comes
	 * back as "ABC".
	 */
	public final String getThirdReserved() {
		return thirdReserved == null ? "" : thirdReserved.trim();
	}

	/**
	 * Stores the value normalised in the same way as the getter, so null becomes "" and padding is
	 * dropped before the value is kept.
	 */
	public final void setThirdReserved(String value) {
		this.thirdReserved = value == null ? "" : value.trim();
	}

	public final String getRese() {
		return rese;
	}

	public final void setRese(String rese) {
		this.rese = rese;
	}

	public final String getRspCode() {
		return rspCode;
	}

	public final void setRspCode(String rspCode) {
		this.rspCode = rspCode;
	}

	public final BigDecimal getActAmt() {
		return actAmt;
	}

	public final void setActAmt(BigDecimal actAmt) {
		this.actAmt = actAmt;
	}

	public final BigDecimal getActOutFeeAmt() {
		return actOutFeeAmt;
	}

	public final void setActOutFeeAmt(BigDecimal actOutFeeAmt) {
		this.actOutFeeAmt = actOutFeeAmt;
	}

	public final BigDecimal getActInFeeAmt() {
		return actInFeeAmt;
	}

	public final void setActInFeeAmt(BigDecimal actInFeeAmt) {
		this.actInFeeAmt = actInFeeAmt;
	}

	public final String getOrderNo() {
		return orderNo;
	}

	public final void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * Builds a new Date on each call, so a caller that changes the returned object does not change
	 * the stored timestamp.
	 */
	public Date getDate() {
		return new Date(date);
	}

	/**
	 * Takes the same millisecond value that getDate wraps, so it must be a plain epoch-millisecond
	 * long.
	 */
	public void setDate(long date) {
		this.date = date;
	}
}
