/*
 * Holds response package 5824, one line of an account statement: three dates, a transaction number
 * and type, an in/out flag, an amount with a separate sign field, an auth code, description,
 * balance, note, a counterpart card and reserved text. The class is final and every field is final
 * with a constructor default. getAmt combines the amount with amtSign, so callers get a signed
 * value, while getBalance returns the balance unchanged.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

public final class RspSubPkg5824 extends OnlineRspSubPkg {
    public RspSubPkg5824() {
        super(5824L);
        validDate = 0L;
        inpDate = 0L;
        relDate = 0L;
        orderNo = "";
        // Defaults are enum members rather than null: ALL for the type and INVALID for the flag
        // and the sign.
        tranType = TranType.ALL;
        flag = TrxType.INVALID;
        amt = BigDecimal.ZERO;
        amtSign = AmtSign.INVALID;
        authCode = "";
        desc = "";
        balance = BigDecimal.ZERO;
        note = "";
        cnId2 = "";
        reserved = "";
    }

    @Field(index = 18, name = "HS_VALD", type = PkgFieldType.DATE)
    private final long validDate;
    @Field(index = 19, name = "HS_INPD|HS_INPT", type = PkgFieldType.DATE)
    private final long inpDate;
    @Field(index = 20, name = "HS_RELD", type = PkgFieldType.DATE)
    private final long relDate;
    @Field(index = 22, name = "HS_TRNN", size = 6)
    private final String orderNo;
    @Field(index = 23, name = "TRANTYPE", type = PkgFieldType.ENUM, size = 4)
    private final TranType tranType;
    @Field(index = 24, name = "O_R_FLAG", type = PkgFieldType.ENUM, size = 1)
    private final TrxType flag;
    @Field(index = 25, name = "BILL_AMT", type = PkgFieldType.CURRENCY, size = 12)
    private final BigDecimal amt;
    /**
     * Read only by getAmt, which uses it to set the sign of amt.
     */
    @Field(index = 26, name = "BILL_AMS", type = PkgFieldType.ENUM, size = 1)
    private final AmtSign amtSign;
    @Field(index = 27, name = "AUTHCODE", size = 20)
    private final String authCode;
    @Field(index = 28, name = "DESLINE", size = 42)
    private final String desc;
    @Field(index = 29, name = "CURR_BAL", type = PkgFieldType.CURRENCY, size = 12)
    private final BigDecimal balance;
    @Field(index = 30, name = "NOTE", size = 8)
    private final String note;
    @Field(index = 31, name = "FORCARDNBR", size = 24)
    private final String cnId2;

    @Field(index = 32, name = "RESERVED", size = 10)
    private final String reserved;

    /**
     * Each date getter wraps the stored milliseconds in a new Date.
     */
    public final Date getValidDate() {
        return new Date(validDate);
    }

    public final Date getInpDate() {
        return new Date(inpDate);
    }

    public final Date getRelDate() {
        return new Date(relDate);
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final TranType getTranType() {
        return tranType;
    }

    public final TrxType getFlag() {
        return flag;
    }

    public final BigDecimal getAmt() {
        // Only NEGATIVE flips the sign; any other sign, including the INVALID default, returns amt
        // as stored. For example an amount of 12.50 with NEGATIVE gives -12.50.
        return amtSign == AmtSign.NEGATIVE ? amt.negate() : amt;
    }

    public final String getAuthCode() {
        return authCode;
    }

    public final String getDesc() {
        return desc;
    }

    public final BigDecimal getBalance() {
        return balance;
    }

    public final String getNote() {
        return note;
    }

    public final String getCnId2() {
        return cnId2;
    }

    public final String getReserved() {
        return reserved;
    }
}
