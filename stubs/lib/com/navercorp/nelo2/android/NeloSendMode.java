// Stand-in for com.navercorp.nelo2.android.NeloSendMode (NELO2 crash-report SDK, served by no
// registry): when stored log events are sent.
package com.navercorp.nelo2.android;

public enum NeloSendMode {
    ALL,
    SESSION_BASE,
    ONLY_WIFI_WITHOUT_FILE_SAVE
}
