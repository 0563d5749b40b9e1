// Stand-in for com.navercorp.nelo2.android.CrashReportMode (NELO2 crash-report SDK, served by no
// registry): how a crash is reported to the user; SLIENT (sic) reports without a dialog.
package com.navercorp.nelo2.android;

public enum CrashReportMode {
    SLIENT
}
