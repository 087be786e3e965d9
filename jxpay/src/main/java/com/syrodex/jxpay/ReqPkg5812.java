/*
 * Holds the request with transaction code 5812 (查询用户信息). It carries the bound card, PIN flag and
 * optional PIN, a second card field SIG_CARD, the holder's name, id number and mobile, and an
 * optional remark. The constructor passes the header values to OnlineReqPkg, checks each argument,
 * and derives KEYTYPE from the id number's length.
 */
package com.syrodex.jxpay;

import java.util.Date;

/**
 * 查询用户信息
 *
 */
public class ReqPkg5812 extends OnlineReqPkg {

    /**
     * 绑卡号
     */
    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    @Field(index = 13, name = "PINFLAG", size = 1, type = PkgFieldType.ENUM, required = true)
    private final PinFlag pinFlag;

    @Field(index = 14, name = "PIN", size = 8)
    private final String pin;

    /**
     * 绑卡号 (和CARDNBR值一样)
     */
    @Field(index = 15, name = "SIG_CARD", size = 19, required = true)
    private final String sigCard;

    @Field(index = 16, name = "SURNAME", size = 60, required = true)
    private final String name;

    @Field(index = 17, name = "KEYTYPE", size = 2, required = true)
    private final String keytype;

    @Field(index = 18, name = "IDNO", size = 18, required = true)
    private final String idNo;

    @Field(index = 19, name = "MOBILE", size = 12, required = true)
    private final String mobile;

    @Field(index = 20, name = "REMARK", size = 100)
    private final String remark;

    public ReqPkg5812(String seqNo, Date datePoint,
                      String cnId, PinFlag pinFlag, String pin, String sigCard,
                      String name, String idNo, String mobile,
                      String remark) {
        super(5812L, seqNo, datePoint);

        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.pinFlag = PkgHelper.checkEnum("pinFlag", pinFlag);
        this.pin = PkgHelper.checkString(pin);
        // SIG_CARD is taken as its own argument and is not copied from cnId, so the caller passes
        // the same card number for both, as the field comment states.
        this.sigCard = PkgHelper.checkString("sigCard", sigCard);

        this.name = PkgHelper.checkString("name", name);
        this.idNo = PkgHelper.checkString("idNo", idNo);
        // Placed after idNo is checked because it reads that value: 18 characters give "01", while
        // e.g. 15 characters give "02".
        this.keytype = (this.idNo.length() == 18) ? "01" : "02";
        this.mobile = PkgHelper.checkString("mobile", mobile);

        this.remark = PkgHelper.checkString(remark);
    }
}
