/*
 * Builds the request for transaction 5846, holding product, card, amount, interest and term fields
 * that follow the parent's header from index 12 onward. Each field is final and set once in the
 * constructor, so a built object never changes. The @Field annotations give each field's wire
 * name, width, type and whether it is required.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 文件或付款标
 */
public class ReqPkg5846 extends OnlineReqPkg {
	@Field(index = 12, name = "FUPROD", size = 6, required = true)
	private final String pId;
	@Field(index = 13, name = "PROD_DESC", size = 60, required = true)
	private final String desc;
	@Field(index = 14, name = "CARDNBR", size = 19, required = true)
	private final String cnId;
	@Field(index = 15, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13, required = true)
	private final BigDecimal amount;
	@Field(index = 16, name = "INTTYPE", type = PkgFieldType.NUMBER, size = 1, required = true)
	private final String intType;
	@Field(index = 17, name = "INTPAYDAY", type = PkgFieldType.NUMBER, size = 2)
	private final String intPayDay;
	@Field(index = 18, name = "LOAN_TERM", type = PkgFieldType.NUMBER, size = 4, required = true)
	private final String loanTerm;
	/**
	 * YIELD declares dec = 5, unlike AMOUNT, which leaves dec at its default.
	 */
	@Field(index = 19, name = "YIELD", type = PkgFieldType.CURRENCY, size = 8, dec = 5, required = true)
	private final BigDecimal yield;
	@Field(index = 20, name = "CARDNBR_SU", size = 19)
	private final String cnIdSu;
	@Field(index = 21, name = "CARDNBR_MY", size = 19)
	private final String cnIdMy;
	@Field(index = 22, name = "RESERVED", size = 181)
	private final String reserved;
	@Field(index = 23, name = "TRDRESV", size = 100)
	private final String thirdReserved;

	/**
	 * @param cnId 本人卡号
	 * @param pId
	 * @param desc
	 * @param amount
	 * @param intType
	 * @param intPayDay
	 * @param loanTerm
	 * @param yield
	 * @param cnIdSu
	 * @param reserved
	 * @param thirdReserved
	 */
	public ReqPkg5846(String seqNo, Date datePoint, String pId, String desc, String cnId, BigDecimal amount,
			String intType, String intPayDay, String loanTerm, BigDecimal yield, String cnIdSu, String cnIdMy,
			String reserved, String thirdReserved) {
		super(5846L, seqNo, datePoint);
		// Each field marked required in its annotation goes through the named check: pId, desc,
		// cnId, amount, intType, loanTerm and yield. intPayDay, the two extra card numbers and
		// both reserved values use the unnamed one.
		this.pId = PkgHelper.checkString("pId", pId);
		this.desc = PkgHelper.checkString("desc", desc);
		this.cnId = PkgHelper.checkString("cnId", cnId);
		this.amount = PkgHelper.checkDecimal("amount", amount);
		this.intType = PkgHelper.checkString("intType", intType);
		// intType, intPayDay and loanTerm are NUMBER fields but are taken and stored as strings.
		this.intPayDay = PkgHelper.checkString(intPayDay);
		this.loanTerm = PkgHelper.checkString("loanTerm", loanTerm);
		this.yield = PkgHelper.checkDecimal("yield", yield);
		this.cnIdSu = PkgHelper.checkString(cnIdSu);
		this.cnIdMy = PkgHelper.checkString(cnIdMy);
		this.reserved = PkgHelper.checkString(reserved);
		this.thirdReserved = PkgHelper.checkString(thirdReserved);
	}

}
