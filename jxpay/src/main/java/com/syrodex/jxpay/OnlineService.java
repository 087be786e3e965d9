/*
 * Connects local transaction records to a remote payment host through numbered request and
 * response packages, each sent by a new DefaultOnlineExecutor. Query methods build a request with
 * a sequence number made from the current time, execute it, and map the response, or its
 * sub-packages, into result objects. Record-driven methods load a row by id with DONE_INIT, mark
 * it DONE_RUNNING, send the stored fields, then write DONE_SUCCEEDED with the return code and
 * message followed by the response fields through updateCallback, or DONE_FAILED with the error
 * code when the host answers with a JXPayRspException. The caller's callback runs only on success,
 * and a null callback falls back to a debug log line.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.impl.DefaultOnlineExecutor;
import com.syrodex.jxpay.persistence.BidApplyDao;
import com.syrodex.jxpay.persistence.BindCard;
import com.syrodex.jxpay.persistence.BindCardDao;
import com.syrodex.jxpay.persistence.CancelEstablish;
import com.syrodex.jxpay.persistence.CancelEstablishDao;
import com.syrodex.jxpay.persistence.CancelTender;
import com.syrodex.jxpay.persistence.CancelTenderDao;
import com.syrodex.jxpay.persistence.CreditAssignDao;
import com.syrodex.jxpay.persistence.Establish;
import com.syrodex.jxpay.persistence.EstablishDao;
import com.syrodex.jxpay.persistence.MerXfer;
import com.syrodex.jxpay.persistence.MerXferDao;
import com.syrodex.jxpay.persistence.Recharge;
import com.syrodex.jxpay.persistence.RechargeDao;
import com.syrodex.jxpay.persistence.RepayFrz;
import com.syrodex.jxpay.persistence.RepayFrzDao;
import com.syrodex.jxpay.persistence.RepayUnfrz;
import com.syrodex.jxpay.persistence.RepayUnfrzDao;
import com.syrodex.jxpay.persistence.ShortBidApply;
import com.syrodex.jxpay.persistence.ShortCreditAssign;
import com.syrodex.jxpay.persistence.UnbindCard;
import com.syrodex.jxpay.persistence.UnbindCardDao;
import com.syrodex.jxpay.persistence.User;
import com.syrodex.jxpay.persistence.UserDao;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.commons.Validators;
import org.xx.armory.services.AggregatedService;

/**
 * DAOs come from the inherited getDao, so every record-driven method depends on the aggregated
 * service having its DAOs available before it is called.
 */
public final class OnlineService extends AggregatedService {

  /**
   * Used by the default callbacks, by the swallowed errors in checkTender and checkCreditIn, and
   * by getOrgInfo.
   */
  private Log logger = LogFactory.getLog(OnlineService.class);

  /**
   * Row states shared by all the DAOs. Rows are looked up with DONE_INIT, moved to DONE_RUNNING
   * before the host call, and end at DONE_SUCCEEDED or DONE_FAILED. The numbers do not follow that
   * order: FAILED is 1 and SUCCEEDED is 2.
   */
  public static final long DONE_INIT = -1;
  public static final long DONE_RUNNING = 0;
  public static final long DONE_SUCCEEDED = 2;
  public static final long DONE_FAILED = 1;

  /**
   * Fallback paging date for getTenderDetails and getTransDetails, used when a last-order key is
   * given but its date is null.
   */
  static final Date OLDEST_DATE = DateTimeUtils.createLocalDate(2010, 0, 1)
      .getTime();

  /**
   * The holder's name and id number come from the top-level response and are copied into every
   * Card. Only the sub-packages decide how many cards are returned.
   */
  public Collection<Card> getAllCards(final String idNo) {
    final Date now = new Date();

    final ReqPkg5800 req = new ReqPkg5800(PkgHelper.newSeqNo(now), now, idNo,
        "", "");
    final RspPkg5800 rsp = new RspPkg5800();
    new DefaultOnlineExecutor().execute(req, rsp);
    // Collectors.toList keeps encounter order even on a parallel stream, so an ordered sub-package
    // list gives cards in the same order.
    return rsp
        .getSubpacks()
        .parallelStream()
        .map(sub -> new Card(sub.getCnId(), rsp.getName(), rsp.getIdNo(), sub
            .getOpenDate(), sub.getCdStat(), sub.getFrzStat(),
            sub.getPinLosCd())).collect(Collectors.toList());
  }

