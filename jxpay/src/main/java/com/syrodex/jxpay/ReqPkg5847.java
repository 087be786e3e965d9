/*
 * Builds the request for transaction 5847, a transaction reversal that names a product, card and
 * amount. Those three are required and the two reserved strings are optional, and all of them are
 * fixed once the constructor returns.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 交易撤销
 */
public class ReqPkg5847 extends OnlineReqPkg {
	@Field(index = 12, name = "FUPROD", size = 6, required = true)
	private final String pId;
	@Field(index = 13, name = "CARDNBR", size = 19, required = true)
	private final String cnId;
	@Field(index = 14, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13, required = true)
	private final BigDecimal amount;
	@Field(index = 15, name = "RESERVED", size = 200)
	private final String reserved;
	@Field(index = 16, name = "TRDRESV", size = 100)
	private final String thirdReserved;

	/**
	 * @param reserved 上级给定订单号 标的回传编号(提前发标)
	 */
	public ReqPkg5847(String seqNo, Date datePoint, String pId, String cnId, BigDecimal amount, String reserved,
			String thirdReserved) {
		super(5847L, seqNo, datePoint);
		// The required fields take the named check; the optional ones may be left empty.
		this.pId = PkgHelper.checkString("pId", pId);
		this.cnId = PkgHelper.checkString("cnId", cnId);
		this.amount = PkgHelper.checkDecimal("amount", amount);
		// reserved goes to RESERVED, width 200, and thirdReserved goes to TRDRESV, width 100.
		this.reserved = PkgHelper.checkString(reserved);
		this.thirdReserved = PkgHelper.checkString(thirdReserved);
	}

}
