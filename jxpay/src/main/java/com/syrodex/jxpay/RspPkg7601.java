/*
 * Holds the reply fields of online transaction 7601: a card number, a currency and an amount, all
 * three required, plus a reserved field. The constructor passes 7601 to the parent.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;

public class RspPkg7601 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {

	public RspPkg7601() {
		super(7601L);
		cnId = "";
		// Starts at "156", the same text that the annotation's fixed attribute declares for this
		// field.
		currency = "156";
		reserved = "";
	}

	public String getCnId() {
		return cnId;
	}

	public String getCurrency() {
		return currency;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public String getReserved() {
		return reserved;
	}

	/*
	 * 交易卡号
	 */
	@Field(index = 12, name = "CARDNBR", size = 19, required = true)
	private final String cnId;

	/*
	 *  币种
	 */
	@Field(index = 13, name = "CURRENCY", size = 3, required = true, fixed = "156")
	private final String currency;

	/*
	 *  金额
	 */
	@Field(index = 14, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 12, required = true)
	private final BigDecimal amount = BigDecimal.ZERO;

	/*
	 * 保留域
	 */
	@Field(index = 15, name = "RESERVED", size = 100)
	private final String reserved;
}
