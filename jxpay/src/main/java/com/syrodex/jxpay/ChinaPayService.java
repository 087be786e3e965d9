/*
 * Runs card authentication by validating four inputs, joining them into a form-style string with a
 * fixed certificate type, sending it through DefaultChinaPayExecutor and returning the filled
 * response.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.impl.DefaultChinaPayExecutor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xx.armory.services.AggregatedService;

/**
 * 银联鉴权接口.
 *
 */
public final class ChinaPayService extends AggregatedService {
	/** 日志 */
	private Log logger = LogFactory.getLog(this.getClass());

	public ChinaPayAuthRspPkg getAuthSign(String idNo, String realName, String cardNo, String cardMobile) {
		// The values returned by checkString replace the inputs, so the request uses them rather
		// than the raw arguments.
		idNo = PkgHelper.checkString("idNo", idNo);
		realName = PkgHelper.checkString("realName", realName);
		cardNo = PkgHelper.checkString("cardNo", cardNo);
		cardMobile = PkgHelper.checkString("cardMobile", cardMobile);
		// Builds cardNo=X&cerType=01&cerNo=Y&cerName=Z&cardMobile=W, with each value appended as
		// given.
		String reqData = new StringBuilder().append("cardNo=").append(cardNo).append('&').append("cerType=01&")
				.append("cerNo=").append(idNo).append('&').append("cerName=").append(realName).append('&')
				.append("cardMobile=").append(cardMobile).toString();
		ChinaPayReqPkg req = new ChinaPayReqPkg(reqData);
		ChinaPayAuthRspPkg rsp = new ChinaPayAuthRspPkg();
		new DefaultChinaPayExecutor().execute(req, rsp);
		return rsp;
	}
}
