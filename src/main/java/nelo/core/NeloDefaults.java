/*
 * Holds the default crash-report mode, log level, send mode and session mode, plus a list of
 * reserved field names.
 */
package nelo.core;

import com.navercorp.nelo2.android.CrashReportMode;
import com.navercorp.nelo2.android.Nelo2LogLevel;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.NeloSessionMode;

public class NeloDefaults {
    public static final CrashReportMode DEFAULT_CRASH_REPORT_MODE = CrashReportMode.SLIENT;
    public static final Nelo2LogLevel DEFAULT_LOG_LEVEL = Nelo2LogLevel.DEBUG;
    public static final NeloSendMode DEFAULT_SEND_MODE = NeloSendMode.ALL;
    public static final NeloSessionMode DEFAULT_SESSION_MODE = NeloSessionMode.NONE;
    /**
     * Several names match keys that HttpsConnector.eventToJson writes, such as projectName,
     * sendTime, body and DmpData.
     */
    public static final String[] RESERVED_KEYS = {"body", "Carrier", "Cause", "CountryCode", "DeviceModel", "DmpData", "errorCode", "Exception", "host", "Locale", "Location", "logSource", "logType", "LogcatEvents", "LogcatMain", "LogcatRadio", "logLevel", "NeloSDK", "NetworkType", "Platform", "projectName", "projectVersion", "Rooted", "sendTime", "SessionID", "UserId"};
}
