/*
 * Response for code 5004, passed to the superclass constructor. It exposes a PIN status flag and a
 * reserve text, which the constructor sets to false and an empty string.
 */
package com.syrodex.jxpay;

public class RspPkg5004 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {
    @Field(index = 12, name = "PIN_RSTS", type = PkgFieldType.BOOLEAN, size = 1, required = true)
    private final boolean pinRsts;

    @Field(index = 13, name = "RESERVE", size = 100)
    private final String reserve;


    public RspPkg5004() {
        super(5004);
        this.pinRsts = false;
        this.reserve = "";
    }

    public boolean isPinRsts() {
        return pinRsts;
    }

    public String getReserve() {
        return reserve;
    }
}
