/*
 * Holds the request with transaction code 5824 (账户交易明细网上查询). It carries the card, PIN flag and
 * optional PIN, a date range, a transaction type and type flag, and a resume position from an
 * earlier query. The constructor uses commons-lang3 to split the caller's last entry date-time
 * into the NX_INPD and NX_INPT strings. It converts the other dates through checkDate and derives
 * RTN_IND from the last transaction number. All fields are final and set once.
 */
package com.syrodex.jxpay;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * 账户交易明细网上查询
 *
 */
public class ReqPkg5824 extends OnlineReqPkg {

    /**
     * 绑卡号
     */
    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    @Field(index = 13, name = "PINFLAG", size = 1, type = PkgFieldType.ENUM, required = true)
    private final PinFlag pinFlag;

    @Field(index = 14, name = "PIN", size = 8)
    private final String pin;

    /**
     * 查询起始日期 YYYYMMDD
     */
    @Field(index = 15, name = "STARTDATE", type = PkgFieldType.DATE)
    private final long startDate;

    /**
     * 查询截止日期 YYYYMMDD
     */
    @Field(index = 16, name = "ENDDATE", type = PkgFieldType.DATE)
    private final long endDate;

    @Field(index = 17, name = "RTN_IND", size = 1)
    private final String rtnInd;

    /**
     * 上笔查询返回的最后一条交易的录入日期
     */
    @Field(index = 18, name = "NX_INPD", size = 8)
    private final String nxInpd;

    /**
     * 上笔查询出来的最后一条交易的记账日期
     */
    @Field(index = 19, name = "NX_RELD", type = PkgFieldType.DATE)
    private final long nxReld;

    /**
     * 上笔查询返回的最后一条交易的录入时间
     */
    @Field(index = 20, name = "NX_INPT", size = 8)
    private final String nxInpt;

    @Field(index = 21, name = "NX_TRNN", size = 6)
    private final String nxTrnn;

    @Field(index = 22, name = "TRANTYPE", type = PkgFieldType.ENUM, size = 4)
    private final TranType tranType;

    @Field(index = 23, name = "TYPE_FLAG", type = PkgFieldType.ENUM, size = 1)
    private final TranTypeFlag tranFlag;

    @Field(index = 24, name = "RESERVED", size = 200)
    private final String reserved;

    public ReqPkg5824(String seqNo, Date datePoint,
                      String cnId, PinFlag pinFlag, String pin,
                      Date startDate, Date endDate,
                      TranType tranType, TranTypeFlag tranFlag,
                      String lastOrderNo, Date lastInpDate, Date lastRelDate,
                      String reserved) {
        super(5824L, seqNo, datePoint);

        this.cnId = PkgHelper.checkString("cnId", cnId);
        this.pinFlag = PkgHelper.checkEnum("pinFlag", pinFlag);
        this.pin = PkgHelper.checkString(pin);

        this.startDate = PkgHelper.checkDate(startDate);
        this.endDate = PkgHelper.checkDate(endDate);

        this.tranType = PkgHelper.checkEnum("tranType", tranType);
        this.tranFlag = PkgHelper.checkEnum("tranFlag", tranFlag);

        // lastInpDate is formatted as 14 characters, yyyyMMddHHmmss, so the next two lines can
        // split it by position; a null date becomes an empty string instead.
        String lastInpDateText = (lastInpDate == null) ? "" : DateFormatUtils.format(lastInpDate, "yyyyMMddHHmmss");
        // Keeps the first 8 characters, the yyyyMMdd part, for NX_INPD; an empty text yields an
        // empty string.
        this.nxInpd = StringUtils.left(lastInpDateText, 8);
        // Takes the HHmmss part from position 8 onward and appends "00", giving the 8 characters
        // NX_INPT is sized for. When lastInpDate is null, the field is just "00".
        this.nxInpt = StringUtils.substring(lastInpDateText, 8) + "00";

        this.nxReld = PkgHelper.checkDate(lastRelDate);
        // NX_TRNN (width 6) carries the caller's lastOrderNo, and RTN_IND on the next step is "1"
        // only when that value is non-empty.
        this.nxTrnn = PkgHelper.checkString(lastOrderNo);

        this.rtnInd = this.nxTrnn.isEmpty() ? "" : "1";
        this.reserved = PkgHelper.checkString(reserved);
    }
}
