package com.syrodex.jxpay.config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Basic configurator, a factory for setting up the jxpay package. Calling
 * {@link #configure()} with no argument will use the default settings
 * from the bundled {@code jxpay.properties}.
 * </p>
 *
 */
public final class BasicConfigurator {
    /**
     * Holds only static members. The assert fires only when assertions are enabled.
     */
    private BasicConfigurator() {
        assert false;
    }

    //@formatter:off

    /**
     * Configure the whole package.
     */
    public static void configure() {
        getLog().debug("initializing all properties");
        // Replaces every property already set, including those from PropertiesConfigurator.
        Configuration.setProperties(defaultProperties());
    }

    //@formatter:on


    private static Map<String, String> defaultProperties() {
        final Map<String, String> ret = new HashMap<>();
        Properties props = new Properties();

        try (InputStream in = BasicConfigurator.class.getResourceAsStream("jxpay.properties")) {
            // The resource is resolved relative to this class's package. An IOException is only
            // logged, leaving an empty or partial map.
            props.load(in);
        } catch (IOException ex) {
            getLog().warn("cannot load properties", ex);
        }

        for (String key : props.stringPropertyNames()) {
            // Keys are lowercased so that they match the lowercase key constants in Configuration.
            ret.put(StringUtils.lowerCase(key), props.getProperty(key));
        }
        return ret;
    }

    private static Log getLog() {
        return LogFactory.getLog(BasicConfigurator.class);
    }

    /**
     * Writes the default properties to {@code jxpay.properties}.
     */
    public static void main(String[] args) throws IOException {
        Properties props = new Properties();

        props.putAll(defaultProperties());
        // Writes to the working directory and overwrites any existing file.
        try (FileWriter w = new FileWriter(new File("jxpay.properties"))) {
            props.store(w, "Basic properties");
        }
        System.out.println("DONE");
    }
}
