/*
 * Moves batch files of records to and from JXPay. Each public method checks its arguments and
 * builds a file name from configuration values (short-bank-code, plus fuissuer or product), a
 * six-digit zero-padded batch number and the yyyyMMdd date, then calls upload or download. upload
 * serialises the records with FileHelper, optionally saves a copy under tmpDir, sends the bytes
 * with their MD5 through DefaultFileUploader and logs the returned name. download fetches text
 * through DefaultFileDownloader, optionally saves a copy, compares the MD5 in the response with
 * one computed locally, and parses the text into records of the requested class.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;
import com.syrodex.jxpay.impl.DefaultFileDownloader;
import com.syrodex.jxpay.impl.DefaultFileUploader;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Date;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.commons.DecorationIterable;
import org.xx.armory.commons.Validators;
import org.xx.armory.services.AggregatedService;

/**
 * Its only field is the logger, and every call reads configuration afresh.
 */
public class FileService extends AggregatedService {
	
    /**
     * 当前类使用的 {@link Log} 实例。
     */
    private Log logger = LogFactory.getLog(FileService.class);

    /**
     * 将指定的交易记录集合作为文件上传到 JXPay。
     *
     * @param datePoint 代表上传日期的日期对象。
     * @param fileName  上传到 JXPay 的文件名。
     * @param tmpDir    用于调试的临时文件路径，如果为 <code>null</code>
     *                  则不写入到文件。
     * @param elements  需要上传到 JXPay 的对象集合。
     * @param <T>       交易记录的实际类型。
     *                  
     * @exception IOException 如果上传过程中发生 I/O 错误。
     */
    private <T extends Pkg> void 
    upload(final Date datePoint,
           final String fileName,
           final String tmpDir,
           final Iterable<T> elements)
        throws IOException {
        // Arguments are checked before any work starts, so a bad call neither builds nor sends a
        // file.
        Validators.notNull(datePoint, "datePoint");
        Validators.notBlank(fileName, "fileName");
        Validators.notNull(elements, "elements");

        // The whole file is built in memory before anything is saved or sent.
        byte[] fileContent = FileHelper.writeObjects(elements);

        // A null tmpDir skips the local copy. Any other value, even an empty string, writes the
        // exact upload bytes to tmpDir/fileName after trimming surrounding whitespace from tmpDir.
        if(tmpDir != null) {
        	Path dPath = Paths.get(tmpDir.trim(), fileName)
                    .toAbsolutePath();
            FileUtils.writeByteArrayToFile(dPath.toFile(), fileContent);
            logger.debug("saved uploading content to " + dPath);
        }
        
        // The MD5 comes from md5HexUtf8, computed over the GBK bytes after decoding and
        // re-encoding them as UTF-8. The package constructor adds the coinst and bank codes from
        // configuration.
        FileUploadReqPkg req = new FileUploadReqPkg(
            fileName,
            datePoint,
            FileHelper.md5HexUtf8(fileContent)
        );

        // The uploader is given this response to fill; only its file name is used here, in the log
        // line.
        FileUploadRspPkg rsp = new FileUploadRspPkg();
        new DefaultFileUploader().execute(req,
                                          fileContent,
                                          rsp);
        logger.info("uploaded file: \"" + rsp.getFileName() + "\"");
    }

