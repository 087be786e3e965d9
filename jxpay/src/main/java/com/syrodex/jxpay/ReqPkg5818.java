/*
 * Holds the request with transaction code 5818 (交易确认申请接口(开户)). It carries the card under the wire
 * name CARDNBRI, the PIN flag and optional PIN, a required serial number and an optional remark.
 * The class is final, and each field is set once from a checked argument.
 */
package com.syrodex.jxpay;

import java.util.Date;

/**
 * 交易确认申请接口(开户)
 *
 */
public final class ReqPkg5818 extends OnlineReqPkg {

    /**
     * 绑卡号 (和CARDNBR值一样)
     */
    @Field(index = 12, name = "CARDNBRI", size = 19, required = true)
    private final String cnId;

    @Field(index = 13, name = "PINFLAG", size = 1, type = PkgFieldType.ENUM, required = true)
    private final PinFlag pinFlag;

    @Field(index = 14, name = "PIN", size = 8)
    private final String pin;

    /**
     * 交易流水号
     */
    @Field(index = 15, name = "SERI_NO", size = 40, required = true)
    private final String orderNo;

    @Field(index = 16, name = "REMARK", size = 100)
    private final String remark;

    public ReqPkg5818(String seqNo, Date datePoint,
                      String cnId, PinFlag pinFlag, String pin,
                      String orderNo, String remark) {
        super(5818L, seqNo, datePoint);

        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.pinFlag = PkgHelper.checkEnum("pinFlag", pinFlag);
        this.pin = PkgHelper.checkString(pin);

        // SERI_NO is marked required, so orderNo uses the named check.
        this.orderNo = PkgHelper.checkString("orderNo", orderNo);

        this.remark = PkgHelper.checkString(remark);
    }
}
