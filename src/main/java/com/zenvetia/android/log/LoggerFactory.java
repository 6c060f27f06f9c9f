/*
 * Hands out loggers wrapped in LoggerProxy. It builds them from a reflectively created custom
 * class when setLogger was called, and from DefaultLogger otherwise. The static level is shared by
 * every proxy.
 */
package com.zenvetia.android.log;

public class LoggerFactory {
	private static Class<Logger> loggerClazz;
	/**
	 * Levels rise with severity: DEBUG 0, INFO 1, WARN 2, ERROR 3, OFF 4.
	 */
	private static int level = LoggerFactory.DEBUG;
	public static final int DEBUG = 0;
	public static final int INFO = 1;

	public static final int ERROR = 3;
	public static final int WARN = 2;
	public static final int OFF = 4;

	public static void setLevel(int newLevel) {
		level = newLevel;
	}

	public static int getLevel() {
		return level;
	}

	public static void setLogger(Class<Logger> loggerClass) {
		loggerClazz = loggerClass;
	}

	public static Logger getLogger(Class<?> clazz) {
		Logger logger = null;

		if (loggerClazz == null) {
			logger = new LoggerProxy(new DefaultLogger(clazz));
		} else {

			try {
				// The custom class needs an accessible no-argument constructor. If instantiation
				// throws, logger stays null and the default below takes over.
				logger = new LoggerProxy(loggerClazz.newInstance());
				logger.setClass(clazz);

			} catch (InstantiationException | IllegalAccessException e) {
				e.printStackTrace();
			}

			if (logger == null) {
				logger = new LoggerProxy(new DefaultLogger(clazz));
			}
		}

		return logger;
	}
}
