/*
 * Response package with code 5809 holding card number, name, a CURRNO number and an RTN_IND flag,
 * with RspSubPkg5809 as its sub-package type parameter.
 */
package com.syrodex.jxpay;

import org.apache.commons.lang3.math.NumberUtils;

public class RspPkg5809 extends OnlineRspPkg<RspSubPkg5809> {

    public RspPkg5809() {
        super(5809L);
        cnId = "";
        name = "";
        size = "";
        rtnInd = "";
    }

    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    public String getCnId() {
        return cnId;
    }

    @Field(index = 13, name = "NAME", size = 60)
    private final String name;

    public String getName() {
        return name;
    }

    /**
     * CURRNO is kept as the two-wide NUMBER text and parsed only in getSize.
     */
    @Field(index = 14, name = "CURRNO", size = 2, type = PkgFieldType.NUMBER)
    private final String size;

    /**
     * NumberUtils.toLong falls back to 0 for null, empty or non-numeric text: "07" gives 7 and ""
     * gives 0.
     */
    public final long getSize() {
        return NumberUtils.toLong(size, 0L);
    }

    @Field(index = 15, name = "RTN_IND", size = 1)
    private final String rtnInd;

    public String getRtnInd() {
        return rtnInd;
    }

}
