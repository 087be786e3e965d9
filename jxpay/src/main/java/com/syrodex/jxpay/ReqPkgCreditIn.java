package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 债权转入
 */
public class ReqPkgCreditIn extends Pkg {

	/**
	 * One DATE field covers TRXDATE and TRXTIME, which leaves index 2 unused, so BANKCODE starts
	 * at 3. The field is not marked required, and the constructor stores a null date as 0.
	 */
	@Field(index = 1, name = "TRXDATE|TRXTIME", type = PkgFieldType.DATE)
	private final long trxDate;
	/**
	 * BANKCODE, COINSTCODE and COINSTCHANNEL come from Configuration in field initializers, which
	 * run before the constructor body.
	 */
	@Field(index = 3, name = "BANKCODE", size = 8, required = true)
	private final String bankCode = Configuration.getString("bank-code");
	@Field(index = 4, name = "COINSTCODE", size = 6, required = true)
	private final String coinstCode = Configuration.getString("coinst-code");
	@Field(index = 5, name = "COINSTCHANNEL", size = 6, required = true)
	private final String channel = Configuration.getString("coinst-channel");
	/**
	 * CARDNBRI is the receiving account and CARDNBRO the transferring one. The constructor takes
	 * cnId (out) first and cnId2 (in) later, which is the reverse of their indexes.
	 */
	@Field(index = 6, name = "CARDNBRI", size = 19, required = true)
	private final String cnId2;
	@Field(index = 7, name = "SERI_NO", size = 40, required = true)
	private final String orderNo; // 债权转入订单号 标的唯一订单号
	@Field(index = 8, name = "OLDSEQNO", size = 40, required = true)
	private final String oldOrderNo; // 待转账出订单号
	@Field(index = 9, name = "CARDNBRO", size = 19, required = true)
	private final String cnId;
	/**
	 * TBALACE is the transferor's balance, AMOUNT the sum transferred and TRPRICE its price, so
	 * amount and price are separate values.
	 */
	@Field(index = 10, name = "TBALACE", type = PkgFieldType.CURRENCY, size = 13, required = true)
	private final BigDecimal balace;
	@Field(index = 11, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13, required = true)
	private final BigDecimal amount;
	@Field(index = 12, name = "TRPRICE", type = PkgFieldType.CURRENCY, size = 13, required = true)
	private final BigDecimal price;
	@Field(index = 13, name = "INTDATE", type = PkgFieldType.DATE, required = true)
	private final long intDate;
	@Field(index = 14, name = "YIELD", type = PkgFieldType.CURRENCY, size = 8, dec = 5, required = true)
	private final BigDecimal yield;
	/**
	 * FEEWAY is fixed to no, and the constructor always stores false: the transferor pays FEE.
	 */
	@Field(index = 15, name = "FEEWAY", type = PkgFieldType.BOOLEAN, size = 1, required = true, fixed = "no")
	private final boolean feeWay; // no-转出人支付
	@Field(index = 16, name = "FEE", type = PkgFieldType.CURRENCY, size = 13, required = true)
	private final BigDecimal fee;
	@Field(index = 17, name = "REMARK", size = 100)
	private final String remark;
	/**
	 * FORGERPWD_URL and TRANSACTION_URL are required, while REBACK_URL and ACQRES may be left out.
	 */
	@Field(index = 18, name = "FORGERPWD_URL", size = 200, required = true)
	private final String lostPwdUrl; // 忘记密码时的回传地址
	@Field(index = 19, name = "TRANSACTION_URL", size = 200, required = true)
	private final String returnUrl;
	@Field(index = 20, name = "REBACK_URL", size = 200)
	private final String callbackUrl; // 业务执行后台地址，非必填
	@Field(index = 21, name = "ACQRES", size = 200)
	private final String ext;

	/**
	 * @param cnId     转出人 账号
	 * @param orderNo  债权转入订单号 标的唯一订单号
	 * @param datePoint 交易日期
	 * @param cnId2    转入人 账号
	 * @param oldOrderNo  待转账出订单号
	 * @param balace   转出账户余额
	 * @param amount   转出金额
	 * @param price    转出价格
	 * @param intDate   起息日期
	 * @param yield    收益率
	 * @param fee   手续费
	 * @param returnUrl  回到机构
	 * @param callbackUrl 业务执行后台地址，非必填
	 * @param ext 用于参与机构个性化
	 */
	public ReqPkgCreditIn(String cnId, String orderNo, Date datePoint, String cnId2, String oldOrderNo, 
			BigDecimal balace, BigDecimal amount, BigDecimal price, Date intDate, BigDecimal yield, BigDecimal fee,
			String remark, String lostPwdUrl, String returnUrl, String callbackUrl, String ext) {
		// This package extends Pkg directly and takes no sequence number; datePoint becomes
		// TRXDATE/TRXTIME.
		super();
		this.trxDate = PkgHelper.checkDate(datePoint);
		this.cnId2 = PkgHelper.checkString("cnId2", cnId2);
		this.orderNo = PkgHelper.checkString("orderNo", orderNo);
		this.oldOrderNo = PkgHelper.checkString("oldOrderNo", oldOrderNo);
		this.cnId = PkgHelper.checkString("cnId", cnId);
		// The check label is balance, while the field and wire name keep the spelling
		// balace/TBALACE.
		this.balace = PkgHelper.checkDecimal("balance", balace);
		this.amount = PkgHelper.checkDecimal("amount", amount);
		this.price = PkgHelper.checkDecimal("price", price);
		// intDate is the value date and is converted separately from datePoint.
		this.intDate = PkgHelper.checkDate(intDate);
		this.yield = PkgHelper.checkDecimal("yield", yield);
		this.feeWay = false;  // no-转出人支付(固定)
		this.fee = PkgHelper.checkDecimal("fee", fee);
		this.remark = PkgHelper.checkString(remark);
		this.lostPwdUrl = PkgHelper.checkString("lostPwdUrl", lostPwdUrl);
		this.returnUrl = PkgHelper.checkString("returnUrl", returnUrl);
		this.callbackUrl = PkgHelper.checkString(callbackUrl);
		this.ext = PkgHelper.checkString(ext);
	}

}
