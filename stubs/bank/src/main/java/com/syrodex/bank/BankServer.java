/*
 * Plain stand-in for the bank's servers, which cannot be had here; it keeps no accounts and does
 * no banking. It only lets the project's own code run against something on this machine.
 */
package com.syrodex.bank;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * One small HTTP server standing in for the bank's online, file, ChinaPay and entry-page servers.
 * <ul>
 * <li>{@code POST /online}: checks SIGN, answers the request's fields, RETCODE {@code 00000000}
 * and the {@code reply} of the first record of the data file whose {@code match} fields all equal
 * the request's; the answer is signed.</li>
 * <li>{@code POST /upload} (multipart PARAMETERS and FILE): checks SIGN and MD5, keeps the bytes
 * under FILENAME in the store folder.</li>
 * <li>{@code POST /download}: answers the stored file as GBK-decoded text with its MD5.</li>
 * <li>{@code GET /chinapay}: decrypts {@code reqdata}, answers status, appSysId, env and sign.</li>
 * <li>{@code POST /form/<page>} for the five entry pages: checks SIGN, answers the signed callback
 * JSON.</li>
 * </ul>
 * The settings are the keys named by the {@code *_KEY} constants; any key not given takes its value
 * from {@code bank.properties} on the classpath.
 */
public final class BankServer {
    /** Port to listen on; {@code 0} takes a free one (see {@link #getPort()}). */
    public static final String PORT_KEY = "bank.port";
    /** Path of the data file that {@code /online} answers from; read on every request. */
    public static final String DATA_KEY = "bank.data";
    /** Folder that {@code /upload} writes to and {@code /download} reads from. */
    public static final String STORE_KEY = "bank.store";
    /** appSysId in the ChinaPay answer. */
    public static final String APP_SYS_ID_KEY = "bank.chinapay.appSysId";
    /** env in the ChinaPay answer. */
    public static final String ENV_KEY = "bank.chinapay.env";
    /** Base64 PKCS#8 private key. */
    public static final String PRIVATE_KEY_KEY = "bank.certs.private";
    /** Base64 X.509 public key. */
    public static final String PUBLIC_KEY_KEY = "bank.certs.public";

    private static final Logger LOG = Logger.getLogger(BankServer.class.getName());

    private static final String SIGN = "SIGN";
    private static final String ONLINE_OK = "00000000";
    private static final String ONLINE_BAD_SIGN = "99999999";
    private static final String FILE_OK = "0000";
    private static final String FILE_BAD_SIGN = "9001";
    private static final String FILE_BAD_NAME = "9002";
    private static final String FILE_BAD_MD5 = "9003";
    private static final String FILE_NOT_FOUND = "9004";
    private static final String BAD_SIGN_MSG = "SIGN verification failed";
    private static final Charset FILE_CHARSET = Charset.forName("GBK");
    private static final Set<String> FORM_PAGES = new HashSet<>(
            Arrays.asList("setpinpwd", "cpauth", "withdraw", "tender", "creditin"));
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");

    private final int port;
    private final Path data;
    private final Path store;
    private final String appSysId;
    private final String env;
    private final BankKeys keys;
    private final AtomicLong authSeq = new AtomicLong();
    private HttpServer server;
    private ExecutorService executor;

    /**
     * Makes a stand-in that is not yet started.
     *
     * @param settings
     *            the settings; keys not given take the values of {@code bank.properties}
     * @throws IOException
     *             {@code bank.properties} cannot be read
     */
    public BankServer(Properties settings) throws IOException {
        final Properties all = defaults();
        if (settings != null) {
            for (String key : settings.stringPropertyNames()) {
                all.setProperty(key, settings.getProperty(key));
            }
        }
        this.port = Integer.parseInt(all.getProperty(PORT_KEY).trim());
        this.data = Paths.get(all.getProperty(DATA_KEY).trim()).toAbsolutePath().normalize();
        this.store = Paths.get(all.getProperty(STORE_KEY).trim()).toAbsolutePath().normalize();
        this.appSysId = all.getProperty(APP_SYS_ID_KEY, "").trim();
        this.env = all.getProperty(ENV_KEY, "").trim();
        this.keys = new BankKeys(all.getProperty(PRIVATE_KEY_KEY), all.getProperty(PUBLIC_KEY_KEY));
    }

    /**
     * Reads {@code bank.properties} from the classpath.
     *
     * @return the shipped settings
     * @throws IOException
     *             the file cannot be read
     */
    public static Properties defaults() throws IOException {
        final Properties p = new Properties();
        try (InputStream in = BankServer.class.getResourceAsStream("/bank.properties")) {
            if (in == null) {
                throw new IOException("bank.properties not found on the classpath");
            }
            p.load(in);
        }
        return p;
    }

