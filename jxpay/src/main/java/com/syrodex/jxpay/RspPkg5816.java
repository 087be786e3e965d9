/*
 * Response package with code 5816 holding card number, name, FUISSUER, a six-wide product code,
 * one 13-wide CURRENCY amount and a 200-wide reserved text, each returned as stored.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;

public class RspPkg5816 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {

    public RspPkg5816() {
        super(5816L);
        cnId = "";
        name = "";
        fuissuer = "";
        pId = "";
        amount = BigDecimal.ZERO;
        reserved = "";
    }

    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    public String getCnId() {
        return cnId;
    }

    @Field(index = 13, name = "NAME", size = 60)
    private final String name;

    public String getName() {
        return name;
    }

    @Field(index = 14, name = "FUISSUER", size = 4)
    private final String fuissuer;

    public String getFuissuer() {
        return fuissuer;
    }

    /**
     * pId here is read from the field named PRODUCT, while RspPkg5807 and RspPkg5821 fill pId from
     * PRMNO.
     */
    @Field(index = 15, name = "PRODUCT", size = 6)
    private final String pId;

    public String getpId() {
        return pId;
    }

    /**
     * AMOUNT is 13 wide with no dec value given, unlike the amounts in RspPkg5818.
     */
    @Field(index = 16, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13)
    private final BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * RESERVED is 200 wide here, against 191 in RspPkg5807.
     */
    @Field(index = 17, name = "RESERVED", size = 200)
    private final String reserved;

    public String getReserved() {
        return reserved;
    }

}
