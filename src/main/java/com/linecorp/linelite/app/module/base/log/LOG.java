/*
 * Logging facade: each call builds one formatted line with a timestamp, a sequence number, a level
 * letter and the thread name, and enqueue adds it to a shared queue. A single background thread
 * drains the queue and writes each line to every registered LogSink, in queue order. Exception
 * helpers produce either a full multi-line report with the stack trace or a one-line summary with
 * the top frame. The many short methods below only forward to log, the *Format helpers or the
 * exception helpers.
 */
package com.linecorp.linelite.app.module.base.log;

import app.auth.rpc.AuthException;
import app.auth.rpc2.PinCodeException;
import app.chat.tabs.DevSettings;
import app.chat.api.AppUtilKt;
import app.util.DebugLog;
import app.rpc.result.ErrorInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LOG {

    /**
     * A lower number means higher severity, from CRASH at 0 to TRACE at 5; toString gives the
     * one-letter tag written into each line.
     */
    public enum LEVEL {

        TRACE("T", 5),
        DEBUG("D", 4),
        INFO("I", 3),
        WARN("W", 2),
        ERR("E", 1),
        CRASH("C", 0)
        ;

        private String name;
        private int level;

        LEVEL(String name, int level) {
            this.name = name;
            this.level = level;
        }

        @Override
        public String toString() {
            return name;
        }

        public int getLevel() {
            return this.level;
        }
    }


    /**
     * 기록된 로그 한 줄을 전달받는 콜백
     */
    public interface LogSink {
        void write(String log);
    }


    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        }
    };

    /**
     * threadName prints MAIN only for the thread whose id equals this value.
     */
    public static long mainThreadId = 0;
    public static LogCounter counter;

    static {
        // log and the exception helpers cast counter to SequenceCounter, so replacing it with any
        // other LogCounter makes them throw ClassCastException.
        counter = new SequenceCounter();
    }

    public static interface LogCounter {}


    // 로그 줄마다 붙는 일련번호
    private static class SequenceCounter implements LogCounter {
        public long counter = 0;
    }

    /**
     * Post-increment under the counter's lock: the first line gets 0 and the next gets 1, and no
     * number is handed out twice across threads.
     */
    private static long nextSequence(SequenceCounter sequence) {
        synchronized (sequence) {
            return sequence.counter++;
        }
    }


    public static ArrayList<LogSink> sinks = new ArrayList<LogSink>();

    /**
     * Removing before adding keeps one entry per sink and moves a re-added sink to the end of the
     * write order.
     */
    public  static void addSink(LogSink sink) {
        synchronized (LOG.sinks) {
            LOG.sinks.remove(sink);
            LOG.sinks.add(sink);
        }
    }

    synchronized public static void removeSink(LogSink sink) {
        synchronized (LOG.sinks) {
            LOG.sinks.remove(sink);
        }
    }


    public static LinkedList<String> pendingLines = new LinkedList<String>();
    /**
     * One worker thread, so drain runs never overlap and lines reach the sinks in the order they
     * were queued.
     */
    public static Executor logExecutor = Executors.newSingleThreadExecutor();
    /**
     * Each enqueue schedules one run, and a run empties the whole queue, so later runs often find
     * it empty and return at once.
     */
    public static final Runnable drainTask = new Runnable() {

        @Override
        public void run() {
            while (true) {
                String line = null;
                // The size check is done without the lock; if the queue is empty at removeFirst,
                // the exception is caught and line stays null, which ends the run.
                if (LOG.pendingLines.size() > 0) {
                    synchronized (LOG.pendingLines) {
                        try {
                            line = LOG.pendingLines.removeFirst();
                        } catch (NoSuchElementException e) {
                        }
                    }
                }
                if (line == null) {
                    return;
                }
                // Sinks are called while their list is locked, so addSink and removeSink wait
                // until the current line has been written to all of them.
                synchronized (LOG.sinks) {
                    for (LogSink sink : LOG.sinks) {
                        sink.write(line);
                    }
                }
            }
        }

    };

    public static void enqueue(String line) {
        synchronized (LOG.pendingLines) {
            LOG.pendingLines.add(line);
        }
        LOG.logExecutor.execute(LOG.drainTask);
    }


    /**
     * Example: log(INFO, "hello") as the 43rd line, on the main thread, gives "[<yy-MM-dd
     * HH:mm:ss.SSS>] 42 [I] [MAIN] hello".
     */
    public static void log(LEVEL level, String msg) {

        final LogCounter counter = LOG.counter;
        final long now = System.currentTimeMillis();
        final SequenceCounter sequence = (SequenceCounter) counter;

        LOG.enqueue(String.format(Locale.ENGLISH, "[%s] %d [%s] [%s] %s", dateFormat.get().format(new Date(now)),
                nextSequence(sequence), level.toString(), threadName(), msg));
    }

    /**
     * Example: a thread named pool-2-thread-3 is shown as p2-t3.
     */
    public static String threadName() {
        if (mainThreadId == Thread.currentThread().getId()) {
            return "MAIN";
        }
        return Thread.currentThread().getName().replace("pool-", "p").replace("thread-", "t");
    }

    /*=====================================================================
                                 redirects
      =====================================================================*/

    public static void debug(String msg) {
        log(LEVEL.DEBUG, msg);
    }

    /**
     * Example: debugFormat("Net", "up") logs "[Net] up" at DEBUG.
     */
    public static void debugFormat(String fmt, String msg) {
        log(LEVEL.DEBUG, String.format("[%s] %s", fmt, msg));
    }

    public static void errorFormat(String fmt, String msg) {
        log(LEVEL.ERR, String.format("[%s] %s", fmt, msg));
    }

    /**
     * Unlike logException(e), this goes through the full multi-line report.
     */
    public static void error(Throwable e) {
        logFullException(e, "");
    }

    public static void logException(Throwable e, String msg) {
        logExceptionBrief(e, msg);
    }

    /**
     * Prints the trace to standard error unless either DevSettings flag is set. It then queues one
     * ERR entry: the message, an EXCEPTION banner, code details for the three matched exception
     * types, and the full stack trace.
     */
    public static void logFullException(Throwable e, String msg) {

        if (!DevSettings.isRcIgnoreCase() && !DevSettings.isRealIgnoreCase()) {

            e.printStackTrace();
        }

        final LogCounter c = LOG.counter;
        final LEVEL level = LEVEL.ERR;
        final Throwable t = e;
        final String m = msg;
        final long now = System.currentTimeMillis();
        final SequenceCounter sequence = (SequenceCounter) c;

        StringBuilder builder = new StringBuilder();
        builder.append(m);
        builder.append("\n########## EXCEPTION ##########\n");

        if (t instanceof ErrorInfo) {
            ErrorInfo e_olap = (ErrorInfo) t;
            builder.append("## TalkException ");
            builder.append(DebugLog.describeRecord(e_olap));
            builder.append(", code=" + e_olap.code.value);
            builder.append(", reason=");
            builder.append(e_olap.reason);
            builder.append(", msg=");
            builder.append(e_olap.getMessage());
            builder.append("\n");
        } else if (t instanceof AuthException) {
            AuthException e_olap = (AuthException) t;
            builder.append("## AuthException ");
            builder.append(DebugLog.errorCodeName(e_olap));
            builder.append(", code=" + e_olap.code.value);
            builder.append(", alertMessage=");
            builder.append(e_olap.alertMessage);
            builder.append(", webAuthDetails=");
            builder.append(e_olap.webAuthDetails);
            builder.append("\n");
        } else if (t instanceof PinCodeException) {
            PinCodeException e_olap = (PinCodeException) t;
            builder.append("## AuthException ");
            builder.append(DebugLog.authErrorName(e_olap));
            builder.append(", code=" + e_olap.code.value);
            builder.append(", alertMessage=");
            builder.append(e_olap.alertMessage);
            builder.append("\n");
        }

        // The trace is printed into memory and turned back into a string with the platform default
        // charset.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        t.printStackTrace(new PrintStream(bos));
        byte[] buf = bos.toByteArray();
        AppUtilKt.closeQuietly(bos);
        builder.append(new String(buf));

        LOG.enqueue(String.format(Locale.ENGLISH, "[%s] %d [%s] [%s] %s", dateFormat.get().format(new Date(now)),
                nextSequence(sequence), level.toString(), threadName(), builder.toString()));
    }

    /**
     * Builds a one-line ERR summary: the message, " [EXCEPTION]", then the code, reason and
     * message for ErrorInfo or the exception's toString for anything else, and then the top stack
     * frame.
     */
    public static void logExceptionBrief(Throwable e, String msg) {

        if (!DevSettings.isRcIgnoreCase() && !DevSettings.isRealIgnoreCase()) {

            e.printStackTrace();
        }

        final LogCounter c = LOG.counter;
        final LEVEL level = LEVEL.ERR;
        final Throwable t = e;
        final String m = msg;
        final long now = System.currentTimeMillis();
        final SequenceCounter sequence = (SequenceCounter) c;

        StringBuilder builder = new StringBuilder();
        builder.append(m);
        builder.append(" [EXCEPTION]");

        if (t instanceof ErrorInfo) {
            ErrorInfo e_olap = (ErrorInfo) t;
            builder.append(" [TalkException code=");
            builder.append(e_olap.code.value);
            builder.append(", reason=");
            builder.append(e_olap.reason);
            builder.append(", msg=");
            builder.append(e_olap.getMessage());
            builder.append("]");
        } else {
            builder.append(" ["+t+"] ");
        }

        StackTraceElement[] stack = t.getStackTrace();
        // An empty stack adds no location part.
        if (stack.length > 0)
            builder.append(" at "+stack[0]);

        LOG.enqueue(String.format(Locale.ENGLISH, "[%s] %d [%s] [%s] %s", dateFormat.get().format(new Date(now)),
                nextSequence(sequence), level.toString(), threadName(), builder.toString()));
    }


    public static void infoFormat(String format, String msg) {
        log(LEVEL.INFO, String.format("[%s] %s", format, msg));
    }

    public static void warnFormat(String fmt, String msg) {
        log(LEVEL.WARN, String.format("[%s] %s", fmt, msg));
    }

    /**
     * Frame 0 is traceCaller and frame 1 its direct caller, so frames 2 and 3 name the two methods
     * above that; with fewer than four frames nothing is logged.
     */
    public static void traceCaller(String note) {
        StackTraceElement[] stacks =  new Throwable().getStackTrace();

        if (stacks.length > 3) {
            StackTraceElement callee = stacks[2];
            StackTraceElement caller = stacks[3];
            String msg = "XXX " + String.format("[msg=%s] %s %s():%d called from %s %s():%d",
                                          note,   callee.getFileName(), callee.getMethodName(), callee.getLineNumber(),
                                          caller.getFileName(), caller.getMethodName(), caller.getLineNumber());
            LOG.log(LEVEL.DEBUG, msg);
        }
    }

    /*=====================================================================
              redirects under the other names the callers use
      =====================================================================*/

    public static void debug(String tag, String msg) {
        debugFormat(tag, msg);
    }

    public static void debugTagged(String tag, String msg) {
        debugFormat(tag, msg);
    }

    public static void d(String tag, String msg) {
        debugFormat(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        debugFormat(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        debugFormat(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        debugFormat(tag, msg);
    }

    public static void dbg(String msg) {
        debug(msg);
    }

    public static void d(String msg) {
        debug(msg);
    }

    /** The message is built only when this is called, for Kotlin callers that pass a lambda. */
    public static void debug(kotlin.jvm.functions.Function0<String> message) {
        debug(message.invoke());
    }

    public static void verbose(String msg) {
        log(LEVEL.TRACE, msg);
    }

    public static void log(String msg) {
        log(LEVEL.INFO, msg);
    }

    public static void logFormat(LEVEL level, String msg) {
        log(level, msg);
    }

    public static void console(LEVEL level, String msg) {
        log(level, msg);
    }

    public static void info(String msg) {
        log(LEVEL.INFO, msg);
    }

    public static void message(String msg) {
        log(LEVEL.INFO, msg);
    }

    public static void info(String tag, String msg) {
        infoFormat(tag, msg);
    }

    public static void notice(String tag, String msg) {
        infoFormat(tag, msg);
    }

    public static void warn(String msg) {
        log(LEVEL.WARN, msg);
    }

    /** Logs the exception at warning level, after the message. */
    public static void warn(Throwable e, String msg) {
        // Only the exception's toString is appended, with no stack trace.
        log(LEVEL.WARN, msg + " " + e);
    }

    public static void warn(String tag, String msg) {
        warnFormat(tag, msg);
    }

    public static void error(String msg) {
        log(LEVEL.ERR, msg);
    }

    public static void err(String msg) {
        log(LEVEL.ERR, msg);
    }

    public static void ERR(String msg) {
        log(LEVEL.ERR, msg);
    }

    public static void error(String tag, String msg) {
        errorFormat(tag, msg);
    }

    public static void error(Throwable e, String msg) {
        logFullException(e, msg);
    }

    public static void exception(Throwable e) {
        logFullException(e, "");
    }

    public static void exception(Throwable e, String msg) {
        logFullException(e, msg);
    }

    public static void errorWithDetails(Throwable e, String msg) {
        logFullException(e, msg);
    }

    /**
     * Goes through the brief form with an empty message, so the text after the prefix starts with
     * " [EXCEPTION]".
     */
    public static void logException(Throwable e) {
        logException(e, "");
    }
}
