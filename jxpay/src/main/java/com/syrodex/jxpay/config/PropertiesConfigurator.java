package com.syrodex.jxpay.config;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Properties configurator, a factory for setting up the jxpay package.
 * </p>
 *
 */
public final class PropertiesConfigurator {
    private PropertiesConfigurator() {
        assert false;
    }

    /**
     * Configure the whole package. If the file cannot be opened, nothing will be set.
     *
     * @param configFileName config filename
     * @throws NullPointerException if {@code configFileName} is {@code null}
     */
    public static void configure(String configFileName) {
        // This log line runs before the null check, so a null name is logged as "[null]" and then
        // throws.
        getLog().debug("Loading configuration from properties file [" + configFileName + "] ...");

        final Properties props = new Properties();

        if (configFileName == null) {
            throw new NullPointerException("stream");
        }

        InputStream stream;
        try {
            // A missing or unreadable file is logged and ignored, leaving the current
            // configuration unchanged.
            stream = new FileInputStream(configFileName);
        } catch (FileNotFoundException e) {
            getLog().error("Cannot open jxpay config file [" + configFileName + "]", e);
            return;
        }

        try {
            // The file must be in XML properties format. A parse failure is rethrown as
            // IllegalStateException without the original cause.
            props.loadFromXML(stream);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load jxpay configuration from [" + configFileName + "]");
        } finally {
            IOUtils.closeQuietly(stream);
        }

        configure(props);
    }

    /**
     * Configure the whole package.
     *
     * @param props the specific properties object to be parsed
     */
    public static void configure(Properties props) {
        final Map<String, String> ret = new HashMap<>();

        for (String key : props.stringPropertyNames()) {
            // Keys are lowercased to match the Configuration constants. Values keep their case and
            // are trimmed by setProperties.
            ret.put(StringUtils.lowerCase(key), props.getProperty(key));
        }
        // Replaces all existing properties, so any key missing from this file is lost.
        Configuration.setProperties(ret);
    }

    private static Log getLog() {
        return LogFactory.getLog(PropertiesConfigurator.class);
    }
}
