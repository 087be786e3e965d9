/*
 * Turns one result row of a cancel-tender query into a CancelTender by reading 24 columns by
 * position and passing them, in the same order, to the CancelTender constructor. Text columns that
 * read as null are replaced with an empty string, while number and date columns keep null, so the
 * String fields receive "" rather than null. The class keeps no instance state, so one instance
 * can map any number of rows.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

import org.xx.armory.db.DbRow;
import org.xx.armory.db.Mapper;

public final class CancelTenderMapper implements Mapper {
    /**
     * Fallbacks used when a column reads as null; the null-valued ones leave such columns null,
     * and only the String ones actually change the value.
     */
    private static final Long DEFAULT_JCT_ID = null;
    private static final String DEFAULT_CARDNBR = "";
    private static final String DEFAULT_PINFLAG = "";
    private static final String DEFAULT_PIN = "";
    private static final String DEFAULT_SERI_NO = "";
    private static final String DEFAULT_OLDSEQNO = "";
    private static final BigDecimal DEFAULT_AMOUNT = null;
    private static final String DEFAULT_REMARK = "";
    private static final String DEFAULT_NAME = "";
    private static final Long DEFAULT_PRMNO = null;
    private static final BigDecimal DEFAULT_FRZAMT = null;
    private static final BigDecimal DEFAULT_FORINCOME = null;
    private static final Date DEFAULT_BUYDATE = null;
    private static final Long DEFAULT_STATE = null;
    private static final BigDecimal DEFAULT_BOSAMT = null;
    private static final String DEFAULT_RESERVED = "";
    private static final Long DEFAULT_TS_ID = null;
    private static final String DEFAULT_RETCODE = "";
    private static final String DEFAULT_RETMSG = "";
    private static final String DEFAULT_SEQNO = "";
    private static final Date DEFAULT_TRXDATE = null;
    private static final Long DEFAULT_DONE = null;
    private static final Date DEFAULT_DATEPOINT = null;
    private static final Date DEFAULT_DATEPOINT2 = null;

    /**
     * Reads indexes 0 to 23 in order, so the query feeding this mapper must select its columns in
     * exactly this order; a column moved in the SELECT lands in the wrong field or is read with
     * the wrong getter.
     */
    @Override
    public Object execute(DbRow row) {
        // The id, prmno, state, tsId and done columns are read as boxed Long values, so a null
        // column can stay null.
        Long jctId = row.getLong(0);
        String cardnbr = row.getString(1);
        String pinflag = row.getString(2);
        String pin = row.getString(3);
        String seriNo = row.getString(4);
        String oldseqno = row.getString(5);
        BigDecimal amount = row.getDecimal(6);
        String remark = row.getString(7);
        String name = row.getString(8);
        Long prmno = row.getLong(9);
        BigDecimal frzamt = row.getDecimal(10);
        BigDecimal forincome = row.getDecimal(11);
        Date buydate = row.getDateTime(12);
        Long state = row.getLong(13);
        BigDecimal bosamt = row.getDecimal(14);
        String reserved = row.getString(15);
        Long tsId = row.getLong(16);
        String retcode = row.getString(17);
        String retmsg = row.getString(18);
        String seqno = row.getString(19);
        Date trxdate = row.getDateTime(20);
        Long done = row.getLong(21);
        Date datepoint = row.getDateTime(22);
        Date datepoint2 = row.getDateTime(23);
        // Each argument falls back to its DEFAULT_ constant only when the read value is null; for
        // example a null at index 1 gives cardnbr "", while a null at index 6 leaves amount null.
        return new CancelTender(
                (jctId == null ? DEFAULT_JCT_ID : jctId),
                (cardnbr == null ? DEFAULT_CARDNBR : cardnbr),
                (pinflag == null ? DEFAULT_PINFLAG : pinflag),
                (pin == null ? DEFAULT_PIN : pin),
                (seriNo == null ? DEFAULT_SERI_NO : seriNo),
                (oldseqno == null ? DEFAULT_OLDSEQNO : oldseqno),
                (amount == null ? DEFAULT_AMOUNT : amount),
                (remark == null ? DEFAULT_REMARK : remark),
                (name == null ? DEFAULT_NAME : name),
                (prmno == null ? DEFAULT_PRMNO : prmno),
                (frzamt == null ? DEFAULT_FRZAMT : frzamt),
                (forincome == null ? DEFAULT_FORINCOME : forincome),
                (buydate == null ? DEFAULT_BUYDATE : buydate),
                (state == null ? DEFAULT_STATE : state),
                (bosamt == null ? DEFAULT_BOSAMT : bosamt),
                (reserved == null ? DEFAULT_RESERVED : reserved),
                (tsId == null ? DEFAULT_TS_ID : tsId),
                (retcode == null ? DEFAULT_RETCODE : retcode),
                (retmsg == null ? DEFAULT_RETMSG : retmsg),
                (seqno == null ? DEFAULT_SEQNO : seqno),
                (trxdate == null ? DEFAULT_TRXDATE : trxdate),
                (done == null ? DEFAULT_DONE : done),
                (datepoint == null ? DEFAULT_DATEPOINT : datepoint),
                (datepoint2 == null ? DEFAULT_DATEPOINT2 : datepoint2)
        );
    }
}
