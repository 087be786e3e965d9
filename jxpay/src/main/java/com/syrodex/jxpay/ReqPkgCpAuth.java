/*
 * Builds the card authentication request. It extends Pkg directly, so it has no transaction code,
 * sequence number or date, and its fields run from index 1. The system and institution codes come
 * from the Configuration keys "bank-code" and "coinst-code" in field initializers, which run
 * before the constructor body.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

/**
 * 银行卡鉴权接口请求包
 */
public class ReqPkgCpAuth extends Pkg {
	@Field(index = 1, name = "SYSCODE", size = 200, required = true)
	private final String sysCode = Configuration.getString("bank-code");
	@Field(index = 2, name = "COINSTCODE", size = 6, required = true)
	private final String coinstCode = Configuration.getString("coinst-code");
	@Field(index = 3, name = "BINDCARD", size = 200, required = true)
	private final String bindCard;
	@Field(index = 4, name = "CERTYPE", size = 2, required = true, fixed = "01")
	private final String cerType;
	@Field(index = 5, name = "IDNO", size = 18, required = true)
	private final String idNo;
	@Field(index = 6, name = "CUSTNAME", size = 200, required = true)
	private final String custName;
	@Field(index = 7, name = "MOBILENO", size = 200, required = true)
	private final String mobileNo;
	// 完成银行卡鉴权后的返回跳转链接
	@Field(index = 8, name = "pgRetUrl", size = 200, required = true)
	private final String returnUrl;

	public ReqPkgCpAuth(String bindCard, String idNo, String realName, String mobile, String returnUrl) {
		this.bindCard = PkgHelper.checkString("bindCard", bindCard);
		// cerType is set to an empty string while its annotation holds fixed = "01".
		this.cerType = "";
		this.idNo = PkgHelper.checkString("idNo", idNo);
		// The real name is stored as CUSTNAME but checked under the label "realName".
		this.custName = PkgHelper.checkString("realName", realName);
		this.mobileNo = PkgHelper.checkString("mobileNo", mobile);
		this.returnUrl = PkgHelper.checkString("returnUrl", returnUrl);
	}

}
