/*
 * Holds the response to a file upload: result code, message and file name, laid out as fields 1 to
 * 3 with widths 8, 60 and 200. FileService creates an empty instance, hands it to the uploader and
 * afterwards logs getFileName.
 */
package com.syrodex.jxpay;

/**
 * <img src="doc-files/FileUploadRsp.png" />
 *
 * <p>执行文件上传操作后得到的响应包结构。
 *
 */
public final class FileUploadRspPkg extends Pkg {
    /**
     * 交易处理结果代码。
     */
	@Field(index = 1, 
    		name = "RETURNCODE", 
    		size = 8)
    private final String retCode ;

    /**
     * 交易处理结果信息。
     */
	@Field(index = 2, 
    		name = "RETURNMSG", 
    		size = 60)
    private final String retMsg ;

    /**
     * 文件名称，必填项。
     */
    @Field(index = 3,
           name = "FILENAME",
           size = 200,
           required = true)
    private final String fileName;

    /**
     * 构建一个响应包实例。
     */
    public FileUploadRspPkg() {
        // All three start as empty strings, so the getters return "" rather than null when nothing
        // else has been stored.
        retCode = "";
        retMsg = "";
        fileName = "";
    }

    /**
     * 获取交易处理结果代码。
     *
     * @return 读取的交易处理结果代码。
     */
    public final String getRetCode() {
        return retCode;
    }

    /**
     * 获取交易处理结果信息。
     *
     * @return 读取的交易处理结果信息。
     */
    public final String getRetMsg() {
        return retMsg;
    }

    /**
     * 获取上传文件名称。
     *
     * @return 读取的上传文件名称。
     */
    public final String getFileName() {
        return fileName;
    }
}
