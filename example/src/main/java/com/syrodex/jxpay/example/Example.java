package com.syrodex.jxpay.example;

import com.syrodex.jxpay.Card;
import com.syrodex.jxpay.CardBalance;
import com.syrodex.jxpay.OnlineService;
import com.syrodex.jxpay.PkgHelper;
import com.syrodex.jxpay.config.BasicConfigurator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;

import org.h2.jdbcx.JdbcDataSource;
import org.xx.armory.db.SessionFactory;

/**
 * What a platform does with jxpay: it loads the configuration, gives a service a session factory
 * over its database, keeps a person's registration as a JX_USER record, registers the person's
 * card with the bank, and reads the person's cards and their balances.
 * <p>
 * The bundled settings point at the bank stand-in (stubs/bank) on localhost:18080, which must be
 * running; its sample data file knows this person.
 * </p>
 */
public final class Example {
    private static final long ID = 1L;
    private static final String ID_NO = "110101198805050018";

    private Example() {
    }

    public static void main(String[] args) throws SQLException {
        BasicConfigurator.configure();

        // The platform's database: here H2 in memory, in Oracle mode, with the shipped schema.
        final JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL("jdbc:h2:mem:example;MODE=Oracle;DB_CLOSE_DELAY=-1");
        try (Connection conn = dataSource.getConnection();
                Statement stmt = conn.createStatement()) {
            stmt.execute("RUNSCRIPT FROM 'classpath:/jxpay-schema.sql'");
        }

        // The person to register, with the bank card to bind; DONE -1 is a new record.
        final Date now = new Date();
        try (Connection conn = dataSource.getConnection(); PreparedStatement stmt = conn.prepareStatement(
                "INSERT INTO JX_USER (JU_ID, IDNO, SURNAME, MOBILE, SMSFLAG, RECARD, GENDER, SEQNO,"
                + " DATEPOINT, DONE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
            stmt.setLong(1, ID);
            stmt.setString(2, ID_NO);
            stmt.setString(3, "王五");
            stmt.setString(4, "13900000005");
            stmt.setString(5, "1");
            stmt.setString(6, "6222020200000000018");
            stmt.setString(7, "M");
            stmt.setString(8, PkgHelper.newSeqNo(now));
            stmt.setTimestamp(9, new Timestamp(now.getTime()));
            stmt.setLong(10, OnlineService.DONE_INIT);
            stmt.executeUpdate();
        }

        final OnlineService service = new OnlineService();
        service.setSessionFactory(new SessionFactory(dataSource));

        service.registerCard(ID, () -> System.out.println("registerCard: record " + ID + " registered"));

        try (Connection conn = dataSource.getConnection();
                PreparedStatement stmt = conn.prepareStatement(
                    "SELECT DONE, RETCODE, NAME, CARDNBR FROM JX_USER WHERE JU_ID = ?")) {
            stmt.setLong(1, ID);
            try (ResultSet rs = stmt.executeQuery()) {
                rs.next();
                System.out.println("record " + ID + ": DONE=" + rs.getLong(1) + " (2 = succeeded),"
                    + " RETCODE=" + rs.getString(2) + ", NAME=" + rs.getString(3)
                    + ", account " + rs.getString(4));
            }
        }

        for (Card card : service.getAllCards(ID_NO)) {
            final CardBalance balance = service.getBalance(card.getCnId());
            System.out.println("card " + card.getCnId() + " of " + card.getRealName() + ", opened "
                + String.format("%tF", card.getOpenDate()) + ": available " + balance.getAvailable()
                + ", current " + balance.getVisible());
        }
    }
}
