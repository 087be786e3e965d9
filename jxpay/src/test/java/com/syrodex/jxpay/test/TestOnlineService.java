/*
 * Checks the read-only queries of OnlineService against the bank fixture that BankFixture starts
 * once for the class, with a fresh service bound to the base fixture's session factory before each
 * test. Each test calls one query with a card number or cursor values and compares the whole
 * result at once: rows turns every returned item into the list of its getter values, so one
 * assertEquals checks the count, the order and every field. The error cases check the fallback
 * values (zero balance, empty OrgInfo, empty mobile) and the JXPayRspException codes that reach
 * the caller.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.CardBalance;
import com.syrodex.jxpay.CdStatus;
import com.syrodex.jxpay.EstablishInfo;
import com.syrodex.jxpay.FrzStatus;
import com.syrodex.jxpay.JXPayRspException;
import com.syrodex.jxpay.OnlineService;
import com.syrodex.jxpay.OrgInfo;
import com.syrodex.jxpay.PinLosCD;
import com.syrodex.jxpay.TenderStatus;
import com.syrodex.jxpay.TranType;
import com.syrodex.jxpay.TranTypeFlag;
import com.syrodex.jxpay.config.BasicConfigurator;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The query jobs of {@link OnlineService} against the bank stand-in, whose answers are the records
 * of bank-data.json for the cards 62124650000000xxxxx.
 */
public class TestOnlineService extends BaseTestFixture {
    private OnlineService service;

    /**
     * Runs once for the class, so the configuration is loaded and the bank fixture is listening
     * before any test builds a service.
     */
    @BeforeClass
    public static void setUpOnce() throws Exception {
        BasicConfigurator.configure();
        BankFixture.start();
    }

    @Before
    public void setUp() {
        // A new service for each test, so no state set by one query can carry into the next test.
        this.service = new OnlineService();
        this.service.setSessionFactory(getSessionFactory());
    }

    /**
     * @return yyyyMMdd or yyyyMMddHHmmss as a local date
     */
    static Date date(String s) throws ParseException {
        // parseDateStrictly tries the patterns in order, needs the whole string to match and
        // rejects out-of-range fields, so "20150919" gives local midnight of that day,
        // "20160513101010" falls through to the second pattern, and anything else throws
        // ParseException; TestOnlineServiceRecords reuses this through package access.
        return DateUtils.parseDateStrictly(s, "yyyyMMdd", "yyyyMMddHHmmss");
    }

    /**
     * @return the values that {@code f} reads from each item, in the items' order
     */
    private static <T> List<List<?>> rows(Collection<T> items, Function<T, List<?>> f) {
        // List equality is element by element, so a missing, extra or reordered item fails the
        // calling assertion just as a wrong field does.
        return items.stream().map(f).collect(Collectors.toList());
    }

    @Test
    public void testGetAllCards() throws Exception {
        // Both cards of the one ID number come back, in this order, with dates at local midnight
        // and the enum values the service maps from the reply.
        Assert.assertEquals(Arrays.asList(
                Arrays.asList("6212465000000000001", "周一", "110101199001015800", date("20150919"), CdStatus.INACTIVE,
                        FrzStatus.JUDICIAL, PinLosCD.LOST),
                Arrays.asList("6212465000000000002", "周一", "110101199001015800", date("20160101"), CdStatus.NORMAL,
                        FrzStatus.NORMAL, PinLosCD.NORMAL)),
                rows(this.service.getAllCards("110101199001015800"), c -> Arrays.asList(c.getCnId(), c.getRealName(),
                        c.getIdCard(), c.getOpenDate(), c.getCdStatus(), c.getFrzStatus(), c.getPinLosCD())));
    }

    @Test
    public void testGetBalance() {
        final CardBalance b = this.service.getBalance("6212465000000005863");
        // BigDecimal.equals also compares scale, so the amounts must come back with exactly two
        // decimals; 13781.490 would fail even though it is the same value.
        Assert.assertEquals(Arrays.asList("6212465000000005863", new BigDecimal("13781.49"), new BigDecimal("14201.49")),
                Arrays.asList(b.getCnId(), b.getAvailable(), b.getVisible()));
    }

