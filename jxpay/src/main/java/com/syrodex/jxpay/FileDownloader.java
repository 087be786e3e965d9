package com.syrodex.jxpay;

/**
 * 对账文件下载请求协议.
 *
 */
public interface FileDownloader {

	/**
	 * 对账文件下载
	 *
	 * @param request 请求对象
	 * @param fileData 文件数据
	 * @param response 响应对象
	 */
	void execute(final FileDownloadReqPkg request, final StringBuilder fileData, final FileDownloadRspPkg response);
}
