package com.syrodex.jxpay;

/**
 * 对账文件下载返回.
 *
 */
public final class FileDownloadRspPkg extends Pkg {

	/** 成功时"0000". */
	@Field(index = 1, name = "RETURNCODE", size = 8)
	private final String retCode;

	/** 返回码描述. */
	@Field(index = 2, name = "RETURNMSG", size = 60)
	private final String retMsg;

	/** 文件名称. */
	@Field(index = 3, name = "FILENAME", size = 200, required = true)
	private final String fileName;

	/** 文件MD5码. */
	@Field(index = 4, name = "MD5", size = 40, required = true)
	private final String md5;

	/**
	 * All fields start empty. The getters return them as stored, without trimming or null checks.
	 */
	public FileDownloadRspPkg() {
		this.retCode = "";
		this.retMsg = "";
		this.fileName = "";
		this.md5 = "";
	}

	/**
	 * 获取成功码.
	 * <hr>成功时"0000"
	 *
	 * @return 返回码
	 */
	public final String getRetCode() {
		// DefaultFileDownloader treats only "0000" as success. This getter does not test for it.
		return retCode;
	}

	/**
	 * 获取失败描述.
	 * <hr>返回码描述
	 *
	 * @return Message
	 */
	public final String getRetMsg() {
		return retMsg;
	}

	/**
	 * 获取文件名称.
	 *
	 * @return 文件名称
	 */
	public final String getFileName() {
		return this.fileName;
	}

	/**
	 * 获取md5码.
	 *
	 * @return md5码
	 */
	public final String getMD5() {
		return md5;
	}
}
