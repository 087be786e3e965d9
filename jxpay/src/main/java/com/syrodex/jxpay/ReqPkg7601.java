/*
 * Builds the request for transaction 7601, an interbank withdrawal, from the source card, bound
 * card, amount, identity details and optional bank details. Two fields are not taken from the
 * caller. Currency is set to an empty string while its annotation holds fixed = "156", and the key
 * type is derived from the length of the ID number.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 跨行提现申请
 */
public class ReqPkg7601 extends OnlineReqPkg {
	@Field(index = 12, name = "CARDNBR", size = 19, required = true)
	private final String cnId;
	@Field(index = 13, name = "CARD_BIND", size = 19, required = true)
	private final String cardId;
	@Field(index = 14, name = "CURRENCY", size = 3, required = true, fixed = "156")
	private final String currency;
	@Field(index = 15, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 12, required = true)
	private final BigDecimal amount;
	@Field(index = 16, name = "KEYTYPE", size = 2, required = true)
	private final String keyType;
	@Field(index = 17, name = "IDNO", size = 18, required = true)
	private final String idNo;
	@Field(index = 18, name = "NAME", size = 60, required = true)
	private final String name;
	@Field(index = 19, name = "MOBILE", size = 12, required = true)
	private final String mobile;
	@Field(index = 20, name = "AUTH_FLAG", size = 1, required = true)
	private final String authFlag;
	@Field(index = 21, name = "AUTHSEQ", size = 6)
	private final String authSeq;
	@Field(index = 22, name = "BANK_CODE", size = 20)
	private final String bankCode;
	@Field(index = 23, name = "BANK_NAME_EN", size = 20)
	private final String bankNameEn;
	@Field(index = 24, name = "BANK_NAME_CN", size = 50)
	private final String bankNameCn;
	@Field(index = 25, name = "ISS_BANK_PROVINCE", size = 20)
	private final String province;
	@Field(index = 26, name = "ISS_BANK_CITY", size = 50)
	private final String city;
	@Field(index = 27, name = "RESERVED", size = 100)
	private final String reserved;

	/**
	 * @param cnId 本人卡号
	 */
	public ReqPkg7601(String seqNo, Date datePoint, String cnId, String cardId, BigDecimal amount, String idNo,
			String name, String mobile, String authFlag, String authSeq, String bankCode, String bankNameEn,
			String bankNameCn, String province, String city, String reserved) {
		super(7601L, seqNo, datePoint);
		this.cnId = PkgHelper.checkString("cnId", cnId);
		this.cardId = PkgHelper.checkString("cardId", cardId);
		this.currency = ""; // 默认人民币
		this.amount = PkgHelper.checkDecimal("amount", amount);
		this.idNo = PkgHelper.checkString("idNo", idNo);
		// The ID type comes from the length of the checked idNo: an 18-character number gives
		// "01", and any other length, such as 15, gives "02".
		this.keyType = this.idNo.length() == 18 ? "01" : "02"; // 01-身份证 02-临时身份证
		this.name = PkgHelper.checkString("name", name);
		this.mobile = PkgHelper.checkString("mobile", mobile);
		// authFlag is required, while authSeq, width 6, is optional and goes through the unnamed
		// check.
		this.authFlag = PkgHelper.checkString("authFlag", authFlag); // 0 - 不验证 1 - 验证
		this.authSeq = PkgHelper.checkString(authSeq);
		// The bank code, English and Chinese bank names, province and city are all optional and
		// fill fields of width 20, 20, 50, 20 and 50.
		this.bankCode = PkgHelper.checkString(bankCode);
		this.bankNameEn = PkgHelper.checkString(bankNameEn);
		this.bankNameCn = PkgHelper.checkString(bankNameCn);
		this.province = PkgHelper.checkString(province);
		this.city = PkgHelper.checkString(city);
		this.reserved = PkgHelper.checkString(reserved);
	}

}