    /**
     * 通过指定日期、文件名的信息，将指定的文件从 JXPay 下载到本地，
     * 并把文件内容解析为相应的对象集合。该方法会自动根据文件内容的MD5值
     * 进行完整性校验。
     *
     * @param <T>         结果集合的实际类型。
     * @param clazz       用于生成结果集合的实际类。
     * @param datePoint   对应的交易日期。
     * @param fileName    需要下载的文件名。
     * @param tmpDir      用于下载的临时文件路径，如果为
     *                    <code>null</code> 则不存入到文件。
     *                      
     * @return 根据结果文件解析得到的数据对象集合。
     *
     * @exception IOException 如果下载过程中发生 I/O 错误。
     */
    private <T extends Pkg> Collection<T>
    download(final Class<T> clazz,
             final Date datePoint,
             final String fileName,
             final String tmpDir)
        throws IOException {
        Validators.notNull(clazz, "clazz");
        Validators.notNull(datePoint, "datePoint");
        Validators.notBlank(fileName, "fileName");

        // The request carries only the file name and date; the MD5 compared below comes from the
        // response.
        FileDownloadReqPkg req = new FileDownloadReqPkg(
            fileName,
            datePoint
        );

        FileDownloadRspPkg rsp = new FileDownloadRspPkg();

        // The downloader writes into buffer and rsp, and buffer's text is treated below as the
        // whole file content.
        StringBuilder buffer = new StringBuilder();
        new DefaultFileDownloader().execute(req, buffer, rsp);

        String fileContent = buffer.toString();
        // Unlike upload, tmpDir is used here without trimming, and the saved copy is the
        // downloaded text itself.
        if(tmpDir != null) {
            Path dPath = Paths.get(tmpDir, fileName)
                    .toAbsolutePath();
            FileUtils.writeStringToFile(dPath.toFile(), fileContent);
            logger.debug("saved downloaded content to " + dPath);
        }
        
        // Hashing the text's UTF-8 bytes follows the same convention as md5HexUtf8 on the upload
        // side.
        String md5 = PkgHelper.md5Hex(fileContent, StandardCharsets.UTF_8);
        // Objects.equals also covers a response with no MD5, since null never equals the computed
        // hex.
        if(!Objects.equals(rsp.getMD5(), md5)) {
        	throw new JXPayException("Mismatched MD5 value, expected \"" 
        			+ rsp.getMD5() + "\", but \"" + md5 + "\"");
        }

        // Parsing runs only after the checksums match, so a mismatched file raises an exception
        // instead of returning records.
        return FileHelper.readObjects(fileContent, clazz);
    }

    /**
     * 将指定的放款记录数据上传到 JXPay。
     * 
     * @param datePoint 代表上传日的日期对象。
     * @param batchId   用于上传的批次号。只能是正数。
     * @param tmpDir    临时输出目录。如果为 <code>null</code>，则直接进行上传。
     * @param loans     所有需要上传的放款内容。
     *                  
     * @exception IOException 如果上传过程中发生I/O错误。
     */
    public void
    uploadLoans(final Date datePoint,
                final long batchId,
                final String tmpDir,
                final Iterable<ReqPkgLoan> loans)
        throws IOException {
        // For example, batchId 37 becomes "000037", giving the name
        // short-bank-code-fuissuer-Z01-FINTRAN-000037-yyyyMMdd. A batchId above 999999 is not cut
        // and simply has more digits.
        Validators.notNull(datePoint, "datePoint");
        Validators.greaterThan(batchId, "batchId", 0L);
        Validators.notNull(loans, "loans");

        // Both values are read from configuration on every call.
        String bankCode = Configuration.getString("short-bank-code");
        String fuissuer = Configuration.getString("fuissuer");
        String batchCode = StringUtils.leftPad(String.valueOf(batchId),
                                               6,
                                               '0');
        String day = DateFormatUtils.format(datePoint,
                                            "yyyyMMdd");

        String fileName = bankCode
                          + '-'
                          + fuissuer
                          + "-Z01-FINTRAN-"
                          + batchCode
                          + '-'
                          + day;

        // DecorationIterable wraps loans with a lambda that calls updateCommon with this call's
        // batchId and datePoint, and the wrapped iterable is what writeObjects serialises.
        upload(
            datePoint,
            fileName,
            tmpDir,
            new DecorationIterable<ReqPkgLoan>(loans,
                                              loan -> loan.updateCommon(
                                                  batchId,
                                                  datePoint
                                              ))
        );
    }

