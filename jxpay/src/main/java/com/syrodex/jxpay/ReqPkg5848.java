/*
 * Builds the request for transaction 5848 from one required product code plus two optional
 * reserved strings. It has the fewest body fields of these requests, indexes 12 to 14.
 */
package com.syrodex.jxpay;

import java.util.Date;

/**
 * 文件或付款标
 */
public class ReqPkg5848 extends OnlineReqPkg {


	@Field(index = 12, name = "FUPROD", size = 6, required = true)
	private final String pId;

	@Field(index = 13, name = "RESERVED", size = 200)
	private final String reserved;
	@Field(index = 14, name = "TRDRESV", size = 100)
	private final String thirdReserved;

	/**
	 * @param reserved 上级给定订单号 标的回传编号(提前发标)
	 */
	public ReqPkg5848(String seqNo, Date datePoint, String pId, String reserved, String thirdReserved) {
		super(5848L, seqNo, datePoint);
		this.pId = PkgHelper.checkString("pId", pId);
		this.reserved = PkgHelper.checkString(reserved);
		this.thirdReserved = PkgHelper.checkString(thirdReserved);
	}

}
