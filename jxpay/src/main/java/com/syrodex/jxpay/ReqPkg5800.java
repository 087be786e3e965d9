/*
 * Builds request 5800 from an ID number and an optional card number; the constructor derives the
 * ID type and the reply flag from these inputs, so callers set neither one directly.
 */
package com.syrodex.jxpay;

import java.util.Date;

import org.xx.armory.commons.Validators;

/** 查询绑卡接口请求报文 */
public class ReqPkg5800 extends OnlineReqPkg {
    /** 证件类型，由 {@link PkgHelper#idType(String)} 决定。 */
    @Field(index = 12, name = "KEYTYPE", size = 2, required = true)
    private final String keyType;

    /** 证件号。 */
    @Field(index = 13, name = "CUSTID", size = 18, required = true)
    private final String idNo;

    /** 接口回应标识，提交了银行卡号时为 <code>1</code>，否则为空。 */
    @Field(index = 14, name = "RTN_IND", size = 1, fixed = "")
    private final String rtnInd;

    /** 银行卡号，可以为空。 */
    @Field(index = 15, name = "CARDNBR", size = 19)
    private final String cnId;

    /** 预留。 */
    @Field(index = 16, name = "RESERVED", size = 20)
    private final String reserved;

    public ReqPkg5800(String seqNo, Date datePoint, String idNo, String cnId, String reserved) {
        super(5800, seqNo, datePoint);
        this.idNo = Validators.checkString(idNo, "idNo");
        // Taken from the raw argument by length: 18 characters gives 01, 15 gives 02, and any
        // other length gives 20.
        this.keyType = PkgHelper.idType(idNo);
        this.cnId = Validators.checkString(cnId);
        // RTN_IND is 1 only when a card number was supplied, and empty otherwise.
        this.rtnInd = Validators.checkString(this.cnId.isEmpty() ? "" : "1");
        this.reserved = Validators.checkString(reserved);
    }
}