    /**
     * 在 JXPay 中查询由指定的日期与批次号组成的放款结果记录数据。
     *
     *
     * @param datePoint  代表需要查询的日期。
     * @param batchId    需要查询的批次号。只能是正数。
     * @param tmpDir     临时输出目录，可以为 <code>null</code>。
     *                   
     * @return 当前符合参数要求，且在 JXPay 中找到的所有放款结果记录数据。
     *
     * @exception IOException 如果下载过程中发生 I/O 错误。
     */
    public Collection<RspPkgLoan>
    downloadLoans(final Date datePoint,
                  final long batchId,
                  final String tmpDir)
        throws IOException {
        // Builds the same name as uploadLoans, with FINTRAN-RESULT in place of FINTRAN.
        Validators.notNull(datePoint, "datePoint");
        Validators.greaterThan(batchId, "batchId", 0L);

        String bankCode = Configuration.getString("short-bank-code");
        String fuissuer = Configuration.getString("fuissuer");
        String batchCode = StringUtils.leftPad(String.valueOf(batchId),
                                               6,
                                               '0');
        String day = DateFormatUtils.format(datePoint,
                                            "yyyyMMdd");

        String fileName = bankCode
                          + '-'
                          + fuissuer
                          + "-Z01-FINTRAN-RESULT-"
                          + batchCode
                          + '-'
                          + day;

        return download(
            RspPkgLoan.class,
            datePoint,
            fileName,
            tmpDir
        );
    }

    /**
     * 将指定的还款记录数据上传到 JXPay。 
     *
     * @param datePoint 代表上传日的日期对象。
     * @param batchId   用于上传的批次号。只能是正数。
     * @param tmpDir    临时输出目录，如果为 <code>null</code>，则直接进行上传。
     * @param repays    所有需要上传的还款记录。
     *                  
     * @exception IOException 如果上传过程中发生I/O错误。
     */
    public void
    uploadRepay(final Date datePoint,
                final long batchId,
                final String tmpDir,
                final Collection<ReqPkgRepay> repays)
        throws IOException {
        // Takes a Collection rather than an Iterable, but otherwise follows uploadLoans, with
        // REPTRAN in the name and updateCommon applied through the same wrapper.
        Validators.notNull(datePoint, "datePoint");
        Validators.greaterThan(batchId, "batchId", 0L);
        Validators.notNull(repays, "repays");

        String bankCode = Configuration.getString("short-bank-code");
        String fuissuer = Configuration.getString("fuissuer");
        String batchCode = StringUtils.leftPad(String.valueOf(batchId),
                                               6,
                                               '0');
        String day = DateFormatUtils.format(datePoint,
                                            "yyyyMMdd");

        String fileName = bankCode
                          + '-'
                          + fuissuer
                          + "-Z01-REPTRAN-"
                          + batchCode
                          + '-'
                          + day;

        upload(
            datePoint,
            fileName,
            tmpDir,
            new DecorationIterable<ReqPkgRepay>(repays,
                                               repay -> repay.updateCommon(
                                                   batchId,
                                                   datePoint
                                               )
                )
        );
    }

    /**
     * 在 JXPay 中查询由指定的日期与批次号组成的还款结果记录数据。
     *
     * @param datePoint  代表需要查询的日期。
     * @param batchId    需要查询的批次号。只能是正数。
     * @param tmpDir     临时输出目录，可以为 <code>null</code>。
     *                   
     * @return 当前符合参数要求，且在 JXPay 中找到的所有还款结果记录数据。
     *
     * @exception IOException 如果下载过程中发生 I/O 错误。
     */
    public Collection<RspPkgRepay>
    downloadRepays(final Date datePoint,
                   final long batchId,
                   final String tmpDir)
        throws IOException {
        // Builds the same name as uploadRepay, with REPTRAN-RESULT in place of REPTRAN.
        Validators.notNull(datePoint, "datePoint");
        Validators.greaterThan(batchId, "batchId", 0L);

        String bankCode = Configuration.getString("short-bank-code");
        String fuissuer = Configuration.getString("fuissuer");
        String batchCode = StringUtils.leftPad(String.valueOf(batchId),
                                               6,
                                               '0');
        String day = DateFormatUtils.format(datePoint,
                                            "yyyyMMdd");

        String fileName = bankCode
                          + '-'
                          + fuissuer
                          + "-Z01-REPTRAN-RESULT-"
                          + batchCode
                          + '-'
                          + day;

        return download(
            RspPkgRepay.class,
            datePoint,
            fileName,
            tmpDir
        );
    }

