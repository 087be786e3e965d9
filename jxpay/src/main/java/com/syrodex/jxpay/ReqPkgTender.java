/*
 * Builds an immutable tender request from caller values plus bank, institution, channel, source
 * and issuer codes read from Configuration at construction. The constructor runs each date through
 * PkgHelper.checkDate into a long. It runs amounts through checkDecimal and strings through
 * checkString. Named checks are used for required fields and unnamed ones for the optional remark,
 * callback, success and ext fields. One field, bosAmtYn, is not passed in but derived from the
 * bonus amount.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.math.BigDecimal;
import java.util.Date;

public class ReqPkgTender extends Pkg {
    /**
     * The constructor assigns an empty string, while the annotation declares the fixed value 1.1.
     */
    @Field(index = 1, name = "VERSION", size = 3, required = true, fixed = "1.1")
    private final String version;


    /**
     * One field carries both the TRXDATE and TRXTIME names joined by a bar and declares no size.
     * The next declared index is 4.
     */
    @Field(index = 2, name = "TRXDATE|TRXTIME", type = PkgFieldType.DATE, required = true)
    private final long trxDate;

    @Field(index = 4, name = "BANKCODE", size = 8, required = true)
    private final String bankCode = Configuration.getString("bank-code");

    @Field(index = 5, name = "COINSTCODE", size = 6, required = true)
    private final String coinstCode = Configuration.getString("coinst-code");

    @Field(index = 6, name = "COINSTCHANNEL", size = 6, required = true)
    private final String channel = Configuration.getString("coinst-channel");

    @Field(index = 7, name = "SOURCE", size = 2, required = true)
    private final String source = Configuration.getString("source");

    @Field(index = 8, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    @Field(index = 9, name = "SERI_NO", size = 40, required = true)
    private final String orderNo;

    @Field(index = 10, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13, required = true)
    private final BigDecimal amount;

    @Field(index = 11, name = "FUISSUER", size = 4, required = true)
    private final String fuissuer = Configuration.getString("fuissuer");

    @Field(index = 12, name = "PRODUCT", size = 6, required = true)
    private final String pId;

    @Field(index = 13, name = "INTDATE", type = PkgFieldType.DATE, required = true)
    private final long intDate;

    /**
     * Held as a String although the annotation declares the NUMBER type; payDay below is declared
     * the same way.
     */
    @Field(index = 14, name = "INTTYPE", type = PkgFieldType.NUMBER, size = 1, required = true)
    private final String intType;

    @Field(index = 15, name = "INTPAYDAY", type = PkgFieldType.NUMBER, size = 2, required = true)
    private final String payDay;

    @Field(index = 16, name = "ENDDATE", type = PkgFieldType.DATE, required = true)
    private final long endDate;

    /**
     * Declared with size 8 and 5 decimal places, while BOSAMT uses size 9 with 2 decimal places.
     */
    @Field(index = 17, name = "YIELD", type = PkgFieldType.CURRENCY, size = 8, dec = 5, required = true)
    private final BigDecimal yield;

    @Field(index = 18, name = "FRZFLAG", type = PkgFieldType.BOOLEAN, size = 1, required = true)
    private final boolean frzFlag;

    /**
     * Not a constructor argument. It is set from bosAmt in the constructor.
     */
    @Field(index = 19, name = "BOSAMT_YN", type = PkgFieldType.BOOLEAN, required = true)
    private final boolean bosAmtYn;

    @Field(index = 20, name = "BOSAMT", type = PkgFieldType.CURRENCY, size = 9, dec = 2, required = true)
    private final BigDecimal bosAmt;

    @Field(index = 21, name = "REMARK", size = 100)
    private final String remark;

    @Field(index = 22, name = "FORGERPWD_URL", size = 200, required = true)
    private final String lostPwdUrl;

    @Field(index = 23, name = "TRANSACTION_URL", size = 200, required = true)
    private final String returnUrl;

    @Field(index = 24, name = "REBACK_URL", size = 200)
    private final String callbackUrl;

    @Field(index = 25, name = "SUCCESSRESULT_URL", size = 200)
    private final String successUrl;

    @Field(index = 26, name = "ACQRES", size = 200)
    private final String ext;

    /**
     * Three of the Date arguments (datePoint, intDate, endDate) pass through PkgHelper.checkDate
     * and are stored as long values.
     */
    public ReqPkgTender(String cnId, String orderNo, Date datePoint, BigDecimal amount, String pId, Date intDate, String intType, String payDay, Date endDate, BigDecimal yield, boolean frzFlag, BigDecimal bosAmt, String remark, String lostPwdUrl, String returnUrl, String callbackUrl, String successUrl, String ext) {
        this.version = "";
        this.trxDate = PkgHelper.checkDate(datePoint);
        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.orderNo = PkgHelper.checkString("orderNo", orderNo);
        this.amount = PkgHelper.checkDecimal("amount", amount);
        this.pId = PkgHelper.checkString("pId", pId);
        this.intDate = PkgHelper.checkDate(intDate);
        this.intType = PkgHelper.checkString("intType", intType);
        this.payDay = PkgHelper.checkString("payDay", payDay);
        this.endDate = PkgHelper.checkDate(endDate);
        this.yield = PkgHelper.checkDecimal("yield", yield);
        this.frzFlag = frzFlag;
        this.bosAmt = PkgHelper.checkDecimal("bosAmt", bosAmt);
        // Must follow the bosAmt assignment because it reads the checked value. A bonus of 0.00
        // has signum 0 and gives false; 5.00 gives true.
        this.bosAmtYn = this.bosAmt.signum() != 0;
        // The one-argument checkString form is used here and for callbackUrl, successUrl and ext,
        // matching the fields whose annotations lack required = true.
        this.remark = PkgHelper.checkString(remark);
        this.lostPwdUrl = PkgHelper.checkString("lostPwdUrl", lostPwdUrl);
        this.returnUrl = PkgHelper.checkString("returnUrl", returnUrl);
        this.callbackUrl = PkgHelper.checkString(callbackUrl);
        this.successUrl = PkgHelper.checkString(successUrl);
        this.ext = PkgHelper.checkString(ext);
    }
}
