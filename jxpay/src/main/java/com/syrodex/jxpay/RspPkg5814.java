/*
 * Response package with code 5814 holding card number, name and a one-wide CURRNO number, with
 * RspSubPkg5814 as its sub-package type parameter.
 */
package com.syrodex.jxpay;

import org.apache.commons.lang3.math.NumberUtils;

public final class RspPkg5814 extends OnlineRspPkg<RspSubPkg5814> {

    public RspPkg5814() {
        super(5814L);
        cnId = "";
        name = "";
        size = "";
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
     * CURRNO is one character wide here, so it carries at most a single digit, where RspPkg5809
     * allows two.
     */
    @Field(index = 14, name = "CURRNO", type = PkgFieldType.NUMBER, size = 1)
    private final String size;

    /**
     * Returns 0 when the text is null, empty or not a number. For example, "3" gives 3.
     */
    public final long getSize() {
        return NumberUtils.toLong(size, 0L);
    }

}