    /**
     * 在 JXPay 中查询指定日期的交易记录数据。
     *
     * @param datePoint  代表需要查询的日期。
     * @param tmpDir     临时输出目录，可以为 <code>null</code>。
     *                   
     * @return 当前符合参数要求，且在 JXPay 中找到的所有交易记录数据。
     *
     * @exception IOException 如果下载过程中发生 I/O 错误。
     */
    public Collection<RspPkgTransDetail>
    downloadTransDetails(final Date datePoint,
                         final String tmpDir)
        throws IOException {
        // This name has no batch number: it is short-bank-code, -EVE, the product code, a hyphen
        // and yyyyMMdd.
        Validators.notNull(datePoint, "datePoint");

        String bankCode = Configuration.getString("short-bank-code");
        String product = Configuration.getString("product");
        String date = DateFormatUtils.format(datePoint,
                                             "yyyyMMdd");

        String fileName = bankCode
                          + "-EVE"
                          + product
                          + '-'
                          + date;

        // Each detail is given the same yyyyMMdd string used in the file name. An MD5 mismatch
        // throws here as well.
        return download(
            RspPkgTransDetail.class,
            datePoint,
            fileName,
            tmpDir
        ).stream().map(
            detail -> detail.updateFileDate(date)
        ).collect(
            Collectors.toList()
        );
    }

    /**
     * 将指定的债权迁移请求记录数据上传到 JXPay。
     *
     * @param batchId           用于上传的批次号。只能是正数。
     * @param datePoint         代表上传日的日期对象。
     * @param tmpDir            临时输出目录，可以为 <code>null</code>。
     * @param creditMigrations  所有需要上传的债权迁移请求记录。
     * 
     * @exception IOException 如果上传过程中发生 I/O 错误。
     */
    public void
    uploadCreditMigrations(
        final long batchId,
        final Date datePoint,
        final String tmpDir,
        final Iterable<ReqPkgCreditMigration> creditMigrations)
        throws IOException {
        // Note that batchId comes before datePoint here, unlike in the other upload methods.
        Validators.notNull(datePoint, "datePoint");
        Validators.greaterThan(batchId, "batchId", 0L);
        Validators.notNull(creditMigrations, "creditMigrations");

        String bankCode = Configuration.getString("short-bank-code");
        String batchCode = StringUtils.leftPad(
            String.valueOf(batchId), 6, '0'
        );

        String fuissuer = Configuration.getString("fuissuer");
        String dateStr = DateFormatUtils.format(datePoint, "yyyyMMdd");
        
        // fuissuer is left out of this name but is passed, together with bankCode and batchId, to
        // each record's updateCommon; the name reads short-bank-code-BID-000037-yyyyMMdd for batch
        // 37.
        String fileName = bankCode
                          + "-BID-"
                          + batchCode
                          + '-'
                          + dateStr;
        upload(
            datePoint,
            fileName,
            tmpDir,
            new DecorationIterable<ReqPkgCreditMigration>(
                creditMigrations,
                creditMigration -> creditMigration.updateCommon(
                    batchId, bankCode, fuissuer
                )
            )
        );
    }

    /**
     * 在 JXPay 中查询由指定的日期与批次号组成的债权迁移响应结果集合。
     *
     * @param datePoint 代表需要查询的日期。
     * @param batchId   需要查询的批次号。只能是正数。
     * @param tmpDir    临时输出目录，可以为 <code>null</code>。
     *                  
     * @return 由指定的日期与批次号组成的债权迁移响应结果集合。
     *
     * @exception IOException 如果下载过程中发生I/O错误。
     */
    public Collection<RspPkgCreditMigration>
    downloadCreditMigrations(final Date datePoint,
                             final long batchId,
                             final String tmpDir)
        throws IOException {
        Validators.notNull(datePoint, "datePoint");
        Validators.greaterThan((int) batchId, "batchId", 0);

        String bankCode = Configuration.getString("short-bank-code");
        String batchCode = StringUtils.leftPad(String.valueOf(batchId),
                                               6,
                                               '0');
        String day = DateFormatUtils.format(datePoint,
                                            "yyyyMMdd");

        // The response name replaces BID with BIDRESP and likewise has no fuissuer.
        String fileName = bankCode
                          + "-BIDRESP-"
                          + batchCode
                          + '-'
                          + day;

        return download(
            RspPkgCreditMigration.class,
            datePoint,
            fileName,
            tmpDir
        );
    }

