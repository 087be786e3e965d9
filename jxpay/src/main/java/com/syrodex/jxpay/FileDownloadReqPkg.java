/*
 * Request for downloading a reconciliation file: the caller gives the file name and reconciliation
 * date, and the institution and bank codes are read from configuration.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.util.Date;

/**
 * 对账文件下载请求包.
 *
 */
public final class FileDownloadReqPkg extends Pkg {

	/** 证书客户代码. */
	@Field(index = 1, name = "COINSTCODE", size = 6, required = true)
	private final String coinstCode;

	/** 银行代码. */
	@Field(index = 2, name = "BANKCODE", type = PkgFieldType.NUMBER, size = 8, required = true)
	private final String bankCode;

	/** 文件名称. */
	@Field(index = 3, name = "FILENAME", size = 200, required = true)
	private final String fileName;

	/** 对账日期. */
	@Field(index = 4, name = "TRANSDATE", type = PkgFieldType.DATE, required = true)
	private final long transDate;

	/**
	 * 构造方法.
	 *
	 * @param fileName 文件名称
	 * @param transDate 对账日期
	 */
	public FileDownloadReqPkg(final String fileName, final Date transDate) {
		this.fileName = PkgHelper.checkString("fileName", fileName);
		// The date is kept as epoch milliseconds; a null date stores 0, so getTransDate then
		// returns a Date at the epoch rather than null.
		this.transDate = transDate == null ? 0 : transDate.getTime();
		this.coinstCode = Configuration.getString("coinst-code");
		this.bankCode = Configuration.getString("bank-code");
	}

	/**
	 * 获取文件名称.
	 *
	 * @return 文件名称
	 */
	public final String getFileName() {
		return fileName;
	}

	/**
	 * 获取对账日期.
	 *
	 * @return 对账日期
	 */
	public final Date getTransDate() {
		// Returns a new Date on each call, so callers cannot change the stored value.
		return new Date(transDate);
	}
}
