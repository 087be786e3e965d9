/*
 * Holds the request with transaction code 5823 (产品冻结解冻标识修改). It carries the card, PIN flag and
 * optional PIN, the configured issuer, a product, and a STATE given as a one-digit NUMBER string.
 * It also holds the last freeze date, serial number, issuer and product, with RTN_IND derived from
 * the serial number. Its layout follows request 5809, with FRZDATE in place of BUYDATE and a
 * string STATE in place of a boolean. The constructor fills each final field once.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.util.Date;

/**
 * 产品冻结解冻标识修改
 *
 */
public class ReqPkg5823 extends OnlineReqPkg {

    /**
     * 绑卡号
     */
    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    @Field(index = 13, name = "PINFLAG", size = 1, type = PkgFieldType.ENUM, required = true)
    private final PinFlag pinFlag;

    @Field(index = 14, name = "PIN", size = 8)
    private final String pin;

    @Field(index = 15, name = "FUISSUER", size = 4)
    private final String fuissuer;

    @Field(index = 16, name = "PRODUCT", size = 6)
    private final String pId;

    /**
     * Unlike requests 5809 and 5814, STATE here is a String of type NUMBER and width 1, so the
     * caller passes the digit itself rather than a boolean.
     */
    @Field(index = 17, name = "STATE", type = PkgFieldType.NUMBER, size = 1)
    private final String status;

    @Field(index = 18, name = "RTN_IND", size = 1)
    private final String rtnInd;

    @Field(index = 19, name = "FRZDATE", type = PkgFieldType.DATE)
    private final long lastFrzDate;

    @Field(index = 20, name = "SERI_NO", size = 40)
    private final String lastOrderNo;

    @Field(index = 21, name = "FUISSUER_PAGE", size = 4)
    private final String lastFuissuer;

    @Field(index = 22, name = "PRODUCT_PAGE", size = 6)
    private final String lastProduct;

    @Field(index = 23, name = "REMARK", size = 100)
    private final String remark;

    public ReqPkg5823(String seqNo, Date datePoint,
                      String cnId, PinFlag pinFlag, String pin,
                      String pId, String status, Date lastFrzDate,
                      String lastOrderNo, String lastFuissuer, String lastPId,
                      String remark) {
        super(5823L, seqNo, datePoint);

        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.pinFlag = PkgHelper.checkEnum("pinFlag", pinFlag);
        this.pin = PkgHelper.checkString(pin);

        this.fuissuer = Configuration.getString("fuissuer");

        this.pId = PkgHelper.checkString(pId);
        this.status = PkgHelper.checkString(status);

        // The parameter lastPId is stored in the field lastProduct, which is written under
        // PRODUCT_PAGE.
        this.lastProduct = PkgHelper.checkString(lastPId);
        this.lastFrzDate = PkgHelper.checkDate(lastFrzDate);
        this.lastOrderNo = PkgHelper.checkString(lastOrderNo);
        // Derived right after lastOrderNo is checked: "C9" gives "1", and an empty serial number
        // gives an empty string.
        this.rtnInd = this.lastOrderNo.isEmpty() ? "" : "1";
        this.lastFuissuer = PkgHelper.checkString(lastFuissuer);

        this.remark = PkgHelper.checkString(remark);
    }
}
