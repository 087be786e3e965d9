/*
 * Drives the browser-page flows end to end. WebFormService builds a form map whose FORM_ACTION is
 * the configured entry URL. post sends the other fields to that URL as an HTML form would, and the
 * bank fixture answers with a JSON body. The body goes to the matching CallbackService method.
 * Rows for JX_WITHHOLD, JX_BIDAPPLY and JX_CREDIT_ASSIGN come from web_form.xml when the data
 * source is built, and the tests read DONE and the reply columns back through row. flow checks the
 * success path: the record goes from -1 to 0 when its form is built and reaches 2 after the
 * callback. assertErrors checks a rejected reply and a tampered one.
 */
package com.syrodex.jxpay.test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrodex.jxpay.CallbackService;
import com.syrodex.jxpay.JXPayException;
import com.syrodex.jxpay.WebFormService;
import com.syrodex.jxpay.config.BasicConfigurator;
import com.syrodex.jxpay.config.Configuration;
import com.syrodex.jxpay.config.PropertiesConfigurator;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.LongConsumer;
import java.util.function.Supplier;

import javax.sql.DataSource;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xx.armory.db.unittest.DbUnitHelper;
import org.xx.armory.db.unittest.impl.OracleDbUnitHelper;

/**
 * WebFormService builds and signs the entry-page forms, the bank stand-in answers them with its
 * callback body, and CallbackService ends the records from that body. Records: web_form.xml.
 */
public class TestWebFormService extends BaseTestFixture {
    /**
     * Base of the return and notify URLs put in the forms; the suffixes only tell the URLs apart
     * in the asserts.
     */
    private static final String URL = "http://localhost:8080/p2p/";
    /**
     * The success RETCODE that flow and assertAccepted expect.
     */
    private static final String OK = "00000000";

    /**
     * Both services are bound to the session factory anew in setUp before each test.
     */
    private final WebFormService forms = new WebFormService();
    private final CallbackService callbacks = new CallbackService();
    private DbUnitHelper db;

    @BeforeClass
    public static void setUpOnce() throws IOException {
        // The fully qualified log4j BasicConfigurator is used because the jxpay BasicConfigurator
        // of the same name is imported; HTTP client logging is cut to WARN.
        org.apache.log4j.BasicConfigurator.configure();
        Logger.getLogger("org.apache.http").setLevel(Level.WARN);
        BankFixture.start();
    }

    @Override
    protected DataSource initDataSource() throws Exception {
        DataSource ds = super.initDataSource();
        this.db = new OracleDbUnitHelper(ds);
        // Each table's metadata is loaded before its rows are read from the same web_form.xml
        // resource, which is opened again for every table.
        for (String table : new String[]{"JX_WITHHOLD", "JX_BIDAPPLY", "JX_CREDIT_ASSIGN"}) {
            this.db.loadMetaData(table);
            this.db.readXml(table, getClass().getResourceAsStream("/web_form.xml"));
        }
        this.db.insertAll(true);
        return ds;
    }

    @Before
    public void setUp() {
        // Reloads the jxpay configuration before each test, so one test's PropertiesConfigurator
        // change does not reach the next.
        BasicConfigurator.configure();
        this.forms.setSessionFactory(getSessionFactory());
        this.callbacks.setSessionFactory(getSessionFactory());
    }

    /** Posts the fields but FORM_ACTION to FORM_ACTION, as a browser does; gives the answer. */
    private static String post(Map<String, String> form) throws IOException {
        // FORM_ACTION is left out because it is the target URL, not a field; the fields are
        // encoded as UTF-8 so Chinese names arrive unchanged.
        List<NameValuePair> fields = new ArrayList<>();
        form.forEach((k, v) -> {
            if (!"FORM_ACTION".equals(k)) {
                fields.add(new BasicNameValuePair(k, v));
            }
        });
        HttpPost post = new HttpPost(form.get("FORM_ACTION"));
        post.setEntity(new UrlEncodedFormEntity(fields, StandardCharsets.UTF_8));
        // The client and the response are closed when the body has been read; a status other than
        // 200 fails before the body is read.
        try (CloseableHttpClient client = HttpClients.createDefault();
                CloseableHttpResponse rsp = client.execute(post)) {
            Assert.assertEquals(200, rsp.getStatusLine().getStatusCode());
            return EntityUtils.toString(rsp.getEntity(), StandardCharsets.UTF_8);
        }
    }

