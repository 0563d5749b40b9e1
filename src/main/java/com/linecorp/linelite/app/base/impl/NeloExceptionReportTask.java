/*
 * Reports a throwable only once in a row: its toString text is compared with the last text kept
 * under IS_ALREADY_SEND_LOG in the NELO preferences, and only a different text is stored and sent
 * as an EXCEPTION report.
 */
package com.linecorp.linelite.app.base.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.linecorp.linelite.app.main.LineApplication;

final class NeloExceptionReportTask implements Runnable {
  private NeloCrashReporter reporter;
  private Throwable msg;
  
  NeloExceptionReportTask(NeloCrashReporter reporter, Throwable msg) {
    super();
    this.reporter = reporter;
    this.msg = msg;
  }
  
  @Override
  public final void run() {
    try {
    	String exStr = msg.toString();
    	SharedPreferences settings = LineApplication.getInstance().getApplicationContext().getSharedPreferences("NELO",
    			Context.MODE_PRIVATE);
    	SharedPreferences.Editor prefEditor = settings.edit();
    	String isExist = settings.getString("IS_ALREADY_SEND_LOG", "");
    	if (!(exStr.equals(isExist))) {
    		// The text is committed before the report is built, so a repeat is skipped even if
    		// building or sending fails; the catch swallows any such exception.
    		prefEditor.putString("IS_ALREADY_SEND_LOG", exStr);
    		prefEditor.commit();
    		String report = NeloCrashReporter.buildReport(msg, NeloCrashReporter.CrashType.EXCEPTION);
    		NeloCrashReporter.sendReport(report);
    	}
    } catch (Exception e) {}
  }
}
