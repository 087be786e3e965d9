/*
 * Builds a CancelEstablish from one result row by reading fourteen columns by position, in the
 * order CancelEstablishDao.findById selects them, from JCE_ID at 0 to DONE at 13. A null String
 * column becomes an empty string, while Long, BigDecimal and Date columns stay null because their
 * defaults are null. The values then go to the CancelEstablish constructor in its parameter order.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

import org.xx.armory.db.DbRow;
import org.xx.armory.db.Mapper;

/**
 * 用于将数据库记录映射城对应的entity.
 *
 *
 */
@SuppressWarnings("hiding")
public final class CancelEstablishMapper implements Mapper {

    private static final Long DEFAULT_JCE_ID = null;

    private static final String DEFAULT_FUPROD = "";

    private static final String DEFAULT_CARDNBR = "";

    /**
     * A null AMOUNT stays null rather than becoming zero, so a missing amount remains
     * distinguishable from a zero amount.
     */
    private static final BigDecimal DEFAULT_AMOUNT = null;

    private static final String DEFAULT_RESERVED = "";

    private static final String DEFAULT_TRDRESV = "";

    private static final String DEFAULT_NAME = "";

    private static final Date DEFAULT_INPDATE = null;

    private static final Long DEFAULT_STATE = null;

    private static final String DEFAULT_CARDNBR_SU = "";

    private static final String DEFAULT_NAME_SU = "";

    private static final Date DEFAULT_DATEPOINT = null;

    private static final Date DEFAULT_DATEPOINT2 = null;

    private static final Long DEFAULT_DONE = null;

    /**
     * Called through the session's queryRow for the matched row; reordering the SELECT columns
     * shifts every value read below.
     */
    @Override
    public final Object execute(DbRow row) {
        Long jceId = row.getLong( 0 );

        String fuprod = row.getString( 1 );

        String cardnbr = row.getString( 2 );

        BigDecimal amount = row.getDecimal( 3 );

        String reserved = row.getString( 4 );

        String trdresv = row.getString( 5 );

        String name = row.getString( 6 );

        Date inpdate = row.getDateTime( 7 );

        Long state = row.getLong( 8 );

        String cardnbrSu = row.getString( 9 );

        String nameSu = row.getString( 10 );

        Date datepoint = row.getDateTime( 11 );

        Date datepoint2 = row.getDateTime( 12 );

        Long done = row.getLong( 13 );

        // Several String parameters sit side by side, for example CARDNBR from index 2 and NAME
        // from index 6, so a swapped argument still compiles and stores the wrong column.
        return new CancelEstablish( (jceId != null) ? jceId : DEFAULT_JCE_ID,
                (fuprod != null) ? fuprod : DEFAULT_FUPROD,
                (cardnbr != null) ? cardnbr : DEFAULT_CARDNBR,
                (amount != null) ? amount : DEFAULT_AMOUNT,
                (reserved != null) ? reserved : DEFAULT_RESERVED,
                (trdresv != null) ? trdresv : DEFAULT_TRDRESV,
                (name != null) ? name : DEFAULT_NAME,
                (inpdate != null) ? inpdate : DEFAULT_INPDATE,
                (state != null) ? state : DEFAULT_STATE,
                (cardnbrSu != null) ? cardnbrSu : DEFAULT_CARDNBR_SU,
                (nameSu != null) ? nameSu : DEFAULT_NAME_SU,
                (datepoint != null) ? datepoint : DEFAULT_DATEPOINT,
                (datepoint2 != null) ? datepoint2 : DEFAULT_DATEPOINT2,
                (done != null) ? done : DEFAULT_DONE );
    }
}
