/*
 * Holds the request with transaction code 5809, described as 加锁解锁. It carries a bound card number,
 * a PIN flag and optional PIN, a product and a boolean state, plus a set of "last" values: buy
 * date, serial number, issuer and product. The constructor hands the code, sequence number and
 * date to OnlineReqPkg, then fills every final field once, so an instance cannot change after it
 * is built. The @Field annotations give each field a position from 12 to 23, a wire name, a width
 * and a type.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.util.Date;

/**
 * 加锁解锁
 *
 */
public class ReqPkg5809 extends OnlineReqPkg {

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

    @Field(index = 17, name = "STATE", type = PkgFieldType.BOOLEAN, size = 1)
    private final boolean status;

    @Field(index = 18, name = "RTN_IND", size = 1)
    private final String rtnInd;

    @Field(index = 19, name = "BUYDATE", type = PkgFieldType.DATE)
    private final long buyDate;

    @Field(index = 20, name = "SERI_NO", size = 40)
    private final String lastOrderNo;

    @Field(index = 21, name = "FUISSUER_PAGE", size = 4)
    private final String lastFuissuer;

    @Field(index = 22, name = "PRODUCT_PAGE", size = 6)
    private final String lastPId;

    @Field(index = 23, name = "REMARK", size = 100)
    private final String remark;

    public ReqPkg5809(String seqNo, Date datePoint,
                      String cnId, PinFlag pinFlag, String pin,
                      String pId, boolean status, Date lastBuyDate,
                      String lastOrderNo, String lastFuissuer, String lastPId,
                      String remark) {
        super(5809L, seqNo, datePoint);

        // The named two-argument checks (cnId, pinFlag) line up with fields marked required =
        // true, while the one-argument checks are used for the optional fields.
        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.pinFlag = PkgHelper.checkEnum("pinFlag", pinFlag);
        this.pin = PkgHelper.checkString(pin);

        // FUISSUER has no constructor parameter: it is read from configuration key fuissuer, so
        // callers cannot choose it.
        this.fuissuer = Configuration.getString("fuissuer");

        this.pId = PkgHelper.checkString(pId);
        this.status = status;

        this.buyDate = PkgHelper.checkDate(lastBuyDate);

        this.lastOrderNo = PkgHelper.checkString(lastOrderNo);
        this.lastFuissuer = PkgHelper.checkString(lastFuissuer);
        this.lastPId = PkgHelper.checkString(lastPId);

        this.remark = PkgHelper.checkString(remark);

        // RTN_IND is derived last because it reads the already-checked lastOrderNo. For example,
        // "A123" gives "1" and an empty serial number gives an empty string.
        this.rtnInd = this.lastOrderNo.isEmpty() ? "" : "1";
    }
}
