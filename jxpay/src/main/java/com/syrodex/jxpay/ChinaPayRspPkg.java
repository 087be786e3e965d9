/*
 * Base response for card authentication holding the status field at index 1; getStatus trims it
 * and never returns null.
 */
package com.syrodex.jxpay;

/**
 * 银联鉴权.
 *
 */
public abstract class ChinaPayRspPkg extends Pkg {
	@Field(index = 1, name = "status", type = PkgFieldType.NUMBER)
	private final String status;

	protected ChinaPayRspPkg() {
		status = "";
	}

	/**
	 * 获取相应码.
	 *
	 * @return 银联鉴权返回的数据
	 */
	public final String getStatus() {
		return status == null ? "" : status.trim();
	}
}
