/*
 * Holds the request with transaction code 5840 (余额查询): the card, the PIN flag, an optional PIN and
 * an optional remark, each set once in the constructor after the header values go to OnlineReqPkg.
 */
package com.syrodex.jxpay;

import java.util.Date;

import org.xx.armory.commons.Validators;

/**
 * 余额查询
 *
 */
public class ReqPkg5840 extends OnlineReqPkg {

    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    @Field(index = 13, name = "PINFLAG", size = 1, type = PkgFieldType.ENUM, required = true)
    private final PinFlag pinFlag;

    @Field(index = 14, name = "PIN", size = 8)
    private final String pin;

    @Field(index = 15, name = "REMARK", size = 100)
    private final String remark;

    /**
     * Unlike most other requests, this one checks its strings with Validators instead of PkgHelper.
     */
    public ReqPkg5840(String seqNo, Date datePoint, String cnId, PinFlag pinFlag, String pin, String remark) {
        super(5840L, seqNo, datePoint);

        // cnId uses the named check, matching its required annotation, and pinFlag goes through
        // notNull; pin and remark use the unnamed form.
        this.cnId = Validators.checkString(cnId, "cnId");
        this.pinFlag = Validators.notNull(pinFlag, "pinFlag");
        this.pin = Validators.checkString(pin);
        this.remark = Validators.checkString(remark);
    }
}
