/*
 * Holds the request with transaction code 5819 (交易确认申请接口). It carries the card under CARDNBR, the
 * PIN flag and optional PIN, and the required original serial number OLDSEQNO. It also carries an
 * optional second card under CARDNBRI and a last serial number, from which the RTN_IND flag is
 * derived. The constructor checks each argument, and only the fields marked required use the named
 * check.
 */
package com.syrodex.jxpay;

import java.util.Date;

/**
 * 交易确认申请接口
 *
 */
public class ReqPkg5819 extends OnlineReqPkg {

    /**
     * 绑卡号 (和CARDNBR值一样)
     */
    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId2;

    @Field(index = 13, name = "PINFLAG", size = 1, type = PkgFieldType.ENUM, required = true)
    private final PinFlag pinFlag;

    @Field(index = 14, name = "PIN", size = 8)
    private final String pin;

    /**
     * 原始流水号
     */
    @Field(index = 15, name = "OLDSEQNO", size = 40, required = true)
    private final String oldOrderNo;

    @Field(index = 16, name = "CARDNBRI", size = 19)
    private final String cnId;

    @Field(index = 17, name = "RTN_IND", size = 1)
    private final String rtnInd;

    /**
     * 交易流水号
     */
    @Field(index = 18, name = "SERI_NO", size = 40)
    private final String lastOrderNo;

    @Field(index = 19, name = "REMARK", size = 100)
    private final String remark;

    public ReqPkg5819(String seqNo, Date datePoint,
                      String cnId2, PinFlag pinFlag, String pin,
                      String oldOrderNo, String cnId, String lastOrderNo,
                      String remark) {
        super(5819L, seqNo, datePoint);

        this.cnId2 = PkgHelper.checkString("cnId2", cnId2);
        this.pinFlag = PkgHelper.checkEnum("pinFlag", pinFlag);
        this.pin = PkgHelper.checkString(pin);

        this.oldOrderNo = PkgHelper.checkString("oldOrderNo", oldOrderNo);

        // The CARDNBRI value is optional here, unlike in request 5818. It is kept in cnId, while
        // the CARDNBR value sits in cnId2.
        this.cnId = PkgHelper.checkString(cnId);

        this.lastOrderNo = PkgHelper.checkString(lastOrderNo);
        // Derived after lastOrderNo is checked: "B7" gives "1", and an empty serial number gives
        // an empty string.
        this.rtnInd = this.lastOrderNo.isEmpty() ? "" : "1";

        this.remark = PkgHelper.checkString(remark);
    }
}