    private Object[] row(String table, String key, long id, String columns) throws Exception {
        // The id is bound as a parameter; the table, key and columns are joined into the SQL as
        // given.
        return this.db.executeQuery("SELECT " + columns + " FROM " + table + " WHERE " + key + " = ?", id);
    }

    private long done(String table, String key, long id) throws Exception {
        return longValue(row(table, key, id, "DONE")[0]);
    }

    /** Checks a form's action and that the stand-in accepts its SIGN. */
    private static void assertAccepted(Map<String, String> form, String urlKey) throws IOException {
        // The action must be the URL configured under urlKey, and the fixture must answer the
        // posted form with the success RETCODE.
        Assert.assertEquals(Configuration.getString(urlKey), form.get("FORM_ACTION"));
        Assert.assertEquals(OK, JSON.parseObject(post(form)).getString("RETCODE"));
    }

    /**
     * Builds the form of record id (which moves it from -1 to 0), posts it and hands the answer to
     * the callback; the record ends at 2 with RETCODE and ACQRES of the answer, and the callback
     * gets the id. Gives the form and the answer.
     */
    private Object[] flow(Supplier<Map<String, String>> form, BiConsumer<String, LongConsumer> on, String table,
            String key, long id, String urlKey) throws Exception {
        // Building the form is the step that moves the record to 0, so the DONE check comes after
        // get and before the post.
        Map<String, String> map = form.get();
        Assert.assertEquals(0, done(table, key, id));
        // ACQRES carries the record id as a string; the callback uses the reply's ACQRES to find
        // the record again.
        Assert.assertEquals(String.valueOf(id), map.get("ACQRES"));
        Assert.assertEquals(Configuration.getString(urlKey), map.get("FORM_ACTION"));
        String body = post(map);
        List<Long> called = new ArrayList<>();
        // The callback's LongConsumer collects the ids it is handed; exactly one call with this id
        // must come out.
        on.accept(body, called::add);
        Object[] r = row(table, key, id, "DONE,RETCODE,ACQRES");
        Assert.assertEquals(2, longValue(r[0]));
        Assert.assertEquals(OK, r[1]);
        Assert.assertEquals(String.valueOf(id), r[2]);
        Assert.assertEquals(Collections.singletonList(id), called);
        // Index 0 is the sent form, index 1 the parsed reply, for the caller's own field checks.
        return new Object[]{map, JSON.parseObject(body)};
    }

    @Test
    public void testSetPinPwd() throws Exception {
        // setPinPwd takes the ACQRES value directly and works on no stored record, so only the
        // form fields and its acceptance are checked.
        Map<String, String> form = this.forms.setPinPwd("6212461390000000036", "110101199001010001", "张三",
                "13800000000", URL + "pwd", "201600");
        Assert.assertEquals("6212461390000000036", form.get("CARDNBR"));
        Assert.assertEquals("01", form.get("IDTYPE"));
        Assert.assertEquals("张三", form.get("NAME"));
        Assert.assertEquals("13800000000", form.get("PHONE"));
        Assert.assertEquals(URL + "pwd", form.get("RESETPWD_SURL"));
        Assert.assertEquals("201600", form.get("ACQRES"));
        assertAccepted(form, Configuration.SET_PINPWD_URL_KEY);
    }

    @Test
    public void testCpAuth() throws Exception {
        // cpAuth's form uses other field names (BINDCARD, CERTYPE, CUSTNAME, MOBILENO, pgRetUrl)
        // and is posted to the CHINAPAY auth URL.
        Map<String, String> form = this.forms.cpAuth("6222020000000000001", "110101199001010001", "张三",
                "13800000000", URL + "auth");
        Assert.assertEquals("6222020000000000001", form.get("BINDCARD"));
        Assert.assertEquals("01", form.get("CERTYPE"));
        Assert.assertEquals("张三", form.get("CUSTNAME"));
        Assert.assertEquals("13800000000", form.get("MOBILENO"));
        Assert.assertEquals(URL + "auth", form.get("pgRetUrl"));
        assertAccepted(form, Configuration.CHINAPAY_AUTH_URL_KEY);
    }

