/*
 * Builds request 5004 with a required card number and an optional reserve; PkgHelper.writePkg
 * finds both annotated fields by reflection and keeps at most 19 and 100 characters.
 */
package com.syrodex.jxpay;

import java.util.Date;

import org.xx.armory.commons.Validators;

/** 查询绑卡范围请求报文。 */
public class ReqPkg5004 extends OnlineReqPkg {
    /** 银行卡号。 */
    @Field(index = 12, name = "CARDNO", size = 19, required = true)
    private final String cnId;

    /** 保留域。 */
    @Field(index = 13, name = "RESERVE", size = 100)
    private final String reserve;

    public ReqPkg5004(String seqNo, Date datePoint,
            String cnId, String reserve) {
        super(5004, seqNo, datePoint);
        this.cnId = Validators.checkString(cnId, "cnId");
        this.reserve = Validators.checkString(reserve);
    }
}
