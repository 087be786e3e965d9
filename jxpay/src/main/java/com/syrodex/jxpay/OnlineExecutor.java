package com.syrodex.jxpay;

/**
 * JXPay在线操作实现类
 */
public interface OnlineExecutor {
  /**
   * 执行JXPay在线操作
   *
   * @param req 请求报文
   * @param rsp 返回报文
   */
  public abstract void execute(OnlineReqPkg req, OnlineRspPkg<?> rsp);
}
