/*
 * Holds the request with transaction code 5814 (交易冻结解冻标识修改): the bound card, PIN flag, optional
 * PIN, a boolean STATE and an optional remark. All values come from constructor arguments, and
 * only the reference-typed ones go through a check.
 */
package com.syrodex.jxpay;

import java.util.Date;

/**
 * 交易冻结解冻标识修改
 *
 */
public class ReqPkg5814 extends OnlineReqPkg {

    /**
     * 绑卡号
     */
    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    @Field(index = 13, name = "PINFLAG", size = 1, type = PkgFieldType.ENUM, required = true)
    private final PinFlag pinFlag;

    @Field(index = 14, name = "PIN", size = 8)
    private final String pin;

    @Field(index = 15, name = "STATE", type = PkgFieldType.BOOLEAN, size = 1)
    private final boolean status;

    @Field(index = 16, name = "REMARK", size = 100)
    private final String remark;

    public ReqPkg5814(String seqNo, Date datePoint,
                      String cnId, PinFlag pinFlag, String pin,
                      boolean status,
                      String remark) {
        super(5814L, seqNo, datePoint);

        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.pinFlag = PkgHelper.checkEnum("pinFlag", pinFlag);
        this.pin = PkgHelper.checkString(pin);

        // STATE is declared BOOLEAN of width 1; the primitive passes straight through with no null
        // case to handle.
        this.status = status;

        this.remark = PkgHelper.checkString(remark);
    }
}
