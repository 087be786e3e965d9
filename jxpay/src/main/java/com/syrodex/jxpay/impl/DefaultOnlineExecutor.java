/*
 * Runs an online transaction: the request fields are signed and posted as JSON to the configured
 * online-url, and the JSON reply is parsed into rsp together with any sub-packages. The reply's
 * SIGN is checked over its remaining values and sub-packages, then its return code. Finally
 * TRXCODE, TRXDATE and SEQNO are compared with the request, so a reply for another transaction is
 * rejected. Each failure surfaces as JXPayException or JXPayRspException, and the per-call HTTP
 * client is closed in the finally block.
 */
package com.syrodex.jxpay.impl;

import com.syrodex.jxpay.JXPayException;
import com.syrodex.jxpay.JXPayRspException;
import com.syrodex.jxpay.OnlineExecutor;
import com.syrodex.jxpay.OnlineReqPkg;
import com.syrodex.jxpay.OnlineRspPkg;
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
 * 联机交易请求的标准实现.
 */
public class DefaultOnlineExecutor implements OnlineExecutor {
  private Log logger = LogFactory.getLog(DefaultOnlineExecutor.class);
  private static final ContentType APPLICATION_JSON =
      ContentType.create("application/json", Consts.UTF_8);

  @Override
  public void execute(OnlineReqPkg req, OnlineRspPkg<?> rsp) {
    Validators.notNull(req, "req");
    Validators.notNull(rsp, "rsp");

    final String uri = Configuration.getString("online-url");
    if (this.logger.isDebugEnabled()) {
      this.logger.debug("Sending request to \"" + uri + "\" ...");
    }
    // The retry handler retries a POST only when it was not fully sent, since POST is not treated
    // as idempotent.
    final CloseableHttpClient client = HttpClientBuilder.create()
        .setUserAgent(OnlineExecutor.class.toString())
        .setRetryHandler(StandardHttpRequestRetryHandler.INSTANCE)
        .setSslcontext(SSLContextUtils.getContext())
        .setRedirectStrategy(DefaultRedirectStrategy.INSTANCE)
        .build();
    try {

      final Map<String, String> reqMap = new TreeMap<>();
      PkgHelper.writePkg(req, reqMap);
      // SIGN is added after being computed over the key-sorted values, so it signs every field but
      // itself; reqMap keeps these values for the echo checks below.
      reqMap.put("SIGN", SignatureHelper.signBase64(PkgHelper.allValues(reqMap, null)));
      final String data = PkgHelper.formatJson(reqMap, false);
      final HttpPost post = new HttpPost(uri);
      post.setHeader(HttpHeaders.ACCEPT_CHARSET, "utf-8");
      post.setHeader(HttpHeaders.ACCEPT_ENCODING, "gzip,deflate");
      final HttpEntity entity = EntityBuilder.create()
          .setContentType(APPLICATION_JSON)
          .setContentEncoding(Consts.UTF_8.name())
          .setText(data)
          .build();
      post.setEntity(entity);
      if (this.logger.isDebugEnabled()) {
        this.logger.debug("Sending data: " + data);
      }

      final HttpResponse resp;
      try {
        resp = client.execute(post);
      } catch (final IOException ex) {
        throw new JXPayException("Cannot send http request", ex);
      }

      final StatusLine sl = resp.getStatusLine();
      if (sl == null) {
        throw new JXPayException("Cannot get HTTP status line.");
      }
      // Only 200 is accepted.
      if (sl.getStatusCode() != HttpStatus.SC_OK) {
        throw new JXPayException(
            "HTTP Error: (" + sl.getStatusCode() + ")" + sl.getReasonPhrase());
      }

      try {
        final String[] lines =
            IOUtils.readLines(resp.getEntity().getContent(), "utf-8").toArray(new String[0]);
        final String rspText = StringUtils.join(lines);
        if (this.logger.isDebugEnabled()) {
          this.logger.debug("Received data: " + rspText);
        }
        final Map<String, String> rspMap = new TreeMap<>();
        // Sub-packages from the reply are collected here and passed both to readOnlinePkg and to
        // the signature check.
        final Collection<Map<String, String>> subpacks = new ArrayList<>();
        PkgHelper.parseJson(rspText, rspMap, subpacks);
        // SIGN is taken out before the values are gathered, so the check covers the reply without
        // its own signature.
        final String rspSign = rspMap.remove("SIGN");
        // rsp is filled before verification, so after a failed check it may already hold values
        // from the unverified reply.
        PkgHelper.readOnlinePkg(rsp, rspMap, subpacks);
        if (!SignatureHelper.verifyBase64(PkgHelper.allValues(rspMap, subpacks), rspSign)) {
          throw new JXPayException("Verification SIGN failed");
        }

        // An empty code counts as success, as does 00000000; e.g. 00000001 throws
        // JXPayRspException with the reply's message. The signature is checked first, so an error
        // reply with a bad SIGN fails as JXPayException instead.
        if (!rsp.getRetCode().isEmpty() && !"00000000".equals(rsp.getRetCode())) {
          throw new JXPayRspException(rsp.getRetCode(), rsp.getRetMsg());
        }

        // 对应答报文进行核对
        if (!Objects.equals(reqMap.get("TRXCODE"), rspMap.get("TRXCODE"))) {
          throw new JXPayException("Mismatched TRXCODE");
        }
        // Objects.equals lets a field missing from both request and reply pass, while a value on
        // only one side fails; the same holds for SEQNO below.
        if (!Objects.equals(reqMap.get("TRXDATE"), rspMap.get("TRXDATE"))) {
          throw new JXPayException("Mismatched TRXDATE");
        }
        if (!Objects.equals(reqMap.get("SEQNO"), rspMap.get("SEQNO"))) {
          throw new JXPayException("Mismatched SEQNO");
        }
      } catch (final IOException e) {
        throw new JXPayException("Cannot parse response", e);
      }
    } finally {
      HttpClientUtils.closeQuietly(client);
    }
  }
}
