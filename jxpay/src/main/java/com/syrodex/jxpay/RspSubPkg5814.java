/*
 * Holds the fields of response package 5814: a card number, a transaction time, a cancel time and
 * a reserved text, each described by @Field metadata and read through getters.
 */
package com.syrodex.jxpay;

import java.util.Date;

public class RspSubPkg5814 extends OnlineRspSubPkg {
    public RspSubPkg5814() {
        super(5814L);
        sigCard = "";
        txnDate = 0L;
        cancelDate = 0L;
        reserved = "";
    }

    @Field(index = 15, name = "SIG_CARD", size = 19)
    private final String sigCard;
    @Field(index = 16, name = "TXNDATE|TXNTIME", type = PkgFieldType.DATE)
    private final long txnDate;
    @Field(index = 18, name = "CANCLDATE|CANCLTIME", type = PkgFieldType.DATE)
    private final long cancelDate;
    @Field(index = 20, name = "RESERVED", size = 60)
    private final String reserved;

    public String getSigCard() {
        return sigCard;
    }

    /**
     * Builds a new Date from the stored milliseconds on every call, so changing the result leaves
     * the field alone.
     */
    public Date getTxnDate() {
        return new Date(txnDate);
    }

    public Date getCancelDate() {
        return new Date(cancelDate);
    }

    public String getReserved() {
        return reserved;
    }
}
