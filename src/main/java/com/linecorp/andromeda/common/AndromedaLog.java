/*
 * Sends each log call to every registered LogSink, attaching the calling stack frame for the sinks
 * that report themselves enabled. The sinks live in a shared static list, and log iterates it
 * while synchronized on that list. The convenience methods all lead into log(Level, String,
 * String), and debug() takes its tag and method name from the stack.
 */
package com.linecorp.andromeda.common;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Android log has fixed level : verbose, info, debug, warning, error.
 * This is wrapper for redirect to other location or some.
 */
public final class AndromedaLog {

    public interface LogSink {

        boolean isEnabled();

        void write(Level level, String tag, String message, StackTraceElement caller);

    }

    /**
     * log iterates this list while holding its monitor, so code that adds or removes sinks needs
     * to synchronize on it as well.
     */
    public static final ArrayList<LogSink> listeners = new ArrayList<>(3);

    public static final String className = AndromedaLog.class.getName();

    public static void log(Level level, String tag, String message) {
        synchronized (listeners) {
            // The stack is walked at most once per call, and only if some sink is enabled; every
            // later enabled sink reuses that same frame.
            StackTraceElement caller = null;
            for (LogSink listener : listeners) {
                if (listener.isEnabled()) {
                    if (caller == null) {
                        // First frame outside this class and java.lang.Thread
                        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                        // Index 0 is skipped, and frames from this class or java.lang.Thread are
                        // passed over; if no other frame remains, caller stays null.
                        for (int idx = 1; idx < elements.length; idx++) {
                            caller = elements[idx];
                            String target = caller.getClassName();
                            if ((!TextUtils.equals(target, className)) && (!target.startsWith("java.lang.Thread"))) {
                                break;
                            }
                            caller = null;
                        }
                    }
                    listener.write(level, tag, message, caller);
                } else {
                    // Disabled sinks still receive the message, only without a caller frame.
                    listener.write(level, tag, message, null);
                }
            }
        }
    }

    /** An INFO message. */
    public static void log(String tag, String message) {
        log(Level.INFO, tag, message);
    }

    public static void info(String tag, String message) {
        log(Level.INFO, tag, message);
    }

    public static void error(String tag, String message) {
        log(Level.ERROR, tag, message);
    }

    /**
     * Traces a call: a DEBUG message, tagged with the calling class, naming the calling method.
     */
    public static void debug() {
        // Unlike log, this walk starts at index 0 and also skips dalvik frames; if every frame is
        // skipped, nothing is logged.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : elements) {
            String target = element.getClassName();
            if (!TextUtils.equals(target, className) && !target.startsWith("java.lang.Thread")
                    && !target.startsWith("dalvik.")) {
                log(Level.DEBUG, target, element.getMethodName() + "()");
                return;
            }
        }
    }

    public enum Level {

        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
        DEFAULT

    }

}
