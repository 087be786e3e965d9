/*
 * Parses a signed callback body into a response package and checks its signature, throwing
 * JXPayException on a mismatch; an empty body returns at once and leaves rsp untouched.
 */
package com.syrodex.jxpay.impl;

import com.syrodex.jxpay.CallbackResponsor;
import com.syrodex.jxpay.CallbackRspPkg;
import com.syrodex.jxpay.JXPayException;
import com.syrodex.jxpay.PkgHelper;
import com.syrodex.jxpay.SignatureHelper;

import java.util.Map;
import java.util.TreeMap;

/**
 * 默认实现的回调体解析和返回实现.
 */
public final class DefaultCallbackResponsor implements CallbackResponsor {
  @Override
  public void execute(String rspText, CallbackRspPkg rsp) {
    if (rspText.isEmpty()) {
      return;
    }
    final Map<String, String> rspMap = new TreeMap<>();
    PkgHelper.parseJson(rspText, rspMap, null);
    // SIGN is taken out, so it is neither read into rsp nor among the sorted values checked
    // against it.
    final String rspSign = rspMap.remove("SIGN");
    PkgHelper.readCallbackPkg(rsp, rspMap);
    if (!SignatureHelper.verifyBase64(PkgHelper.allValues(rspMap, null),
        rspSign)) {
      throw new JXPayException("verification SIGN failed");
    }
  }
}
