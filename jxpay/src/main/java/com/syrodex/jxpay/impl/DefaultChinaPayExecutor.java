/*
 * Sends a request package to the configured app-auth-sign-url as an HTTP GET and reads the JSON
 * reply into a response package. The request fields are written into an insertion-ordered map. The
 * reqdata field is replaced by its encrypted hex form, and the entries become the query string. A
 * send failure, a non-200 status or an unreadable body each ends in JXPayException, and the
 * per-call HTTP client is closed on every path.
 */
package com.syrodex.jxpay.impl;

import com.syrodex.jxpay.ChinaPayExecutor;
import com.syrodex.jxpay.ChinaPayReqPkg;
import com.syrodex.jxpay.ChinaPayRspPkg;
import com.syrodex.jxpay.JXPayException;
import com.syrodex.jxpay.PkgHelper;
import com.syrodex.jxpay.SignatureHelper;
import com.syrodex.jxpay.config.Configuration;

import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpHeaders;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultRedirectStrategy;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.StandardHttpRequestRetryHandler;
import org.xx.armory.commons.Validators;
import org.xx.armory.http.SSLContextUtils;

/**
 * {@link ChinaPayExecutor} 标准实现.
 */
public class DefaultChinaPayExecutor implements ChinaPayExecutor {
  private Log logger = LogFactory.getLog(DefaultChinaPayExecutor.class);

  @Override
  public final void execute(ChinaPayReqPkg req, ChinaPayRspPkg rsp) {
    Validators.notNull(req, "req");
    Validators.notNull(rsp, "rsp");

    final String uri = Configuration.getString("app-auth-sign-url");
    if (this.logger.isDebugEnabled()) {
      this.logger.debug("sending request to \"" + uri + "\" ...");
    }
    // A new client is built for each call and closed in the finally block, so no connection state
    // is kept between calls; the retry handler treats GET as idempotent, so a failed send may be
    // retried.
    final CloseableHttpClient client = HttpClientBuilder.create()
        .setUserAgent(DefaultChinaPayExecutor.class.toString())
        .setRetryHandler(StandardHttpRequestRetryHandler.INSTANCE)
        .setSslcontext(SSLContextUtils.getContext())
        .setRedirectStrategy(DefaultRedirectStrategy.INSTANCE)
        .build();
    try {
      final Map<String, String> reqMap = new LinkedHashMap<>();
      PkgHelper.writePkg(req, reqMap);
      // A put on an existing key keeps its place in a LinkedHashMap, so reqdata stays where
      // writePkg put it in the query string.
      reqMap.put("reqdata", SignatureHelper.encryptJxHex(reqMap.get("reqdata")));
      final HttpGet get = new HttpGet();
      get.setHeader(HttpHeaders.ACCEPT_CHARSET, "utf-8");
      get.setHeader(HttpHeaders.ACCEPT_ENCODING, "gzip,deflate");
      final StringBuilder psb = new StringBuilder();
      for (final Map.Entry<String, String> pe : reqMap.entrySet()) {
        // The first entry opens the query with ? and the rest are joined by &, e.g. {a=1, b=2}
        // gives ?a=1&b=2; an empty map leaves the URI as configured.
        if (psb.length() == 0) {
          psb.append("?");
        } else {
          psb.append("&");
        }
        psb.append(pe.getKey() + "=" + pe.getValue());
      }
      get.setURI(URI.create(uri + psb));
      if (this.logger.isDebugEnabled()) {
        this.logger.debug("sending data: " + psb);
      }

      final HttpResponse resp;
      try {
        resp = client.execute(get);
      } catch (final IOException ex) {
        throw new JXPayException("cannot send http request", ex);
      }

      final StatusLine sl = resp.getStatusLine();
      if (sl == null) {
        throw new JXPayException("cannot get HTTP status line.");
      }
      // Only 200 counts as success; a 204 with an empty body is also rejected here.
      if (sl.getStatusCode() != HttpStatus.SC_OK) {
        throw new JXPayException(
            "HTTP Error: (" + sl.getStatusCode() + ")" + sl.getReasonPhrase());
      }

      try {
        final String[] lines =
            IOUtils.readLines(resp.getEntity().getContent(), "utf-8").toArray(new String[0]);
        // Lines are joined with no separator, so line breaks in the reply are dropped before JSON
        // parsing.
        final String rspText = StringUtils.join(lines);
        if (this.logger.isDebugEnabled()) {
          this.logger.debug("received data: " + rspText);
        }
        // Case-insensitive keys make lookups in this map match a field such as RETCODE or retcode
        // alike.
        final Map<String, String> rspMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        PkgHelper.parseJson(rspText, rspMap, null);
        PkgHelper.readPkg(rsp, rspMap);
      } catch (final IOException ex) {
        throw new JXPayException("cannot parse response", ex);
      }
    } finally {
      HttpClientUtils.closeQuietly(client);
    }
  }
}
