package com.syrodex.jxpay;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Response for code 5800, with a key type, customer ID, name, count and return indicator. The
 * count and indicator are kept as raw strings and interpreted only in their accessors.
 */
public class RspPkg5800 extends OnlineRspPkg<RspSubPkg5800> {
    @Field(index = 12, name = "KEYTYPE", size = 2)
    private final String keyType;

    @Field(index = 13, name = "CUSTID", size = 18)
    private final String idNo;

    @Field(index = 14, name = "NAME", size = 60)
    private final String name;

    @Field(index = 15, name = "COUNT", type = PkgFieldType.NUMBER, size = 2)
    private final String size;

    @Field(index = 16, name = "RTN_IND", size = 1)
    private final String rtnInd;

    public RspPkg5800() {
        super(5800);
        this.keyType = "";
        this.idNo = "";
        this.name = "";
        this.size = "";
        this.rtnInd = "";
    }

    public String getKeyType() {
        return keyType;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getName() {
        return name;
    }

    /**
     * Parses the COUNT text with NumberUtils.toLong, which falls back to 0. So "05" gives 5, while
     * an empty or non-numeric value gives 0.
     */
    public final long getSize() {
        return NumberUtils.toLong(this.size, 0);
    }

    /**
     * True only when RTN_IND is exactly "1"; an empty indicator, as set by the constructor, gives
     * false.
     */
    public final boolean hasMore() {
        return "1".equals(this.rtnInd);
    }
}