    /**
     * CA000054 is answered with a zero balance; any other code goes to the caller.
     */
    @Test
    public void testGetBalanceErrors() {
        // BigDecimal.ZERO has scale 0, so this passes only if the fallback balance is that scale-0
        // zero and not 0.00.
        Assert.assertEquals(BigDecimal.ZERO, this.service.getBalance("6212465000000015863").getAvailable());
        Assert.assertEquals(BigDecimal.ZERO, this.service.getBalance("6212465000000015863").getVisible());
        // Assert.fail after the call makes the test fail when no exception is thrown; the catch
        // then checks the code and message taken from the reply.
        try {
            this.service.getBalance("6212465000000025863");
            Assert.fail();
        } catch (JXPayRspException ex) {
            Assert.assertEquals("CA101133", ex.getCode());
            Assert.assertEquals("系统忙", ex.getMsg());
        }
    }

    @Test
    public void testIsPwdSet() {
        Assert.assertTrue(this.service.isPwdSet("6212465000000005004"));
    }

    /**
     * Two tenders come back; the first carries the same date, subject number 17 and B1 that were
     * passed as the trailing cursor arguments.
     */
    @Test
    public void testGetTenderDetails() throws Exception {
        // A first page: the cursor values are dropped when no last apply number is given.
        Assert.assertEquals(Arrays.asList(
                Arrays.asList(17L, date("20150909"), "000019425", new BigDecimal("100.00"), new BigDecimal("2.95"),
                        new BigDecimal("0.50"), date("20170825"), TenderStatus.REPAYING, "B1"),
                Arrays.asList(18L, date("20150910"), "000019426", new BigDecimal("17.00"), new BigDecimal("0.51"),
                        new BigDecimal("0.51"), date("20160910"), TenderStatus.FINISHED, "B2")),
                rows(this.service.getTenderDetails("6212465000000005809", 0, true, null, date("20150909"), 17L, "B1"),
                        t -> Arrays.asList(t.getSubjectNo(), t.getDatePoint(), t.getOrderNo(), t.getAmount(),
                                t.getPreBonus(), t.getActBonus(), t.getEndDate(), t.getStatus(), t.getFuissuer())));
    }

    /**
     * The bound cards carry time stamps to the second, so the 14-digit pattern of date is needed
     * here.
     */
    @Test
    public void testGetSigCard() throws Exception {
        Assert.assertEquals(Arrays.asList(
                Arrays.asList("6222000000005814001", date("20160513101010")),
                Arrays.asList("6222000000005814002", date("20160514090807"))),
                rows(this.service.getSigCard("6212465000000005814"), s -> Arrays.asList(s.getNo(), s.getDatePoint())));
    }

    /**
     * A response error gives the empty OrgInfo.
     */
    @Test
    public void testGetOrgInfo() {
        // The first card has an OrgInfo record; its eight fields are compared in the order of the
        // getters below.
        final OrgInfo org = this.service.getOrgInfo("6212465000000005840");
        Assert.assertEquals(Arrays.asList("6212465000000005840", "示例企业甲", "13800005840", "20", "91310115MA00000000",
                "97590154800000626", "B5840", "T5840"), Arrays.asList(org.getCnId(), org.getName(), org.getPhone(),
                org.getRaceCode(), org.getCustrRef(), org.getAccount(), org.getBusId(), org.getTaxId()));
        // assertSame checks identity, so this passes only while OrgInfo.empty() hands out one
        // shared instance and the service returns that same object.
        Assert.assertSame(OrgInfo.empty(), this.service.getOrgInfo("6212465000000015840"));
    }

    @Test
    public void testGetFronzenDetails() throws Exception {
        // Two frozen entries for the card, the second one cancelled; the last two arguments are
        // passed as empty strings.
        Assert.assertEquals(Arrays.asList(
                Arrays.asList("6212465000000005823", date("20160512"), new BigDecimal("10.00"), "17", "5823001", "B1", true),
                Arrays.asList("6212465000000005823", date("20160513"), new BigDecimal("20.00"), "18", "5823002", "B2", false)),
                rows(this.service.getFronzenDetails("6212465000000005823", date("20160512"), "5823000", "", ""),
                        f -> Arrays.asList(f.getCnId(), f.getDatePoint(), f.getAmt(), f.getPId(), f.getOrderNo(),
                                f.getFuissuer(), f.isCancelled())));
    }