    /** An entry-page URL missing from the configuration fails in checkUrl; the record stays at -1. */
    @Test
    public void testUrlMissing() throws Exception {
        // Starts from the default jxpay.properties next to Configuration and removes only the two
        // entry-page keys, so everything else stays configured.
        Properties p = new Properties();
        try (InputStream in = Configuration.class.getResourceAsStream("jxpay.properties")) {
            p.load(in);
        }
        p.remove(Configuration.SET_PINPWD_URL_KEY);
        p.remove(Configuration.WITHDRAW_URL_KEY);
        PropertiesConfigurator.configure(p);
        try {
            Assert.assertEquals("Cannot find key: \"set-pinpwd-url\"", Assert.assertThrows(
                    IllegalArgumentException.class, () -> this.forms.setPinPwd("6212461390000000036",
                            "110101199001010001", "张三", "13800000000", URL, "1")).getMessage());
            Assert.assertEquals("Cannot find key: \"withdraw-url\"", Assert.assertThrows(
                    IllegalArgumentException.class, () -> this.forms.withdraw(201600L, URL, URL, URL)).getMessage());
            // Record 201600 is still at -1, so withdraw failed on the URL before it moved the
            // record.
            Assert.assertEquals(-1, done("JX_WITHHOLD", "JW_ID", 201600L));
        } finally {
            // Restores the full configuration even when an assertion above fails.
            BasicConfigurator.configure();
        }
    }

    /** withdraw and onWithdraw; a record with a CNAPS code routes Y/G3, one without N/CI. */
    @SuppressWarnings("unchecked")
    @Test
    public void testWithdraw() throws Exception {
        // flow returns Object[], so the form at index 0 needs the unchecked cast.
        Map<String, String> form = (Map<String, String>) flow(() -> this.forms.withdraw(201600L, URL + "lost",
                URL + "ret", URL + "cb"), this.callbacks::onWithdraw, "JX_WITHHOLD", "JW_ID", 201600L,
                Configuration.WITHDRAW_URL_KEY)[0];
        // These values are built from the web_form.xml record 201600; AMOUNT and FEE are formatted
        // with two decimals.
        Assert.assertEquals("0000602016051610300000201600", form.get("ORDERNO"));
        Assert.assertEquals("6222020000000000001", form.get("CARD_BIND"));
        Assert.assertEquals("120.05", form.get("AMOUNT"));
        Assert.assertEquals("2.00", form.get("FEE"));
        Assert.assertEquals("20160512", form.get("TRXDATE"));
        Assert.assertEquals(URL + "cb", form.get("BACKGROUND_URL"));
        Assert.assertEquals("Y", form.get("ROUT_FLAG"));
        Assert.assertEquals("G3", form.get("ROUT_CODE"));
        Assert.assertEquals("102100099996", form.get("BANK_CAPS"));
        // Only a record still at -1 gets a form.
        Assert.assertThrows(IllegalStateException.class, () -> this.forms.withdraw(201600L, URL, URL, URL));
        form = this.forms.withdraw(201601L, URL, URL, URL);
        Assert.assertEquals("N", form.get("ROUT_FLAG"));
        Assert.assertEquals("CI", form.get("ROUT_CODE"));
    }

    /** tender and onTender: the answer's AUTHCODE is kept. */
    @SuppressWarnings("unchecked")
    @Test
    public void testTender() throws Exception {
        // tender takes four URLs besides the id, where withdraw and creditIn take three.
        Object[] ret = flow(() -> this.forms.tender(161700L, URL + "lost", URL + "ret", URL + "cb", URL + "ok"),
                this.callbacks::onTender, "JX_BIDAPPLY", "JB_ID", 161700L, Configuration.TENDER_URL_KEY);
        Map<String, String> form = (Map<String, String>) ret[0];
        Assert.assertEquals("201605171029", form.get("SERI_NO"));
        Assert.assertEquals("303030", form.get("PRODUCT"));
        Assert.assertEquals("20170512", form.get("ENDDATE"));
        Assert.assertEquals("12.00000", form.get("YIELD"));
        Assert.assertEquals("1", form.get("FRZFLAG"));
        Assert.assertEquals("1", form.get("BOSAMT_YN"));
        Assert.assertEquals("1.1", form.get("VERSION"));
        // The AUTHCODE stored on the record must equal the one in the reply.
        Assert.assertEquals(((JSONObject) ret[1]).getString("AUTHCODE"),
                row("JX_BIDAPPLY", "JB_ID", 161700L, "AUTHCODE")[0]);
    }

