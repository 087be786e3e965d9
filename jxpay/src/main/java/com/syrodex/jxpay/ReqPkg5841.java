/*
 * Builds the request for transaction 5841, which unbinds a card. It passes the code, sequence
 * number and date to the parent and holds body fields whose @Field annotations give index, wire
 * name, width and type.
 */
package com.syrodex.jxpay;

import java.util.Date;

/**
 * 个人银行卡解绑
 */
public class ReqPkg5841 extends OnlineReqPkg {

	@Field(index = 12, name = "CARDNBR", size = 19, required = true)
	private final String cnId;
	@Field(index = 13, name = "PINFLAG", size = 1, type = PkgFieldType.ENUM, required = true)
	private final PinFlag pinFlag;
	@Field(index = 14, name = "PIN", size = 8)
	private final String pin; // 支付密码 密码控件加密
	@Field(index = 15, name = "OPTION", type = PkgFieldType.BOOLEAN, size = 1, required = true)
	private final boolean option; // false-仅解绑 true-先验后解绑
	@Field(index = 16, name = "MOPHONE", size = 12)
	private final String phone; // 支付手机号
	@Field(index = 17, name = "REMARK", size = 200)
	private final String remark;
	@Field(index = 18, name = "RESERVED", size = 200)
	private final String reserved;

	/**
	 * @param seqNo
	 * @param datePoint
	 * @param cnId
	 */
	public ReqPkg5841(String seqNo, Date datePoint, String cnId, PinFlag pinFlag, String pin, boolean option,
			String phone, String remark, String reserved) {
		super(5841L, seqNo, datePoint);
		// Card number and PIN flag are the required values that take a named check; PIN, phone,
		// remark and reserved go through the one-argument check.
		this.cnId = PkgHelper.checkString("cnId", cnId);
		this.pinFlag = PkgHelper.checkEnum("pinFlag", pinFlag);
		this.pin = PkgHelper.checkString(pin);
		this.option = option;
		this.phone = PkgHelper.checkString(phone);
		this.remark = PkgHelper.checkString(remark);
		this.reserved = PkgHelper.checkString(reserved);
	}

}
