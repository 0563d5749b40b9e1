/*
 * Reports a caught throwable through NeloCrashReporter as an EXCEPTION report. The report is
 * skipped when the throwable's toString text equals the last text recorded under
 * IS_ALREADY_SEND_LOG in the NELO preferences.
 */
package com.linecorp.linelite.app.base.impl;

import android.content.SharedPreferences;

import com.linecorp.linelite.app.main.LineApplication;

final class ExceptionReportTask implements Runnable {
    private NeloCrashReporter mReporter;
    private Throwable mData;

    ExceptionReportTask(NeloCrashReporter neloCrashReporter, Throwable error) {
        this.mReporter = neloCrashReporter;
        this.mData = error;
    }

    @Override
    public void run() {
        try {
            String causalData = mData.toString();

            SharedPreferences settings = LineApplication.getInstance().getApplicationContext().getSharedPreferences("NELO", 0);
            SharedPreferences.Editor editor = settings.edit();

            String crashData = settings.getString("IS_ALREADY_SEND_LOG", "");

            // Only a repeat of the most recent text is suppressed; an older text that was
            // overwritten by a different error is reported again.
            if (!causalData.equals(crashData)) {
                // The marker is committed before the report is built and posted.
                editor.putString("IS_ALREADY_SEND_LOG", causalData);
                editor.commit();
                String buildReport = NeloCrashReporter.buildReport(mData, NeloCrashReporter.CrashType.EXCEPTION);
                NeloCrashReporter.postReport(buildReport);
            }
        } catch (Exception error2) {
        }
    }
}
