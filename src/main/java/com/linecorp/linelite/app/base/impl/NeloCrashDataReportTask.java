/*
 * Sends a crash report saved earlier under CRASH_DATA in the private NELO preferences, then
 * deletes that entry so the same report is not sent again on a later run.
 */
package com.linecorp.linelite.app.base.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.linecorp.linelite.app.main.LineApplication;

final class NeloCrashDataReportTask implements Runnable {
  private NeloCrashReporter reporter;
  
  NeloCrashDataReportTask(NeloCrashReporter reporter) {
    super();
    this.reporter = reporter;
  }
  
  @Override
  public final void run() {
	  SharedPreferences settings = LineApplication.getInstance().getApplicationContext().getSharedPreferences("NELO", Context.MODE_PRIVATE);
		// report send
		String crashData = settings.getString("CRASH_DATA", null);
		if (crashData == null) return;
		NeloCrashReporter.sendReport(crashData);
		// after delete
		SharedPreferences.Editor editor = LineApplication.getInstance().getApplicationContext().getSharedPreferences("NELO", Context.MODE_PRIVATE).edit();
		// The entry is removed only after sendReport returns; if sending throws, the entry stays
		// for the next run.
		editor.remove("CRASH_DATA");
		editor.commit();
  }
}
