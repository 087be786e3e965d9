package com.syrodex.jxpay;

import java.math.BigDecimal;

/**
 * 增信卡批量放款接口的响应包
 *
 */
public final class RspPkgLoan extends Pkg {
	/*
	 * 批次号
	 */
	@Field(index = 1, name = "BATCH", type = PkgFieldType.NUMBER, size = 6)
	private long batchId;

	/*
	 * 交易类型
	 */
	@Field(index = 2, name = "TYPE", type = PkgFieldType.NUMBER, size = 3, fixed = "2")
	private int type;
	
	/*
	 * 交易日期
	 */
	@Field(index = 3, name = "DATE", type = PkgFieldType.DATE, size = 8)
	private long date;

	/*
	 * 交易状态
	 */
	@Field(index = 4, name = "RSPCODE", size = 2)
	private String rspCode;

	/*
	 * 增信卡号
	 */
	@Field(index = 5, name = "CARDNBRO", size = 19)
	private String cnId;

	/*
	 * 放款金额
	 */
	@Field(index = 6, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 12)
	private BigDecimal amt;

	/*
	 * 利息
	 * 不使用,内容填'0'
	 */
	@Field(index = 7, name = "INTAMT", type = PkgFieldType.CURRENCY, size = 12, fixed = "0")
	private BigDecimal intAmt;
	
	/*
	 * 实际到账金额
	 */
	@Field(index = 8, name = "BILLAMOUNT", type = PkgFieldType.CURRENCY, size = 12)
	private BigDecimal actAmt;

	/*
	 * 借记账号
	 */
	@Field(index = 9, name = "CARDNBRI", size = 19)
	private String cnId2;

	/*
	 * 币种 固定值156
	 * 其中“156”代表人民币（RMB）
	 */
	@Field(index = 10, name = "CURR", size = 3, fixed = "156")
	private String curr;

	/*
	 * 放款手续费方式 不使用,内容填'0'
	 */
	@Field(index = 11, name = "OUTFEEWAY", type = PkgFieldType.NUMBER, size = 1, fixed = "0")
	private int outFeeWay;

	/*
	 * 放款手续费金额
	 */
	@Field(index = 12, name = "OUTFEEAMT", type = PkgFieldType.CURRENCY, size = 11)
	private BigDecimal outFeeAmt;
	
	/*
	 * 实际放款手续费金额
	 */
	@Field(index = 13, name = "ROUTFEEAMT", type = PkgFieldType.CURRENCY, size = 11)
	private BigDecimal actOutFeeAmt;

	/*
	 * 还款手续费方式 不使用,内容填'0'
	 */
	@Field(index = 14, name = "INFEEWAY", type = PkgFieldType.NUMBER, size = 1, fixed = "0")
	private int inFeeWay;

	/*
	 * 还款手续费金额
	 */
	@Field(index = 15, name = "INFEEAMT", type = PkgFieldType.CURRENCY, size = 11)
	private BigDecimal inFeeAmt;

	/*
	 * 实际还款手续费金额
	 */
	@Field(index = 16, name = "RIFEEAMT", type = PkgFieldType.CURRENCY, size = 11)
	private BigDecimal actInFeeAmt;
	
	@Field(index = 17, name = "PRODUCT", size = 6)
	private String product;
	
	@Field(index = 18, name = "SERIAL-NO", size = 40)
	private String orderNo;
	/*
	 * 保留域
	 */
	@Field(index = 19, name = "THDRESE", size = 100)
	private String thirdReserved;

	/*
	 * 保留域
	 */
	@Field(index = 20, name = "RESE", size = 100)
	private String rese;

	/**
	 * Success only when RSPCODE is exactly "00". The class has no constructor, so rspCode is null
	 * until set, and null gives false.
	 */
	public final boolean isDone() {
		return "00".equals(getRspCode());
	}

	/**
	 * @return the cnId
	 */
	public final String getCnId() {
		// cnId holds CARDNBRO and cnId2 holds CARDNBRI. Keep the two apart when mapping.
		return cnId;
	}

	/**
	 * @param cnId the cnId to set
	 */
	public final void setCnId(String cnId) {
		this.cnId = cnId;
	}

	/**
	 * @return the amt
	 */
	public final BigDecimal getAmt() {
		// None of the amount fields has a default, so getAmt, getActAmt and the fee getters return
		// null until set.
		return amt;
	}

	/**
	 * @param amt the amt to set
	 */
	public final void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	/**
	 * @return the intAmt
	 */
	public final BigDecimal getIntAmt() {
		return intAmt;
	}

