/*
 * Tests the static helpers of PkgHelper: parsing date and time strings, making sequence numbers
 * from two threads at once, building order numbers from a date and an id, MD5 hex of raw bytes and
 * of GBK text, and writing a request package into a string map. setUpOnce configures log4j and the
 * library's own configuration once, before any test runs. The tests share no state. Each one calls
 * PkgHelper directly and compares the result with a fixed expected value.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.PkgHelper;
import com.syrodex.jxpay.ReqPkg7620;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.log4j.BasicConfigurator;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;

/**
 * Testing methods in {@link PkgHelper}.
 */
public final class TestPkgHelper {

    //For test only.
    private static String dumpDate(Date d) {
        // A null date gives an empty string, so a failed parse shows up as a mismatch in the
        // assertion.
        if (d != null) {
            // DateFormatUtils formats in the JVM default zone, and the pattern prints that offset.
            // The expected strings with +0800 therefore match only where the default zone is at
            // +0800 on those dates.
            return DateFormatUtils.format(d, "yyyy-MM-dd HH:mm:ss Z");
        } else {
            return "";
        }
    }

    @BeforeClass
    public static void setUpOnce() {
        // This is log4j's BasicConfigurator. The next line uses the full name because the library
        // has a class with the same simple name.
        BasicConfigurator.configure();
        com.syrodex.jxpay.config.BasicConfigurator.configure();
    }

    @Test
    public void testParseDate() {
        // parseDate gives midnight of that day. parseTime gives that time of day on 1970-01-01,
        // the epoch date.
        Assert.assertEquals("2015-03-04 00:00:00 +0800", dumpDate(PkgHelper.parseDate("20150304")));
        Assert.assertEquals("1970-01-01 09:07:04 +0800", dumpDate(PkgHelper.parseTime("090704")));
    }

    /**
     * Makes 100 sequence numbers in a tight loop with a fresh Date each time. Many calls therefore
     * share one millisecond, which tests uniqueness within a single timestamp.
     */
    private static class NewSeqNoTask implements Callable<Collection<String>> {

        @Override
        public Collection<String> call() throws Exception {
            List<String> seqs = new ArrayList<>();
            for (int i = 0; i < 100; i++) {
                seqs.add(PkgHelper.newSeqNo(new Date()));
            }
            return seqs;
        }
    }

    @Test
    public void testNewSeqNo() throws InterruptedException, ExecutionException {
        // The cached pool starts a thread for each task, so both tasks can run at the same time.
        ExecutorService es = Executors.newCachedThreadPool();
        Future<Collection<String>> rs1 = es.submit(new NewSeqNoTask());
        Future<Collection<String>> rs2 = es.submit(new NewSeqNoTask());

        Set<String> set1 = new HashSet<>();
        Set<String> set2 = new HashSet<>();
        // get blocks until that task finishes, and an exception thrown inside the task comes back
        // as ExecutionException.
        set1.addAll(rs1.get());
        set2.addAll(rs2.get());
        es.shutdown();

        // A HashSet drops duplicates, so a size of 100 means one thread produced no repeated
        // number.
        Assert.assertEquals(100, set1.size());
        Assert.assertEquals(100, set2.size());

        // Being disjoint means the two threads never produced the same number.
        Assert.assertTrue(Collections.disjoint(set1, set2));
        // This output is only for reading by eye, and HashSet order is arbitrary.
        System.out.println("** 1 **");
        for (String seq : set1) {
            System.out.print(seq + ",");
        }
        System.out.println();
        System.out.println("** 2 **");
        for (String seq : set2) {
            System.out.print(seq + ",");
        }
        System.out.println();
    }

    @Test
    public void testNewOrderNo() {
        // The expected value shows month argument 8 as 09, seconds dropped, and the id zero-padded
        // to ten digits after a fixed six-character prefix: 2015-09-13 14:25 gives 201509131425
        // and 33456 gives 0000033456.
        Date d1 = DateTimeUtils.createLocalDate(2015, 8, 13, 14, 25, 35).getTime();
        String o1 = PkgHelper.newOrderNo(d1, 33456L);
        Assert.assertEquals("0000602015091314250000033456", o1);

        // The same layout again: 23:55:59 gives 2355, and 7689212 becomes 0007689212.
        Date d2 = DateTimeUtils.createLocalDate(2016, 5, 27, 23, 55, 59).getTime();
        String o2 = PkgHelper.newOrderNo(d2, 7689212L);
        Assert.assertEquals("0000602016062723550007689212", o2);
    }

    @Test
    public void testMD5Hex() throws IOException {
        byte[] s1;
        // A relative resource name resolves against this class's package.
        try (InputStream in = getClass().getResourceAsStream("test_md5_hex2.txt")) {
            // The raw bytes are hashed, so the hash covers the file exactly as stored.
            s1 = IOUtils.toByteArray(in);
        }
        // The expected hash is what md5sum gives for the bytes of test_md5_hex2.txt (GBK, LF).
        Assert.assertEquals("a78b7eeda8e3b369f59c77d51666850f", PkgHelper.md5Hex(s1));

        String s2;
        try (InputStream in = getClass().getResourceAsStream("test_md5_hex2.txt")) {
            // readLines strips the line ends, so joining with CRLF and adding a final CRLF
            // rebuilds the text with CRLF endings.
            s2 = String.join("\r\n", IOUtils.readLines(in, "GBK")) + "\r\n";
        }
        // This half only prints the rebuilt text and its hash, and asserts nothing.
        System.out.println(s2);
        System.out.println(PkgHelper.md5Hex(s2.getBytes()));
    }

    @Test
    public void testMD5Hex2() throws IOException {
        // The md5Hex overload with a charset encodes the string itself before hashing.
        String s1;
        try (InputStream in = getClass().getResourceAsStream("test_md5_hex2.txt")) {
            s1 = String.join("\r\n", IOUtils.readLines(in, "GBK")) + "\r\n";
        }
        // This hash differs from the raw-file hash above, so the GBK text rejoined with CRLF is
        // not byte-for-byte the file. The expected hash is what md5sum gives for the file's lines
        // joined with CRLF plus a final CRLF, in GBK.
        Assert.assertEquals("14763778a969de3c476a163d88a06e49", PkgHelper.md5Hex(s1, Charsets.toCharset("GBK")));
    }

    /** DESLINE is optional: with no description the flag says so and the line is blank. */
    @Test
    public void testWritePkgNoDescription() {
        Date now = new Date();
        // writePkg puts each package field into the map as a string under its field name. This
        // test reads only the two DESLINE keys.
        Map<String, String> map = new HashMap<>();
        // One Date feeds the sequence number and both date arguments. The null in the eighth
        // position is the missing description.
        PkgHelper.writePkg(new ReqPkg7620(PkgHelper.newSeqNo(now), now, now, "000019425", "6212461200000000193",
                "6212461390000000036", new BigDecimal("10.01"), null, "R"), map);
        Assert.assertEquals("1", map.get("DESLINEFLAG"));
        Assert.assertEquals("", map.get("DESLINE"));
    }
}
