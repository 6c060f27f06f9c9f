/*
 * Checks every call against the shared LoggerFactory level before delegating to the wrapped
 * logger. Because the level is read on each call, setLevel also affects loggers already created. A
 * call passes when the factory level is at or below the call's own level.
 */
package com.zenvetia.android.log;

public class LoggerProxy implements Logger {
    private Logger logger;
    public LoggerProxy(Logger logger) {
        this.logger = logger;
    }

    /**
     * Keeps the class locally for getClazz and also passes it to the wrapped logger, which is how
     * a reflectively built custom logger learns its class.
     */
    @Override
    public void setClass(Class<?> clazz) {
        setClazz(clazz);
        logger.setClass(clazz);
    }

    @Override
    public void debug(Throwable e) {
        System.out.println(LoggerFactory.getLevel());
        // With the level at INFO (1), the check 1 <= 0 fails and debug output is dropped, while
        // info passes because 1 <= 1.
        if (LoggerFactory.getLevel() <= LoggerFactory.DEBUG) {
            logger.debug(e);
        }
    }

    @Override
    public void debug(String msg) {
        if (LoggerFactory.getLevel() <= LoggerFactory.DEBUG) {
            logger.debug(msg);
        }
    }

    @Override
    public void debug(String msg, Throwable e) {
        if (LoggerFactory.getLevel() <= LoggerFactory.DEBUG) {
            logger.debug(msg, e);
        }
    }

    @Override
    public void info(Throwable e) {
        if (LoggerFactory.getLevel() <= LoggerFactory.INFO) {
            logger.info(e);
        }
    }

    @Override
    public void info(String msg) {
        if (LoggerFactory.getLevel() <= LoggerFactory.INFO) {
            logger.info(msg);
        }
    }

    @Override
    public void info(String msg, Throwable e) {
        if (LoggerFactory.getLevel() <= LoggerFactory.INFO) {
            logger.info(msg, e);
        }
    }

    @Override
    public void error(Throwable e) {
        // ERROR is 3, so only OFF (4) suppresses errors; warn, at 2, is already dropped when the
        // level is ERROR.
        if (LoggerFactory.getLevel() <= LoggerFactory.ERROR) {
            logger.error(e);
        }
    }

    @Override
    public void error(String msg) {
        if (LoggerFactory.getLevel() <= LoggerFactory.ERROR) {
            logger.error(msg);
        }
    }

    @Override
    public void error(String msg, Throwable e) {
        if (LoggerFactory.getLevel() <= LoggerFactory.ERROR) {
            logger.error(msg, e);
        }
    }

    /**
     * Set only through setClass, which LoggerFactory calls only for a custom logger, so it stays
     * null on the default path. The filtering methods never read it.
     */
    private Class<?> clazz;
    public Class<?> getClazz() {
        return clazz;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void warn(Throwable e) {
        if (LoggerFactory.getLevel() <= LoggerFactory.WARN) {
            logger.warn(e);
        }
    }

    @Override
    public void warn(String msg) {
        if (LoggerFactory.getLevel() <= LoggerFactory.WARN) {
            logger.warn(msg);
        }
    }

    @Override
    public void warn(String msg, Throwable e) {
        if (LoggerFactory.getLevel() <= LoggerFactory.WARN) {
            logger.warn(msg, e);
        }
    }

}
