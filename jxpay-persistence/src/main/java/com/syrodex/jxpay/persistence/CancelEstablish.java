/*
 * Immutable holder for one JX_CANCEL_ESTABLISH row: every field is final, set once by the
 * constructor and exposed only through getters. Identity rests on the jceId key alone, so equals
 * and hashCode ignore all other columns, and two objects read at different times for the same key
 * compare equal even if DONE or STATE changed in between.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

/**
 * JX_CANCEL_ESTABLISH 表对应的实体类.
 *
 *
 */
@SuppressWarnings("hiding")
public final class CancelEstablish {

    private final Long jceId;

    private final String fuprod;

    private final String cardnbr;

    private final BigDecimal amount;

    private final String reserved;

    private final String trdresv;

    private final String name;

    private final Date inpdate;

    /**
     * STATE is held as a Long, matching how CancelEstablishMapper reads column 8.
     */
    private final Long state;

    private final String cardnbrSu;

    private final String nameSu;

    private final Date datepoint;

    private final Date datepoint2;

    /**
     * DONE is the status column CancelEstablishDao filters on when reading and guards on when
     * updating; its updateStatus never changes a row whose DONE is 2.
     */
    private final Long done;

    /**
     * Values are stored as given, with no null check or copy; the mapper's defaults are the only
     * place blanks are filled in, and the Date and BigDecimal references are shared with the
     * caller.
     */
    public CancelEstablish(Long jceId, String fuprod, String cardnbr, BigDecimal amount, String reserved,
            String trdresv, String name, Date inpdate, Long state, String cardnbrSu, String nameSu, Date datepoint,
            Date datepoint2, Long done) {
        super();
        this.jceId = jceId;
        this.fuprod = fuprod;
        this.cardnbr = cardnbr;
        this.amount = amount;
        this.reserved = reserved;
        this.trdresv = trdresv;
        this.name = name;
        this.inpdate = inpdate;
        this.state = state;
        this.cardnbrSu = cardnbrSu;
        this.nameSu = nameSu;
        this.datepoint = datepoint;
        this.datepoint2 = datepoint2;
        this.done = done;
    }

    public final Long getJceId() {
        return jceId;
    }

    public final String getFuprod() {
        return fuprod;
    }

    public final String getCardnbr() {
        return cardnbr;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    public final String getReserved() {
        return reserved;
    }

    public final String getTrdresv() {
        return trdresv;
    }

    public final String getName() {
        return name;
    }

    public final Date getInpdate() {
        return inpdate;
    }

    public final Long getState() {
        return state;
    }

    public final String getCardnbrSu() {
        return cardnbrSu;
    }

    public final String getNameSu() {
        return nameSu;
    }

    public final Date getDatepoint() {
        return datepoint;
    }

    public final Date getDatepoint2() {
        return datepoint2;
    }

    public final Long getDone() {
        return done;
    }

    /**
     * Equality uses only jceId, and two instances whose ids are both null are also equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        CancelEstablish other = (CancelEstablish) obj;

        if (jceId == null) {
            if (other.jceId != null) {
                return false;
            }
        } else if (!jceId.equals( other.jceId ) ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null id hashes to 0, and any other id uses Long's hash.
        return (jceId == null) ? 0 : jceId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        // Prints only the key, for example CancelEstablish [jceId=42], so logged objects show none
        // of the card number or name columns.
        buf.append( "CancelEstablish [" ).append( "jceId=" ).append( jceId ).append( "]" );
        return buf.toString();
    }
}