    /**
     * The shipped settings, each overridden by a system property of the same name.
     *
     * @return the settings {@link #main(String[])} starts with
     * @throws IOException
     *             {@code bank.properties} cannot be read
     */
    public static Properties loadSettings() throws IOException {
        final Properties p = defaults();
        for (String key : p.stringPropertyNames()) {
            final String value = System.getProperty(key);
            if (value != null) {
                p.setProperty(key, value);
            }
        }
        return p;
    }

    /**
     * Creates the store folder and starts listening.
     *
     * @throws IOException
     *             the folder cannot be made or the port cannot be bound
     */
    public synchronized void start() throws IOException {
        if (this.server != null) {
            throw new IllegalStateException("Already started");
        }
        Files.createDirectories(this.store);
        final HttpServer s = HttpServer.create(new InetSocketAddress(this.port), 0);
        route(s, "/online", "POST", this::online);
        route(s, "/upload", "POST", this::upload);
        route(s, "/download", "POST", this::download);
        route(s, "/chinapay", "GET", this::chinaPay);
        route(s, "/form/", "POST", this::form);
        this.executor = Executors.newCachedThreadPool();
        s.setExecutor(this.executor);
        s.start();
        this.server = s;
    }

    /**
     * Stops listening; does nothing when not started.
     */
    public synchronized void stop() {
        if (this.server != null) {
            this.server.stop(0);
            this.executor.shutdownNow();
            this.server = null;
            this.executor = null;
        }
    }

    /**
     * @return the port listened on once started, else the port of the settings
     */
    public synchronized int getPort() {
        return this.server != null ? this.server.getAddress().getPort() : this.port;
    }

    /**
     * @return the absolute store folder; a file put there under a name can be downloaded by it
     */
    public Path getStore() {
        return this.store;
    }

    /**
     * @return the absolute path of the data file
     */
    public Path getData() {
        return this.data;
    }

    /**
     * Starts the stand-in with {@link #loadSettings()} and keeps running until the process ends.
     *
     * @param args
     *            not used
     * @throws IOException
     *             it cannot start
     */
    public static void main(String[] args) throws IOException {
        final BankServer bank = new BankServer(loadSettings());
        bank.start();
        Runtime.getRuntime().addShutdownHook(new Thread(bank::stop));
        System.out.println("Bank stand-in listening on port " + bank.getPort() + ", data file " + bank.getData()
                + ", store folder " + bank.getStore());
    }

    /** Answers one request with a JSON text. */
    private interface Endpoint {
        String handle(HttpExchange ex) throws IOException;
    }

    /** A request the stand-in cannot answer, with the HTTP status to send. */
    private static final class HttpStatusException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        private final int status;

