/*
 * Response package with code 5818 holding two card-and-name pairs, five CURRENCY amounts, an
 * authorization code and reserved text at indexes 12 to 22. No field is marked required, and each
 * getter returns its value as stored.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;

public final class RspPkg5818 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {

    /**
     * Every amount starts at BigDecimal.ZERO and every text field starts as "", so no getter
     * returns null at construction.
     */
    public RspPkg5818() {
        super(5818L);
        cnId = "";
        name = "";
        cnId2 = "";
        name2 = "";
        amt = BigDecimal.ZERO;
        price = BigDecimal.ZERO;
        leftAmt = BigDecimal.ZERO;
        fee = BigDecimal.ZERO;
        income = BigDecimal.ZERO;
        authCode = "";
        reserved = "";
    }

    /**
     * cnId and name come from the fields ending in "I" (CARDNBRI, NAMEI), and cnId2 and name2 from
     * those ending in "O".
     */
    @Field(index = 12, name = "CARDNBRI", size = 19, required = false)
    private final String cnId;

    public final String getCnId() {
        return cnId;
    }

    @Field(index = 13, name = "NAMEI", size = 60, required = false)
    private final String name;

    public final String getName() {
        return name;
    }

    /**
     * Second card number, read from CARDNBRO at index 14.
     */
    @Field(index = 14, name = "CARDNBRO", size = 19, required = false)
    private final String cnId2;

    public final String getCnId2() {
        return cnId2;
    }

    @Field(index = 15, name = "NAMEO", size = 60, required = false)
    private final String name2;

    public final String getName2() {
        return name2;
    }

    /**
     * AMOUNT, TPRICE, LBALACE and FEE all set dec = 2 with a width of 13.
     */
    @Field(index = 16, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13, dec = 2, required = false)
    private final BigDecimal amt;

    public final BigDecimal getAmt() {
        return amt;
    }

    @Field(index = 17, name = "TPRICE", type = PkgFieldType.CURRENCY, size = 13, dec = 2, required = false)
    private final BigDecimal price;

    public final BigDecimal getPrice() {
        return price;
    }

    /**
     * LBALACE drops the explicit required = false that AMOUNT and TPRICE carry, with the same
     * result of not required.
     */
    @Field(index = 18, name = "LBALACE", type = PkgFieldType.CURRENCY, size = 13, dec = 2)
    private final BigDecimal leftAmt;

    public final BigDecimal getLeftAmt() {
        return leftAmt;
    }

    @Field(index = 19, name = "FEE", type = PkgFieldType.CURRENCY, size = 13, dec = 2)
    private final BigDecimal fee;

    public final BigDecimal getFee() {
        return fee;
    }

    /**
     * INCOME is 13 wide like the others but gives no dec value.
     */
    @Field(index = 20, name = "INCOME", type = PkgFieldType.CURRENCY, size = 13)
    private final BigDecimal income;

    public final BigDecimal getIncome() {
        return income;
    }

    @Field(index = 21, name = "AUTHCODE", size = 20)
    private final String authCode;

    public final String getAuthCode() {
        return authCode;
    }

    /**
     * RESERVED is 191 wide, matching RspPkg5807.
     */
    @Field(index = 22, name = "RESERVED", size = 191)
    private final String reserved;

    public final String getReserved() {
        return reserved;
    }

}
