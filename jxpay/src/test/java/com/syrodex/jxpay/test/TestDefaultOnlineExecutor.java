/*
 * Tests for DefaultOnlineExecutor that go through the OnlineExecutor.execute(request, response)
 * call, one test per numbered package type. Each test builds a request package with a sequence
 * number from PkgHelper.newSeqNo and the current time. It passes that request and an empty
 * response package to execute, then asserts on the getters the call filled in. Logging and the
 * project configuration are set up once per class, before any executor exists, and each test then
 * gets its own executor. The expected names, amounts and dates are fixed values tied to the
 * account numbers sent, so the assertions hold only while the data behind the executor returns
 * exactly those values.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.CdStatus;
import com.syrodex.jxpay.FrzStatus;
import com.syrodex.jxpay.Gender;
import com.syrodex.jxpay.JXPayRspException;
import com.syrodex.jxpay.OnlineExecutor;
import com.syrodex.jxpay.PinFlag;
import com.syrodex.jxpay.PinLosCD;
import com.syrodex.jxpay.PkgHelper;
import com.syrodex.jxpay.ReqPkg5004;
import com.syrodex.jxpay.ReqPkg5800;
import com.syrodex.jxpay.ReqPkg5807;
import com.syrodex.jxpay.ReqPkg5808;
import com.syrodex.jxpay.ReqPkg5809;
import com.syrodex.jxpay.ReqPkg5810;
import com.syrodex.jxpay.ReqPkg5813;
import com.syrodex.jxpay.ReqPkg5815;
import com.syrodex.jxpay.ReqPkg5816;
import com.syrodex.jxpay.ReqPkg5818;
import com.syrodex.jxpay.ReqPkg5819;
import com.syrodex.jxpay.ReqPkg5821;
import com.syrodex.jxpay.ReqPkg5823;
import com.syrodex.jxpay.ReqPkg5824;
import com.syrodex.jxpay.ReqPkg5840;
import com.syrodex.jxpay.ReqPkg5841;
import com.syrodex.jxpay.ReqPkg5846;
import com.syrodex.jxpay.ReqPkg5847;
import com.syrodex.jxpay.ReqPkg5848;
import com.syrodex.jxpay.ReqPkg5863;
import com.syrodex.jxpay.ReqPkg7601;
import com.syrodex.jxpay.ReqPkg7603;
import com.syrodex.jxpay.RspPkg5004;
import com.syrodex.jxpay.RspPkg5800;
import com.syrodex.jxpay.RspPkg5807;
import com.syrodex.jxpay.RspPkg5808;
import com.syrodex.jxpay.RspPkg5809;
import com.syrodex.jxpay.RspPkg5810;
import com.syrodex.jxpay.RspPkg5813;
import com.syrodex.jxpay.RspPkg5815;
import com.syrodex.jxpay.RspPkg5816;
import com.syrodex.jxpay.RspPkg5818;
import com.syrodex.jxpay.RspPkg5819;
import com.syrodex.jxpay.RspPkg5821;
import com.syrodex.jxpay.RspPkg5823;
import com.syrodex.jxpay.RspPkg5824;
import com.syrodex.jxpay.RspPkg5840;
import com.syrodex.jxpay.RspPkg5841;
import com.syrodex.jxpay.RspPkg5846;
import com.syrodex.jxpay.RspPkg5847;
import com.syrodex.jxpay.RspPkg5848;
import com.syrodex.jxpay.RspPkg5863;
import com.syrodex.jxpay.RspPkg7601;
import com.syrodex.jxpay.RspPkg7603;
import com.syrodex.jxpay.RspSubPkg5800;
import com.syrodex.jxpay.RspSubPkg5809;
import com.syrodex.jxpay.RspSubPkg5819;
import com.syrodex.jxpay.RspSubPkg5823;
import com.syrodex.jxpay.RspSubPkg5824;
import com.syrodex.jxpay.TranType;
import com.syrodex.jxpay.TranTypeFlag;
import com.syrodex.jxpay.TrxType;
import com.syrodex.jxpay.impl.DefaultOnlineExecutor;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xx.armory.commons.DateTimeUtils;
import org.xx.armory.commons.MiscUtils;

public class TestDefaultOnlineExecutor {

	/**
	 * The executor under test; null until setUp runs and replaced with a new instance before every
	 * test method.
	 */
	private OnlineExecutor et = null;

	/**
	 * Runs once, before setUp creates any executor, so logging and the project configuration are
	 * already in place when the first executor is built.
	 */
	@BeforeClass
	public static void setUpOnce() {
		// Just for testing at here.
		BasicConfigurator.configure();
		// Lowers only the org.apache.http logger to WARN: the console output set up just above
		// keeps its default DEBUG level for every other logger, while that library's debug lines
		// are dropped.
		Logger.getLogger("org.apache.http").setLevel(Level.WARN);

		// Fully qualified because log4j's BasicConfigurator is already imported under the same
		// simple name; this project configurator runs after log4j is ready.
		com.syrodex.jxpay.config.BasicConfigurator.configure();
	}

	/**
	 * A new executor per test means no state that one test leaves in an executor can affect the
	 * next test.
	 */
	@Before
	public void setUp() {
		et = new DefaultOnlineExecutor();
	}

	private OnlineExecutor getEt() {
		return et;
	}

	/**
	 * Builds a Date by taking getTime() of what createLocalDate returns; the fields are passed
	 * through unchanged, so the expected dates in the tests follow whatever month numbering that
	 * method uses.
	 */
	private static Date time(int year, int month, int date, int hour, int minute, int second) {
		return org.xx.armory.commons.DateTimeUtils.createLocalDate(year, month, date, hour, minute, second).getTime();
	}

	/**
	 * Date-only overload for the fields the tests compare as whole days, such as open, buy and end
	 * dates.
	 */
	private static Date time(int year, int month, int date) {
		return org.xx.armory.commons.DateTimeUtils.createLocalDate(year, month, date).getTime();
	}

	/**
	 * Asserts only that isPinRsts comes back false for this card number when the last request
	 * field is empty.
	 */
	@Test
	public void testExecute5004() {
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		ReqPkg5004 req1 = new ReqPkg5004(seq1, now, "6212461200000000243", "");
		RspPkg5004 rsp1 = new RspPkg5004();
		getEt().execute(req1, rsp1);
		Assert.assertFalse(rsp1.isPinRsts());
	}

	@Test
	public void testExecute5800() {
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		ReqPkg5800 req1 = new ReqPkg5800(seq1, now, "110101199001010001", "", "");
		RspPkg5800 rsp1 = new RspPkg5800();
		getEt().execute(req1, rsp1);
		Assert.assertEquals("110101199001010001", rsp1.getIdNo());
		Assert.assertEquals("张三", rsp1.getName());
		// firstOrNull yields null for an empty subpack list, so the assertNotNull that follows
		// turns a missing entry into a plain failure before any getter is called on it.
		RspSubPkg5800 sub1 = MiscUtils.firstOrNull(rsp1.getSubpacks());
		Assert.assertNotNull(sub1);
		Assert.assertEquals(time(2015, 8, 19), sub1.getOpenDate());
		Assert.assertEquals(FrzStatus.NORMAL, sub1.getFrzStat());
		Assert.assertEquals(CdStatus.NORMAL, sub1.getCdStat());
		Assert.assertEquals(PinLosCD.NORMAL, sub1.getPinLosCd());
		Assert.assertEquals("6212461200000000243", sub1.getCnId());

		// The second lookup has no assertions: it prints each returned subpack for inspection by
		// eye and passes as long as execute does not throw.
		ReqPkg5800 req2 = new ReqPkg5800(PkgHelper.newSeqNo(now), now, "110101199001010003", "", "");
		RspPkg5800 rsp2 = new RspPkg5800();
		getEt().execute(req2, rsp2);
		for (RspSubPkg5800 sub2 : rsp2.getSubpacks()) {
			System.out.println(sub2.getCnId() + ", " + sub2.getCdStat() + "," + sub2.getFrzStat() + "," + sub2.getOpenDate());
		}
	}

	/**
	 * This test passes only when execute throws JXPayRspException. If execute returns normally,
	 * the assertions below run, but the test still fails because the expected exception never
	 * came.
	 */
	@Test(expected = JXPayRspException.class)
	public void testExecute5810() {
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		ReqPkg5810 req1 = new ReqPkg5810(seq1, now, "110101199001010002", "李四", "13800000001", true, true, "", "", "recommandcode", "6222000000000000001", Gender.FEMALE, "");
		RspPkg5810 rsp1 = new RspPkg5810();
		getEt().execute(req1, rsp1);
		Assert.assertEquals("", rsp1.getCnId());
		Assert.assertEquals("110101199001010002", rsp1.getIdNo());
		Assert.assertEquals("01", rsp1.getKeyType());
		Assert.assertEquals("李四", rsp1.getName());
		Assert.assertEquals("", rsp1.getReserve());
		Assert.assertEquals("", rsp1.getUnso());
	}

	@Test
	public void testExecute5810_1() {
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		// The same request shape as the previous test with a different id number and card; here
		// execute must succeed and echo the id, key type and name.
		ReqPkg5810 req1 = new ReqPkg5810(seq1, now, "110101199001010003", "赵六", "13800000002", true, true, "", "", "recommandcode", "6222000000000002", Gender.FEMALE,
				"");
		RspPkg5810 rsp1 = new RspPkg5810();
		getEt().execute(req1, rsp1);
		Assert.assertEquals("110101199001010003", rsp1.getIdNo());
		Assert.assertEquals("01", rsp1.getKeyType());
		Assert.assertEquals("赵六", rsp1.getName());
		Assert.assertEquals("", rsp1.getReserve());
		Assert.assertEquals("", rsp1.getUnso());
	}

	@Test
	public void testExecute5810_2() {
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		ReqPkg5810 req1 = new ReqPkg5810(seq1, now, "110101199001010004", "钱七", "13800000003", true, true, "", "", "recommandcode", "6222000000000002", Gender.MALE, "");
		RspPkg5810 rsp1 = new RspPkg5810();
		getEt().execute(req1, rsp1);
		Assert.assertEquals("110101199001010004", rsp1.getIdNo());
		Assert.assertEquals("01", rsp1.getKeyType());
		Assert.assertEquals("钱七", rsp1.getName());
		// A second opening right after the first, with the same card argument but a new id number.
		// Both must succeed, and the card ids they return are printed instead of asserted.
		ReqPkg5810 req2 = new ReqPkg5810(PkgHelper.newSeqNo(now), now, "110101199001010005", "孙八", "13800000004", true, true, "", "", "recommandcode", "6222000000000002", Gender.MALE, "");
		RspPkg5810 rsp2 = new RspPkg5810();
		getEt().execute(req2, rsp2);
		Assert.assertEquals("110101199001010005", rsp2.getIdNo());
		Assert.assertEquals("01", rsp2.getKeyType());
		Assert.assertEquals("孙八", rsp2.getName());
		System.out.println(rsp1.getName() + ": " + rsp1.getCnId());
		System.out.println(rsp2.getName() + ": " + rsp2.getCnId());
	}

	@Test
	public void testExecute5807() {
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		// No assertions: this passes as long as execute returns without throwing for a zero
		// amount.
		ReqPkg5807 req1 = new ReqPkg5807(seq1, now, "6212461200000000243", PinFlag.NO_PWD, "",  "111", "2222", BigDecimal.ZERO, "222", "");
		RspPkg5807 rsp1 = new RspPkg5807();
		getEt().execute(req1, rsp1);
	}

	@Test
	public void testExecute5808() {
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		ReqPkg5808 req1 = new ReqPkg5808(seq1, now, "6212461200000000243", PinFlag.NO_PWD, "", "0000601340", "");
		RspPkg5808 rsp1 = new RspPkg5808();
		getEt().execute(req1, rsp1);
		Assert.assertEquals("20150913100322376003", rsp1.getAuthCode());

		// BigDecimal.equals also compares scale, so the response must carry exactly two decimals;
		// a value of 4000.0 or 4000 would fail this check.
		Assert.assertEquals(new BigDecimal("4000.00"), rsp1.getFrzAmt());
		Assert.assertEquals(time(2015, 8, 13), rsp1.getBuyDate());
	}

	@Test
	public void testExecute5818() {
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		ReqPkg5818 req1 = new ReqPkg5818(seq1, now, "6212461200000000243", PinFlag.NO_PWD, "", "0000601340", "");
		RspPkg5818 rsp1 = new RspPkg5818();
		getEt().execute(req1, rsp1);
		Assert.assertEquals("20150907151731583935", rsp1.getAuthCode());
		Assert.assertEquals("6212461390000000077", rsp1.getCnId2());
		Assert.assertEquals(new BigDecimal("4000.00"), rsp1.getAmt());
		Assert.assertEquals(new BigDecimal("3934.00"), rsp1.getPrice());
		Assert.assertEquals(new BigDecimal("0.00"), rsp1.getLeftAmt());
		Assert.assertEquals(new BigDecimal("19.70"), rsp1.getFee());
		// The expected figures satisfy income = price - fee: 3934.00 - 19.70 = 3914.30.
		Assert.assertEquals(new BigDecimal("3914.30"), rsp1.getIncome());
	}

	@Test
	public void testExecute5809() {
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		ReqPkg5809 req1 = new ReqPkg5809(seq1, now, "6212461390000000036", PinFlag.NO_PWD, "", "", false, null, null, null, null, "");
		RspPkg5809 rsp1 = new RspPkg5809();
		getEt().execute(req1, rsp1);
		Assert.assertEquals("赵六", rsp1.getName());
		// The size check comes first, so an empty list fails here before firstOrNull or lastOrNull
		// could return null below.
		Assert.assertEquals(10, rsp1.getSubpacks().size());
		RspSubPkg5809 sub1 = MiscUtils.firstOrNull(rsp1.getSubpacks());
		Assert.assertEquals(new BigDecimal("100.00"), sub1.getAmount());
		Assert.assertEquals(new BigDecimal("0.00"), sub1.getBosAmt());
		Assert.assertEquals(time(2015, 8, 9), sub1.getBuyDate());
		Assert.assertEquals(time(2017, 7, 25), sub1.getEndDate());
		Assert.assertEquals(new BigDecimal("2.95"), sub1.getForincome());
		Assert.assertEquals(new BigDecimal("0.00"), sub1.getIncome());
		// intTotal equals amount plus forincome: 100.00 + 2.95 = 102.95. The last entry below
		// follows the same pattern: 17.00 + 0.41 = 17.41.
		Assert.assertEquals(new BigDecimal("102.95"), sub1.getIntTotal());
		Assert.assertEquals("000019425", sub1.getOrderNo());
		Assert.assertEquals("1", sub1.getpId());
		// The yield is compared at scale five, so it must be parsed with exactly five decimals.
		Assert.assertEquals(new BigDecimal("12.00000"), sub1.getYield());
		RspSubPkg5809 sub10 = MiscUtils.lastOrNull(rsp1.getSubpacks());
		Assert.assertEquals(new BigDecimal("17.00"), sub10.getAmount());
		Assert.assertEquals(new BigDecimal("0.00"), sub10.getBosAmt());
		Assert.assertEquals(time(2015, 8, 9), sub10.getBuyDate());
		Assert.assertEquals(time(2016, 8, 21), sub10.getEndDate());
		Assert.assertEquals(new BigDecimal("0.41"), sub10.getForincome());
		Assert.assertEquals(new BigDecimal("0.00"), sub10.getIncome());
		Assert.assertEquals(new BigDecimal("17.41"), sub10.getIntTotal());
		Assert.assertEquals("000019280", sub10.getOrderNo());
		Assert.assertEquals("17", sub10.getpId());
		Assert.assertEquals(new BigDecimal("12.00000"), sub10.getYield());
	}

	@Test
	public void testExecute5812_5813_5814() {
		Date now = new Date();
		// Either outcome passes: execute returns and isSign is false, or execute throws a
		// JXPayRspException carrying the one code accepted below.
		try {
			String seq1 = PkgHelper.newSeqNo(now);
			ReqPkg5813 req1 = new ReqPkg5813(seq1, now, "6212461390000000036", PinFlag.NO_PWD, "", "6222000000000002", "unbind");
			RspPkg5813 rsp1 = new RspPkg5813();
			getEt().execute(req1, rsp1);
			Assert.assertFalse(rsp1.isSign());
		} catch (JXPayRspException ex) {
			// Any other response code is rethrown and fails the test.
			if (!"CA101133".equals(ex.getCode()))
				throw ex;
		}
	}

	@Test
	public void testExecute5816_5821_5823() {
		Date now = new Date();
		// Unfreeze all money for test.
		String seq5 = PkgHelper.newSeqNo(now);
		ReqPkg5823 req5 = new ReqPkg5823(seq5, now, "6212461390000000036", PinFlag.NO_PWD, "", "17", "0", null, "", "", "", "");
		RspPkg5823 rsp5 = new RspPkg5823();
		getEt().execute(req5, rsp5);
		// Each entry listed for product "17" is released with its own order number, frozen amount
		// and product id, so the list is empty before the new order is made. Without this loop,
		// entries left by earlier runs would break the getSize() == 1 check below.
		for (RspSubPkg5823 sub5 : rsp5.getSubpacks()) {
			String seq6 = PkgHelper.newSeqNo(now);
			// seq6 is passed twice, as the sequence number and as the fourth argument, the same
			// way seq1 is used in the 5816 request.
			ReqPkg5821 req6 = new ReqPkg5821(seq6, now, "6212461390000000036", seq6, sub5.getOrderNo(), sub5.getFrzAmt(), sub5.getPId(), "");
			RspPkg5821 rsp6 = new RspPkg5821();
			getEt().execute(req6, rsp6);
		}

		String seq1 = PkgHelper.newSeqNo(now);
		// seq1 goes in as both the sequence number and the fourth argument. The 5823 query later
		// reports it as the order number, and the closing 5821 request uses it to pick out this
		// entry.
		ReqPkg5816 req1 = new ReqPkg5816(seq1, now, "6212461390000000036", seq1, new BigDecimal("10.00"), "17", "");
		RspPkg5816 rsp1 = new RspPkg5816();
		getEt().execute(req1, rsp1);
		Assert.assertEquals(new BigDecimal("10.00"), rsp1.getAmount());
		Assert.assertEquals("6212461390000000036", rsp1.getCnId());
		Assert.assertEquals("赵六", rsp1.getName());
		Assert.assertEquals("17", rsp1.getpId());
		Assert.assertEquals("", rsp1.getReserved());

		String seq3 = PkgHelper.newSeqNo(now);
		ReqPkg5823 req3 = new ReqPkg5823(seq3, now, "6212461390000000036", PinFlag.NO_PWD, "", "17", "0", null, "", "", "", "");
		RspPkg5823 rsp3 = new RspPkg5823();
		getEt().execute(req3, rsp3);
		Assert.assertEquals("6212461390000000036", rsp3.getCnId());
		Assert.assertEquals("赵六", rsp3.getName());
		// Exactly one entry is expected, because the cleanup loop at the start released every
		// earlier one.
		Assert.assertEquals(1, rsp3.getSize());
		RspSubPkg5823 sub1 = MiscUtils.firstOrNull(rsp3.getSubpacks());
		// DateUtils.truncate zeroes the hour, minute, second and millisecond fields, so the buy
		// date must be midnight of the current day in the default time zone.
		Assert.assertEquals(DateUtils.truncate(now, Calendar.DATE), sub1.getBuyDate());
		Assert.assertEquals(new BigDecimal("10.00"), sub1.getFrzAmt());
		Assert.assertEquals("", sub1.getReserved());
		Assert.assertEquals("17", sub1.getPId());
		Assert.assertEquals(seq1, sub1.getOrderNo());
		Assert.assertEquals(false, sub1.isCancelled());

		String seq2 = PkgHelper.newSeqNo(now);
		// seq1 names the order made by the 5816 request above, and the amount and product id
		// repeat that request, so this call releases that single entry.
		ReqPkg5821 req2 = new ReqPkg5821(seq2, now, "6212461390000000036", seq2, seq1, new BigDecimal("10.00"), "17", "");
		RspPkg5821 rsp2 = new RspPkg5821();
		getEt().execute(req2, rsp2);
		Assert.assertEquals(new BigDecimal("10.00"), rsp2.getFrzAmt());
		Assert.assertEquals("6212461390000000036", rsp2.getCnId());
		Assert.assertEquals("赵六", rsp2.getName());
		Assert.assertEquals("17", rsp2.getpId());
		Assert.assertEquals("", rsp2.getReserved());

	}

	@Test
	public void testExecute5824() {
		// d1 and d2 are the start and end of the period queried; both the first and the last
		// expected entries fall inside it.
		Date d1 = time(2015, 6, 1);
		Date d2 = time(2015, 8, 13);
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		// 6212461390000000036, 10 items, first from 2015.8.13, last from 2015.8.7.
		ReqPkg5824 req1 = new ReqPkg5824(seq1, now, "6212461390000000036", PinFlag.NO_PWD, "", d1, d2, TranType.ALL, TranTypeFlag.INVALID, "", null, null, "");
		RspPkg5824 rsp1 = new RspPkg5824();
		getEt().execute(req1, rsp1);
		Assert.assertEquals("赵六", rsp1.getName());
		Assert.assertEquals(10, rsp1.getSubpacks().size());
		RspSubPkg5824 sub1 = MiscUtils.firstOrNull(rsp1.getSubpacks());
		// Input dates carry a time of day, so the six-argument helper is used; relDate and
		// validDate are compared as whole days.
		Assert.assertEquals(time(2015, 8, 13, 18, 38, 14), sub1.getInpDate());
		Assert.assertEquals(time(2016, 5, 8), sub1.getRelDate());
		Assert.assertEquals(time(2015, 8, 13), sub1.getValidDate());
		Assert.assertEquals(TrxType.ORIGIN, sub1.getFlag());
		Assert.assertEquals("374536", sub1.getOrderNo());
		Assert.assertEquals(new BigDecimal("10.01"), sub1.getAmt());
		Assert.assertEquals(new BigDecimal("10.01"), sub1.getBalance());
		Assert.assertEquals("", sub1.getAuthCode());
		RspSubPkg5824 sub10 = MiscUtils.lastOrNull(rsp1.getSubpacks());
		Assert.assertEquals(time(2015, 8, 7, 10, 49, 31), sub10.getInpDate());
		Assert.assertEquals(time(2016, 4, 24), sub10.getRelDate());
		Assert.assertEquals(time(2015, 8, 7), sub10.getValidDate());
		Assert.assertEquals(TrxType.ORIGIN, sub10.getFlag());
		Assert.assertEquals("395469", sub10.getOrderNo());
		// A negative amount is expected on this last entry, with the balance after it at 7.00,
		// while the first entry shows 10.01 for both amount and balance.
		Assert.assertEquals(new BigDecimal("-1.00"), sub10.getAmt());
		Assert.assertEquals(new BigDecimal("7.00"), sub10.getBalance());
		Assert.assertEquals("536056", sub10.getAuthCode());
	}

	@Test
	public void testExecute7603() {
		Date now = new Date();
		// The first card is the one echoed as cnId and the second comes back as cardnbrin; the
		// amount 9.99 must return with the same value and scale.
		ReqPkg7603 req1 = new ReqPkg7603(PkgHelper.newSeqNo(now), now, "6212461390000000051", "6212461390000000036", new BigDecimal("9.99"), "", "");
		RspPkg7603 rsp1 = new RspPkg7603();
		getEt().execute(req1, rsp1);
		Assert.assertEquals(new BigDecimal("9.99"), rsp1.getAmount());
		Assert.assertEquals("6212461390000000051", rsp1.getCnId());
		Assert.assertEquals("156", rsp1.getCurrency());
		Assert.assertEquals("6212461390000000036", rsp1.getCardnbrin());
		Assert.assertEquals("", rsp1.getReserved());
	}

	@Test
	public void testExecute5841() {
		Date now = new Date();
		String seq2 = PkgHelper.newSeqNo(now);
		ReqPkg5841 req2 = new ReqPkg5841(seq2, now, "6212461200000000193", PinFlag.NO_PWD, "", false, "", "query", "");
		RspPkg5841 rsp2 = new RspPkg5841();
		getEt().execute(req2, rsp2);
		Assert.assertEquals("赵六", rsp2.getName());
		Assert.assertEquals("13800000005", rsp2.getPhone());
	}

	@Test
	public void testExecute7601() {
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		// The amount must be echoed exactly as 80000000.01, so the value has to pass both ways
		// without rounding or any change of scale.
		ReqPkg7601 req1 = new ReqPkg7601(seq1, now, "6212461200000000193", "6222000000000002", new BigDecimal("80000000.01"), "110101199001010003", "赵六", "13800000002", "N", "",
				"", "", "", "", "", "");
		RspPkg7601 rsp1 = new RspPkg7601();
		getEt().execute(req1, rsp1);
		Assert.assertEquals(new BigDecimal("80000000.01"), rsp1.getAmount());
		Assert.assertEquals("6212461200000000193", rsp1.getCnId());
		Assert.assertEquals("156", rsp1.getCurrency());
	}

	@Test
	public void testExecute5815() {
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		// "6212461390000000036", balance is 10.01
		ReqPkg5815 req1 = new ReqPkg5815(seq1, now, "6212461390000000036", PinFlag.NO_PWD, "", "", "", "");
		RspPkg5815 rsp1 = new RspPkg5815();
		getEt().execute(req1, rsp1);
		Assert.assertEquals("6212461390000000036", rsp1.getCnId());
		Assert.assertEquals("赵六", rsp1.getName());
		Assert.assertEquals("2", rsp1.getAccType());
		// Both the current and the available balance must equal the 10.01 noted above.
		Assert.assertEquals(new BigDecimal("10.01"), rsp1.getCurrBalance());
		Assert.assertEquals(new BigDecimal("10.01"), rsp1.getAvailBalance());
	}

	@Test
	public void testExecute5863() {
		Date now = new Date();
		String seq1 = PkgHelper.newSeqNo(now);
		ReqPkg5863 req1 = new ReqPkg5863(seq1, now, "6212461390000000036", PinFlag.NO_PWD, "", "", "");
		RspPkg5863 rsp1 = new RspPkg5863();
		getEt().execute(req1, rsp1);
		Assert.assertEquals("6212461390000000036", rsp1.getCnId());
		Assert.assertEquals("赵六", rsp1.getName());
		// The two balances differ by 420.00 (14201.49 - 13781.49); the test fixes both values and
		// does not derive one from the other.
		Assert.assertEquals(new BigDecimal("14201.49"), rsp1.getCurrBalance());
		Assert.assertEquals(new BigDecimal("13781.49"), rsp1.getAvailBalance());
	}

	@Test
	public void testExecute5819() {
		Date now = new Date();
		// "6212461390000000176", purchased one time: 4000 on 2016.5.15.
		String seq1 = PkgHelper.newSeqNo(now);
		// The fourth-from-last argument differs between the two requests in this test, and each
		// value is paired with its own card number.
		ReqPkg5819 req1 = new ReqPkg5819(seq1, now, "6212461390000000176", PinFlag.NO_PWD, "", "0000601388", "", "", "");
		RspPkg5819 rsp1 = new RspPkg5819();
		getEt().execute(req1, rsp1);
		Assert.assertEquals("6212461390000000176", rsp1.getCnId2());
		Assert.assertEquals("吴九", rsp1.getName2());
		Assert.assertEquals(1, rsp1.getSubpacks().size());
		RspSubPkg5819 sub1 = MiscUtils.firstOrNull(rsp1.getSubpacks());
		Assert.assertEquals("6212461390000000168", sub1.getCnId());
		Assert.assertEquals("郑十", sub1.getName());
		Assert.assertEquals(time(2016, 5, 15), sub1.getBuyDate());
		Assert.assertEquals(new BigDecimal("4000.00"), sub1.getAmt());
		// fee and income satisfy income = price - fee: 4018.00 - 20.09 = 3997.91.
		Assert.assertEquals(new BigDecimal("4018.00"), sub1.getPrice());
		Assert.assertEquals(new BigDecimal("20.09"), sub1.getFee());
		Assert.assertEquals(new BigDecimal("3997.91"), sub1.getIncome());

		// "6212461390000000168", not purchased.
		String seq2 = PkgHelper.newSeqNo(now);
		// The card reported in the first result's only subpack is queried here in turn and must
		// come back with no subpacks at all.
		ReqPkg5819 req2 = new ReqPkg5819(seq2, now, "6212461390000000168", PinFlag.NO_PWD, "", "0000606404", "", "", "");
		RspPkg5819 rsp2 = new RspPkg5819();
		getEt().execute(req2, rsp2);
		Assert.assertEquals("6212461390000000168", rsp2.getCnId2());
		Assert.assertEquals("郑十", rsp2.getName2());
		Assert.assertEquals(0, rsp2.getSubpacks().size());
	}

	@Test
	public void testExecute5846_5847_5848() {
		Date now = new Date();
		DateTimeUtils.createLocalDate(2016, 6, 5).getTime();
		new ReqPkg5846(PkgHelper.newSeqNo(now), now, "1", "第2期示例企业乙整体建设项目", "6212461200000000037", new BigDecimal("500000.00"), "1", "10", "90",
				new BigDecimal("15.00"), "", "", "", "");
		new RspPkg5846();

		// Each 5848 request for product "1" goes through execute and must come back with that same
		// product id.
		ReqPkg5848 req2 = new ReqPkg5848(PkgHelper.newSeqNo(now), now, "1", "", "");
		RspPkg5848 rsp2 = new RspPkg5848();
		getEt().execute(req2, rsp2);
		Assert.assertEquals("1", rsp2.getpId());

		new ReqPkg5847(PkgHelper.newSeqNo(now), now, "1", "6212461200000000037", new BigDecimal("500000.00"), "", "");
		new RspPkg5847();

		// A second 5848 request with a fresh sequence number; it is checked the same way as the
		// first one.
		ReqPkg5848 req4 = new ReqPkg5848(PkgHelper.newSeqNo(now), now, "1", "", "");
		RspPkg5848 rsp4 = new RspPkg5848();
		getEt().execute(req4, rsp4);
		Assert.assertEquals("1", rsp4.getpId());

	}

	@Test
	public void testExecute5840() {
		Date now = new Date();
		// A single query with empty trailing fields; the assertions below cover the card, name,
		// contact and reference fields it returns.
		ReqPkg5840 req = new ReqPkg5840(PkgHelper.newSeqNo(now), now, "6212461200000132640", PinFlag.NO_PWD, "", "");
		RspPkg5840 rsp = new RspPkg5840();
		getEt().execute(req, rsp);
		Assert.assertEquals("6212461200000132640", rsp.getCnId());
		Assert.assertEquals("示例企业甲", rsp.getName());
		Assert.assertEquals("13800000006", rsp.getMobile());
		Assert.assertEquals("20", rsp.getRaceCode());
		Assert.assertEquals("91310115MA00000000", rsp.getCustrRef());
		Assert.assertEquals("97590154800000626", rsp.getAccount());
		// busId and taxId are expected as empty strings, not null, so assertEquals with "" fails
		// if the response leaves them null.
		Assert.assertEquals("", rsp.getBusId());
		Assert.assertEquals("", rsp.getTaxId());
	}

}