    /** creditIn and onCreditIn: CARDNBRO is the transferor, CARDNBRI the buyer; AUTHCODE is kept. */
    @SuppressWarnings("unchecked")
    @Test
    public void testCreditIn() throws Exception {
        // Record 605170 goes through the same success path as the other flows.
        Object[] ret = flow(() -> this.forms.creditIn(605170L, URL + "lost", URL + "ret", URL + "cb"),
                this.callbacks::onCreditIn, "JX_CREDIT_ASSIGN", "JCA_ID", 605170L, Configuration.CREDIT_IN_URL_KEY);
        Map<String, String> form = (Map<String, String>) ret[0];
        Assert.assertEquals("6212461200000000243", form.get("CARDNBRO"));
        Assert.assertEquals("6212461390000000036", form.get("CARDNBRI"));
        Assert.assertEquals("2016051710", form.get("OLDSEQNO"));
        Assert.assertEquals("8000.00", form.get("TBALACE"));
        Assert.assertEquals("5010.00", form.get("TRPRICE"));
        Assert.assertEquals("25.10", form.get("FEE"));
        Assert.assertEquals("0", form.get("FEEWAY"));
        Object[] r = row("JX_CREDIT_ASSIGN", "JCA_ID", 605170L, "AUTHCODE,LBALACE");
        Assert.assertEquals(((JSONObject) ret[1]).getString("AUTHCODE"), r[0]);
        // compareTo ignores scale, so LBALACE passes as 0 or 0.00 alike.
        Assert.assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) r[1]));
    }

    /**
     * A form the stand-in rejects gets a signed answer with an error RETCODE: the record ends at 1
     * and the callback does not run. That answer turned into a success breaks its SIGN and throws.
     */
    private void assertErrors(Supplier<Map<String, String>> form, BiConsumer<String, LongConsumer> on, String table,
            String key, long id) throws Exception {
        // A TreeMap copy can take an extra entry whatever map the builder returned; EXTRA is a
        // field the form's SIGN does not cover, so the fixture rejects the form.
        Map<String, String> map = new TreeMap<>(form.get());
        map.put("EXTRA", "not signed");
        JSONObject body = JSON.parseObject(post(map));
        // The consumer fails the test if the callback ever hands on an id.
        on.accept(body.toJSONString(), i -> Assert.fail("callback ran"));
        Object[] r = row(table, key, id, "DONE,RETCODE,RETMSG");
        Assert.assertEquals(1, longValue(r[0]));
        // The fixture's reply to the rejected form carries RETCODE 99999999, and its RETMSG is
        // stored as sent.
        Assert.assertEquals("99999999", r[1]);
        Assert.assertEquals(body.getString("RETMSG"), r[2]);
        // Setting RETCODE to success without signing again leaves SIGN not matching the body, so
        // the callback must throw; the null consumer is never reached.
        body.put("RETCODE", OK);
        Assert.assertThrows(JXPayException.class, () -> on.accept(body.toJSONString(), null));
        // The refused body changes nothing: the record stays at 1.
        Assert.assertEquals(1, done(table, key, id));
    }

    @Test
    public void testCallbackErrors() throws Exception {
        // Each record is built, rejected and tampered with in turn, for all three callbacks.
        assertErrors(() -> this.forms.withdraw(201600L, URL, URL, URL), this.callbacks::onWithdraw, "JX_WITHHOLD",
                "JW_ID", 201600L);
        assertErrors(() -> this.forms.tender(161700L, URL, URL, URL, URL), this.callbacks::onTender, "JX_BIDAPPLY",
                "JB_ID", 161700L);
        assertErrors(() -> this.forms.creditIn(605170L, URL, URL, URL), this.callbacks::onCreditIn,
                "JX_CREDIT_ASSIGN", "JCA_ID", 605170L);
    }
}
