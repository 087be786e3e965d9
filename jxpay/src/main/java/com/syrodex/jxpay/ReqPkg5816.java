/*
 * Holds the request with transaction code 5816 (交易查询): the card, a transaction serial number, an
 * amount, the issuer code and product, plus a remark. The issuer code is read from configuration
 * key fuissuer; every other field comes from a constructor argument. All fields but the remark go
 * through the named checks, matching their required = true annotations.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 交易查询
 *
 */
public class ReqPkg5816 extends OnlineReqPkg {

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
     * 转出金额
     */
    @Field(index = 14, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13, required = true)
    private final BigDecimal amount;

    /**
     * 发卡行代码
     */
    @Field(index = 15, name = "FUISSUER", size = 4, required = true)
    private final String fuissuer;

    /**
     * 产品代码
     */
    @Field(index = 16, name = "PRODUCT", size = 6, required = true)
    private final String pId;

    /**
     * 备注
     */
    @Field(index = 17, name = "REMARK", size = 100)
    private final String remark;

    public ReqPkg5816(String seqNo, Date datePoint,
                      String cnId, String orderNo,
                      BigDecimal amount, String pId, String remark) {
        super(5816L, seqNo, datePoint);

        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.orderNo = PkgHelper.checkString("orderNo", orderNo);
        // AMOUNT is a BigDecimal declared CURRENCY with width 13; checkDecimal runs under the name
        // amount before the value is stored.
        this.amount = PkgHelper.checkDecimal("amount", amount);

        this.fuissuer = Configuration.getString("fuissuer");
        this.pId = PkgHelper.checkString("pId", pId);

        this.remark = PkgHelper.checkString(remark);
    }
}
