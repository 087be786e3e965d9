package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 增信卡转入借记卡的响应包。
 */
public class RspPkgCreditMigration extends Pkg {

	/*
	 * 代理机构标识码
	 */
	@Field(index = 1, name = "BANK", type = PkgFieldType.NUMBER, size = 4)
	private long bank;
	
	/*
	 * 批次号
	 */
	@Field(index = 2, name = "BATCH", type = PkgFieldType.NUMBER, size = 6)
	private long batchId;
	
	/*
	 * 交易主卡/账号
	 */
	@Field(index = 3, name = "CARDNNBR", size = 19)
	private String cnId;
	
	/*
	 * 子账户
	 */
	@Field(index = 4, name = "FUISSUER", size = 4)
	private String fuissuer;
	
	/*
	 * 产品编号
	 */
	@Field(index = 5, name = "PRODUCT", size = 6)
	private String product;
	
	/*
	 * 交易流水号
	 */
	@Field(index = 6, name = "SERI-NO", size = 40)
	private String orderNo;
	
	/*
	 * 金额
	 */
	@Field(index = 7, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13)
	private BigDecimal amount;
	/*
	 * 户名
	 */
	@Field(index = 8, name = "NAME", size = 60)
	private String name;
	
	/*
	 * 交易日期
	 */
	@Field(index = 9, name = "DEALDATE", type = PkgFieldType.DATE, size = 8)
	private long dealDate;
	
	/*
	 * 成功或失败
	 */
	@Field(index = 10, name = "RSPCODE", size = 2)
	private String rspCode;
	
	/*
	 * 交易授权号
	 */
	@Field(index = 11, name = "AUTHCODE", size = 20)
	private String authCode;

	/*
	 * 保留域
	 */
	@Field(index = 12, name = "RESE", size = 100)
	private String rese;

	/**
	 * Success only when RSPCODE is exactly "00". With no constructor, rspCode starts as null, and
	 * the constant-first equals then gives false instead of throwing.
	 */
	public final boolean isDone() {
		return "00".equals(getRspCode());
	}

	/**
	 * @return the bank
	 */
	public long getBank() {
		return bank;
	}

	/**
	 * @param bank the bank to set
	 */
	public void setBank(long bank) {
		// BANK is a NUMBER field of size 4, so it holds at most four digits, 0 to 9999.
		this.bank = bank;
	}

	/**
	 * @return the cnId
	 */
	public String getCnId() {
		return cnId;
	}

	/**
	 * @param cnId the cnId to set
	 */
	public void setCnId(String cnId) {
		this.cnId = cnId;
	}

	/**
	 * @return the fuissuer
	 */
	public String getFuissuer() {
		return fuissuer;
	}

	/**
	 * @param fuissuer the fuissuer to set
	 */
	public void setFuissuer(String fuissuer) {
		this.fuissuer = fuissuer;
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

	/**
	 * @return the amount
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * @param amount the amount to set
	 */
	public void setAmount(BigDecimal amount) {
		// Stored without a null check, and amount has no default, so getAmount returns null when
		// nothing has set it.
		this.amount = amount;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the dealDate
	 */
	public long getDealDate() {
		// Returns milliseconds, while the setter takes a Date. new Date(getDealDate()) recovers
		// it, and 0 means unset.
		return dealDate;
	}

	/**
	 * @param dealDate the dealDate to set
	 */
	public void setDealDate(Date dealDate) {
		// Null becomes 0, the same value an unset dealDate has, so the two cannot be told apart
		// afterwards.
		this.dealDate = dealDate == null ? 0 : dealDate.getTime();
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
		// isDone reads this value, so only "00" counts as success.
		this.rspCode = rspCode;
	}

	/**
	 * @return the authCode
	 */
	public String getAuthCode() {
		return authCode;
	}

	/**
	 * @param authCode the authCode to set
	 */
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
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
}
