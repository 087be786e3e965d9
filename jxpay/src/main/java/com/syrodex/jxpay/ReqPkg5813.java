/*
 * Holds the request with transaction code 5813 (修改用户预留手机号接口). It carries the bound card, PIN flag,
 * optional PIN, the SIG_CARD copy of the card and an optional remark of width 8. Each value comes
 * straight from a checked constructor argument; nothing is derived or read from configuration.
 */
package com.syrodex.jxpay;

import java.util.Date;

/**
 * 修改用户预留手机号接口
 *
 */
public class ReqPkg5813 extends OnlineReqPkg {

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

    @Field(index = 16, name = "REMARK", size = 8)
    private final String remark;

    public ReqPkg5813(String seqNo, Date datePoint,
                      String cnId, PinFlag pinFlag, String pin,
                      String sigCard,
                      String remark) {
        super(5813L, seqNo, datePoint);

        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.pinFlag = PkgHelper.checkEnum("pinFlag", pinFlag);
        this.pin = PkgHelper.checkString(pin);

        // sigCard is checked separately from cnId, so keeping the two equal is up to the caller.
        this.sigCard = PkgHelper.checkString("sigCard", sigCard);

        this.remark = PkgHelper.checkString(remark);
    }
}
