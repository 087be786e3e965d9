/*
 * Builds the request for transaction 5863, which enables transfer on a customer's account, from
 * the card number, the PIN flag and an optional PIN.
 */
package com.syrodex.jxpay;

import java.util.Date;

/**
 * 为客户开通特定标的的转让功能
 */
public class ReqPkg5863 extends OnlineReqPkg {
	@Field(index = 12, name = "CARDNBR", size = 19, required = true)
	private final String cnId; // 申请转让账号
	/**
	 * Unlike PINFLAG in 5841, this ENUM field gives no size, so its width is whatever the
	 * annotation defaults to.
	 */
	@Field(index = 13, name = "PINFLAG", type = PkgFieldType.ENUM, required = true)
	private final PinFlag pinFlag; // 密码控件加密标识
	@Field(index = 14, name = "PIN", size = 8)
	private final String pin; //转让密码
	@Field(index = 15, name = "RESERVED", size = 200)
	private final String reserved;
	@Field(index = 16, name = "TRDRESV", size = 100)
	private final String thirdReserved;
	/**
	 * @param cnId 申请转让账号
	 * @param pinFlag 密码是否加密
	 * @param pin  转让密码
	 * @param reserved 保留域
	 */
	public ReqPkg5863(String seqNo, Date datePoint, String cnId, PinFlag pinFlag, String pin, String reserved, String thirdReserved) {
		super(5863L, seqNo, datePoint);
		this.cnId = PkgHelper.checkString("cnId", cnId);
		this.pinFlag = PkgHelper.checkEnum("pinFlag", pinFlag);
		// The PIN is optional here, like the reserved values, so only cnId and pinFlag get named
		// checks.
		this.pin = PkgHelper.checkString(pin);
		this.reserved = PkgHelper.checkString(reserved);
		this.thirdReserved = PkgHelper.checkString(thirdReserved);
	}



}
