/*
 * Maps one JX_CREDIT_ASSIGN row, as selected by CreditAssignDao.findById, to a CreditAssign by
 * reading 17 columns by position. String columns that read as null become ""; the Long, Date,
 * BigDecimal and Boolean columns keep null.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

import org.xx.armory.db.DbRow;
import org.xx.armory.db.Mapper;

public final class CreditAssignMapper implements Mapper {
    /**
     * Null defaults make the fallback a no-op for those columns; only the "" defaults change a
     * value.
     */
    private static final Long DEFAULT_JCA_ID = null;
    private static final Date DEFAULT_DATEPOINT = null;
    private static final String DEFAULT_CARDNBRI = "";
    private static final String DEFAULT_CARDNBRO = "";
    private static final BigDecimal DEFAULT_AMOUNT = null;
    private static final BigDecimal DEFAULT_TRPRICE = null;
    private static final Boolean DEFAULT_FEEWAY = null;
    private static final BigDecimal DEFAULT_FEE = null;
    private static final Date DEFAULT_INTDATE = null;
    private static final BigDecimal DEFAULT_YIELD = null;
    private static final String DEFAULT_REMARK = "";
    private static final String DEFAULT_RESERVED = "";
    private static final Date DEFAULT_TRXDATE = null;
    private static final String DEFAULT_SERI_NO = "";
    private static final String DEFAULT_OLDSEQNO = "";
    private static final BigDecimal DEFAULT_TBALACE = null;
    private static final String DEFAULT_ACQRES = "";

    /**
     * Keeps no state between calls, so one instance could map any number of rows; findById creates
     * a new one per query.
     */
    @Override
    public Object execute(DbRow row) {
        // Indexes 0 to 16 follow the SELECT list in CreditAssignDao.findById, JCA_ID through
        // ACQRES; reordering that list without changing these indexes puts values in the wrong
        // fields.
        Long jcaId = row.getLong(0);
        Date datepoint = row.getDateTime(1);
        String cardnbri = row.getString(2);
        String cardnbro = row.getString(3);
        BigDecimal amount = row.getDecimal(4);
        BigDecimal trprice = row.getDecimal(5);
        // FEEWAY is the one column read as Boolean, matching the Boolean feeway parameter of
        // CreditAssign.
        Boolean feeway = row.getBoolean(6);
        BigDecimal fee = row.getDecimal(7);
        Date intdate = row.getDateTime(8);
        BigDecimal yield = row.getDecimal(9);
        String remark = row.getString(10);
        String reserved = row.getString(11);
        Date trxdate = row.getDateTime(12);
        String seriNo = row.getString(13);
        String oldseqno = row.getString(14);
        BigDecimal tbalace = row.getDecimal(15);
        String acqres = row.getString(16);
        // Example: a row with a null CARDNBRO and a null FEE yields cardnbro "" and fee null;
        // every other value passes through unchanged.
        return new CreditAssign(
                (jcaId == null ? DEFAULT_JCA_ID : jcaId),
                (datepoint == null ? DEFAULT_DATEPOINT : datepoint),
                (cardnbri == null ? DEFAULT_CARDNBRI : cardnbri),
                (cardnbro == null ? DEFAULT_CARDNBRO : cardnbro),
                (amount == null ? DEFAULT_AMOUNT : amount),
                (trprice == null ? DEFAULT_TRPRICE : trprice),
                (feeway == null ? DEFAULT_FEEWAY : feeway),
                (fee == null ? DEFAULT_FEE : fee),
                (intdate == null ? DEFAULT_INTDATE : intdate),
                (yield == null ? DEFAULT_YIELD : yield),
                (remark == null ? DEFAULT_REMARK : remark),
                (reserved == null ? DEFAULT_RESERVED : reserved),
                (trxdate == null ? DEFAULT_TRXDATE : trxdate),
                (seriNo == null ? DEFAULT_SERI_NO : seriNo),
                (oldseqno == null ? DEFAULT_OLDSEQNO : oldseqno),
                (tbalace == null ? DEFAULT_TBALACE : tbalace),
                (acqres == null ? DEFAULT_ACQRES : acqres)
        );
    }
}
