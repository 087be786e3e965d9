/*
 * Card authentication request: bank and institution codes come from configuration at construction,
 * and the caller's query-string payload is trimmed, with null becoming empty.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

/**
 * 银联鉴权请求包.
 *
 */
public class ChinaPayReqPkg extends Pkg {
	/** 银行代码. */
	@Field(index = 1, name = "BANKCODE", size = 8)
	private final String bankCode;

	/** 证书客户代码. */
	@Field(index = 2, name = "COINSTCODE", size = 8)
	private final String coinstCode;

	@Field(index = 3, name = "reqdata")
	private final String reqData;

	public ChinaPayReqPkg(String reqData) {
		bankCode = Configuration.getString("bank-code");
		coinstCode = Configuration.getString("coinst-code");
		this.reqData = reqData == null ? "" : reqData.trim();
	}
}
