/*
 * Response package with code 5815 holding card number, name, a required one-character account
 * type, two 12-wide CURRENCY balances, a CURRNO number and an RTN_IND flag. CURRNO is parsed to a
 * long only in getSize, and RTN_IND is exposed only as the boolean from hasMore.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;

import org.apache.commons.lang3.math.NumberUtils;

public class RspPkg5815 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {

    /**
     * Both balances start at BigDecimal.ZERO, and every text field starts as "".
     */
    public RspPkg5815() {
        super(5815L);
        cnId = "";
        name = "";
        accType = "";
        availBalance = BigDecimal.ZERO;
        currBalance = BigDecimal.ZERO;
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
     * ACC_TYPE is marked required alongside CARDNBR.
     */
    @Field(index = 14, name = "ACC_TYPE", size = 1, required = true)
    private final String accType;

    public String getAccType() {
        return accType;
    }

    /**
     * Balances are 12 wide here, while RspPkg5863 uses 17 for the same fields.
     */
    @Field(index = 15, name = "AVAIL_BAL", type = PkgFieldType.CURRENCY, size = 12)
    private final BigDecimal availBalance;

    public BigDecimal getAvailBalance() {
        return availBalance;
    }

    @Field(index = 16, name = "CURR_BAL", type = PkgFieldType.CURRENCY, size = 12)
    private final BigDecimal currBalance;

    public BigDecimal getCurrBalance() {
        return currBalance;
    }

    @Field(index = 17, name = "CURRNO", type = PkgFieldType.NUMBER, size = 2)
    private final String size;

    /**
     * NumberUtils.toLong returns 0 for null, "" or text like "a1". For example, "12" gives 12.
     */
    public final long getSize() {
        return NumberUtils.toLong(size, 0L);
    }

    /**
     * rtnInd has no getter of its own and is read only by hasMore.
     */
    @Field(index = 18, name = "RTN_IND", size = 1)
    private final String rtnInd;

    /**
     * True only for exactly "1". Values such as "", "0", " 1" or null give false, because calling
     * equals on the "1" literal never throws on null.
     */
    public final boolean hasMore() {
        return "1".equals(rtnInd);
    }
}
