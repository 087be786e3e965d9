/*
 * Models a tender callback reply whose fields are all final and start at empty strings, zero
 * amounts and zero timestamps. Only getters are exposed, with no setters. isDone judges success
 * from the eight-character return code. Dates come back as raw long values, not as Date objects.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;

public class RspPkgTender extends CallbackRspPkg {
	/**
	 * The default set in the constructor is also "1.0", so an instance that nobody has filled
	 * already matches the fixed value.
	 */
	@Field(name = "VERSION", index = 1, size = 4, required = true, fixed = "1.0")
	private final String version;

	/**
	 * The name joins two wire names with "|" into this one long, and the next declared field
	 * starts at index 4, so no field here has index 3.
	 */
	@Field(name = "TRXDATE|TRXTIME", index = 2, type = PkgFieldType.DATE, required = true)
	private final long trxDate;

	@Field(name = "SERI_NO", index = 4, size = 40, required = true)
	private final String orderNo;

	@Field(name = "BANKCODE", index = 5, size = 8, required = true)
	private final String bankCode;

	@Field(name = "COINSTCODE", index = 6, size = 6, required = true)
	private final String coinstCode;

	@Field(name = "COINSTCHANNEL", index = 7, size = 6, required = true)
	private final String coinstChannel;

	@Field(name = "FUISSUER", index = 8, size = 4, required = true)
	private final String fuissuer;

	@Field(name = "PRODUCT", index = 9, size = 6, required = true)
	private final String pId;

	@Field(name = "RETCODE", index = 10, size = 8)
	private final String retCode;

	@Field(name = "RETMSG", index = 11, size = 60)
	private final String retMsg;

	@Field(name = "CARDNBR", index = 12, size = 19, required = true)
	private final String cnId;

	@Field(name = "NAME", index = 13, size = 60)
	private final String name;

	/**
	 * Unlike trxDate, no size is declared, and the getter returns the raw long without wrapping
	 * it.
	 */
	@Field(name = "BUYDATE", index = 14, type = PkgFieldType.DATE)
	private final long buyDate;

	@Field(name = "FRZAMT", index = 15, type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal frzAmt;

	@Field(name = "FORINCOME", index = 16, type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal forinCome;

	@Field(name = "BOSAMT", index = 17, type = PkgFieldType.CURRENCY, size = 9)
	private final BigDecimal bosAmt;

	@Field(name = "STATE", index = 18, size = 1)
	private final String state;

	@Field(name = "AUTHCODE", index = 19, size = 20)
	private final String authCode;

	@Field(name = "ACQRES", index = 20, size = 200)
	private final String ext;

	// Defaults are assigned here rather than inline so the fields stay writable by the package parser.
	public RspPkgTender() {
		version = "1.0";
		trxDate = 0L;
		orderNo = "";
		bankCode = "";
		coinstCode = "";
		coinstChannel = "";
		fuissuer = "";
		pId = "";
		retCode = "";
		retMsg = "";
		cnId = "";
		name = "";
		buyDate = 0L;
		// With zero defaults, the three amount getters return BigDecimal.ZERO rather than null
		// when no other value has been assigned.
		frzAmt = BigDecimal.ZERO;
		forinCome = BigDecimal.ZERO;
		bosAmt = BigDecimal.ZERO;
		state = "";
		authCode = "";
		ext = "";
	}

	public String getVersion() {
		return version;
	}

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

	public String getFuissuer() {
		return fuissuer;
	}

	public String getpId() {
		return pId;
	}

	public String getRetCode() {
		return retCode;
	}

	public String getRetMsg() {
		return retMsg;
	}

	public String getCnId() {
		return cnId;
	}

	public String getName() {
		return name;
	}

	public long getBuyDate() {
		return buyDate;
	}

	public BigDecimal getFrzAmt() {
		return frzAmt;
	}

	public BigDecimal getForinCome() {
		return forinCome;
	}

	public BigDecimal getBosAmt() {
		return bosAmt;
	}

	public String getState() {
		return state;
	}

	public String getAuthCode() {
		return authCode;
	}

	public String getExt() {
		return ext;
	}

	/**
	 * Only the exact code of eight zeros counts as done, which matches the 8-wide RETCODE field.
	 * Because the default retCode is "", a fresh instance reports false.
	 */
	@Override
	public boolean isDone() {
		return "00000000".equals(getRetCode());
	}
}
