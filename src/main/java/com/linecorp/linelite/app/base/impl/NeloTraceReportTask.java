/*
 * Wraps a trace message in a NeloTraceException and sends it as an ARCHIVE report; the catch
 * swallows any exception thrown while building or sending, so no Exception escapes run.
 */
package com.linecorp.linelite.app.base.impl;

final class NeloTraceReportTask implements Runnable {
  private NeloCrashReporter reporter;
  private String msg;
  
  NeloTraceReportTask(NeloCrashReporter reporter, String msg) {
    super();
    this.reporter = reporter;
    this.msg = msg;
  }
  
  @Override
  public final void run() {
    try {
      NeloCrashReporter.NeloTraceException throwable = new NeloCrashReporter.NeloTraceException(this.reporter, this.msg);
      String report = NeloCrashReporter.buildReport(throwable, NeloCrashReporter.CrashType.ARCHIVE);
      NeloCrashReporter.sendReport(report);
    } catch (Exception e) {}
  }
}
