// Stand-in for com.navercorp.nelo2.android.NeloSessionMode (NELO2 crash-report SDK, served by no
// registry): whether a session log is sent at start-up.
package com.navercorp.nelo2.android;

public enum NeloSessionMode {
    NONE,
    SEND_SESSION_WITH_SAVE
}
