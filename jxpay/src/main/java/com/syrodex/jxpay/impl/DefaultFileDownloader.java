/*
 * Downloads a file by posting a signed JSON request to the configured download-url and splitting
 * the reply into file text and a response package. The request fields go into a key-sorted map, a
 * SIGN computed over their values is added, and the map is sent as the JSON body. From the reply,
 * the FILE field is appended to fileContent and the rest is read into rsp. The call fails with
 * JXPayRspException unless the return code is 0000, or with JXPayException if the echoed file name
 * differs or any HTTP or parsing step fails.
 */
package com.syrodex.jxpay.impl;

import com.syrodex.jxpay.FileDownloadReqPkg;
import com.syrodex.jxpay.FileDownloadRspPkg;
import com.syrodex.jxpay.FileDownloader;
import com.syrodex.jxpay.JXPayException;
import com.syrodex.jxpay.JXPayRspException;
import com.syrodex.jxpay.PkgHelper;
import com.syrodex.jxpay.SignatureHelper;
import com.syrodex.jxpay.config.Configuration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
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
import org.apache.http.client.entity.EntityBuilder;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultRedirectStrategy;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.StandardHttpRequestRetryHandler;
import org.xx.armory.commons.Validators;
import org.xx.armory.http.SSLContextUtils;

/**
 * {@link FileDownloader} 标准实现.
 */
public class DefaultFileDownloader implements FileDownloader {

  private Log logger = LogFactory.getLog(DefaultFileDownloader.class);
  /**
   * Shared by all calls; marks the posted body as UTF-8 JSON.
   */
  private static final ContentType APPLICATION_JSON =
      ContentType.create("application/json", Consts.UTF_8);

  @Override
  public void execute(FileDownloadReqPkg req, StringBuilder fileContent, FileDownloadRspPkg rsp) {
    Validators.notNull(req, "req");
    Validators.notNull(fileContent, "fileContent");
    Validators.notNull(rsp, "rsp");

    final String uri = Configuration.getString("download-url");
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
      // SIGN is computed before it is put, so the signature covers every request field but itself;
      // TreeMap order makes the signed values follow key order.
      reqMap.put("SIGN", SignatureHelper.signBase64(PkgHelper.allValues(reqMap, null)));
      final String data = PkgHelper.formatJson(reqMap, false);
      final HttpPost post = new HttpPost(uri);
      post.setHeader(HttpHeaders.ACCEPT_CHARSET, "utf-8");
      // Clients from HttpClientBuilder decode gzip and deflate replies by default, so the entity
      // content read below is plain text.
      post.setHeader(HttpHeaders.ACCEPT_ENCODING, "gzip,deflate");
      final HttpEntity entity = EntityBuilder.create()
          .setContentType(APPLICATION_JSON)
          .setContentEncoding(Consts.UTF_8.name())
          .setText(data)
          .build();
      post.setEntity(entity);
      if (this.logger.isDebugEnabled()) {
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
      if (sl.getStatusCode() != HttpStatus.SC_OK) {
        throw new JXPayException(
            "HTTP Error: (" + sl.getStatusCode() + ")" + sl.getReasonPhrase());
      }

      final String rspText;
      try {
        final String[] lines =
            IOUtils.readLines(resp.getEntity().getContent(), "utf-8").toArray(new String[0]);
        rspText = StringUtils.join(lines);
        if (this.logger.isDebugEnabled()) {
          // Only the first 20 characters are logged, since the reply carries the whole file in
          // FILE.
          this.logger.debug("received data: " + StringUtils.left(rspText, 20) + "...");
        }
        final Map<String, String> rspMap = new TreeMap<>();
        final Collection<Map<String, String>> subpacks = new ArrayList<>();
        PkgHelper.parseJson(rspText, rspMap, subpacks);
        // FILE is appended before the return code and file name are checked, so fileContent may
        // already hold text when an exception follows; an absent FILE appends nothing.
        fileContent.append(rspMap.getOrDefault("FILE", ""));
        PkgHelper.readPkg(rsp, rspMap);

        // Success is exactly 0000; a missing code (null) also fails.
        if (!"0000".equals(rsp.getRetCode())) {
          throw new JXPayRspException(rsp.getRetCode(), rsp.getRetMsg());
        }
        // The reply must name the file that was asked for; Objects.equals lets two nulls match.
        if (!Objects.equals(rsp.getFileName(), req.getFileName())) {
          throw new JXPayException("mismatched FILENAME");
        }
      } catch (final IOException e) {
        throw new JXPayException("cannot parse response", e);
      }
    } finally {
      HttpClientUtils.closeQuietly(client);
    }
  }
}
