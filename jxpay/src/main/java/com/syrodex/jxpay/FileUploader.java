package com.syrodex.jxpay;

/**
 * 执行文件上传的功能接口。
 *
 */
public interface FileUploader {
    /**
     * 将指定的文件上传到 JXPay。
     *
     * @param req         包含上传配置的请求包。
     * @param fileContent 上传到 JXPay 的文件内容。
     * @param rsp         保存上传结果的响应包。
     */
    void
    execute(FileUploadReqPkg req,
            byte[] fileContent,
            FileUploadRspPkg rsp);
}
