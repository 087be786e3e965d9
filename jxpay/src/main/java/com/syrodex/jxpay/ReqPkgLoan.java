/*
 * Holds one loan request record as annotated fields, each tagged with an index, a wire name, a
 * field type, a size and, for some, a fixed value. Callers fill the account, amount, fee, product
 * and reserve fields through setters. They then call updateCommon to stamp the batch number and
 * date, which have no setters of their own. updateCommon returns the same object, so it can be
 * chained after the setters.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

//贷款申请
public final class ReqPkgLoan extends Pkg {
    /**
     * Assigned only by updateCommon; no setter exists for it.
     */
    @Field(index = 1, name = "BATCH", type = PkgFieldType.NUMBER, size = 6)
    private long batchId;

    /**
     * Never assigned in this class. The annotation declares the fixed value 1, while the repayment
     * request declares 2 for the same TYPE field.
     */
    @Field(index = 2, name = "TYPE", type = PkgFieldType.NUMBER, size = 3, fixed = "1")
    private int type;

    /**
     * Holds epoch milliseconds as stored by updateCommon, or 0 when the date passed there is null.
     */
    @Field(index = 3, name = "DATE", type = PkgFieldType.DATE, size = 8)
    private long date;

    @Field(index = 4, name = "CARDNBRO", size = 19)
    private String cardNbrO; //出款方帐户

    @Field(index = 5, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 12)
    private BigDecimal amt; //交易金额

    /**
     * Here the interest amount declares a fixed value of 0, whereas the repayment request leaves
     * INTAMT unfixed.
     */
    @Field(index = 6, name = "INTAMT", type = PkgFieldType.CURRENCY, size = 12, fixed = "0")
    private BigDecimal intAmt; //计息金额

    @Field(index = 7, name = "CARDNBRI", size = 19)
    private String cardNbrI; //收款方在江西银行开户的电子帐号

    /**
     * The annotation fixes the currency code at 156, yet a setter still lets callers overwrite the
     * field.
     */
    @Field(index = 8, name = "CURR", size = 3, fixed = "156")
    private String curr;

    @Field(index = 9, name = "OUTFEEWAY", type = PkgFieldType.NUMBER, size = 1, fixed = "0")
    private int outFeeWay;

    /**
     * Fee amounts are declared one digit narrower (size 11) than the main and interest amounts
     * (size 12).
     */
    @Field(index = 10, name = "OUTFEEAMT", type = PkgFieldType.CURRENCY, size = 11)
    private BigDecimal outFeeAmt;

    @Field(index = 11, name = "INFEEWAY", type = PkgFieldType.NUMBER, size = 1, fixed = "0")
    private int inFeeWay;

    @Field(index = 12, name = "INFEEAMT", type = PkgFieldType.CURRENCY, size = 11)
    private BigDecimal inFeeAmt;

    @Field(index = 13, name = "PRODUCT", size = 6)
    private String product;

    @Field(index = 14, name = "AUTHCODE", size = 20)
    private String authCode; //授权码

    @Field(index = 15, name = "ENDFLAG", size = 1, fixed = " ")
    private String endFlag; //结束标志，总是使用空格

    @Field(index = 16, name = "THDRESE", size = 100)
    private String thirdReserved; //第三方保留

    @Field(index = 17, name = "RESE", size = 100)
    private String rese; //保留

    public final String getCardNbrO() {
        return cardNbrO;
    }

    public final void setCardNbrO(String cardNbrO) {
        this.cardNbrO = cardNbrO;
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

    public final String getCardNbrI() {
        return cardNbrI;
    }

    public final void setCardNbrI(String cardNbrI) {
        this.cardNbrI = cardNbrI;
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
     * Unlike the other setters, this one normalises its input: null becomes an empty string and
     * any other value is trimmed, so "  x1 " is stored as "x1".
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
     * The date is converted with Date.getTime(), so a date at the epoch and a null date both end
     * up as 0. Returning this lets a caller write new ReqPkgLoan().updateCommon(id, now) in one
     * expression.
     */
    public final ReqPkgLoan updateCommon(long batchId, Date date) {
        this.batchId = batchId;
        this.date = date == null ? 0 : date.getTime();
        return this;
    }
}
