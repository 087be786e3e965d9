/*
 * Builds request 5807, a balance query keyed by card number, PIN flag and order numbers;
 * PkgHelper.fields finds the fields through their Field annotations, and PkgHelper.writePkg
 * formats each value by the annotation's type and size.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.math.BigDecimal;
import java.util.Date;

import org.xx.armory.commons.Validators;

/** 余额查询接口请求报文 */
public class ReqPkg5807 extends OnlineReqPkg {
    /** 银行卡号。 */
    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    /** PIN 加密标识。 */
    @Field(index = 13, name = "PINFLAG", size = 1, type = PkgFieldType.ENUM, required = true)
    private final PinFlag pinFlag;

    /** PIN 码。 */
    @Field(index = 14, name = "PIN", size = 8)
    private final String pin;

    /** 接口订单号。 */
    @Field(index = 15, name = "SERI_NO", size = 40, required = true)
    private final String orderNo;

    /**
     * 原订单流水号。
     * <p>
     * 可以设置为和 {@linkplain #orderNo} 相同的流水号，也可以是用户自定义的流水号。
     * </p>
     */
    @Field(index = 16, name = "OLDSEQNO", size = 40, required = true)
    private final String oldOrderNo;

    /** 交易金额。 */
    @Field(index = 17, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13, required = true)
    private final BigDecimal amount;

    /** 发卡行代码，取自配置项 {@code fuissuer}。 */
    @Field(index = 18, name = "FUISSUER", size = 4)
    private final String fuissuer;

    /** 接口产品编号。 */
    @Field(index = 19, name = "PRODUCT", size = 6)
    private final String pId;

    /** 用户可读备注信息。 */
    @Field(index = 20, name = "REMARK", size = 100)
    private final String remark;

    public ReqPkg5807(String seqNo, Date datePoint, String cnId, PinFlag pinFlag, String pin, String orderNo,
            String oldOrderNo, BigDecimal amount, String pId, String remark) {
        super(5807, seqNo, datePoint);
        Validators.notNull(pinFlag, "pinFlag");
        this.cnId = Validators.checkString(cnId, "cnId");
        // PINFLAG is an ENUM field, so writePkg emits the flag's strValue() text, limited to 1
        // character.
        this.pinFlag = pinFlag;
        this.pin = Validators.checkString(pin);
        this.orderNo = Validators.checkString(orderNo, "orderNo");
        this.oldOrderNo = Validators.checkString(oldOrderNo, "oldOrderNo");
        // The amount is stored as given; on output, CURRENCY values are scaled to the annotation's
        // dec digits with HALF_EVEN rounding and cut to 13 characters, and a null value read back
        // is written as an empty string.
        this.amount = amount;
        // Comes from the fuissuer configuration entry rather than from the caller; writePkg keeps
        // at most its first 4 characters.
        this.fuissuer = Configuration.getString("fuissuer");
        this.pId = Validators.checkString(pId);
        this.remark = Validators.checkString(remark);
    }
}