	/**
	 * @param intAmt the intAmt to set
	 */
	public final void setIntAmt(BigDecimal intAmt) {
		// INTAMT is fixed at "0" by its annotation, and this setter stores whatever it is given.
		// Keep values set here consistent with it.
		this.intAmt = intAmt;
	}

	/**
	 * @return the cnId2
	 */
	public final String getCnId2() {
		return cnId2;
	}

	/**
	 * @param cnId2 the cnId2 to set
	 */
	public final void setCnId2(String cnId2) {
		this.cnId2 = cnId2;
	}

	/**
	 * @return the curr
	 */
	public final String getCurr() {
		return curr;
	}

	/**
	 * @param curr the curr to set
	 */
	public final void setCurr(String curr) {
		// CURR is fixed at "156" by its annotation, and this setter stores any value without
		// checking it.
		this.curr = curr;
	}

	/**
	 * @return the outFeeWay
	 */
	public final int getOutFeeWay() {
		return outFeeWay;
	}

	/**
	 * @param outFeeWay the outFeeWay to set
	 */
	public final void setOutFeeWay(int outFeeWay) {
		// OUTFEEWAY is one digit, fixed at "0". The int field also starts at 0.
		this.outFeeWay = outFeeWay;
	}

	/**
	 * @return the outFeeAmt
	 */
	public final BigDecimal getOutFeeAmt() {
		return outFeeAmt;
	}

	/**
	 * @param outFeeAmt the outFeeAmt to set
	 */
	public final void setOutFeeAmt(BigDecimal outFeeAmt) {
		this.outFeeAmt = outFeeAmt;
	}

	/**
	 * @return the inFeeWay
	 */
	public final int getInFeeWay() {
		return inFeeWay;
	}

	/**
	 * @param inFeeWay the inFeeWay to set
	 */
	public final void setInFeeWay(int inFeeWay) {
		// INFEEWAY is one digit, fixed at "0", like OUTFEEWAY.
		this.inFeeWay = inFeeWay;
	}

	/**
	 * @return the inFeeAmt
	 */
	public final BigDecimal getInFeeAmt() {
		return inFeeAmt;
	}

	/**
	 * @param inFeeAmt the inFeeAmt to set
	 */
	public final void setInFeeAmt(BigDecimal inFeeAmt) {
		this.inFeeAmt = inFeeAmt;
	}

	/**
	 * @return the product
	 */
	public final String getProduct() {
		return product;
	}

	/**
	 * @param product the product to set
	 */
	public final void setProduct(String product) {
		this.product = product;
	}

	/**
	 * @return the thirdReserved
	 */
	public final String getThirdReserved() {
		// Null reads as "" and surrounding blanks are trimmed. getRese, by contrast, returns the
		// raw value, possibly null.
		return thirdReserved == null ? "" : thirdReserved.trim();
	}

	/**
	 * @param value the thirdReserved to set
	 */
	public final void setThirdReserved(String value) {
		// Null is stored as "", and "  x " as "x".
		this.thirdReserved = value == null ? "" : value.trim();
	}

	/**
	 * @return the rese
	 */
	public final String getRese() {
		return rese;
	}

	/**
	 * @param rese the rese to set
	 */
	public final void setRese(String rese) {
		this.rese = rese;
	}

	/**
	 * @return the rspCode
	 */
	public final String getRspCode() {
		return rspCode;
	}

	/**
	 * @param rspCode the rspCode to set
	 */
	public final void setRspCode(String rspCode) {
		this.rspCode = rspCode;
	}

	/**
	 * @return the actAmt
	 */
	public final BigDecimal getActAmt() {
		return actAmt;
	}

	/**
	 * @param actAmt the actAmt to set
	 */
	public final void setActAmt(BigDecimal actAmt) {
		this.actAmt = actAmt;
	}

	/**
	 * @return the actOutFeeAmt
	 */
	public final BigDecimal getActOutFeeAmt() {
		return actOutFeeAmt;
	}

	/**
	 * @param actOutFeeAmt the actOutFeeAmt to set
	 */
	public final void setActOutFeeAmt(BigDecimal actOutFeeAmt) {
		this.actOutFeeAmt = actOutFeeAmt;
	}

	/**
	 * @return the actInFeeAmt
	 */
	public final BigDecimal getActInFeeAmt() {
		return actInFeeAmt;
	}

	/**
	 * @param actInFeeAmt the actInFeeAmt to set
	 */
	public final void setActInFeeAmt(BigDecimal actInFeeAmt) {
		this.actInFeeAmt = actInFeeAmt;
	}

	/**
	 * @return the orderNo
	 */
	public final String getOrderNo() {
		return orderNo;
	}

	/**
	 * @param orderNo the orderNo to set
	 */
	public final void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
