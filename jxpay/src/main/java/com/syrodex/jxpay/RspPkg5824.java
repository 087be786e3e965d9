/*
 * Response package with code 5824 holding card number, name, a CURRNO number, a start and an end
 * timestamp, and an RTN_IND flag, with RspSubPkg5824 as its sub-package type parameter. CURRNO is
 * parsed in getSize, and RTN_IND is turned into a boolean by hasMore.
 */
package com.syrodex.jxpay;

import org.apache.commons.lang3.math.NumberUtils;

public final class RspPkg5824 extends OnlineRspPkg<RspSubPkg5824> {

    public RspPkg5824() {
        super(5824L);
        cnId = "";
        name = "";
        size = "";
        // Both timestamps start at 0L, and the text fields start as "".
        startDate = 0L;
        endDate = 0L;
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

    @Field(index = 14, name = "CURRNO", size = 2, type = PkgFieldType.NUMBER)
    private final String size;

    /**
     * NumberUtils.toLong returns 0 for null or non-numeric text. For example, "10" gives 10.
     */
    public final long getSize() {
        return NumberUtils.toLong(size, 0L);
    }

    /**
     * STARTDATE and ENDDATE are DATE-typed with no size and are kept as long values, like the DATE
     * fields in the other packages.
     */
    @Field(index = 15, name = "STARTDATE", type = PkgFieldType.DATE)
    private final long startDate;

    @Field(index = 16, name = "ENDDATE", type = PkgFieldType.DATE)
    private final long endDate;

    @Field(index = 17, name = "RTN_IND", size = 1)
    private final String rtnInd;

    /**
     * Returns true only for the exact text "1".
     */
    public final boolean hasMore() { return "1".equals(rtnInd); }

}
