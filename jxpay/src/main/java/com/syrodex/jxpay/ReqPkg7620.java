/*
 * Builds the request for transaction 7620, which reverses an earlier payment. The payment is named
 * by its original date and time and its order number, along with the two cards, amount and
 * description.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付撤销
 */
public class ReqPkg7620 extends OnlineReqPkg {
	/**
	 * A single DATE field spans both TRXDATE_ORI and TRXTIME_ORI, and the next field starts at
	 * index 14, so index 13 is not assigned to any field.
	 */
	@Field(index = 12, name = "TRXDATE_ORI|TRXTIME_ORI", type = PkgFieldType.DATE, required = true)
	private final long trxDate;

	@Field(index = 14, name = "SEQNO_ORI", size = 20, required = true)
	private final String oldOrderNo;
	@Field(index = 15, name = "CARDNBR", size = 19, required = true)
	private final String cnId;
	@Field(index = 16, name = "CARDNBRIN", size = 19, required = true)
	private final String cnId2;
	@Field(index = 17, name = "CURRENCY", size = 3, required = true, fixed = "156")
	private final String currency;
	@Field(index = 18, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 12, required = true)
	private final BigDecimal amount;
	@Field(index = 19, name = "DESLINEFLAG", type = PkgFieldType.BOOLEAN, size = 1, required = true)
	private final boolean desFlag;
	@Field(index = 20, name = "DESLINE", size = 40)
	private final String des;
	@Field(index = 21, name = "RESERVE", size = 59, required = true)
	private final String reserve;

	/**
	 * @param oldOrderNo          待撤销的支付订单号
	 * @param cnId                本人卡号
	 * @param cnId2               充值人卡号
	 */
	public ReqPkg7620(String seqNo, Date datePoint, Date trxDate, String oldOrderNo, String cnId, String cnId2,
			BigDecimal amount, String des, String reserve) {
		super(7620L, seqNo, datePoint);
		// checkDate reduces the original trade date to a long and takes no field label.
		this.trxDate = PkgHelper.checkDate(trxDate);
		this.oldOrderNo = PkgHelper.checkString("oldOrderNo", oldOrderNo);
		this.cnId = PkgHelper.checkString("cnId", cnId);
		this.cnId2 = PkgHelper.checkString("cnId2", cnId2);
		this.currency = ""; // 默认人民币
		this.amount = PkgHelper.checkDecimal("amount", amount);
		// As in 7603, DESLINEFLAG is true when the checked description is empty. Here des is
		// checked twice, once for the flag and once for storage. Unlike 7603, reserve takes the
		// named check.
		this.desFlag = PkgHelper.checkString(des).isEmpty();
		this.des = PkgHelper.checkString(des);
		this.reserve = PkgHelper.checkString("reserve", reserve);
	}

}
