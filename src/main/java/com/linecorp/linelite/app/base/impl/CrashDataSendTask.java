/*
 * Sends a crash report saved earlier under the CRASH_DATA key of the private NELO preferences,
 * then deletes that key so the same report is posted only once; nothing happens when no report is
 * stored.
 */
package com.linecorp.linelite.app.base.impl;

import android.content.SharedPreferences;

import com.linecorp.linelite.app.main.LineApplication;

final class CrashDataSendTask implements Runnable {
    CrashDataSendTask(NeloCrashReporter obj) {}

    @Override
    public void run() {
        SharedPreferences settings =
                LineApplication.getInstance().getApplicationContext().getSharedPreferences("NELO", 0);
        String causalData = settings.getString("CRASH_DATA", null);
        if(causalData != null) {
            NeloCrashReporter.postReport(causalData);

            SharedPreferences.Editor editor = LineApplication.getInstance().getApplicationContext().getSharedPreferences("NELO", 0).edit();
            editor.remove("CRASH_DATA");
            editor.commit();
        }
    }
}
