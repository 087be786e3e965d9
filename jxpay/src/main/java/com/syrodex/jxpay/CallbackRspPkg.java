package com.syrodex.jxpay;

/**
 * 回调响应包.
 * <p>
 * 内部实现P2P认证回调、提现回调、创建标的回调、债权转让回调.
 *
 */
public abstract class CallbackRspPkg extends Pkg {

	/** 校验通过且返回码为成功 */
	public abstract boolean isDone();
}
