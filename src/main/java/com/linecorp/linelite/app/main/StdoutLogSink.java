/*
 * Prints each log message to standard output with a "lite-" prefix; initialize adds it outside the
 * real and RC phases.
 */
package com.linecorp.linelite.app.main;

import com.linecorp.linelite.app.module.base.log.LogListener;

final class StdoutLogSink implements LogListener {

    @Override
    public final void onLog(String message) {
        System.out.println("lite-" + message);
    }
}
