package com.syrodex.jxpay;

/**
 * JXPay通用返回报文子包(大部分时候, 子包报文需要继承这个类而不是OnlineRspPkg).
 */
public abstract class OnlineRspSubPkg extends Pkg {
  /** 交易代码 */
  private final long trxCode;

  /**
   * 空的子包, 交易代码为0.
   */
  public static class Dummy extends OnlineRspSubPkg {
    /**
     * Uses trxCode 0, which is exactly what isDummy checks.
     */
    protected Dummy() {
      super(0);
    }
  }

  /**
   * 构造函数
   *
   * @param trxCode 交易代码
   */
  protected OnlineRspSubPkg(final long trxCode) {
    this.trxCode = trxCode;
  }

  /**
   * 获取 交易代码
   *
   * @return 交易代码
   */
  public final long getTrxCode() {
    return trxCode;
  }

  /**
   * 交易代码为0时是空的子包
   *
   * @return 是否空的子包
   */
  public final boolean isDummy() {
    // Any subpack built with trxCode 0 counts as dummy, not only Dummy instances.
    return trxCode == 0;
  }
}
