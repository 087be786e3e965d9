/*
 * Response package with code 5819 that stores CARDNBR and NAME in fields named cnId2 and name2,
 * plus CURRNO and RTN_IND, with RspSubPkg5819 as its sub-package type parameter. RTN_IND is
 * exposed both as raw text and as the hasMore boolean.
 */
package com.syrodex.jxpay;

import org.apache.commons.lang3.math.NumberUtils;

public class RspPkg5819 extends OnlineRspPkg<RspSubPkg5819> {

    public RspPkg5819() {
        super(5819L);
        cnId2 = "";
        name2 = "";
        size = "";
        rtnInd = "";
    }

    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId2;

    public final String getCnId2() {
        return cnId2;
    }

    @Field(index = 13, name = "NAME", size = 60)
    private final String name2;

    public final String getName2() {
        return name2;
    }

    @Field(index = 14, name = "CURRNO", type = PkgFieldType.NUMBER, size = 2)
    private final String size;

    public final long getSize() {
        return NumberUtils.toLong(size, 0L);
    }

    /**
     * RTN_IND is typed NUMBER but kept as a String, so getRtnInd returns the text exactly as
     * stored.
     */
    @Field(index = 15, name = "RTN_IND", type = PkgFieldType.NUMBER, size = 1)
    private final String rtnInd;

    public String getRtnInd() {
        return rtnInd;
    }

    /**
     * True only when rtnInd equals "1". "0", "" and null all give false.
     */
    public final boolean hasMore() {
        return "1".equals(rtnInd);
    }

}
