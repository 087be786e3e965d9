/*
 * Holds a withdrawal callback reply made of three required text fields, each 200 wide. The fields
 * start as empty strings and are read through getters.
 */
package com.syrodex.jxpay;

public final class RspPkgWithdraw extends CallbackRspPkg {
	@Field(name = "RETCODE", index = 1, size = 200, required = true)
	private final String retCode;

	@Field(name = "RETMSG", index = 2, size = 200, required = true)
	private final String retMsg;

	@Field(name = "ACQRES", index = 3, size = 200, required = true)
	private final String ext;

	public RspPkgWithdraw() {
		retCode = "";
		retMsg = "";
		ext = "";
	}

	public final String getRetCode() {
		return retCode;
	}

	public final String getRetMsg() {
		return retMsg;
	}

	public final String getExt() {
		return ext;
	}

	/**
	 * A retCode of exactly eight zeros means done. The empty default gives false.
	 */
	@Override
	public boolean isDone() {
		return "00000000".equals(getRetCode());
	}
}
