/*
 * A callback reply holding a transaction date, an order number, bank and channel codes, two card
 * numbers, five currency amounts, an authorisation code and a return code and message. Each value
 * is placed by its @Field index, wire name and width, and isDone reads the return code to report
 * success.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;

public class RspPkgCreditIn extends CallbackRspPkg {

	/**
	 * Unlike the online replies it calls no super(code). It sets each String to "" and the date to
	 * 0L, and every amount starts at BigDecimal.ZERO.
	 */
	public RspPkgCreditIn() {
		trxDate = 0L;
		orderNo = "";
		bankCode = "";
		coinstCode = "";
		coinstChannel = "";
		cnId2 = "";
		cnId = "";
		authCode = "";
		retCode = "";
		retMsg = "";
		ext = "";
	}

	/**
	 * Gives the raw long rather than a Date, so callers convert it themselves; it is 0L by
	 * default.
	 */
	public long getTrxDate() {
		return trxDate;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public String getCoinstCode() {
		return coinstCode;
	}

	public String getCoinstChannel() {
		return coinstChannel;
	}

	public String getCnId2() {
		return cnId2;
	}

	public String getCnId() {
		return cnId;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public BigDecimal getTrPrice() {
		return trPrice;
	}

	public BigDecimal getLbalace() {
		return lbalace;
	}

	public BigDecimal getFee() {
		return fee;
	}

	public BigDecimal getIncome() {
		return income;
	}

	public String getAuthCode() {
		return authCode;
	}

	public String getRetCode() {
		return retCode;
	}

	public String getRetMsg() {
		return retMsg;
	}

	public String getExt() {
		return ext;
	}

	/**
	 * Compares with the literal first, so a null return code yields false instead of throwing.
	 * Only the exact string "00000000" counts as done, so "0000000" or " 00000000" do not.
	 */
	@Override
	public boolean isDone() {
		return "00000000".equals(getRetCode());
	}

	/**
	 * The only field here annotated with two wire names joined by a bar and with no size.
	 */
	@Field(index = 1, name = "TRXDATE|TRXTIME", type = PkgFieldType.DATE)
	private final long trxDate;

	@Field(index = 3, name = "SERI_NO", size = 40, required = true)
	private final String orderNo;

	@Field(index = 4, name = "BANKCODE", size = 8, required = true)
	private final String bankCode;

	@Field(index = 5, name = "COINSTCODE", size = 6, required = true)
	private final String coinstCode;

	@Field(index = 6, name = "COINSTCHANNEL", size = 6, required = true)
	private final String coinstChannel;

	@Field(index = 7, name = "CARDNBRI", size = 19, required = true)
	private final String cnId2;
	
	@Field(index = 8, name = "CARDNBR", size = 19, required = true)
	private final String cnId;
	
	@Field(index = 9, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13, required=true)
	private final BigDecimal amount = BigDecimal.ZERO;
	
	@Field(index = 10, name = "TRPRICE", type = PkgFieldType.CURRENCY, size = 13, required=true)
	private final BigDecimal trPrice = BigDecimal.ZERO;
	
	@Field(index = 11, name = "LBALACE", type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal lbalace = BigDecimal.ZERO;
	
	@Field(index = 12, name = "FEE", type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal fee = BigDecimal.ZERO;
	
	@Field(index = 13, name = "INCOME", type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal income = BigDecimal.ZERO;
	
	@Field(index = 14, name = "AUTHCODE", size = 20)
	private final String authCode;
	
	@Field(index = 15, name = "RETCODE", size = 8)
	private final String retCode;
	
	@Field(index = 16, name = "RETMSG", size = 60)
	private final String retMsg;
	
	@Field(index = 17, name = "ACQRES", size = 200)
	private final String ext;
}
