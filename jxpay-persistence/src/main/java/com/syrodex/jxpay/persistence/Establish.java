/*
 * Holds one row of JX_ESTABLISH as 20 final fields, filled by EstablishMapper in
 * EstablishDao.findById. Equality, hashing and toString use jeId only, so instances with the same
 * id act as the same key in maps and sets even if other fields differ.
 */
package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

public final class Establish {
    private final Long jeId;
    private final String fuprod;
    private final String prodDesc;
    private final String cardnbr;
    private final BigDecimal amount;
    private final String inttype;
    private final String intpayday;
    private final String loanTerm;
    private final BigDecimal yield;
    private final String cardnbrSu;
    private final String cardnbrMy;
    private final String reserved;
    private final String trdresv;
    private final String name;
    private final Date inpdate;
    /**
     * Boxed so that a null STATE column can stay null.
     */
    private final Long state;
    private final String nameSu;
    private final Date datepoint;
    private final Date datepoint2;
    /**
     * The status that EstablishDao.findById filters on and EstablishDao.updateStatus sets;
     * updateStatus leaves rows already at 2 alone.
     */
    private final Long done;

    /**
     * Parameter order follows the SELECT list in EstablishDao.findById, from JE_ID to DONE;
     * swapping two neighbouring parameters of the same type, such as cardnbrSu and cardnbrMy,
     * would compile and silently exchange their values.
     */
    public Establish(Long jeId, String fuprod, String prodDesc, String cardnbr, BigDecimal amount, String inttype, String intpayday, String loanTerm, BigDecimal yield, String cardnbrSu, String cardnbrMy, String reserved, String trdresv, String name, Date inpdate, Long state, String nameSu, Date datepoint, Date datepoint2, Long done) {
        this.jeId = jeId;
        this.fuprod = fuprod;
        this.prodDesc = prodDesc;
        this.cardnbr = cardnbr;
        this.amount = amount;
        this.inttype = inttype;
        this.intpayday = intpayday;
        this.loanTerm = loanTerm;
        this.yield = yield;
        this.cardnbrSu = cardnbrSu;
        this.cardnbrMy = cardnbrMy;
        this.reserved = reserved;
        this.trdresv = trdresv;
        this.name = name;
        this.inpdate = inpdate;
        this.state = state;
        this.nameSu = nameSu;
        // Date values are kept as the given references and returned as such by the getters.
        this.datepoint = datepoint;
        this.datepoint2 = datepoint2;
        this.done = done;
    }

    public Long getJeId() {
        return jeId;
    }

    public String getFuprod() {
        return fuprod;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public String getCardnbr() {
        return cardnbr;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getInttype() {
        return inttype;
    }

    public String getIntpayday() {
        return intpayday;
    }

    public String getLoanTerm() {
        return loanTerm;
    }

    public BigDecimal getYield() {
        return yield;
    }

    public String getCardnbrSu() {
        return cardnbrSu;
    }

    public String getCardnbrMy() {
        return cardnbrMy;
    }

    public String getReserved() {
        return reserved;
    }

    public String getTrdresv() {
        return trdresv;
    }

    public String getName() {
        return name;
    }

    public Date getInpdate() {
        return inpdate;
    }

    public Long getState() {
        return state;
    }

    public String getNameSu() {
        return nameSu;
    }

    public Date getDatepoint() {
        return datepoint;
    }

    public Date getDatepoint2() {
        return datepoint2;
    }

    public Long getDone() {
        return done;
    }

    @Override
    public boolean equals(Object obj) {
        // Only jeId decides equality; two instances whose jeId is null are equal to each other.
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        Establish other = (Establish) obj;
        if (jeId == null) {
            if (other.jeId != null) return false;
        } else if (!jeId.equals(other.jeId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, so hashing agrees with equals.
        return jeId == null ? 0 : jeId.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the id, for example Establish [jeId=42], and leaves every other field out.
        return new StringBuilder().
                append("Establish [").
                append("jeId=").append(jeId).
                append("]").
                toString();
    }
}
