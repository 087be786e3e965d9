package com.syrodex.jxpay;

/**
 * P2P鉴权协议方法.
 * <p>
 * 响应包在调用成功后会被内部实现填充相应的信息.
 *
 */
public interface ChinaPayExecutor {

	/**
	 * 银联鉴权.
	 *
	 * @param request 请求对象
	 * @param response 响应对象[in/out]
	 */
	void execute(final ChinaPayReqPkg request, final ChinaPayRspPkg response);
}
