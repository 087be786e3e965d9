/*
 * Response package for card authentication, adding the app system user id and signature at indexes
 * 2 and 3 after the inherited status, plus an environment setting read from configuration.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

/**
 * 银联鉴权后返回的数据.
 * 
 *
 */
public final class ChinaPayAuthRspPkg extends ChinaPayRspPkg {
	/** app系统用户Id. */
	@Field(index = 2, name = "appSysId", type = PkgFieldType.NUMBER)
	private final String appSysId;

	/** 签名. */
	@Field(index = 3, name = "sign")
	private final String sign;

	/** 获取环境变量. */
	private final String env;

	public ChinaPayAuthRspPkg() {
		appSysId = "";
		sign = "";
		env = Configuration.getString("app-auth-env");
	}

	public final boolean isDone() {
		// Success means the trimmed status equals "0"; an empty or any other status counts as
		// failure.
		return "0".equals(getStatus());
	}

	/**
	 * 获取app系统用户Id.
	 *
	 * @return app系统用户Id
	 */
	public final String getAppSysId() {
		return appSysId == null ? "" : appSysId;
	}

	/**
	 * 获取sign.
	 * <hr>签名
	 *
	 * @return sign
	 */
	public final String getSign() {
		return sign == null ? "" : sign;
	}
	
	/**
	 * 获取预设环境变量.
	 *
	 * @return env
	 */
	public final String getEnv() {
		return env == null ? "" : env;
	}
}
