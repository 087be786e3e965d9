/*
 * Holds one repayment request record, laid out field for field like the loan request: the same
 * seventeen indexes and sizes, with type fixed at 2 instead of 1. Setters fill the account,
 * amount, fee, product and reserve fields. updateCommon alone sets the batch number and date and
 * returns the same object for chaining. The two request classes differ in which amounts are
 * declared fixed and in the end-flag field.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

//还款
public final class ReqPkgRepay extends Pkg {
    @Field(index = 1, name = "BATCH", type =PkgFieldType.NUMBER, size = 6)
    private long batchId;

    /**
     * No code here assigns it; the declared fixed value 2 is what sets repayment apart from the
     * loan request's 1.
     */
    @Field(index = 2, name = "TYPE", type = PkgFieldType.NUMBER, size = 3, fixed = "2")
    private int type;

    /**
     * Epoch milliseconds from updateCommon, 0 for a null date.
     */
    @Field(index = 3, name = "DATE", type = PkgFieldType.DATE, size = 8)
    private long date;

    /**
     * Maps to CARDNBRO, the paying account, while cnId2 maps to CARDNBRI, the receiving account.
     * The accessor names do not say which is which.
     */
    @Field(index = 4, name = "CARDNBRO", size = 19)
    private String cnId; //出款方账户

    @Field(index = 5, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 12)
    private BigDecimal amt;

    /**
     * Not fixed here, so the interest amount comes only from setIntAmt; the loan request declares
     * it fixed at 0.
     */
    @Field(index = 6, name = "INTAMT", type = PkgFieldType.CURRENCY, size = 12)
    private BigDecimal intAmt;

    @Field(index = 7, name = "CARDNBRI", size = 19)
    private String cnId2; //收款方在江西银行开户的电子账号

    @Field(index = 8, name = "CURR", size = 3, fixed = "156")
    private String curr;

    @Field(index = 9, name = "OUTFEEWAY", type = PkgFieldType.NUMBER, size = 1, fixed = "0")
    private int outFeeWay;

    /**
     * Here it is the outgoing fee amount that declares a fixed 0, while the incoming fee amount
     * stays settable.
     */
    @Field(index = 10, name = "OUTFEEAMT", type = PkgFieldType.CURRENCY, size = 11, fixed = "0")
    private BigDecimal outFeeAmt;

    @Field(index = 11, name = "INFEEWAY", type = PkgFieldType.NUMBER, size = 1, fixed = "0")
    private int inFeeWay;

    @Field(index = 12, name = "INFEEAMT", type = PkgFieldType.CURRENCY, size = 11)
    private BigDecimal inFeeAmt;

    @Field(index = 13, name = "PRODUCT", size = 6)
    private String product;

    @Field(index = 14, name = "AUTHCODE", size = 20)
    private String authCode; //授权码

    /**
     * Unlike the loan request, this end flag declares the wire name ENDFLG and no fixed value, so
     * its content comes only from setEndFlag.
     */
    @Field(index = 15, name = "ENDFLG", size = 1)
    private String endFlag; //结束标志

    @Field(index = 16, name = "THDRESE", size = 100)
    private String thirdReserved;

    @Field(index = 17, name = "RESE", size = 100)
    private String rese;

    public final String getCnId() {
        return cnId;
    }

    public final void setCnId(String cnId) {
        this.cnId = cnId;
    }

    public final BigDecimal getAmt() {
        return amt;
    }

    public final void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public final BigDecimal getIntAmt() {
        return intAmt;
    }

    public final void setIntAmt(BigDecimal intAmt) {
        this.intAmt = intAmt;
    }

    public final String getCnId2() {
        return cnId2;
    }

    public final void setCnId2(String cnId2) {
        this.cnId2 = cnId2;
    }

    public final String getCurr() {
        return curr;
    }

    public final void setCurr(String curr) {
        this.curr = curr;
    }

    public final int getOutFeeWay() {
        return outFeeWay;
    }

    public final void setOutFeeWay(int outFeeWay) {
        this.outFeeWay = outFeeWay;
    }

    public final BigDecimal getOutFeeAmt() {
        return outFeeAmt;
    }

    public final void setOutFeeAmt(BigDecimal outFeeAmt) {
        this.outFeeAmt = outFeeAmt;
    }

    public final int getInFeeWay() {
        return inFeeWay;
    }

    public final void setInFeeWay(int inFeeWay) {
        this.inFeeWay = inFeeWay;
    }

    public final BigDecimal getInFeeAmt() {
        return inFeeAmt;
    }

    public final void setInFeeAmt(BigDecimal inFeeAmt) {
        this.inFeeAmt = inFeeAmt;
    }

    public final String getProduct() {
        return product;
    }

    public final void setProduct(String product) {
        this.product = product;
    }

    public final String getAuthCode() {
        return authCode;
    }

    public final void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public final String getEndFlag() {
        return endFlag;
    }

    public final void setEndFlag(String endFlag) {
        this.endFlag = endFlag;
    }

    public final String getThirdReserved() {
        return thirdReserved;
    }

    /**
     * Null becomes an empty string and other values are trimmed; the neighbouring setRese stores
     * its argument unchanged.
     */
    public final void setThirdReserved(String value) {
        thirdReserved = value == null ? "" : value.trim();
    }

    public final String getRese() {
        return rese;
    }

    public final void setRese(String rese) {
        this.rese = rese;
    }

    /**
     * The date is stored as Date.getTime() milliseconds, with 0 for null; returning this allows
     * chaining after construction.
     */
    public final ReqPkgRepay updateCommon(long batchId, Date date) {
        this.batchId = batchId;
        this.date = date == null ? 0 : date.getTime();
        return this;
    }
}
