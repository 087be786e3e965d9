/*
 * Holds the request with transaction code 5821 (交易确认申请接口): the card, the new and original serial
 * numbers, an amount, the issuer code and product, and a remark. The issuer code comes from
 * configuration key fuissuer, as in requests 5809, 5816 and 5823. Every other field is a checked
 * constructor argument, with the named check used for each field marked required.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 交易确认申请接口
 *
 */
public class ReqPkg5821 extends OnlineReqPkg {

    /**
     * 绑卡号 (和CARDNBR值一样)
     */
    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    /**
     * 交易流水号
     */
    @Field(index = 13, name = "SERI_NO", size = 40, required = true)
    private final String orderNo;

    /**
     * 原始流水号
     */
    @Field(index = 14, name = "OLDSEQNO", size = 40, required = true)
    private final String oldOrderNo;

    /**
     * 交易金额
     */
    @Field(index = 15, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13, required = true)
    private final BigDecimal amount;

    @Field(index = 16, name = "FUISSUER", size = 4, required = true)
    private final String fuissuer;

    @Field(index = 17, name = "PRODUCT", size = 6, required = true)
    private final String pId;

    @Field(index = 18, name = "REMARK", size = 100)
    private final String remark;

    public ReqPkg5821(String seqNo, Date datePoint,
                      String cnId, String orderNo, String oldOrderNo, BigDecimal amount,
                      String pId, String remark) {
        super(5821L, seqNo, datePoint);

        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.orderNo = PkgHelper.checkString("orderNo", orderNo);
        this.oldOrderNo = PkgHelper.checkString("oldOrderNo", oldOrderNo);
        // AMOUNT is CURRENCY of width 13 and is checked under the name amount, as in request 5816.
        this.amount = PkgHelper.checkDecimal("amount", amount);

        // FUISSUER is marked required yet has no parameter; its value is whatever configuration
        // key fuissuer holds when the request is built.
        this.fuissuer = Configuration.getString("fuissuer");
        this.pId = PkgHelper.checkString("pId", pId);

        this.remark = PkgHelper.checkString(remark);
    }
}
