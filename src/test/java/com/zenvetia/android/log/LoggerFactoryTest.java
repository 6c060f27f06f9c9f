/*
 * Checks LoggerFactory's global severity level and its replaceable logger class. Both are static,
 * so `restore` resets them after every test; otherwise a later test would inherit `OFF`, `WARN` or
 * RecordingLogger.
 */
package com.zenvetia.android.log;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerFactoryTest {
    /**
     * Records in a static list each class passed to `setClass` and each debug message. The list is
     * never cleared, so the assertion holds only while one test writes to it.
     */
    public static class RecordingLogger extends DefaultLogger {
        static final List<String> seen = new ArrayList<>();

        public RecordingLogger() {
            super(RecordingLogger.class);
        }

        @Override
        public void setClass(Class<?> clazz) {
            seen.add(clazz.getName());
        }

        @Override
        public void debug(String msg) {
            seen.add(msg);
        }
    }

    @After
    public void restore() {
        LoggerFactory.setLevel(LoggerFactory.DEBUG);
        LoggerFactory.setLogger(null);
    }

    @Test
    public void levelDropsLessSevereMessages() {
        // The logger is made before the level changes, so the checks below show that the level in
        // force at each call decides what is written.
        Logger logger = LoggerFactory.getLogger(LoggerFactoryTest.class);
        LoggerFactory.setLevel(LoggerFactory.OFF);
        logger.error("off");
        LoggerFactory.setLevel(LoggerFactory.INFO);
        logger.debug("debug at info");
        logger.info("info at info");
        LoggerFactory.setLevel(LoggerFactory.WARN);
        logger.info("info at warn");
        logger.error("error at warn");

        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LoggerFactoryTest.class.getName())) {
            messages.add(item.msg);
        }
        // Trace: under `OFF` the error is dropped, under `INFO` the debug is dropped and the info
        // kept, under `WARN` the info is dropped and the error kept.
        assertEquals(List.of("info at info", "error at warn"), messages);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void customLoggerReceivesClassAndMessages() {
        // The double cast is needed because `Class<RecordingLogger>` cannot be cast straight to
        // `Class<Logger>`.
        LoggerFactory.setLogger((Class<Logger>) (Class<?>) RecordingLogger.class);
        LoggerFactory.getLogger(LoggerFactoryTest.class).debug("routed");
        // The expected order means the factory hands the logger its class before the debug message
        // arrives.
        assertEquals(List.of(LoggerFactoryTest.class.getName(), "routed"), RecordingLogger.seen);
    }
}
