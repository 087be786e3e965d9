/*
 * Builds signed field maps for browser forms that post to configured entry URLs. Each public
 * method creates a request package and hands it, with a URL from Configuration, to toMap. toMap
 * writes the package fields into a sorted map, signs their values, then adds SIGN and the
 * FORM_ACTION URL. withdraw, tender and creditIn first load a stored record by id and DONE_INIT,
 * and set it to DONE_RUNNING only after the map is built. A configurator must fill Configuration
 * first, or checkUrl rejects every key.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;
import com.syrodex.jxpay.persistence.BidApply;
import com.syrodex.jxpay.persistence.BidApplyDao;
import com.syrodex.jxpay.persistence.CreditAssign;
import com.syrodex.jxpay.persistence.CreditAssignDao;
import com.syrodex.jxpay.persistence.Withhold;
import com.syrodex.jxpay.persistence.WithholdDao;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.xx.armory.commons.Validators;
import org.xx.armory.services.AggregatedService;

public final class WebFormService extends AggregatedService {
    /**
     * A TreeMap keeps keys sorted, so any iteration over the fields is in key order and does not
     * depend on the order in which writePkg puts them. The returned map is a read-only view.
     */
    private static Map<String, String> toMap(String url, Pkg pkg) {
        Validators.notBlank(url, "url");
        Validators.notNull(pkg, "pkg");

        final Map<String, String> ret = new TreeMap<>();

        PkgHelper.writePkg(pkg, ret);
        // The signature is computed before SIGN and FORM_ACTION are put, so it covers only the
        // package fields; putting the URL first would add it to the signed values.
        ret.put("SIGN", SignatureHelper.signBase64(PkgHelper.allValues(ret, null)));
        ret.put(FORM_ACTION_KEY, url.trim());

        return Collections.unmodifiableMap(ret);
    }

    /**
     * Configuration.getString returns an empty string both for a missing key and for a blank
     * value. Either case raises IllegalArgumentException here instead of producing a form with no
     * action URL.
     */
    private static String checkUrl(String key) {
        String ret = Configuration.getString(key);

        if (ret.isEmpty()) {
            throw new IllegalArgumentException("Cannot find key: \"" + key + "\"");
        }
        return ret;
    }


    //@formatter:off
    public Map<String, String> setPinPwd(
            String cnId,
            String idNo,
            String realName,
            String mobile,
            String returnUrl,
            String acqres
    ) {
        // Builds the map from the arguments alone; no record is read and no status is written.
        // acqres fills three constructor parameters of the package.
        return toMap(
                checkUrl(Configuration.SET_PINPWD_URL_KEY),
                new ReqPkgSetPinPwd(
                        cnId,
                        idNo,
                        realName,
                        mobile,
                        returnUrl,
                        acqres,
                        acqres,
                        acqres)
        );
    }

    public Map<String, String> cpAuth(
            String bindCard,
            String idNo,
            String realName,
            String mobile,
            String returnUrl
    ) {
        // Like setPinPwd, the map comes straight from the arguments and the configured auth URL,
        // with no record or status involved.
        return toMap(
                checkUrl(Configuration.CHINAPAY_AUTH_URL_KEY),
                new ReqPkgCpAuth(
                        bindCard,
                        idNo,
                        realName,
                        mobile,
                        returnUrl
                )
        );
    }


    public Map<String, String> withdraw(
            long id,
            String lostPwdUrl,
            String returnUrl,
            String callbackUrl
    ) {
        // Looks the record up by id together with DONE_INIT. A null result ends the call with
        // IllegalStateException before any form is built or any status changes.
        Withhold r = getDao(WithholdDao.class).findById(id, DONE_INIT);

        if (r == null) {
            throw new IllegalStateException("Cannot find id: " + id);
        }

        String orderNo = r.getOrderno();
        String cnId = r.getCardnbr();
        String idNo = r.getIdno();
        String cardBind = r.getCardBind();
        String mobile = r.getPhone();
        BigDecimal amount = r.getAmount();
        BigDecimal fee = r.getFee();
        String realName = r.getName();
        String acqres = r.getAcqres();
        Date datePoint = r.getDatepoint();

        String bankCaps = r.getBankCnaps().trim();
        String bankCode = r.getBankCode();
        String bankNameEn = r.getBankNameEn();
        String bankNameCn = r.getBankNameCn();
        String province = r.getIssBankProvince();
        String city = r.getIssBankCity();
        String bankName = r.getBankname();

        String routeFlags;
        String routeCode;
        // The route depends only on whether the trimmed CNAPS value is empty. For example, "   "
        // trims to "" and gives N and CI, while any non-blank value gives Y and G3. In both cases
        // bankCaps itself is still passed to the package.
        if (bankCaps.isEmpty()) {
            routeFlags = "N";
            routeCode = "CI";
        } else {
            routeFlags = "Y";
            routeCode = "G3";
        }

        Map<String, String> map = toMap(
                checkUrl(Configuration.WITHDRAW_URL_KEY),
                new ReqPkgWithdraw(
                        cnId,
                        orderNo,
                        datePoint,
                        bankName,
                        cardBind,
                        realName,
                        idNo,
                        mobile,
                        amount,
                        fee,
                        lostPwdUrl,
                        returnUrl,
                        callbackUrl,
                        routeFlags,
                        routeCode,
                        bankCaps,
                        bankCode,
                        bankNameEn,
                        bankNameCn,
                        province,
                        city,
                        acqres
                )
        );

        // Runs only after toMap succeeds, so a missing URL or a signing failure leaves the record
        // at DONE_INIT. The blank strings and null fill the remaining updateStatus parameters.
        getDao(WithholdDao.class).updateStatus(id, DONE_RUNNING, "", "", null, "");

        return map;
    }


    public Map<String, String> tender(
            long id,
            String lostPwdUrl,
            String returnUrl,
            String callbackUrl,
            String successUrl
    ) {
        BidApply r = getDao(BidApplyDao.class).findById(id, DONE_INIT);

        if (r == null) {
            throw new IllegalStateException("Cannot find id: " + id);
        }

        String orderNo = r.getSeriNo();
        Date datePoint = r.getDatepoint();
        String cnId = r.getCardnbr();
        BigDecimal amount = r.getAmount();
        Date startDate = r.getIntdate();
        Date endDate = r.getEnddate();
        String iType = r.getInttype();
        String iDay = r.getIntpayday();
        BigDecimal yield = r.getYield();
        String remark = r.getRemark();
        String acqres = r.getAcqres();
        // The product id is sent as its decimal string; for example, 42 becomes "42".
        String pId = Long.toString(r.getProduct().longValue());
        BigDecimal bosAmt = r.getBosamt();
        Boolean frzFlag = r.isFrzflag();

        Map<String, String> map = toMap(
                checkUrl(Configuration.TENDER_URL_KEY),
                new ReqPkgTender(
                        cnId,
                        orderNo,
                        datePoint,
                        amount,
                        pId,
                        startDate,
                        iType,
                        iDay,
                        endDate,
                        yield,
                        frzFlag,
                        bosAmt,
                        remark,
                        lostPwdUrl,
                        returnUrl,
                        callbackUrl,
                        successUrl,
                        acqres
                )
        );

        // Same ordering as withdraw: the status moves to DONE_RUNNING only once the signed map
        // exists.
        getDao(BidApplyDao.class).updateStatus(id, DONE_RUNNING, "", "", null, "", "");

        return map;
    }


    public Map<String, String> creditIn(
            long id,
            String lostPwdUrl,
            String returnUrl,
            String callbackUrl
    ) {
        // Same lookup rule as withdraw and tender: id plus DONE_INIT, with a null result rejected.
        CreditAssign r = getDao(CreditAssignDao.class).findById(id, DONE_INIT);

        if (r == null) {
            throw new IllegalStateException("Cannot find id: " + id);
        }

        String orderNo = r.getSeriNo();
        String oldOrderNo = r.getOldseqno();
        Date datePoint = r.getDatepoint();
        // cnId2 reads getCardnbri and cnId reads getCardnbro. cnId is the first argument to
        // ReqPkgCreditIn and cnId2 the fourth, so swapping these locals swaps the two card numbers
        // in the request.
        String cnId2 = r.getCardnbri();
        String cnId = r.getCardnbro();
        BigDecimal amount = r.getAmount();
        BigDecimal price = r.getTrprice();
        BigDecimal fee = r.getFee();
        BigDecimal balace = r.getTbalace();
        Date startDate = r.getIntdate();
        BigDecimal yield = r.getYield();
        String remark = r.getRemark();
        String acqres = r.getAcqres();

        Map<String, String> map = toMap(
                checkUrl(Configuration.CREDIT_IN_URL_KEY),
                new ReqPkgCreditIn(
                        cnId,
                        orderNo,
                        datePoint,
                        cnId2,
                        oldOrderNo,
                        balace,
                        amount,
                        price,
                        startDate,
                        yield,
                        fee,
                        remark,
                        lostPwdUrl,
                        returnUrl,
                        callbackUrl,
                        acqres
                )
        );

        // Status changes only after the map is built; the blank strings and nulls fill the
        // remaining updateStatus parameters.
        getDao(CreditAssignDao.class).updateStatus(id, DONE_RUNNING, "", "", null, "", "", null, null, "");

        return map;
    }

    //@formatter:on

    /**
     * The form action URL key.
     */
    private static final String FORM_ACTION_KEY = "FORM_ACTION";

    /**
     * Status value of records that are not yet processed.
     */
    public static final long DONE_INIT = -1;

    /**
     * Status value written once the form has been built.
     */
    public static final long DONE_RUNNING = 0;
}
