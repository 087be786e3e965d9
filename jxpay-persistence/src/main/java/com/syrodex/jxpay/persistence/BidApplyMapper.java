/*
 * Turns one result row of BidApplyDao.findById's SELECT into a BidApply, reading each column by
 * position. Where the driver yields null, it substitutes a per-column default. Text columns
 * default to an empty string, while dates, decimals, longs and the boolean flag default to null.
 * As a result, in a mapped BidApply only the non-text getters can return null. The mapper keeps no
 * state between rows, and findById creates a new instance for each query.
 */
package com.syrodex.jxpay.persistence;

import org.xx.armory.db.DbRow;
import org.xx.armory.db.Mapper;

public final class BidApplyMapper implements Mapper {
    /**
     * Defaults used when a column reads as null. Where the default is itself null, the matching
     * fallback below simply passes null through.
     */
    private static final Long DEFAULT_JB_ID = null;
    /**
     * Every String default is empty rather than null, so a NULL VERSION, REMARK, RETMSG or other
     * text column comes out as "" in the result.
     */
    private static final String DEFAULT_VERSION = "";
    private static final java.util.Date DEFAULT_TRXDATE = null;
    private static final String DEFAULT_CARDNBR = "";
    private static final String DEFAULT_SERI_NO = "";
    private static final java.math.BigDecimal DEFAULT_AMOUNT = null;
    private static final java.util.Date DEFAULT_INTDATE = null;
    private static final String DEFAULT_INTTYPE = "";
    private static final String DEFAULT_INTPAYDAY = "";
    private static final java.util.Date DEFAULT_ENDDATE = null;
    private static final java.math.BigDecimal DEFAULT_YIELD = null;
    private static final Boolean DEFAULT_FRZFLAG = null;
    private static final String DEFAULT_BOSAMT_YN = "";
    private static final java.math.BigDecimal DEFAULT_BOSAMT = null;
    private static final String DEFAULT_REMARK = "";
    private static final Long DEFAULT_PRODUCT = null;
    private static final String DEFAULT_ACQRES = "";
    private static final String DEFAULT_RETCODE = "";
    private static final String DEFAULT_RETMSG = "";
    private static final String DEFAULT_NAME = "";
    private static final Long DEFAULT_BUYDATE = null;
    private static final Long DEFAULT_STATE = null;
    private static final String DEFAULT_AUTHCODE = "";
    private static final java.util.Date DEFAULT_DATEPOINT = null;
    private static final java.util.Date DEFAULT_DATEPOINT2 = null;
    private static final Long DEFAULT_DONE = null;
    private static final java.math.BigDecimal DEFAULT_FRZAMT = null;
    private static final java.math.BigDecimal DEFAULT_FORINCOME = null;
    private static final Long DEFAULT_TS_ID = null;

    /**
     * Index 0 is JB_ID and index 28 is TS_ID, following the SELECT list in BidApplyDao.findById
     * exactly. The getter used for each index must suit that column's type, for example getDecimal
     * for AMOUNT at 5 and getBoolean for FRZFLAG at 11. The result is returned as Object to
     * satisfy the Mapper interface, and the DAO casts it to BidApply.
     */
    public final Object execute(final DbRow row) {
        final Long jbId = row.getLong(0);
        final String version = row.getString(1);
        final java.util.Date trxdate = row.getDateTime(2);
        final String cardnbr = row.getString(3);
        final String seriNo = row.getString(4);
        final java.math.BigDecimal amount = row.getDecimal(5);
        final java.util.Date intdate = row.getDateTime(6);
        final String inttype = row.getString(7);
        final String intpayday = row.getString(8);
        final java.util.Date enddate = row.getDateTime(9);
        final java.math.BigDecimal yield = row.getDecimal(10);
        // Because DEFAULT_FRZFLAG is null, a NULL FRZFLAG stays null here rather than becoming
        // false.
        final Boolean frzflag = row.getBoolean(11);
        final String bosamtYn = row.getString(12);
        final java.math.BigDecimal bosamt = row.getDecimal(13);
        final String remark = row.getString(14);
        final Long product = row.getLong(15);
        final String acqres = row.getString(16);
        final String retcode = row.getString(17);
        final String retmsg = row.getString(18);
        final String name = row.getString(19);
        final Long buydate = row.getLong(20);
        final Long state = row.getLong(21);
        final String authcode = row.getString(22);
        final java.util.Date datepoint = row.getDateTime(23);
        final java.util.Date datepoint2 = row.getDateTime(24);
        final Long done = row.getLong(25);
        final java.math.BigDecimal frzamt = row.getDecimal(26);
        final java.math.BigDecimal forincome = row.getDecimal(27);
        final Long tsId = row.getLong(28);
        // Arguments are positional and must follow the BidApply constructor order. For example, a
        // NULL RETMSG at index 18 becomes "", while a NULL AMOUNT at index 5 stays null.
        return new BidApply(
        jbId != null ? jbId : DEFAULT_JB_ID,
        version != null ? version : DEFAULT_VERSION,
        trxdate != null ? trxdate : DEFAULT_TRXDATE,
        cardnbr != null ? cardnbr : DEFAULT_CARDNBR,
        seriNo != null ? seriNo : DEFAULT_SERI_NO,
        amount != null ? amount : DEFAULT_AMOUNT,
        intdate != null ? intdate : DEFAULT_INTDATE,
        inttype != null ? inttype : DEFAULT_INTTYPE,
        intpayday != null ? intpayday : DEFAULT_INTPAYDAY,
        enddate != null ? enddate : DEFAULT_ENDDATE,
        yield != null ? yield : DEFAULT_YIELD,
        frzflag != null ? frzflag : DEFAULT_FRZFLAG,
        bosamtYn != null ? bosamtYn : DEFAULT_BOSAMT_YN,
        bosamt != null ? bosamt : DEFAULT_BOSAMT,
        remark != null ? remark : DEFAULT_REMARK,
        product != null ? product : DEFAULT_PRODUCT,
        acqres != null ? acqres : DEFAULT_ACQRES,
        retcode != null ? retcode : DEFAULT_RETCODE,
        retmsg != null ? retmsg : DEFAULT_RETMSG,
        name != null ? name : DEFAULT_NAME,
        buydate != null ? buydate : DEFAULT_BUYDATE,
        state != null ? state : DEFAULT_STATE,
        authcode != null ? authcode : DEFAULT_AUTHCODE,
        datepoint != null ? datepoint : DEFAULT_DATEPOINT,
        datepoint2 != null ? datepoint2 : DEFAULT_DATEPOINT2,
        done != null ? done : DEFAULT_DONE,
        frzamt != null ? frzamt : DEFAULT_FRZAMT,
        forincome != null ? forincome : DEFAULT_FORINCOME,
        tsId != null ? tsId : DEFAULT_TS_ID
        );
    }
}
