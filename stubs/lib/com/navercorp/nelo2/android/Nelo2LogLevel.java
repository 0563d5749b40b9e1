// Stand-in for com.navercorp.nelo2.android.Nelo2LogLevel (NELO2 crash-report SDK, served by no
// registry): the level of a log event; a higher severity is more serious.
package com.navercorp.nelo2.android;

public enum Nelo2LogLevel {
    DEBUG(1),
    ERROR(4);

    private final int severity;

    Nelo2LogLevel(int severity) {
        this.severity = severity;
    }

    public int getSeverity() {
        return severity;
    }
}
