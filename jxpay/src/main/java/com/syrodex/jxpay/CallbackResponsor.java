package com.syrodex.jxpay;

/**
 * 此接口的方法被调用后需根据执行成功或失败分别返回成功字符串或失败字符串作为响应，否则会导致后续回调.
 *
 */
public interface CallbackResponsor {

    /**
     * @param request http请求串
     * @param response http返回串
     */
    public void execute(String request, final CallbackRspPkg response);
}
