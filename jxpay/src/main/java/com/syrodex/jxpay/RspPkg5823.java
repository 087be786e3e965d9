/*
 * Response package with code 5823 holding card number, name, a two-wide CURRNO number and an
 * RTN_IND flag, with RspSubPkg5823 as its sub-package type parameter. CURRNO is parsed in getSize,
 * and RTN_IND is read only through hasMore.
 */
package com.syrodex.jxpay;

import org.apache.commons.lang3.math.NumberUtils;

public class RspPkg5823 extends OnlineRspPkg<RspSubPkg5823> {

    public RspPkg5823() {
        super(5823L);
        cnId = "";
        name = "";
        size = "";
        rtnInd = "";
    }

    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    public final String getCnId() {
        return cnId;
    }

    @Field(index = 13, name = "NAME", size = 60)
    private final String name;

    public final String getName() {
        return name;
    }

    /**
     * Kept as NUMBER text, two characters wide, and converted only when getSize is called.
     */
    @Field(index = 14, name = "CURRNO", size = 2, type = PkgFieldType.NUMBER)
    private final String size;

    /**
     * Unparsable or missing text gives 0. For example, "04" gives 4.
     */
    public final long getSize() {
        return NumberUtils.toLong(size, 0L);
    }

    @Field(index = 15, name = "RTN_IND", size = 1)
    private final String rtnInd;

    /**
     * Exactly "1" gives true. Anything else, null included, gives false.
     */
    public final boolean hasMore() {
        return "1".equals(rtnInd);
    }
}
