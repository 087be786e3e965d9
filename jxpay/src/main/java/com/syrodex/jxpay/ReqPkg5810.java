/*
 * Holds the request with transaction code 5810 (个人用户注册). It carries the identity number, name and
 * mobile, the SMS and risk flags and risk level, an optional issuer code and ad number, and the
 * bound card with its gender. PRODUCT and ACC_TYPE come from configuration rather than parameters,
 * and KEYTYPE is derived from the length of the id number. So the constructor takes fewer body
 * arguments than there are fields. Every field is final and set once, after the OnlineReqPkg
 * header values are passed up.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.util.Date;

/**
 * 个人用户注册
 *
 */
public class ReqPkg5810 extends OnlineReqPkg {

    /**
     * 证件类型
     * 01 - 身份证
     * 02 - 护照/代码不详
     */
    @Field(index = 12, name = "KEYTYPE", size = 2, required = true)
    private final String keyType;

    /**
     * 客户ID
     */
    @Field(index = 13, name = "IDNO", size = 18, required = true)
    private final String idCard;

    /**
     * 姓名
     */
    @Field(index = 14, name = "SURNAME", size = 60, required = true)
    private final String name;

    /**
     * 手机号
     */
    @Field(index = 15, name = "MOBILE", size = 12, required = true)
    private final String mobile;

    /**
     * 产品代码
     */
    @Field(index = 16, name = "PRODUCT", type = PkgFieldType.NUMBER, size = 4, required = true)
    private final String product;

    /**
     * 是否同步短信给发卡行
     */
    @Field(index = 17, name = "SMSFLAG", type = PkgFieldType.BOOLEAN, size = 1, required = true)
    private final boolean smsFlag;

    /**
     * 是否采集风险控制信息
     * */
    @Field(index = 18, name = "RISK_YN", type = PkgFieldType.BOOLEAN, size = 1, required = true)
    private final boolean riskYn;

    /**
     * 风险等级
     * */
    @Field(index = 19, name = "RISK_LEL", size = 1, required = true)
    private final String riskLel;

    /**
     * 账户类型
     */
    @Field(index = 20, name = "ACC_TYPE", type = PkgFieldType.NUMBER, size = 1, required = true)
    private final String accType;

    /**
     * 发卡行代码
     * */
    @Field(index = 21, name = "FUCOMCODE", size = 9)
    private final String fucomCode;

    /**
     * 广告号
     * */
    @Field(index = 22, name = "ADNO", size = 20)
    private final String adNo;

    /**
     * 绑卡-卡号
     * */
    @Field(index = 23, name = "RECARD", size = 19, required = true)
    private final String recard;

    /**
     * 绑卡-性别
     * */
    @Field(index = 24, name = "GENDER", type = PkgFieldType.ENUM, size = 1, required = true)
    private final Gender gender;

    /**
     * 预留
     * */
    @Field(index = 25, name = "RESERVED", size = 199)
    private final String reserved;

    /**
     * The eleven body parameters cover all fourteen fields except KEYTYPE, PRODUCT and ACC_TYPE,
     * which the constructor derives or reads from configuration.
     */
    public ReqPkg5810(String seqNo, Date datePoint,
                      String idCard, String name, String mobile,
                      boolean smsFlag, boolean riskYn, String riskLel,
                      String fucomCode, String adNo,
                      String recard, Gender gender, String reserved) {
        super(5810L, seqNo, datePoint);

        this.idCard = PkgHelper.checkString("idCard", idCard);
        // This must run after idCard is checked, because it reads the checked value. An
        // 18-character id gives "01"; any other length, e.g. 15, gives "02". Assignment order
        // differs from the declared field order, where KEYTYPE sits at index 12 before IDNO at 13.
        this.keyType = (this.idCard.length() == 18) ? "01" : "02";
        this.name = PkgHelper.checkString("name", name);
        this.mobile = PkgHelper.checkString("mobile", mobile);

        // PRODUCT (configuration key product) and, below, ACC_TYPE (key acc-type) are declared
        // NUMBER with widths 4 and 1, and callers have no way to override either value.
        this.product = Configuration.getString("product");

        // Both flags are primitives stored as given, so there is no null case; their annotations
        // declare BOOLEAN of width 1.
        this.smsFlag = smsFlag;
        this.riskYn = riskYn;
        this.riskLel = PkgHelper.checkString(riskLel);

        this.accType = Configuration.getString("acc-type");
        this.fucomCode = PkgHelper.checkString(fucomCode);
        this.adNo = PkgHelper.checkString(adNo);

        // recard and gender use the named checks, matching their required = true annotations.
        this.recard = PkgHelper.checkString("recard", recard);
        this.gender = PkgHelper.checkEnum("gender", gender);
        this.reserved = PkgHelper.checkString(reserved);
    }
}
