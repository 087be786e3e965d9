/*
 * Common base type of all JXPay packets; it holds no state.
 */
package com.syrodex.jxpay;

/**
 * JXPay报文
 */
public abstract class Pkg {
  protected Pkg() {
  }
}
