/*
 * Builds request 5808, a withholding order from a card, checking each argument with PkgHelper's
 * check helpers before writePkg writes the fields.
 */
package com.syrodex.jxpay;

import java.util.Date;

/**
 * 代扣接口请求报文
 */
public final class ReqPkg5808 extends OnlineReqPkg {
    /** 客户银行卡号。 */
    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    /** PIN 加密标识。 */
    @Field(index = 13, name = "PINFLAG", size = 1, type = PkgFieldType.ENUM, required = true)
    private final PinFlag pinFlag;

    /** PIN 值，此域是否需要判断请参见 {@linkplain #pinFlag}。 */
    @Field(index = 14, name = "PIN", size = 8)
    private final String pin;

    /** 接口交易流水号。 */
    @Field(index = 15, name = "SERI_NO", size = 40, required = true)
    private final String orderNo;

    /** 代扣备注。 */
    @Field(index = 16, name = "REMARK", size = 100)
    private final String remark;

    public ReqPkg5808(String seqNo, Date datePoint, String cnId, PinFlag pinFlag, String pin, String orderNo,
            String remark) {
        super(5808, seqNo, datePoint);
        // Throws NullPointerException for null and IllegalArgumentException for blank input;
        // otherwise it stores the trimmed value, so " 123 " is kept as "123".
        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.pinFlag = PkgHelper.checkEnum("pinFlag", pinFlag);
        // The PIN and the remark are optional: null becomes an empty string and other values are
        // trimmed; writePkg later keeps at most 8 and 100 characters.
        this.pin = PkgHelper.checkString(pin);
        this.orderNo = PkgHelper.checkString("orderNo", orderNo);
        this.remark = PkgHelper.checkString(remark);
    }
}
