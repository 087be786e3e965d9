package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.util.Date;

/**
 * <img src="doc-files/FileUploadReq.png" />
 *
 * <p>执行文件上传操作所需的请求包结构。
 *
 */
public final class FileUploadReqPkg extends Pkg {
    /**
     * 定义交易识别代码，必填项。
     */
	@Field(index = 1, 
    		name = "COINSTCODE", 
    		size = 6, 
    		required = true)
    private final String coinstCode;

    /**
     * 银行代码，必填项。
     */
    @Field(index = 2,
            name = "BANKCODE",
            type = PkgFieldType.NUMBER,
            size = 8,
            required = true)
    private final String bankCode;

    /**
     * 文件名称，必填项。
     */
    @Field(index = 3,
           name = "FILENAME",
           size = 200,
           required = true)
    private final String fileName;

    /**
     * 上传日期，必填项。
     */
    @Field(index = 4,
           name = "TRANSDATE",
           type = PkgFieldType.DATE,
           required = true)
    private final long transDate;

    /**
     * 上传文件的 MD5 加密值，必填项。
     */
    @Field(index = 5,
    		name = "MD5",
    		size = 40,
    		required = true)
    private final String md5;

    /**
     * 构建一个请求包实例。
     *
     * <p>请参考字段上对应 Getter 方法的注释。
     * 其对应关系如下表：
     *
     * <table border="1" cellpadding="1" cellspacing="0">
     * <tr>
     *     <th>Getter</th>
     *     <th>参数</th>
     * </tr>
     *
     * <tr>
     *     <td>{@link #getFileName()}</td>
     *     <td><code>fileName</code></td>
     * </tr>
     *
     * <tr>
     *     <td>{@link #getTransDate()}</td>
     *     <td><code>transDate</code></td>
     * </tr>
     *
     * <tr>
     *     <td>{@link #getMD5()}</td>
     *     <td><code>md5</code></td>
     * </tr>
     * </table>
     *
     * @param fileName  文件名称，
     *                  参见 {@link #getFileName()}。
     * @param transDate 上传日期，为 <code>null</code> 时取 0，
     *                  参见 {@link #getTransDate()}。
     * @param md5       上传文件的 MD5 加密值，
     *                  参见 {@link #getMD5()}。
     */
    public FileUploadReqPkg(final String fileName,
                            final Date transDate,
                            final String md5) {
        this.fileName = PkgHelper.checkString(
            "fileName",
            fileName
        );

        // A null date is stored as 0, so getTransDate then returns the epoch, not null.
        this.transDate = (transDate == null)
                         ? 0
                         : transDate.getTime();

        this.md5 = PkgHelper.checkString(
            "md5",
            md5
        );

        // coinstCode and bankCode are not parameters. They are read from configuration each time a
        // request is built.
        coinstCode = Configuration.getString("coinst-code");
        bankCode = Configuration.getString("bank-code");
    }

    /**
     * 获取文件名称。
     *
     * @return 读取的文件名称。
     */
    public final String getFileName() {
        return fileName;
    }

    /**
     * 获取上传日期。
     *
     * @return 读取的上传日期。
     */
    public final Date getTransDate() {
        // Returns a new Date on each call, so callers cannot change the stored value.
        return new Date(transDate);
    }

    /**
     * 获取上传文件的 MD5 加密值。
     *
     * @return 读取的上传文件的 MD5 加密值。
     */
    public final String getMD5() {
        return md5;
    }
}
