/*
 * Builds the request for transaction 7603, which releases held funds from one card to an incoming
 * card, with an optional description line.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 资金解圈
 */
public class ReqPkg7603 extends OnlineReqPkg {
	@Field(index = 12, name = "CARDNBR", size = 19, required = true)
	private final String cnId;
	@Field(index = 13, name = "CARDNBRIN", size = 19, required = true)
	private final String cnId2;
	@Field(index = 14, name = "CURRENCY", size = 3, required = true, fixed = "156")
	private final String currency;
	@Field(index = 15, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 12, required = true)
	private final BigDecimal amount;
	@Field(index = 16, name = "DESLINEFLAG", type = PkgFieldType.BOOLEAN, size = 1, required = true)
	private final boolean desFlag;
	@Field(index = 17, name = "DESLINE", size = 40)
	private final String des;
	@Field(index = 18, name = "RESERVE", size = 59, required = true)
	private final String reserve;

	/**
	 * @param cnId 要解圈卡号
	 * @param cnId2 转入卡号
	 */
	public ReqPkg7603(String seqNo, Date datePoint, String cnId, String cnId2, BigDecimal amount, String des,
			String reserved) {
		super(7603L, seqNo, datePoint);
		this.cnId = PkgHelper.checkString("cnId", cnId);
		// The second card is checked under the label "cardnbrin", so that label, not cnId2, is
		// what the check receives.
		this.cnId2 = PkgHelper.checkString("cardnbrin", cnId2);
		this.currency = ""; // 默认人民币
		this.amount = PkgHelper.checkDecimal("amount", amount);
		this.des = PkgHelper.checkString(des);
		// The flag follows the description: an empty one sets DESLINEFLAG true, and a non-empty
		// one such as "refund" sets it false. For that reason des must be assigned before this
		// line.
		this.desFlag = this.des.isEmpty();
		this.reserve = PkgHelper.checkString(reserved);
	}

}