  public CardBalance getBalance(final String cnId) {
    final Date now = new Date();

    // Sent without a password. The empty strings fill fields that this call does not use.
    final ReqPkg5863 req = new ReqPkg5863(PkgHelper.newSeqNo(now), now, cnId,
        PinFlag.NO_PWD, "", "", "checkBalance");
    final RspPkg5863 rsp = new RspPkg5863();
    try {
      new DefaultOnlineExecutor().execute(req, rsp);
      return new CardBalance(rsp.getCnId(), rsp.getAvailBalance(),
          rsp.getCurrBalance());
    } catch (final JXPayRspException ex) {
      // This response code is answered with a zero balance.
      if ("CA000054".equals(ex.getCode())) {
        // The response was never filled on this path, so the requested cnId is used as the card
        // number.
        return new CardBalance(cnId, BigDecimal.ZERO, BigDecimal.ZERO);
      }
      // Any other response code is thrown to the caller unchanged.
      throw ex;
    }
  }

  /**
   * Registers an account from a stored user row. The request reuses the row's own sequence number
   * and date point rather than new ones. A row not found by the lookup throws
   * IllegalStateException before anything is changed.
   */
  public void registerCard(final long id, Runnable callback) {
    final UserDao user = getDao(UserDao.class);
    final User record = user.findById(id, DONE_INIT);
    if (record == null) {
      throw new IllegalStateException("Cannot find id: " + id);
    }

    final String seqNo = record.getSeqno(),
        idNo = record.getIdno(), name = record.getSurname(),
        mobile = record.getMobile(), adNo = record.getAdno(),
        recard = record.getRecard();
    final Date datePoint = record.getDatepoint();
    final boolean sendFlag = record.isSmsflag();
    final Gender gender = PkgHelper.toEnum(Gender.class, record.getGender());

    // Taken before the host call, so the completion time written on success or failure is the
    // start time of the exchange.
    final Date now = new Date();
    // Marked running, with an empty code and message and no date, before the request goes out.
    // Only JXPayRspException is caught, so any other exception leaves the row at DONE_RUNNING.
    user.updateStatus(id, DONE_RUNNING, "", "", null);
    try {
      final ReqPkg5810 req = new ReqPkg5810(seqNo, datePoint, idNo, name,
          mobile, sendFlag, true, "", "", adNo, recard, gender, "");
      final RspPkg5810 rsp = new RspPkg5810();
      new DefaultOnlineExecutor().execute(req, rsp);
      // The status is written before the callback fields, so a row can be DONE_SUCCEEDED before
      // its card number and other response data are stored.
      user.updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(), rsp.getRetMsg(),
          now);
      user.updateCallback(id, rsp.getKeyType(), rsp.getIdNo(), rsp.getName(),
          rsp.getCnId(), rsp.getUnso(), rsp.getReserve());

      // The callback parameter is reassigned instead of being declared final, so the lambda can
      // capture id because id is final.
      if (callback == null) {
        callback = () -> logger.debug("Register card, id = " + id);
      }
      callback.run();
    } catch (final JXPayRspException ex) {
      // On a host error only the status, code and message change. No response fields are stored
      // and the callback is not run.
      user.updateStatus(id, DONE_FAILED, ex.getCode(), ex.getMsg(), now);
    }
  }

  /**
   * Returns the password-set flag from the response. Host errors propagate to the caller.
   */
  public boolean isPwdSet(final String idNo) {
    final Date now = new Date();

    final ReqPkg5004 req = new ReqPkg5004(PkgHelper.newSeqNo(now), now, idNo,
        "");
    final RspPkg5004 rsp = new RspPkg5004();
    new DefaultOnlineExecutor().execute(req, rsp);
    return rsp.isPinRsts();
  }

  /**
   * Sends the stored sequence number, card, order number, earlier order number, amount, product
   * number and remark. It follows the same running, succeeded and failed transitions as
   * registerCard.
   */
  public void cancelTender(final long id, Runnable callback) {
    final CancelTenderDao cancelTenderDao = getDao(CancelTenderDao.class);
    final CancelTender record = cancelTenderDao.findById(id, DONE_INIT);
    if (record == null) {
      throw new IllegalStateException("Cannot find id: " + id);
    }

    final String seqNo = record.getSeqno(), cnId = record.getCardnbr(),
        orderNo = record.getSeriNo(), oldOrderNo = record.getOldseqno(),
        subjectNo = record.getPrmno().toString(), remark = record.getRemark();
    final Date datePoint = record.getDatepoint();
    final BigDecimal amount = record.getAmount();

    final Date now = new Date();
    cancelTenderDao.updateStatus(id, DONE_RUNNING, "", "", null);
    try {
      final ReqPkg5807 req = new ReqPkg5807(seqNo, datePoint, cnId,
          PinFlag.NO_PWD, "", orderNo, oldOrderNo, amount, subjectNo, remark);
      final RspPkg5807 rsp = new RspPkg5807();
      new DefaultOnlineExecutor().execute(req, rsp);
      cancelTenderDao.updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(),
          rsp.getRetMsg(), now);
      // The response status is stored as a long through longValue.
      cancelTenderDao.updateCallback(id, rsp.getCnId(), rsp.getName(),
          rsp.getpId(), rsp.getFrzAmt(), rsp.getForIncome(), rsp.getBuyDate(),
          rsp.getStatus().longValue(), rsp.getBosAmt(), rsp.getReserved());

      if (callback == null) {
        callback = () -> logger.debug("Cancel tender, id = " + id);
      }
      callback.run();
    } catch (final JXPayRspException ex) {
      cancelTenderDao.updateStatus(id, DONE_FAILED, ex.getCode(), ex.getMsg(),
          now);
    }
  }

  /**
   * Polls for the authorization code of a bid. Unlike the record-driven methods it uses
   * findShortById with no state argument and never marks the row running. A missing row, an empty
   * code or a host error all return without changing anything.
   */
  public void checkTender(final long id, Runnable callback) {
    final BidApplyDao bidApplyDao = getDao(BidApplyDao.class);
    final ShortBidApply shortBidApply = bidApplyDao.findShortById(id);
    if (shortBidApply != null) {
      final Date now = new Date();
      // A new sequence number is made for this query, because it is not the original request.
      final ReqPkg5808 req = new ReqPkg5808(PkgHelper.newSeqNo(now), now,
          shortBidApply.getCardnbr(), PinFlag.NO_PWD, "",
          shortBidApply.getSeriNo(), "");
      RspPkg5808 rsp;
      try {
        rsp = new RspPkg5808();
        new DefaultOnlineExecutor().execute(req, rsp);
        final String authCode = rsp.getAuthCode();
        // Only a non-empty auth code counts as success. That is the only case that updates the row
        // and runs the callback, so an empty code leaves the row for a later poll.
        if (!authCode.isEmpty()) {
          bidApplyDao.updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(),
              rsp.getRetMsg(), now, rsp.getAuthCode(), null);
          if (callback == null) {
            callback = () -> logger.debug("Check tender, id = " + id);
          }
          callback.run();
        }
      } catch (final JXPayRspException ex) {
        // Host errors are logged at debug level and swallowed, so callers cannot tell a failed
        // lookup from one that is still pending.
        logger.debug("Cannot find authcode of tender: " + id, ex);
        return;
      }
    }
  }

  /**
   * Same polling pattern as checkTender, for credit assignments, using the incoming card number
   * from getCardnbri. On a non-empty auth code it also stores the left amount, income and card
   * number from the response.
   */
  public void checkCreditIn(final long id, Runnable callback) {
    final CreditAssignDao creditAssignDao = getDao(CreditAssignDao.class);
    final ShortCreditAssign shortCreditAssign = creditAssignDao
        .findShortById(id);
    if (shortCreditAssign != null) {
      final Date now = new Date();
      final ReqPkg5818 req = new ReqPkg5818(PkgHelper.newSeqNo(now), now,
          shortCreditAssign.getCardnbri(), PinFlag.NO_PWD, "",
          shortCreditAssign.getSeriNo(), "");
      RspPkg5818 rsp;
      try {
        rsp = new RspPkg5818();
        new DefaultOnlineExecutor().execute(req, rsp);
        final String authCode = rsp.getAuthCode();
        if (!authCode.isEmpty()) {
          // The empty string fills the update slot that this call leaves blank, alongside the auth
          // code.
          creditAssignDao.updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(),
              rsp.getRetMsg(), now, authCode, "", rsp.getLeftAmt(),
              rsp.getIncome(), rsp.getCnId());
          if (callback == null) {
            callback = () -> logger.debug("Check tender, id = " + id);
          }
          callback.run();
        }
      } catch (final JXPayRspException ex) {
        logger.debug("Cannot find authcode of tender: " + id, ex);
        return;
      }
    }
  }

  /**
   * Pages through investment details. An empty lastApplyNo means start from the first page, so the
   * other cursor keys are cleared. A non-empty one with no date uses OLDEST_DATE. For example,
   * passing "", any date, 5 and "x" sends date null, lastPId "0" and fuissuer "".
   */
  public Collection<TenderDetail> getTenderDetails(final String cnId,
      final long pId, final boolean allStat, final String lastApplyNo,
      Date lastBuyDate, long lastPId, String lastFuissuer) {
    String lastOrderNo = Validators.checkString(lastApplyNo);
    if (lastOrderNo.isEmpty()) {
      lastBuyDate = null;
      lastPId = 0L;
      lastFuissuer = "";
    } else if (lastBuyDate == null) {
      lastBuyDate = OLDEST_DATE;
    }

    final Date now = new Date();

    // A pId of 0 is sent as an empty string and any other value as its decimal text. The allStat
    // flag is sent inverted.
    final ReqPkg5809 req = new ReqPkg5809(PkgHelper.newSeqNo(now), now, cnId,
        PinFlag.NO_PWD, "", pId == 0 ? "" : String.valueOf(pId), !allStat,
        lastBuyDate, lastOrderNo, lastFuissuer, String.valueOf(lastPId), "");
    final RspPkg5809 rsp = new RspPkg5809();
    new DefaultOnlineExecutor().execute(req, rsp);
    return rsp
        .getSubpacks()
        .parallelStream()
        .map(sub -> new TenderDetail(Long.parseLong(sub.getpId()), sub
            .getBuyDate(), sub.getOrderNo(), sub.getAmount(),
            sub.getForincome(), sub.getIncome(), sub.getEndDate(),
            sub.getStatus(), sub.getFuissuer())).collect(Collectors.toList());
  }

  /**
   * Binds a card for the account using the stored row's sequence number, date point, holder
   * details and remark. It follows the same status transitions as registerCard.
   */
  public void bindSigCard(final long id, Runnable callback) {
    final BindCardDao bindCardDao = getDao(BindCardDao.class);
    final BindCard record = bindCardDao.findById(id, DONE_INIT);
    if (record == null) {
      throw new IllegalStateException("Cannot find id: " + id);
    }

    final String seqNo = record.getSeqno(), cnId = record.getCardnbr(),
        name = record.getSurname(), idNo = record.getIdno(),
        mobile = record.getMobile(), card = record.getSigCard(),
        remark = record.getRemark();
    final Date datePoint = record.getDatepoint();

    final Date now = new Date();
    bindCardDao.updateStatus(id, DONE_RUNNING, "", "", null);
    try {
      final ReqPkg5812 req = new ReqPkg5812(seqNo, datePoint, cnId,
          PinFlag.NO_PWD, "", card, name, idNo, mobile, remark);
      final RspPkg5812 rsp = new RspPkg5812();
      new DefaultOnlineExecutor().execute(req, rsp);
      bindCardDao.updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(),
          rsp.getRetMsg(), now);
      // Stores the sign flag and transaction date that the host returns.
      bindCardDao.updateCallback(id, rsp.getCnId(), rsp.getName(),
          rsp.getSignFlag(), rsp.getTxnDate());

      if (callback == null) {
        callback = () -> logger.debug("Bind sig card, id = " + id);
      }
      callback.run();
    } catch (final JXPayRspException ex) {
      bindCardDao.updateStatus(id, DONE_FAILED, ex.getCode(), ex.getMsg(), now);
    }
  }

  /**
   * Reverse of bindSigCard, sending only the card and remark. The response's sign boolean is
   * stored as is.
   */
  public void unbindSigCard(final long id, Runnable callback) {
    final UnbindCardDao unbindCardDao = getDao(UnbindCardDao.class);
    final UnbindCard record = unbindCardDao.findById(id, DONE_INIT);
    if (record == null) {
      throw new IllegalStateException("Cannot find id: " + id);
    }

    final String seqNo = record.getSeqno(), cnId = record.getCardnbr(),
        card = record.getSigCard(), remark = record.getRemark();
    final Date datePoint = record.getDatepoint();

    final Date now = new Date();
    unbindCardDao.updateStatus(id, DONE_RUNNING, "", "", null);
    try {
      final ReqPkg5813 req = new ReqPkg5813(seqNo, datePoint, cnId,
          PinFlag.NO_PWD, "", card, remark);
      final RspPkg5813 rsp = new RspPkg5813();
      new DefaultOnlineExecutor().execute(req, rsp);
      unbindCardDao.updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(),
          rsp.getRetMsg(), now);
      unbindCardDao.updateCallback(id, rsp.getCnId(), rsp.getName(),
          rsp.isSign(), rsp.getTxnDate());

      if (callback == null) {
        callback = () -> logger.debug("unbind sig card, id = " + id);
      }
      callback.run();
    } catch (final JXPayRspException ex) {
      unbindCardDao
          .updateStatus(id, DONE_FAILED, ex.getCode(), ex.getMsg(), now);
    }
  }

  /**
   * Lists the cards bound to an account, pairing each card with its transaction date. Host errors
   * propagate.
   */
  public final Collection<SigCard> getSigCard(final String cnId) {
    final Date now = new Date();

    final ReqPkg5814 req = new ReqPkg5814(PkgHelper.newSeqNo(now), now, cnId,
        PinFlag.NO_PWD, "", true, "");

    final RspPkg5814 rsp = new RspPkg5814();
    new DefaultOnlineExecutor().execute(req, rsp);
    return rsp
        .getSubpacks()
        .parallelStream()
        .map(sub -> new SigCard(sub.getSigCard(), sub.getTxnDate()))
        .collect(Collectors.toList());
  }

  /**
   * Blank card numbers are rejected before any request, and surrounding whitespace is trimmed
   * before sending.
   */
  public final OrgInfo getOrgInfo(final String cnId) {
    Validators.notBlank(cnId, "cnId");

    final Date now = new Date();

    final ReqPkg5840 req = new ReqPkg5840(PkgHelper.newSeqNo(now), now,
        cnId.trim(), PinFlag.NO_PWD, "", "");

    final RspPkg5840 rsp = new RspPkg5840();
    try {
      new DefaultOnlineExecutor().execute(req, rsp);
      return new OrgInfo(rsp.getCnId(), rsp.getName(), rsp.getMobile(),
          rsp.getRaceCode(), rsp.getCustrRef(), rsp.getAccount(),
          rsp.getBusId(), rsp.getTaxId());
    } catch (final JXPayRspException ex) {
      // Unlike most queries, a host error here is logged and an empty OrgInfo is returned instead
      // of an exception being thrown.
      logger.error("cannot get org info", ex);
      return OrgInfo.empty();
    }

  }

  /**
   * Freezes an amount against an order and product from the stored row. The numeric product is
   * sent as decimal text, for example 1001 becomes "1001".
   */
  public final void freezeBalance(final long id, Runnable callback) {
    final RepayFrzDao repayFrzDao = getDao(RepayFrzDao.class);
    final RepayFrz record = repayFrzDao.findById(id, DONE_INIT);
    if (record == null) {
      throw new IllegalStateException("Cannot find id: " + id);
    }

    final String seqNo = record.getSeqno(), cnId = record.getCardnbr(),
        orderNo = record.getSeriNo(), remark = record.getRemark();
    final Date datePoint = record.getDatepoint();
    final BigDecimal amount = record.getAmount();
    final long subjectNo = record.getProduct();

    final Date now = new Date();
    repayFrzDao.updateStatus(id, DONE_RUNNING, "", "", null);
    try {
      final ReqPkg5816 req = new ReqPkg5816(seqNo, datePoint, cnId, orderNo,
          amount, String.valueOf(subjectNo), remark);
      final RspPkg5816 rsp = new RspPkg5816();
      new DefaultOnlineExecutor().execute(req, rsp);
      repayFrzDao.updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(),
          rsp.getRetMsg(), now);
      repayFrzDao.updateCallback(id, rsp.getCnId(), rsp.getName(),
          rsp.getpId(), rsp.getAmount(), rsp.getReserved());

      if (callback == null) {
        callback = () -> logger.debug("Freeze balance, id = " + id);
      }
      callback.run();
    } catch (final JXPayRspException ex) {
      repayFrzDao.updateStatus(id, DONE_FAILED, ex.getCode(), ex.getMsg(), now);
    }
  }

  /**
   * Unfreezes an amount. Besides the current order number it sends the row's earlier order number,
   * oldOrderNo. The state flag returned by the host is stored with the other response fields.
   */
  public final void unfreezeBalance(final long id, Runnable callback) {
    final RepayUnfrzDao repayUnfrzDao = getDao(RepayUnfrzDao.class);
    final RepayUnfrz record = repayUnfrzDao.findById(id, DONE_INIT);
    if (record == null) {
      throw new IllegalStateException("Cannot find id: " + id);
    }

    final String seqNo = record.getSeqno(), cnId = record.getCardnbr(),
        orderNo = record.getSeriNo(), oldOrderNo = record.getOldseqno(),
        remark = record.getRemark();
    final Date datePoint = record.getDatepoint();
    final BigDecimal amount = record.getAmount();
    final long subjectNo = record.getProduct();

    final Date now = new Date();
    repayUnfrzDao.updateStatus(id, DONE_RUNNING, "", "", null);
    try {
      final ReqPkg5821 req = new ReqPkg5821(seqNo, datePoint, cnId, orderNo,
          oldOrderNo, amount, String.valueOf(subjectNo), remark);
      final RspPkg5821 rsp = new RspPkg5821();
      new DefaultOnlineExecutor().execute(req, rsp);
      repayUnfrzDao.updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(),
          rsp.getRetMsg(), now);
      repayUnfrzDao.updateCallback(id, rsp.getCnId(), rsp.getName(),
          rsp.getpId(), rsp.getFrzAmt(), rsp.isState(), rsp.getReserved());

      if (callback == null) {
        callback = () -> logger.debug("Unfreeze balance, id = " + id);
      }
      callback.run();
    } catch (final JXPayRspException ex) {
      repayUnfrzDao
          .updateStatus(id, DONE_FAILED, ex.getCode(), ex.getMsg(), now);
    }
  }

  /**
   * Unlike getTenderDetails, the paging keys are passed through without defaults, so callers must
   * supply them as the host expects. The fixed "" and "0" fill the same slots on every call.
   */
  public final Collection<FronzenDetail> getFronzenDetails(final String cnId,
      final Date period, final String lastOrderNo, final String lastFuissuer,
      final String lastPId) {
    final Date now = new Date();
    final ReqPkg5823 req = new ReqPkg5823(PkgHelper.newSeqNo(now), now, cnId,
        PinFlag.NO_PWD, "", "", "0", period, lastOrderNo, lastFuissuer, lastPId,
        "");
    final RspPkg5823 rsp = new RspPkg5823();
    new DefaultOnlineExecutor().execute(req, rsp);
    return rsp
        .getSubpacks()
        .parallelStream()
        .map(sub -> new FronzenDetail(rsp.getCnId(), sub.getBuyDate(), sub
            .getFrzAmt(), sub.getPId(), sub.getOrderNo(), sub.getFuissuer(),
            sub.isCancelled())).collect(Collectors.toList());
  }

  /**
   * Pages through account transactions between startDate and endDate.
   */
  public final Collection<TransDetail> getTransDetails(final String cnId,
      final Date startDate, final Date endDate, final TranType tranType,
      final TranTypeFlag typeFlag, final String lastOrderNo, Date lastNxDate,
      Date lastNxRelDate) {
    // isBlank treats a whitespace-only order number as no cursor, so both cursor dates are cleared
    // and the query starts from the first page.
    if (StringUtils.isBlank(lastOrderNo)) {
      lastNxDate = null;
      lastNxRelDate = null;
    } else {
      // Each cursor date falls back to OLDEST_DATE on its own, so a caller may supply one and
      // leave the other null.
      if (lastNxDate == null) {
        lastNxDate = OLDEST_DATE;
      }

      if (lastNxRelDate == null) {
        lastNxRelDate = OLDEST_DATE;
      }
    }

    final Date now = new Date();
    final ReqPkg5824 req = new ReqPkg5824(PkgHelper.newSeqNo(now), now, cnId,
        PinFlag.NO_PWD, "", startDate, endDate, tranType, typeFlag,
        lastOrderNo, lastNxDate, lastNxRelDate, "");
    final RspPkg5824 rsp = new RspPkg5824();
    new DefaultOnlineExecutor().execute(req, rsp);
    return rsp
        .getSubpacks()
        .parallelStream()
        .map(sub -> new TransDetail(sub.getInpDate(), sub.getOrderNo(), sub
            .getTranType(), sub.getAmt(), sub.getDesc(), sub.getBalance(), sub
            .getNote(), sub.getCnId2(), sub.getRelDate()))
        .collect(Collectors.toList());
  }

  /**
   * Lists the credit transfers for an order, with lastCreditOutNo as the paging cursor. It is
   * normalized by Validators.checkString before being sent.
   */
  public final Collection<CreditTrace> getCreditTrace(final String cnId,
      final String orderNo, final String lastCreditOutNo) {
    String lastOrderNo = Validators.checkString(lastCreditOutNo);

    final Date now = new Date();
    final ReqPkg5819 req = new ReqPkg5819(PkgHelper.newSeqNo(now), now, cnId,
        PinFlag.NO_PWD, "", orderNo, "", lastOrderNo, "");
    final RspPkg5819 rsp = new RspPkg5819();
    new DefaultOnlineExecutor().execute(req, rsp);
    return rsp
        .getSubpacks()
        .parallelStream()
        .map(sub -> new CreditTrace(sub.getOrderNo(), sub.getCnId(), sub
            .getName(), sub.getBuyDate(), sub.getAmt(), sub.getPrice(), sub
            .getFee(), sub.getIncome())).collect(Collectors.toList());
  }

  /**
   * Transfers an amount from cnId to the incoming card cnId2, using the stored sequence number and
   * date point. It follows the same status transitions as registerCard.
   */
  public void merXfer(final long id, Runnable callback) {
    final MerXferDao merXferDao = getDao(MerXferDao.class);
    final MerXfer record = merXferDao.findById(id, DONE_INIT);
    if (record == null) {
      throw new IllegalStateException("Cannot find id: " + id);
    }

    final String seqNo = record.getSeqno(), cnId = record.getCardnbr(),
        cnId2 = record.getCardnbrin(), des = record.getDesline(),
        reserve = record.getReserve();
    final Date datePoint = record.getDatepoint();
    final BigDecimal amount = record.getAmount();

    final Date now = new Date();
    merXferDao.updateStatus(id, DONE_RUNNING, "", "", null);
    try {
      final ReqPkg7603 req = new ReqPkg7603(seqNo, datePoint, cnId, cnId2,
          amount, des, reserve);
      final RspPkg7603 rsp = new RspPkg7603();
      new DefaultOnlineExecutor().execute(req, rsp);
      merXferDao.updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(),
          rsp.getRetMsg(), now);
      // Stores the currency and amount the host confirmed, along with the reserved field.
      merXferDao.updateCallback(id, rsp.getCnId(), rsp.getCardnbrin(),
          rsp.getCurrency(), rsp.getAmount(), rsp.getReserved());

      if (callback == null) {
        callback = () -> logger.debug("MerXfer, id = " + id);
      }
      callback.run();
    } catch (final JXPayRspException ex) {
      merXferDao.updateStatus(id, DONE_FAILED, ex.getCode(), ex.getMsg(), now);
    }
  }

  /**
   * Recharges an account from a stored row carrying the bound card, holder, authorization and
   * issuing-bank details. It follows the same status transitions as registerCard.
   */
  public void recharge(final long id, Runnable callback) {
    final RechargeDao rechargeDao = getDao(RechargeDao.class);
    final Recharge record = rechargeDao.findById(id, DONE_INIT);
    if (record == null) {
      throw new IllegalStateException("Cannot find id: " + id);
    }

    final String seqNo = record.getSeqno(), cnId = record.getCardnbr(),
        cardBind = record.getCardBind(), idNo = record.getIdno(),
        name = record.getName(), mobile = record.getMobile(),
        authFlag = record.getAuthFlag(), authSeq = record.getAuthseq(),
        bankCode = record.getBankCode(), bankNameCn = record.getBankNameCn(),
        bankNameEn = record.getBankNameEn(),
        region = record.getIssBankProvince(), city = record.getIssBankCity(),
        reserved = record.getReserved();
    final Date datePoint = record.getDatepoint();
    final BigDecimal amount = record.getAmount();

    final Date now = new Date();
    rechargeDao.updateStatus(id, DONE_RUNNING, "", "", null);
    try {
      final ReqPkg7601 req = new ReqPkg7601(seqNo, datePoint, cnId, cardBind,
          amount, idNo, name, mobile, authFlag, authSeq, bankCode, bankNameEn,
          bankNameCn, region, city, reserved);
      final RspPkg7601 rsp = new RspPkg7601();
      new DefaultOnlineExecutor().execute(req, rsp);
      rechargeDao.updateStatus(id, DONE_SUCCEEDED, rsp.getRetCode(),
          rsp.getRetMsg(), now);
      rechargeDao.updateCallback(id, rsp.getCnId(), rsp.getCurrency(),
          rsp.getAmount(), rsp.getReserved());

      if (callback == null) {
        callback = () -> logger.debug("Recharge, id = " + id);
      }
      callback.run();
    } catch (final JXPayRspException ex) {
      rechargeDao.updateStatus(id, DONE_FAILED, ex.getCode(), ex.getMsg(), now);
    }
  }

  /**
   * Reads the phone number with the update flag set to false. Any host error gives an empty
   * string, so a failure cannot be told apart from an account with no phone.
   */
  public String getMobile(final String cnId) {
    final Date now = new Date();
    String mbl = "";
    try {
      final ReqPkg5841 req = new ReqPkg5841(PkgHelper.newSeqNo(now), now, cnId,
          PinFlag.NO_PWD, "", false, "", "", "");
      final RspPkg5841 rsp = new RspPkg5841();
      new DefaultOnlineExecutor().execute(req, rsp);
      mbl = rsp.getPhone();
    } catch (final JXPayRspException ex) {
      return "";
    }
    return mbl;
  }

  /**
   * Uses the same package as getMobile, but with the update flag set to true and the new number.
   * The response is not read, and host errors propagate.
   */
  public void updateMobile(final String cnId, final String mobile) {
    Validators.notBlank(cnId, "cnId");
    Validators.notBlank(mobile, "mobile");

    final Date now = new Date();
    final ReqPkg5841 req = new ReqPkg5841(PkgHelper.newSeqNo(now), now, cnId,
        PinFlag.NO_PWD, "", true, mobile, "", "");
    final RspPkg5841 rsp = new RspPkg5841();
    new DefaultOnlineExecutor().execute(req, rsp);
  }

  /**
   * Unlike the other record-driven methods, this one makes a new sequence number from the current
   * time instead of using a stored one. It uses status overloads that record no return code or
   * message.
   */
  public void establish(final long id, Runnable callback) {
    final EstablishDao establishDao = getDao(EstablishDao.class);
    final Establish record = establishDao.findById(id, DONE_INIT);
    if (record == null) {
      throw new IllegalStateException("Cannot find id: " + id);
    }

    final String pId = record.getFuprod(), desc = record.getProdDesc(),
        cnId = record.getCardnbr(), intType = record.getInttype(),
        intPayDay = record.getIntpayday(),
        loanTerm = record.getLoanTerm(),
        cnIdSu = record.getCardnbrSu(), cnIdMy = record.getCardnbrMy(),
        reserved = record.getReserved(), thirdReserved = record.getTrdresv();
    final Date datePoint = record.getDatepoint();
    final BigDecimal amount = record.getAmount(),
        yield = record.getYield();

    final Date now = new Date();
    // The date is null while running, and the completion time is written only on success or
    // failure.
    establishDao.updateStatus(id, DONE_RUNNING, null);
    try {
      final ReqPkg5846 req = new ReqPkg5846(PkgHelper.newSeqNo(now), datePoint,
          pId, desc, cnId, amount, intType, intPayDay, loanTerm, yield, cnIdSu,
          cnIdMy, reserved, thirdReserved);
      final RspPkg5846 rsp = new RspPkg5846();
      new DefaultOnlineExecutor().execute(req, rsp);
      establishDao.updateStatus(id, DONE_SUCCEEDED, now);
      establishDao.updateCallback(id, rsp.getName(), rsp.getInpDate(),
          rsp.getState(), rsp.getNameSu());

      if (callback == null) {
        callback = () -> logger.debug("establish, id = " + id);
      }
      callback.run();
    } catch (final JXPayRspException ex) {
      // The host error code is not kept, and only the failed state and time are recorded.
      establishDao
          .updateStatus(id, DONE_FAILED, now);
    }
  }

  /**
   * Withdraws an earlier establishment for a product. A missing row is rejected by
   * Validators.notNull rather than by the IllegalStateException used elsewhere.
   */
  public void cancelEstablish(final long id, Runnable callback) {
    final CancelEstablishDao cancelEstablishDao = getDao(CancelEstablishDao.class);
    final CancelEstablish record = cancelEstablishDao.findById(id, DONE_INIT);
    Validators.notNull(record, "id");

    final String pId = record.getFuprod(),
        cnId = record.getCardnbr(), reserved = record.getReserved(),
        thirdReserved = record.getTrdresv();
    final Date datePoint = record.getDatepoint();
    final BigDecimal amount = record.getAmount();

    final Date now = new Date();
    cancelEstablishDao.updateStatus(id, DONE_RUNNING, null);
    try {
      final ReqPkg5847 req = new ReqPkg5847(PkgHelper.newSeqNo(now), datePoint,
          pId, cnId, amount, reserved, thirdReserved);
      final RspPkg5847 rsp = new RspPkg5847();
      new DefaultOnlineExecutor().execute(req, rsp);
      // The status is written before the callback fields, the same order as in establish.
      cancelEstablishDao.updateStatus(id, DONE_SUCCEEDED, now);
      cancelEstablishDao.updateCallback(id, rsp.getName(), rsp.getInpDate(),
          rsp.getState(), rsp.getCnIdSu(), rsp.getNameSu());

      if (callback == null) {
        callback = () -> logger.debug("cancel establish, id = " + id);
      }
      callback.run();
    } catch (final JXPayRspException ex) {
      cancelEstablishDao
          .updateStatus(id, DONE_FAILED, now);
    }
  }

  /**
   * Reads the current establishment for a product and returns every response field in one
   * EstablishInfo. Host errors propagate.
   */
  public EstablishInfo getEstablish(final String pId) {
    final Date now = new Date();
    final ReqPkg5848 req = new ReqPkg5848(PkgHelper.newSeqNo(now), now, pId,
        "", "");
    final RspPkg5848 rsp = new RspPkg5848();
    new DefaultOnlineExecutor().execute(req, rsp);
    return new EstablishInfo(rsp.getpId(), rsp.getDesc(), rsp.getCnId(),
        rsp.getName(), rsp.getAmount(), rsp.getLoanTerm(), rsp.getInpDate(), rsp.getState(),
        rsp.getCnIdSu(), rsp.getNameSu(), rsp.getCnIdMy(), rsp.getReserved(), rsp.getThirdReserved());
  }
}
