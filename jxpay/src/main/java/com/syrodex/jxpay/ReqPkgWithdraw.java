/*
 * Holds one cash-out request as 25 annotated fields. Each annotation's index gives the field's
 * place in the package and its size gives the width. Every field is final. The constructor checks
 * each value the caller passes through PkgHelper and stores it. Three fields take their values
 * from Configuration instead of from the caller. Because nothing is reassigned afterwards, an
 * instance is complete once its constructor returns.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.math.BigDecimal;
import java.util.Date;

public class ReqPkgWithdraw extends Pkg {
    /**
     * Fields 1 to 18 are marked required, except callbackUrl at index 13, and fields 19 to 25 are
     * optional; the constructor mirrors this by choosing which check it applies to each one.
     */
    @Field(index = 1, name = "ORDERNO", size = 40, required = true)
    private final String orderNo;

    @Field(index = 2, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    @Field(index = 3, name = "BANKNAME", size = 200, required = true)
    private final String bankName;

    @Field(index = 4, name = "CARD_BIND", size = 200, required = true)
    private final String cardBind;//银行卡号

    @Field(index = 5, name = "NAME", size = 200, required = true)
    private final String name;//持卡人姓名

    @Field(index = 6, name = "IDNO", size = 18, required = true)
    private final String idNo;

    @Field(index = 7, name = "PHONE", size = 200, required = true)
    private final String mobile;

    @Field(index = 8, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13, required = true)
    private final BigDecimal amount;//提现金额

    @Field(index = 9, name = "FEE", type = PkgFieldType.CURRENCY, size = 13, required = true)
    private final BigDecimal fee;

    /**
     * Holds whatever value PkgHelper.checkDate returns for the caller's Date, not the Date object
     * itself.
     */
    @Field(index = 10, name = "TRXDATE", type = PkgFieldType.DATE, size = 8, required = true)
    private final long trxDate;

    @Field(index = 11, name = "FORGERPWD_URL", size = 200, required = true)
    private final String lostPwdUrl;

    @Field(index = 12, name = "TRANSACTION_URL", size = 200, required = true)
    private final String returnUrl;

    @Field(index = 13, name = "BACKGROUND_URL", size = 200)
    private final String callbackUrl;

    /**
     * BANKCODE comes from configuration, while BANK_CODE (bankCode2, index 20) is the caller's
     * value; they are separate wire fields.
     */
    @Field(index = 14, name = "BANKCODE", type = PkgFieldType.NUMBER, size = 200, required = true)
    private final String bankCode = Configuration.getString("bank-code");

    /**
     * Like bankCode, these initializers run before the constructor body and read Configuration on
     * every construction, so a changed configuration value only reaches packages built afterwards.
     */
    @Field(index = 15, name = "COINSTCODE", size = 6, required = true)
    private final String coinstCode = Configuration.getString("coinst-code");

    @Field(index = 16, name = "COINSTCHANNEL", size = 6, required = true)
    private final String channel = Configuration.getString("coinst-channel");

    /**
     * The routing flag and code are required, with widths of one and two characters respectively.
     */
    @Field(index = 17, name = "ROUT_FLAG", size = 1, required = true)
    private final String routFlag;

    @Field(index = 18, name = "ROUT_CODE", size = 2, required = true)
    private final String routCode;

    /**
     * Indexes 19 to 25 carry optional bank and acquirer details; none has a required flag, so the
     * constructor uses the one-argument check for them.
     */
    @Field(index = 19, name = "BANK_CAPS", size = 200)
    private final String bankCaps;

    @Field(index = 20, name = "BANK_CODE", size = 200)
    private final String bankCode2;

    @Field(index = 21, name = "BANK_NAME_EN", size = 200)
    private final String bankNameEn;

    @Field(index = 22, name = "BANK_NAME_CN", size = 200)
    private final String bankNameCn;

    @Field(index = 23, name = "ISS_BANK_PROVINCE", size = 200)
    private final String province;

    @Field(index = 24, name = "ISS_BANK_CITY", size = 200)
    private final String city;

    @Field(index = 25, name = "ACQRES", size = 200)
    private final String acqres;

    /**
     * Argument order differs from field index order (cnId comes before orderNo, datePoint third),
     * so check positions when calling; the last argument, ext, fills ACQRES.
     */
    public ReqPkgWithdraw(String cnId, String orderNo, Date datePoint, String bankName, String cardBind, String name, String idNo, String mobile, BigDecimal amount, BigDecimal fee, String lostPwdUrl, String returnUrl, String callbackUrl, String routFlag, String routCode, String bankCaps, String bankCode2, String bankNameEn, String bankNameCn, String province, String city, String ext) {
        // Each required field goes through the checkString overload that also receives the field's
        // name. The assignments follow the field index order, apart from the date.
        this.orderNo = PkgHelper.checkString("orderNo", orderNo);
        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.bankName = PkgHelper.checkString("bankName", bankName);
        this.cardBind = PkgHelper.checkString("cardBind", cardBind);
        this.name = PkgHelper.checkString("name", name);
        this.idNo = PkgHelper.checkString("idNo", idNo);
        this.mobile = PkgHelper.checkString("mobile", mobile);
        this.amount = PkgHelper.checkDecimal("amount", amount);
        // amount and fee are separate fields; nothing here adds or compares them.
        this.fee = PkgHelper.checkDecimal("fee", fee);
        // TRXDATE sits at index 10 even though the date is the third argument.
        this.trxDate = PkgHelper.checkDate(datePoint);
        this.lostPwdUrl = PkgHelper.checkString("lostPwdUrl", lostPwdUrl);
        this.returnUrl = PkgHelper.checkString("returnUrl", returnUrl);
        // callbackUrl is the one optional field among indexes 1 to 13, so it is checked without a
        // name, like indexes 19 to 25.
        this.callbackUrl = PkgHelper.checkString(callbackUrl);
        this.routFlag = PkgHelper.checkString("routFlag", routFlag);
        this.routCode = PkgHelper.checkString("routCode", routCode);
        this.bankCaps = PkgHelper.checkString(bankCaps);
        this.bankCode2 = PkgHelper.checkString(bankCode2);
        this.bankNameEn = PkgHelper.checkString(bankNameEn);
        this.bankNameCn = PkgHelper.checkString(bankNameCn);
        this.province = PkgHelper.checkString(province);
        this.city = PkgHelper.checkString(city);
        // From bankCaps onward, the parameters match indexes 19 to 25 one to one, ending with ext
        // for ACQRES.
        this.acqres = PkgHelper.checkString(ext);
    }
}
