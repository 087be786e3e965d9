/*
 * Exercises each way the jxpay settings can be loaded: the bundled defaults, an XML properties
 * file, and a servlet context listener inside a Jetty web application. Each result is read back
 * through Configuration. The main methods of BasicConfigurator and SignatureHelper are run too.
 * Configuration is global static state, so tearDown restores the bundled settings after every
 * test.
 */
package com.syrodex.jxpay.test;

import com.syrodex.jxpay.SignatureHelper;
import com.syrodex.jxpay.config.BasicConfigurator;
import com.syrodex.jxpay.config.Configuration;
import com.syrodex.jxpay.config.PropertiesConfigurator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The ways a platform loads the configuration, and the command-line entry points that print or
 * write the bundled settings.
 */
public class TestConfiguration {
    /**
     * A folder for each test, removed afterwards, holding the XML file, the web application and
     * the absolute properties file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Other tests expect the bundled settings.
        BasicConfigurator.configure();
    }

    @Test
    public void testBasicConfigure() throws Exception {
        BasicConfigurator.configure();

        // Bundled values are trimmed before comparing, so Configuration is expected to return them
        // without surrounding whitespace.
        final Properties bundled = bundled();
        for (String key : bundled.stringPropertyNames()) {
            Assert.assertEquals(key, bundled.getProperty(key).trim(), Configuration.getString(key));
        }
        // A fixed value checked directly, so the test also fails if the loop above found no keys.
        Assert.assertEquals("000060", Configuration.getString(Configuration.COINSTCODE_KEY));
    }

    @Test
    public void testBasicMain() throws Exception {
        // Surefire runs in the module folder, where main writes its file.
        final File file = new File("jxpay.properties");
        // main writes into the working folder; the finally deletes the file even when the
        // comparison fails, so it does not linger into later runs.
        try {
            BasicConfigurator.main(new String[0]);
            // Properties equality is map equality, so the key order and comment lines of the
            // written file do not matter.
            Assert.assertEquals(bundled(), load(new FileInputStream(file)));
        } finally {
            Files.deleteIfExists(file.toPath());
        }
    }

    @Test
    public void testPropertiesConfigure() throws Exception {
        BasicConfigurator.configure();
        final File file = tmp.newFile("jxpay.xml");
        final Properties props = new Properties();
        props.setProperty("COINST-CODE", "000099");
        try (OutputStream out = new FileOutputStream(file)) {
            // storeToXML writes the XML form of properties; the file is then handed to
            // configure(String) by its path.
            props.storeToXML(out, null);
        }

        PropertiesConfigurator.configure(file.getPath());
        // Keys are lowercased, and the file replaces every setting made before.
        Assert.assertEquals("000099", Configuration.getString(Configuration.COINSTCODE_KEY));
        // A key the XML file lacks reads back as an empty string, not null.
        Assert.assertEquals("", Configuration.getString(Configuration.ONLINE_URL_KEY));

        // A missing file leaves the configuration as it was.
        PropertiesConfigurator.configure(new File(tmp.getRoot(), "missing.xml").getPath());
        Assert.assertEquals("000099", Configuration.getString(Configuration.COINSTCODE_KEY));
    }

    @Test
    public void testConfigListener() throws Exception {
        final File webApp = tmp.newFolder("webapp");
        final File conf = new File(webApp, "WEB-INF/conf/jxpay.properties");
        conf.getParentFile().mkdirs();
        // The two files hold different codes, so each assertion shows which file the listener
        // loaded; this one uses the upper-case key, the other the lower-case form.
        Files.write(conf.toPath(), "COINST-CODE=000077\n".getBytes(StandardCharsets.ISO_8859_1));
        final File absolute = tmp.newFile("jxpay.properties");
        Files.write(absolute.toPath(), "coinst-code=000088\n".getBytes(StandardCharsets.ISO_8859_1));

        // A relative name is looked up under WEB-INF.
        runWebApp(webApp, "conf/jxpay.properties");
        // The listener runs while the server starts, so its settings are in place once runWebApp
        // returns.
        Assert.assertEquals("000077", Configuration.getString(Configuration.COINSTCODE_KEY));

        // An absolute path is used as it stands, not looked up under WEB-INF.
        runWebApp(webApp, absolute.getAbsolutePath());
        Assert.assertEquals("000088", Configuration.getString(Configuration.COINSTCODE_KEY));
    }

    @Test
    public void testSignatureHelperMain() throws Exception {
        BasicConfigurator.configure();
        final PrintStream stdout = System.out;
        final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // A UTF-8 buffer replaces System.out so that the lines main prints can be read back;
        // autoflush pushes each println into the buffer.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            SignatureHelper.main(new String[0]);
        } finally {
            // Restored in finally, so a failing main does not leave the test run printing into the
            // buffer.
            System.setOut(stdout);
        }

        // The key store gives both keys, the certificate the public key again.
        final List<String> lines = Arrays.asList(buf.toString("UTF-8").split("\\R"));
        Assert.assertTrue(lines.contains(Configuration.getString(Configuration.CERTS_PRIVATE_KEY)));
        final String publicKey = Configuration.getString(Configuration.CERTS_PUBLIC_KEY);
        Assert.assertEquals(2, Collections.frequency(lines, publicKey));
    }

    /**
     * Starts and stops a web application whose web.xml registers the listener with the given
     * jxpay.config.
     */
    private static void runWebApp(File webApp, String config) throws Exception {
        // jxpay.config is the context parameter that carries the path to the listener; the
        // listener is named by class so the web application loads it.
        final String webXml = "<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"3.1\">"
            + "<context-param><param-name>jxpay.config</param-name>"
            + "<param-value>" + config + "</param-value></context-param>"
            + "<listener><listener-class>com.syrodex.jxpay.JXPayConfigListener</listener-class>"
            + "</listener></web-app>";
        // A web.xml is rewritten for each run, so the second runWebApp call replaces the first
        // one's setting.
        Files.write(new File(webApp, "WEB-INF/web.xml").toPath(), webXml.getBytes(StandardCharsets.UTF_8));
        final Server server = new Server();
        final WebAppContext context = new WebAppContext(webApp.getPath(), "/");
        // Parent loader priority lets the web application load the listener from the test's class
        // path, since the folder has no WEB-INF/lib.
        context.setParentLoaderPriority(true);
        // A failing listener then makes server.start throw, so a bad configuration fails the test
        // instead of only being logged.
        context.setThrowUnavailableOnStartupException(true);
        server.setHandler(context);
        // No connector is added; starting only deploys the context and runs the listener, and the
        // server is stopped at once.
        server.start();
        server.stop();
    }

    private static Properties bundled() throws IOException {
        // The jxpay.properties that sits next to BasicConfigurator on the class path.
        return load(BasicConfigurator.class.getResourceAsStream("jxpay.properties"));
    }

    private static Properties load(InputStream stream) throws IOException {
        final Properties ret = new Properties();
        // The stream is closed here, so callers pass a freshly opened one and need no try block of
        // their own.
        try (InputStream in = stream) {
            ret.load(in);
        }
        return ret;
    }
}
