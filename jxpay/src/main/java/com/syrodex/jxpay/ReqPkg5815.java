/*
 * Holds the request with transaction code 5815 (查询转出产品信息). It carries the card, PIN flag and
 * optional PIN, a query type that is always "9", and the previous issuer type and code, with the
 * RTN_IND flag derived from them. The constructor checks each argument and fills the fixed and
 * derived fields itself.
 */
package com.syrodex.jxpay;

import java.util.Date;

/**
 * 查询转出产品信息
 *
 */
public class ReqPkg5815 extends OnlineReqPkg {

    /**
     * 客户号
     */
    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    @Field(index = 13, name = "PINFLAG", type = PkgFieldType.ENUM, required = true)
    private final PinFlag pinFlag;

    @Field(index = 14, name = "PIN", size = 8)
    private final String pin;

    /**
     * 查询类型（默认=9，no字段用ASCII码）
     */
    @Field(index = 15, name = "INQ_TYP", type = PkgFieldType.NUMBER, size = 1, required = true, fixed = "9")
    private final String inqTyp;

    @Field(index = 16, name = "RTN_IND", size = 1)
    private final String rtnInd;

    /**
     * 上次发卡行代码
     */
    @Field(index = 17, name = "NX_FITYPE", type = PkgFieldType.NUMBER, size = 1)
    private final String lastNxFitype;

    /**
     * 上次发卡行ID值
     * */
    @Field(index = 18, name = "NX_FICODE", size = 9)
    private final String lastNxFicode;

    /**
     * 预留
     * */
    @Field(index = 19, name = "RESERVED", size = 200)
    private final String reserved;

    public ReqPkg5815(String seqNo, Date datePoint,
                      String cnId, PinFlag pinFlag, String pin,
                      String lastNxFitype, String lastNxFicode,
                      String reserved) {
        super(5815L, seqNo, datePoint);

        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.pinFlag = PkgHelper.checkEnum("pinFlag", pinFlag);
        this.pin = PkgHelper.checkString(pin);
        // Matches fixed = "9" in the annotation; callers have no parameter for this field.
        this.inqTyp = "9";

        // RTN_IND depends only on lastNxFitype, not on lastNxFicode. A type of "3" gives "1", and
        // an empty type gives an empty string even when a code is passed. The checked value is not
        // kept, so checkString runs again on the same argument on the next line.
        this.rtnInd = PkgHelper.checkString(lastNxFitype).isEmpty() ? "" : "1";
        this.lastNxFitype = PkgHelper.checkString(lastNxFitype);
        this.lastNxFicode = PkgHelper.checkString(lastNxFicode);

        this.reserved = PkgHelper.checkString(reserved);
    }
}