        HttpStatusException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Binds {@code endpoint} to {@code path} (a prefix when it ends with "/", else exact) for
     * {@code method}; bad input gives 400, other failures 500.
     */
    private static void route(HttpServer s, String path, String method, Endpoint endpoint) {
        s.createContext(path, ex -> {
            try {
                final String p = ex.getRequestURI().getPath();
                if (!path.endsWith("/") && !path.equals(p)) {
                    throw new HttpStatusException(404, "Not found: " + p);
                }
                if (!method.equalsIgnoreCase(ex.getRequestMethod())) {
                    throw new HttpStatusException(405, "Use " + method);
                }
                send(ex, 200, "application/json;charset=utf-8", endpoint.handle(ex));
            } catch (HttpStatusException e) {
                send(ex, e.status, "text/plain;charset=utf-8", e.getMessage());
            } catch (JSONException | IllegalArgumentException e) {
                send(ex, 400, "text/plain;charset=utf-8", "Bad request: " + e.getMessage());
            } catch (Exception e) {
                LOG.log(Level.WARNING, "Cannot answer " + ex.getRequestURI(), e);
                send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e));
            } finally {
                ex.close();
            }
        });
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** {@code POST /online}. */
    private String online(HttpExchange ex) throws IOException {
        final Map<String, String> req = parseFields(readText(ex));
        final String sign = req.remove(SIGN);
        final Map<String, Object> rsp = new TreeMap<>(req);
        if (!this.keys.verify(BankKeys.allValues(req), sign)) {
            rsp.put("RETCODE", ONLINE_BAD_SIGN);
            rsp.put("RETMSG", BAD_SIGN_MSG);
            return signed(rsp);
        }
        rsp.put("RETCODE", ONLINE_OK);
        final JSONObject reply = findReply(req);
        if (reply != null) {
            for (Map.Entry<String, Object> entry : reply.entrySet()) {
                rsp.put(entry.getKey(), BankKeys.SUBPACKS.equals(entry.getKey())
                        ? subpacks(entry.getValue()) : text(entry.getValue()));
            }
        }
        return signed(rsp);
    }

    /** The {@code reply} of the first record whose {@code match} fields all equal the request's. */
    private JSONObject findReply(Map<String, String> req) throws IOException {
        final String text = new String(Files.readAllBytes(this.data), StandardCharsets.UTF_8);
        final Object records = JSON.parse(text, Feature.AllowComment);
        if (!(records instanceof JSONArray)) {
            throw new IllegalStateException("The data file is not a JSON list: " + this.data);
        }
        for (Object o : (JSONArray) records) {
            final JSONObject record = (JSONObject) o;
            final JSONObject match = record.getJSONObject("match");
            boolean all = true;
            if (match != null) {
                for (Map.Entry<String, Object> entry : match.entrySet()) {
                    all &= text(entry.getValue()).equals(req.get(entry.getKey()));
                }
            }
            if (all) {
                return record.getJSONObject("reply");
            }
        }
        return null;
    }

    /** SUBPACKS of a data record as a list of maps of text. */
    private static List<Map<String, String>> subpacks(Object value) {
        if (!(value instanceof JSONArray)) {
            throw new IllegalStateException("SUBPACKS in the data file must be a list of objects");
        }
        final List<Map<String, String>> ret = new ArrayList<>();
        for (Object o : (JSONArray) value) {
            final Map<String, String> subpack = new TreeMap<>();
            for (Map.Entry<String, Object> entry : ((JSONObject) o).entrySet()) {
                subpack.put(entry.getKey(), text(entry.getValue()));
            }
            ret.add(subpack);
        }
        return ret;
    }

    /** {@code POST /upload}, multipart PARAMETERS (the signed JSON) and FILE (the bytes). */
    private String upload(HttpExchange ex) throws IOException {
        final Matcher m = BOUNDARY.matcher(StringUtils.defaultString(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!m.find()) {
            throw new HttpStatusException(400, "Not multipart");
        }
        final Map<String, byte[]> parts = multipart(readBytes(ex), m.group(1));
        final byte[] params = parts.get("PARAMETERS");
        final byte[] file = parts.get("FILE");
        if (params == null || file == null) {
            throw new HttpStatusException(400, "PARAMETERS and FILE are needed");
        }
        final Map<String, String> req = parseFields(new String(params, StandardCharsets.UTF_8));
        final String sign = req.remove(SIGN);
        final String fileName = req.getOrDefault("FILENAME", "");
        final Map<String, Object> rsp = new TreeMap<>();
        rsp.put("FILENAME", fileName);
        final Path target = storeFile(fileName);
        if (!this.keys.verify(BankKeys.allValues(req), sign)) {
            fileReturn(rsp, FILE_BAD_SIGN, BAD_SIGN_MSG);
        } else if (target == null) {
            fileReturn(rsp, FILE_BAD_NAME, "Bad FILENAME");
        } else if (!BankKeys.md5Hex(new String(file, FILE_CHARSET)).equalsIgnoreCase(req.getOrDefault("MD5", ""))) {
            fileReturn(rsp, FILE_BAD_MD5, "MD5 does not match the file");
        } else {
            Files.write(target, file);
            fileReturn(rsp, FILE_OK, "");
        }
        return signed(rsp);
    }

    /** {@code POST /download}. */
    private String download(HttpExchange ex) throws IOException {
        final Map<String, String> req = parseFields(readText(ex));
        final String sign = req.remove(SIGN);
        final String fileName = req.getOrDefault("FILENAME", "");
        final Map<String, Object> rsp = new TreeMap<>();
        rsp.put("FILENAME", fileName);
        final Path source = storeFile(fileName);
        if (!this.keys.verify(BankKeys.allValues(req), sign)) {
            fileReturn(rsp, FILE_BAD_SIGN, BAD_SIGN_MSG);
        } else if (source == null) {
            fileReturn(rsp, FILE_BAD_NAME, "Bad FILENAME");
        } else if (!Files.isRegularFile(source)) {
            fileReturn(rsp, FILE_NOT_FOUND, "File not found");
        } else {
            final String text = new String(Files.readAllBytes(source), FILE_CHARSET);
            rsp.put("FILE", text);
            rsp.put("MD5", BankKeys.md5Hex(text));
            fileReturn(rsp, FILE_OK, "");
        }
        return signed(rsp);
    }

    private static void fileReturn(Map<String, Object> rsp, String code, String msg) {
        rsp.put("RETURNCODE", code);
        rsp.put("RETURNMSG", msg);
    }

    /** The path of {@code fileName} right in the store folder, or {@code null} for any other name. */
    private Path storeFile(String fileName) {
        if (StringUtils.isBlank(fileName) || StringUtils.containsAny(fileName, '/', '\\', '\0')) {
            return null;
        }
        final Path p = this.store.resolve(fileName).normalize();
        return this.store.equals(p.getParent()) ? p : null;
    }

    /** {@code GET /chinapay?BANKCODE=...&COINSTCODE=...&reqdata=<hex>}. */
    private String chinaPay(HttpExchange ex) {
        final Map<String, String> query = pairs(ex.getRequestURI().getRawQuery(), true);
        String reqData;
        try {
            reqData = this.keys.decryptHex(query.getOrDefault("reqdata", ""));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            reqData = null;
        }
        final Map<String, String> fields = reqData == null ? new HashMap<>() : pairs(reqData, false);
        final boolean given = StringUtils.isNoneBlank(fields.get("cardNo"), fields.get("cerNo"), fields.get("cerName"),
                fields.get("cardMobile"));
        final Map<String, String> rsp = new LinkedHashMap<>();
        rsp.put("status", given ? "0" : "1");
        rsp.put("appSysId", this.appSysId);
        rsp.put("env", this.env);
        rsp.put("sign", reqData == null ? "" : BankKeys.md5Hex(reqData));
        return JSON.toJSONString(rsp);
    }

    /** {@code POST /form/<page>}: the form fields a browser posts, answered with the callback JSON. */
    private String form(HttpExchange ex) throws IOException {
        final String page = StringUtils.removeStart(ex.getRequestURI().getPath(), "/form/");
        if (!FORM_PAGES.contains(page)) {
            throw new HttpStatusException(404, "No such page: " + page);
        }
        final Map<String, String> fields = pairs(readText(ex), true);
        final String sign = fields.remove(SIGN);
        fields.remove("FORM_ACTION");
        final Map<String, Object> rsp = new TreeMap<>(fields);
        if (this.keys.verify(BankKeys.allValues(fields), sign)) {
            rsp.put("RETCODE", ONLINE_OK);
            rsp.put("AUTHCODE", DateFormatUtils.format(new Date(), "yyyyMMddHHmmss")
                    + StringUtils.leftPad(String.valueOf(this.authSeq.incrementAndGet() % 1000000), 6, '0'));
        } else {
            rsp.put("RETCODE", ONLINE_BAD_SIGN);
            rsp.put("RETMSG", BAD_SIGN_MSG);
        }
        return signed(rsp);
    }

    /** Adds SIGN over the other fields and gives the JSON text. */
    private String signed(Map<String, Object> rsp) {
        rsp.remove(SIGN);
        final String sign = this.keys.sign(BankKeys.allValues(rsp));
        rsp.put(SIGN, sign);
        return JSON.toJSONString(rsp);
    }

    /** A JSON object as a sorted map of text; {@code null} becomes "". */
    private static Map<String, String> parseFields(String json) {
        final JSONObject jo = JSON.parseObject(json);
        if (jo == null) {
            throw new IllegalArgumentException("Empty body");
        }
        final Map<String, String> ret = new TreeMap<>();
        for (Map.Entry<String, Object> entry : jo.entrySet()) {
            ret.put(entry.getKey(), text(entry.getValue()));
        }
        return ret;
    }

    /** {@code a=1&b=2} as a sorted map, URL-decoded (UTF-8) when {@code decode}. */
    private static Map<String, String> pairs(String text, boolean decode) {
        final Map<String, String> ret = new TreeMap<>();
        for (String pair : StringUtils.split(StringUtils.defaultString(text), '&')) {
            final String key = StringUtils.substringBefore(pair, "=");
            final String value = pair.contains("=") ? StringUtils.substringAfter(pair, "=") : "";
            ret.put(decode ? urlDecode(key) : key, decode ? urlDecode(value) : value);
        }
        return ret;
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static byte[] readBytes(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return IOUtils.toByteArray(in);
        }
    }

    private static String readText(HttpExchange ex) throws IOException {
        return new String(readBytes(ex), StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        final byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        final byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // A leading CRLF makes the first delimiter look like the others.
        final byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        final Map<String, byte[]> parts = new HashMap<>();
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            final int start = pos + delimiter.length;
            final int headers = indexOf(data, headerEnd, start);
            if (headers < 0 || (data[start] == '-' && data[start + 1] == '-')) {
                break;
            }
            final int next = indexOf(data, delimiter, headers + headerEnd.length);
            if (next < 0) {
                break;
            }
            final Matcher m = PART_NAME.matcher(new String(data, start, headers - start, StandardCharsets.UTF_8));
            if (m.find()) {
                parts.put(m.group(1), Arrays.copyOfRange(data, headers + headerEnd.length, next));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer: for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
