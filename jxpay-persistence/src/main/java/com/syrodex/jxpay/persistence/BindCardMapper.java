/*
 * Turns one twenty-column result row into a BindCard by reading each column by its zero-based
 * position and passing the values, in the same order, to the BindCard constructor. A null String
 * column becomes an empty string, while Long and Date columns stay null, so callers can use text
 * fields without a null check but must still check ids, flags and dates. The query feeding this
 * mapper must list its columns in exactly the order the indexes assume.
 */
package com.syrodex.jxpay.persistence;

import java.util.Date;

import org.xx.armory.db.DbRow;
import org.xx.armory.db.Mapper;

/**
 * 用于将数据库记录映射城对应的entity.
 *
 *
 */
@SuppressWarnings("hiding")
public final class BindCardMapper implements Mapper {

    /**
     * The Long and Date defaults are null, so a null column stays null in the entity; only the
     * String defaults actually substitute a value.
     */
    private static final Long DEFAULT_JBC_ID = null;

    private static final String DEFAULT_CARDNBR = "";

    private static final String DEFAULT_PINFLAG = "";

    private static final String DEFAULT_PIN = "";

    private static final String DEFAULT_SIG_CARD = "";

    private static final String DEFAULT_SURNAME = "";

    private static final String DEFAULT_KEYTYPE = "";

    private static final String DEFAULT_IDNO = "";

    private static final String DEFAULT_MOBILE = "";

    private static final String DEFAULT_REMARK = "";

    private static final String DEFAULT_NAME = "";

    private static final String DEFAULT_SIGNFLAG = "";

    private static final Date DEFAULT_TXNDATE = null;

    private static final Date DEFAULT_DATEPOINT = null;

    private static final Date DEFAULT_DATEPOINT2 = null;

    private static final Long DEFAULT_DONE = null;

    private static final String DEFAULT_SEQNO = "";

    private static final String DEFAULT_RETCODE = "";

    private static final String DEFAULT_RETMSG = "";

    private static final Long DEFAULT_TS_ID = null;

    /**
     * Each local below is read by position, so index 0 must be the id column and index 19 the last
     * one; adding a column to the query shifts every later value.
     */
    @Override
    public final Object execute(DbRow row) {
        Long jbcId = row.getLong( 0 );

        String cardnbr = row.getString( 1 );

        String pinflag = row.getString( 2 );

        String pin = row.getString( 3 );

        String sigCard = row.getString( 4 );

        String surname = row.getString( 5 );

        String keytype = row.getString( 6 );

        String idno = row.getString( 7 );

        String mobile = row.getString( 8 );

        String remark = row.getString( 9 );

        String name = row.getString( 10 );

        String signflag = row.getString( 11 );

        Date txndate = row.getDateTime( 12 );

        Date datepoint = row.getDateTime( 13 );

        Date datepoint2 = row.getDateTime( 14 );

        Long done = row.getLong( 15 );

        String seqno = row.getString( 16 );

        String retcode = row.getString( 17 );

        String retmsg = row.getString( 18 );

        Long tsId = row.getLong( 19 );

        // Argument order must match the BindCard constructor's parameter order exactly; many
        // String parameters sit side by side, so swapping, for example, idno at index 7 and mobile
        // at index 8 still compiles and silently stores each value in the other field.
        return new BindCard( (jbcId != null) ? jbcId : DEFAULT_JBC_ID,
                (cardnbr != null) ? cardnbr : DEFAULT_CARDNBR,
                (pinflag != null) ? pinflag : DEFAULT_PINFLAG,
                (pin != null) ? pin : DEFAULT_PIN,
                (sigCard != null) ? sigCard : DEFAULT_SIG_CARD,
                (surname != null) ? surname : DEFAULT_SURNAME,
                (keytype != null) ? keytype : DEFAULT_KEYTYPE,
                (idno != null) ? idno : DEFAULT_IDNO,
                (mobile != null) ? mobile : DEFAULT_MOBILE,
                (remark != null) ? remark : DEFAULT_REMARK,
                (name != null) ? name : DEFAULT_NAME,
                (signflag != null) ? signflag : DEFAULT_SIGNFLAG,
                (txndate != null) ? txndate : DEFAULT_TXNDATE,
                (datepoint != null) ? datepoint : DEFAULT_DATEPOINT,
                (datepoint2 != null) ? datepoint2 : DEFAULT_DATEPOINT2,
                (done != null) ? done : DEFAULT_DONE,
                (seqno != null) ? seqno : DEFAULT_SEQNO,
                (retcode != null) ? retcode : DEFAULT_RETCODE,
                (retmsg != null) ? retmsg : DEFAULT_RETMSG,
                (tsId != null) ? tsId : DEFAULT_TS_ID );
    }
}