    /**
     * 将指定的开户请求记录数据上传到 JXPay。
     * 
     * @param datePoint    代表上传日的日期对象。
     * @param batchId      用于上传的批次号。只能是正数。
     * @param tmpDir       临时输出目录，可以为 <code>null</code>。
     * @param openAccounts 所有需要上传的开户请求记录。
     *                      
     * @exception IOException 如果上传过程中发生 I/O 错误。
     */
    public void
    uploadOpenAccounts(final Date datePoint,
                       final long batchId,
                       final String tmpDir,
                       final Iterable<ReqPkgOpenAccount> openAccounts)
        throws IOException {
        Validators.notNull(datePoint, "datePoint");
        Validators.greaterThan(batchId, "batchId", 0L);
        Validators.notNull(openAccounts, "openAccounts");

        String bankCode = Configuration.getString("short-bank-code");
        String batchCode = StringUtils.leftPad(String.valueOf(batchId),
                                               6,
                                               '0');
        String product = Configuration.getString("product");
        String day = DateFormatUtils.format(datePoint,
                                            "yyyyMMdd");

        // The name is short-bank-code, -APPZX, the product code, a hyphen, the six-digit batch, a
        // hyphen and yyyyMMdd.
        String fileName = bankCode
                          + "-APPZX"
                          + product
                          + '-'
                          + batchCode
                          + '-'
                          + day;

        // Records are passed as given, with no updateCommon wrapper, so batchId reaches JXPay only
        // through the file name.
        upload(
            datePoint,
            fileName,
            tmpDir,
            openAccounts
        );
    }

    /**
     * 在 JXPay 中查询由指定的日期与批次号组成的开户请求结果记录数据。
     *
     * @param datePoint  代表需要查询的日期。
     * @param batchId    需要查询的批次号。只能是正数。
     * @param tmpDir     临时输出目录，可以为 <code>null</code>。
     *                   
     * @return 当前符合参数要求，且在 JXPay 中找到的所有开户结果记录数据。
     *
     * @exception IOException 如果下载过程中发生 I/O 错误。
     */
    public Collection<RspPkgOpenAccount> 
    downloadOpenAccounts(final Date datePoint,
                         final long batchId,
                         final String tmpDir)
        throws IOException {
        Validators.notNull(datePoint, "datePoint");
        Validators.greaterThan(batchId, "batchId", 0L);

        String bankCode = Configuration.getString("short-bank-code");
        String batchCode = StringUtils.leftPad(String.valueOf(batchId),
                                               6,
                                               '0');
        String product = Configuration.getString("product");
        String day = DateFormatUtils.format(datePoint,
                                            "yyyyMMdd");

        // Builds the same name as uploadOpenAccounts, with RES appended directly after the product
        // code.
        String fileName = bankCode
                          + "-APPZX"
                          + product
                          + "RES-"
                          + batchCode
                          + '-'
                          + day;

        return download(
            RspPkgOpenAccount.class,
            datePoint,
            fileName,
            tmpDir
        );
    }
    
    /**
     * 命令行入口。
     *
     * @param args 命令行参数。
     * 
     * @exception IOException 如果调用过程中发生I/O错误。
     */
    public static void main(final String[] args) throws IOException {
        // Sets up basic log4j console logging and lowers org.apache.http output to WARN before the
        // project's own BasicConfigurator runs.
        BasicConfigurator.configure();
        Logger.getLogger("org.apache.http")
            .setLevel(Level.WARN);
        com.syrodex.jxpay.config.BasicConfigurator
            .configure();

        FileService fs = new FileService();
        // An empty tmpDir is not null, so the downloaded text is also saved under the working
        // directory.
        Collection<RspPkgOpenAccount> ret = fs.downloadOpenAccounts(DateTimeUtils.createLocalDate(2015, 9, 1).getTime(), 37880L, "");
        for(RspPkgOpenAccount d : ret)
        {        	
        	System.out.println("cnId:" + d.getCnId() + "," + "auId:" + d.getAuId() +"," + "isOk:" + d.isOk());        	
        }        

        String bankCode = Configuration.getString("short-bank-code");
        System.out.print(bankCode);
    }
}
