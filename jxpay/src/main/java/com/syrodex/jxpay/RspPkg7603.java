/*
 * Holds the reply fields of online transaction 7603: the transaction card and the transfer-in card
 * (cardnbrin), a currency and an amount, all required, plus a reserved field. The constructor
 * passes 7603 to the parent.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;

public class RspPkg7603 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {

	public RspPkg7603() {
		super(7603L);
		cnId = "";
		cardnbrin = "";
		// Preset to "156" to agree with the fixed value that the CURRENCY annotation declares.
		currency = "156";
		reserved = "";
	}

	public String getCnId() {
		return cnId;
	}

	public String getCardnbrin() {
		return cardnbrin;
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
	 * 转入卡号
	 */
	@Field(index = 13, name = "CARDNBRIN", size = 19, required = true)
	private final String cardnbrin;

	/*
	 *  币种
	 */
	@Field(index = 14, name = "CURRENCY", size = 3, required = true, fixed = "156")
	private final String currency;

	/*
	 *  金额
	 */
	@Field(index = 15, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 12, required = true)
	private final BigDecimal amount = BigDecimal.ZERO;

	/*
	 * 保留域
	 */
	@Field(index = 16, name = "RESERVED", size = 100)
	private final String reserved;
}