    /**
     * The rows come back newest first (13 September before 7 September), and the second one has a
     * negative amount of -1.00.
     */
    @Test
    public void testGetTransDetails() throws Exception {
        // A later page: the cursor's missing release date falls back to 2010-01-01.
        Assert.assertEquals(Arrays.asList(
                Arrays.asList(date("20150913183814"), "374536", TranType.FUND_BONUS, new BigDecimal("10.01"), "返息",
                        new BigDecimal("20.02"), "N1", "6212465000000015824", date("20160608")),
                Arrays.asList(date("20150907104931"), "395469", TranType.OTHERS, new BigDecimal("-1.00"), "转出",
                        new BigDecimal("7.00"), "N2", "6212465000000025824", date("20160524"))),
                rows(this.service.getTransDetails("6212465000000005824", date("20150701"), date("20150913"),
                        TranType.ALL, TranTypeFlag.IN, "374500", date("20150912183814"), null),
                        t -> Arrays.asList(t.getDatePoint(), t.getTrxNo(), t.getTrxType(), t.getAmount(), t.getDesc(),
                                t.getBalance(), t.getNote(), t.getForCard(), t.getHsReld())));
    }

    @Test
    public void testGetCreditTrace() throws Exception {
        // getDatePoint here is compared with date(...).getTime(), so this getter yields epoch
        // milliseconds, not a Date. In each row the income equals the price less the fee: 4018.00
        // - 20.09 = 3997.91 and 101.00 - 0.50 = 100.50.
        Assert.assertEquals(Arrays.asList(
                Arrays.asList("5819001", "6212465000000015819", "郑十", date("20160615").getTime(),
                        new BigDecimal("4000.00"), new BigDecimal("4018.00"), new BigDecimal("20.09"),
                        new BigDecimal("3997.91")),
                Arrays.asList("5819002", "6212465000000025819", "吴九", date("20160616").getTime(),
                        new BigDecimal("100.00"), new BigDecimal("101.00"), new BigDecimal("0.50"),
                        new BigDecimal("100.50"))),
                rows(this.service.getCreditTrace("6212465000000005819", "0000601388", "5819000"),
                        c -> Arrays.asList(c.getOrderNo(), c.getCnId(), c.getRealName(), c.getDatePoint(), c.getAmt(),
                                c.getPrice(), c.getFee(), c.getIncome())));
    }

    /**
     * A response error gives "".
     */
    @Test
    public void testGetMobile() {
        // The card ending in 5841 has a mobile number; the one ending in 15841 gets a response
        // error.
        Assert.assertEquals("13800005841", this.service.getMobile("6212465000000005841"));
        Assert.assertEquals("", this.service.getMobile("6212465000000015841"));
    }

    /**
     * The stand-in accepts only the new number with the update flag; its error goes to the caller.
     */
    @Test
    public void testUpdateMobile() {
        // The first update must finish without an exception; the second sends a different number
        // for the same card, and the reply's code reaches the caller.
        this.service.updateMobile("6212465000000005841", "13900005841");
        try {
            this.service.updateMobile("6212465000000005841", "13900000000");
            Assert.fail();
        } catch (JXPayRspException ex) {
            Assert.assertEquals("CA110242", ex.getCode());
        }
    }

    @Test
    public void testGetEstablish() throws Exception {
        // The record is looked up by its product id, not by a card number; the thirteen getters
        // are read in the order of the expected list.
        final EstablishInfo e = this.service.getEstablish("905848");
        Assert.assertEquals(Arrays.asList("905848", "示例项目", "6212465000000005848", "示例企业乙",
                new BigDecimal("500000.00"), "90", date("20160601"), "1", "6212465000000015848", "担保人",
                "6212465000000025848", "RS5848", "TR5848"),
                Arrays.asList(e.getpId(), e.getDesc(), e.getCnId(), e.getName(), e.getAmount(), e.getLoanTerm(),
                        e.getInpDate(), e.getStatus(), e.getCnIdSu(), e.getNameSu(), e.getCnIdMy(), e.getReserved(),
                        e.getTrdresv()));
    }
}
