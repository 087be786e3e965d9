/*
 * Uploads a file by posting a multipart request to the configured upload-url. A PARAMETERS text
 * part holds the signed JSON request fields, and a FILE binary part holds the bytes under the
 * request's file name. The signature is computed over the key-sorted request values before SIGN is
 * added. The JSON reply is read into rsp, and the call ends in JXPayRspException unless the return
 * code is 0000, or in JXPayException when sending, the HTTP status or reading the reply fails. The
 * HTTP client is built per call and closed in the finally block.
 */
package com.syrodex.jxpay.impl;

import com.syrodex.jxpay.FileDownloader;
import com.syrodex.jxpay.FileUploadReqPkg;
import com.syrodex.jxpay.FileUploadRspPkg;
import com.syrodex.jxpay.FileUploader;
import com.syrodex.jxpay.JXPayException;
import com.syrodex.jxpay.JXPayRspException;
import com.syrodex.jxpay.PkgHelper;
import com.syrodex.jxpay.SignatureHelper;
import com.syrodex.jxpay.config.Configuration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHeaders;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultRedirectStrategy;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.StandardHttpRequestRetryHandler;
import org.xx.armory.commons.Validators;
import org.xx.armory.http.SSLContextUtils;

/**
 * 文件上传请求实现.
 */
public class DefaultFileUploader implements FileUploader {
  private Log logger = LogFactory.getLog(DefaultFileUploader.class);
  /**
   * Fixed part types: the parameter part is UTF-8 text, the file part raw bytes with no charset.
   */
  private static final ContentType TEXT_PLAIN = ContentType.create("text/plain", Consts.UTF_8);
  private static final ContentType OCTET = ContentType.create("application/octet-stream");

  @Override
  public void execute(FileUploadReqPkg req, byte[] fileContent, FileUploadRspPkg rsp) {
    Validators.notNull(req, "req");
    Validators.notNull(fileContent, "fileContent");
    Validators.notNull(rsp, "rsp");

    final String uri = Configuration.getString("upload-url");
    if (this.logger.isDebugEnabled()) {
      this.logger.debug("sending request to \"" + uri + "\" ...");
    }
    final CloseableHttpClient client = HttpClientBuilder.create()
        .setUserAgent(FileDownloader.class.toString())
        .setRetryHandler(StandardHttpRequestRetryHandler.INSTANCE)
        .setSslcontext(SSLContextUtils.getContext())
        .setRedirectStrategy(DefaultRedirectStrategy.INSTANCE)
        .build();
    try {

      final Map<String, String> reqMap = new TreeMap<>();
      PkgHelper.writePkg(req, reqMap);
      // SIGN is put after it is computed, so the signature covers all request fields except
      // itself, in key order.
      reqMap.put("SIGN", SignatureHelper.signBase64(PkgHelper.allValues(reqMap, null)));
      final String data = PkgHelper.formatJson(reqMap, false);
      final HttpPost post = new HttpPost(uri);
      post.setHeader(HttpHeaders.ACCEPT_CHARSET, "utf-8");
      post.setHeader(HttpHeaders.ACCEPT_ENCODING, "gzip,deflate");
      // The JSON goes in the PARAMETERS part rather than as the whole body, with the file beside
      // it as FILE; fileContent is sent as is, so an empty array uploads an empty part.
      final HttpEntity entity = MultipartEntityBuilder.create()
          .addTextBody("PARAMETERS", data, TEXT_PLAIN)
          .addBinaryBody("FILE", fileContent, OCTET, req.getFileName())
          .build();
      post.setEntity(entity);
      if (this.logger.isDebugEnabled()) {
        // Only the JSON parameters are logged, not the file bytes.
        this.logger.debug("sending data: " + data);
      }

      final HttpResponse resp;
      try {
        resp = client.execute(post);
      } catch (final IOException ex) {
        throw new JXPayException("cannot send http request", ex);
      }

      final StatusLine sl = resp.getStatusLine();
      if (sl == null) {
        throw new JXPayException("cannot get HTTP status line.");
      }
      // Any status but 200, such as 201, is a failure.
      if (sl.getStatusCode() != HttpStatus.SC_OK) {
        throw new JXPayException(
            "HTTP Error: (" + sl.getStatusCode() + ")" + sl.getReasonPhrase());
      }

      try {
        final String[] lines =
            IOUtils.readLines(resp.getEntity().getContent(), "utf-8").toArray(new String[0]);
        // Lines are joined with no separator, so the reply's line breaks are removed before
        // parsing.
        final String rspText = StringUtils.join(lines);
        if (this.logger.isDebugEnabled()) {
          this.logger.debug("received data: " + rspText);
        }
        final Map<String, String> rspMap = new TreeMap<>();
        final Collection<Map<String, String>> subpacks = new ArrayList<>();
        PkgHelper.parseJson(rspText, rspMap, subpacks);
        PkgHelper.readPkg(rsp, rspMap);

        // Success is exactly 0000; a null code fails too.
        if (!"0000".equals(rsp.getRetCode())) {
          throw new JXPayRspException(rsp.getRetCode(), rsp.getRetMsg());
        }
      } catch (final IOException e) {
        throw new JXPayException("cannot parse response", e);
      }
    } finally {
      HttpClientUtils.closeQuietly(client);
    }
  }
}
