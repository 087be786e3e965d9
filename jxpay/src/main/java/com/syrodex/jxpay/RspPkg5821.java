/*
 * Response package with code 5821 holding card number, name, FUISSUER, a PRMNO code, a 13-wide
 * frozen-amount CURRENCY value, a one-wide BOOLEAN state and 200-wide reserved text, each returned
 * as stored.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;

public class RspPkg5821 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {

    public RspPkg5821() {
        super(5821L);
        cnId = "";
        name = "";
        fuissuer = "";
        pId = "";
        frzAmt = BigDecimal.ZERO;
        // state starts as false, and frzAmt starts at BigDecimal.ZERO.
        state = false;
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

    @Field(index = 15, name = "PRMNO", size = 6)
    private final String pId;

    public String getpId() {
        return pId;
    }

    @Field(index = 16, name = "FRZAMT", type = PkgFieldType.CURRENCY, size = 13)
    private final BigDecimal frzAmt;

    public BigDecimal getFrzAmt() {
        return frzAmt;
    }

    /**
     * STATE is read here as a one-wide BOOLEAN into a primitive, while RspPkg5807 reads a field of
     * the same name as a TenderStatus ENUM.
     */
    @Field(index = 17, name = "STATE", type = PkgFieldType.BOOLEAN, size = 1)
    private final boolean state;

    /**
     * Returns the stored primitive directly, so it can never be null.
     */
    public boolean isState() {
        return state;
    }

    /**
     * RESERVED is 200 wide here, against 191 in RspPkg5807.
     */
    @Field(index = 18, name = "RESERVED", size = 200)
    private final String reserved;

    public String getReserved() {
        return reserved;
    }
}
