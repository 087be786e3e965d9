/*
 * Loads JXPay settings when the web application starts. It reads a location from the jxpay.config
 * context parameter, or falls back to jxpay.properties. It opens that file, loads it as Java
 * properties and passes them to PropertiesConfigurator.configure. Relative locations are read as
 * resources under /WEB-INF and absolute ones from the file system. Any failure ends the method
 * without configuring, and shutdown does nothing.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.PropertiesConfigurator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * JXPay配置listener
 */
public class JXPayConfigListener implements ServletContextListener {
  /** logger */
  private Log logger = LogFactory.getLog(JXPayConfigListener.class);
  /** 初始化参数的名称 */
  private static final String CONFIG_LOCATION_KEY = "jxpay.config";
  /** 默认配置的名称 */
  private static final String DEFAULT_CONFIG_LOCATION = "jxpay.properties";

  @Override
  public void contextInitialized(final ServletContextEvent sce) {
    // 从context中获取配置的名称, 如果没有就使用默认的配置名称
    String configLocation = sce.getServletContext().getInitParameter(CONFIG_LOCATION_KEY);
    // A null or empty parameter selects the default; otherwise surrounding spaces are removed, so
    // " pay.properties " becomes "pay.properties".
    if (configLocation == null || configLocation.length() == 0) {
      configLocation = DEFAULT_CONFIG_LOCATION;
    } else {
      configLocation = configLocation.trim();
    }

    // 获取配置的参数输入流
    InputStream configStream;
    File configFile = new File(configLocation);
    // Relative paths resolve inside /WEB-INF with exactly one slash between, so
    // "conf/a.properties" and "/conf/a.properties" both become "/WEB-INF/conf/a.properties".
    if (!configFile.isAbsolute()) {
      // 这里不是一个绝对路径, 就作为web内部路径来使用
      configStream = sce.getServletContext().getResourceAsStream(
          configLocation.startsWith("/") ? "/WEB-INF" + configLocation : "/WEB-INF/" + configLocation);
    } else {
      // 这是一个绝对路径
      if (!configFile.exists() || !configFile.isFile() || !configFile.canRead()) {
        // 配置的文件不存在
        logger.error("JXPay config: [" + configLocation + "] does not exist");
        configStream = null;
      } else {
        logger.debug("Found jxpay config: [" + configLocation + "]");
        try {
          configStream = new FileInputStream(configFile);
        } catch (FileNotFoundException e) {
          configStream = null;
          logger.error("JXPay config: [" + configLocation + "] does not exist", e);
        }
      }
    }

    // A missing relative resource leaves the stream null without any log entry, so this return is
    // silent in that case.
    if (configStream == null) {
      // 配置流没有获取到
      return;
    }
    // try-with-resources closes the stream on every path; a read error is logged as a warning and
    // configure is not called.
    try (InputStream in = configStream) {
      Properties props = new Properties();
      props.load(in);
      PropertiesConfigurator.configure(props);
    } catch (IOException e) {
      logger.warn("Cannot load jxpay config: [" + configLocation + "]", e);
    }
  }

  @Override
  public void contextDestroyed(final ServletContextEvent sce) {
    // NOOP
  }
}
