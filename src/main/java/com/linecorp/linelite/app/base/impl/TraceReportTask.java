/*
 * Wraps the given text in a NeloTraceException and posts it through NeloCrashReporter as an
 * ARCHIVE report; any exception from building or posting is caught, so run ends quietly.
 */
package com.linecorp.linelite.app.base.impl;

final class TraceReportTask implements Runnable {
    private NeloCrashReporter mReporter;
    private String mData;

    TraceReportTask(NeloCrashReporter neloCrashReporter, String data) {
        this.mReporter = neloCrashReporter;
        this.mData = data;
    }

    @Override
    public void run() {
        try {
            String buildReport = NeloCrashReporter.buildReport(new NeloCrashReporter.NeloTraceException(this.mReporter, this.mData),
                    NeloCrashReporter.CrashType.ARCHIVE);
            NeloCrashReporter.postReport(buildReport);
        } catch (Exception error) {
        }
    }
}
