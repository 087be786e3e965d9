/*
 * Processes bank callback strings for bid creation, withdrawal and credit assignment. Each handler
 * follows the same steps. It parses the raw string into its response package through
 * DefaultCallbackResponsor and reads the record id from the package's ext field. It then marks
 * that record DONE_SUCCEEDED or DONE_FAILED in the matching DAO, together with the return code,
 * message and current time. Only on success does it pass the id to the caller's LongConsumer,
 * which defaults to a debug log when none is given.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.impl.DefaultCallbackResponsor;
import com.syrodex.jxpay.persistence.BidApplyDao;
import com.syrodex.jxpay.persistence.CreditAssignDao;
import com.syrodex.jxpay.persistence.WithholdDao;

import java.util.Date;
import java.util.function.LongConsumer;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xx.armory.services.AggregatedService;

/**
 * 回调服务.
 *
 */
public final class CallbackService extends AggregatedService {

    /** 日志 */
    private Log logger = LogFactory.getLog(this.getClass());

    /**
     * Status values written by the DAOs' updateStatus: 2 for a callback whose package reports
     * isDone, 1 for any other outcome.
     */
    public final static long DONE_SUCCEEDED = 2;
    public final static long DONE_FAILED = 1;

    /**
     * 回调_创建标的.
     *
     * @param content http回调传参串
     * @param callback 成功处理后执行
     */
    public final void onTender(final String content, LongConsumer callback) {
        final RspPkgTender rsp = new RspPkgTender();
        new DefaultCallbackResponsor().execute(content, rsp);
        final Date now = new Date();
        // The ext field carries the record id as text; a missing or non-numeric value such as
        // "abc" yields 0, so the update then targets id 0.
        final long id = NumberUtils.toLong(rsp.getExt(), 0);
        if (rsp.isDone()) {
            getDao(BidApplyDao.class).updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(), rsp.getRetMsg(), now, rsp.getAuthCode(),
                    rsp.getExt());
            // The callback runs only after the success update has been issued; the failure branch
            // never invokes it.
            if (callback == null) {
				callback = (i) -> logger.debug("Callback of thender, id = " + i);
            }
            callback.accept(id);
        } else {
            getDao(BidApplyDao.class).updateStatus(id, DONE_FAILED, rsp.getRetCode(), rsp.getRetMsg(), now, rsp.getAuthCode(),
                    rsp.getExt());
        }
    }

    /**
     * 回调_提现.
     *
     * @param content http回调传参串
     * @param callback 成功处理后执行
     */
    public final void onWithdraw(final String content, LongConsumer callback) {
        final RspPkgWithdraw rsp = new RspPkgWithdraw();
        new DefaultCallbackResponsor().execute(content, rsp);
        final Date now = new Date();
        final long id = NumberUtils.toLong(rsp.getExt(), 0);
        if (rsp.isDone()) {
            getDao(WithholdDao.class).updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(), rsp.getRetMsg(), now, rsp.getExt());
            if (callback == null) {
				callback = (i) -> logger.debug("Callback of withdraw, id = " + i);
            }
            callback.accept(id);
        } else {
            getDao(WithholdDao.class).updateStatus(id, DONE_FAILED, rsp.getRetCode(), rsp.getRetMsg(), now, rsp.getExt());
        }
    }

    /**
     * 回调_债权转让.
     *
     * @param content http回调传参串
     * @param callback 成功处理后执行函数
     */
    public final void onCreditIn(final String content, LongConsumer callback) {
        final RspPkgCreditIn rsp = new RspPkgCreditIn();
        new DefaultCallbackResponsor().execute(content, rsp);
        final Date now = new Date();
        // Same id rule as onTender: a non-numeric ext gives 0.
        final long id = NumberUtils.toLong(rsp.getExt(), 0);
        if (rsp.isDone()) {
            getDao(CreditAssignDao.class).updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(), rsp.getRetMsg(), now, rsp.getAuthCode(),
                    rsp.getExt(), rsp.getLbalace(), rsp.getIncome(), rsp.getCnId());
            if (callback == null) {
				callback = (i) -> logger.debug("Callback of creditAssign, id = " + i);
            }
            callback.accept(id);
        } else {
            getDao(CreditAssignDao.class).updateStatus(id, DONE_FAILED, rsp.getRetCode(), rsp.getRetMsg(), now, rsp.getAuthCode(),
                    rsp.getExt(), rsp.getLbalace(), rsp.getIncome(), rsp.getCnId());
        }
    }
}
