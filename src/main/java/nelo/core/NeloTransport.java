/*
 * Builds log, crash and exception events and sends them to a report server. The constructor checks
 * the version string, fills the shared NeloHandle config and creates a ConnectorHolder once.
 * createCrashEvent and createExceptionEvent call validateConfig, then buildEvent for the fields
 * every event shares, then add dump data and optional logcat output read by LogcatTask. sendEvent
 * stamps a cached host name on the finished event. It then sends the event through a connector or,
 * when NetworkPolicy does not allow sending, saves it to the device through the instance's file
 * handler. Setters update config or fields that buildEvent and sendEvent read when they are
 * called.
 */
package nelo.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.chat.api.AppUtilKt;
import app.util.LogBuilder;
import lombok.SneakyThrows;
import nelo.core.util.BoundedCache;
import nelo.core.util.NetworkPolicy;

import com.navercorp.nelo2.android.Nelo2LogLevel;
import com.navercorp.nelo2.android.NeloEvent;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.errorreport.BrokenInfo;
import com.navercorp.nelo2.android.exception.Nelo2Exception;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Only sendEvent holds sendLock and only initConnectorFactory synchronizes on this, so setters and
 * event builders can run while a send is in progress.
 */
public class NeloTransport {

    /**
     * The timeout is handed to ConnectorHolder once, in initConnectorFactory. The int is copied,
     * so changing it after construction does not reach the existing holder.
     */
    public int timeout = 10000;
    /**
     * Holds the resolved host under the key "host", so sendEvent calls NetworkPolicy.resolveHost
     * only on a miss. The arguments 10000L and 500L are passed to BoundedCache as they stand.
     */
    public final BoundedCache<String, String> cache;
    /**
     * initConnectorFactory creates this at most once; sendEvent tries again to create it if it is
     * still null.
     */
    public ConnectorHolder connectorFactory = null;
    /**
     * Serializes sendEvent. Because the lock is reentrant, the retry call inside sendEvent can
     * lock again on the same thread.
     */
    public Lock sendLock;
    /**
     * Supplies the port shown by describe and by the debug send log. validateConfig fails while
     * this is null.
     */
    public ConnectorFactory reportServer;
    public boolean debug = false;
    /**
     * Each logcat flag adds one buffer (main, radio or events) to crash and exception events, at
     * the cost of one blocking logcat dump.
     */
    public boolean logcatMainEnabled = false;
    public boolean logcatRadioEnabled = false;
    public boolean logcatEventsEnabled = false;
    /**
     * Only selects the text of the Rooted system message in buildEvent.
     */
    public boolean rooted = false;
    public NeloHandle config = new NeloHandle();
    /**
     * sendEvent reads this to choose between sending and saving to the device; setSendMode keeps
     * it equal to the config's mode.
     */
    public NeloSendMode sendMode = NeloSendMode.ALL;
    /**
     * buildEvent copies carrier, country code and locale into every event unchanged.
     */
    public String carrier = "Unknown";
    public String countryCode = "Unknown";
    public String locale = "Unknown";
    /**
     * Set on exception events, and used as the NeloLogManager key when an event is saved to the
     * device.
     */
    public String instanceName = "NELO_Default";
    private static String DebugTag = "[NELO2] Transport";
    /**
     * initConnectorFactory falls back to this when the host is null or empty.
     */
    private static final String DefaultHost = "127.0.0.1";
    /**
     * Read only when the connector holder is created; Charset.forName throws for a name the
     * platform does not support.
     */
    public String charsetName="UTF-8";

    /**
     * An invalid version throws Nelo2Exception before any config is set. A null factory is not
     * rejected here; it is stored, and validateConfig rejects it when an event is built.
     */
    public NeloTransport(
            Context target,
            String project,
            String version,
            String host,
            ConnectorFactory factory,
            String user,
            String ins,
            String inc,
            boolean debug) throws Nelo2Exception {

        this.sendLock = new ReentrantLock();

        // Check version string.
        if (TextUtils.isEmpty(version) || !AppUtilKt.isAsciiAlnum(version.charAt(0))) {
            throw new Nelo2Exception("Version string is invalid.");
        }

        // The first character was tested on its own. From the second character on, '.' is accepted
        // without calling isAsciiAlnum, and every other character must pass it. For "1.0.2", '1'
        // passes the first test, each '.' is skipped, and '0' and '2' must pass isAsciiAlnum.
        for (int i = 1; i < version.length(); ++i) {
            final char ch = version.charAt(i);

            if (ch != '.' && !AppUtilKt.isAsciiAlnum(ch)) {
                throw new Nelo2Exception("Version string is invalid.");
            }
        }
        // Do init
        this.debug = debug;
        if (debug) {
            Log.d(NeloTransport.DebugTag, "[Transport] start create");
        }

        // Config is filled before initConnectorFactory so sendEvent can later rebuild the holder
        // from config.getReportServer(). Note the argument order: ins becomes the install id and
        // inc the session id.
        this.config.setProjectName(project);
        this.config.setProjectVersion(version);
        this.config.setReportServer(host);
        this.config.setUserId(user);
        this.config.setSessionId(inc);
        this.config.setInstallId(ins);
        this.config.setContext(target);


        this.cache = new BoundedCache<>(10000L, 500L);
        this.reportServer = factory;
        // Runs after the field initializers, so the holder gets charset "UTF-8" and timeout 10000.
        this.initConnectorFactory(host, factory, debug);
        if (debug) {
            Log.d(NeloTransport.DebugTag, "[Transport] initConnectorFactory finish");
        }
    }

    /**
     * Builds a multi-line summary of config and transport settings, one field per line, each after
     * the first preceded by a comma.
     */
    public String describe() {
        StringBuilder sb = new StringBuilder();

        sb.append("Transport{handle=");
        sb.append(this.config);
        sb.append("\n, port=");
        // reportServer must be non-null here. The constructor stores factory without checking it.
        sb.append(this.reportServer.getPort());
        sb.append("\n, timeout=");
        sb.append(this.timeout);
        sb.append("\n, debug=");
        sb.append(this.debug);
        sb.append("\n, enableLogcatMain=");
        sb.append(this.logcatMainEnabled);
        sb.append("\n, enableLogcatRadio=");
        sb.append(this.logcatRadioEnabled);
        sb.append("\n, enableLogcatEvents=");
        sb.append(this.logcatEventsEnabled);
        sb.append("\n, isRooted=");
        sb.append(this.rooted);
        sb.append("\n, neloSendMode=");
        sb.append(this.sendMode);
        sb.append("\n, carrier='");
        sb.append(this.carrier);
        sb.append('\'');
        sb.append("\n, countryCode='");
        sb.append(this.countryCode);
        sb.append('\'');
        sb.append("\n, locale='");
        sb.append(this.locale);
        sb.append('\'');
        sb.append("\n, instancename='");
        sb.append(this.instanceName);
        sb.append('\'');
        sb.append("\n, charsetName='");
        sb.append(this.charsetName);
        sb.append('\'');
        sb.append("\n");
        sb.append('}');

        return sb.toString();
    }

    /**
     * Builds the crash event but does not send it; pass the result to sendEvent. report must be
     * non-null, because its throwable supplies both the stack trace and the device info.
     */
    public NeloEvent createCrashEvent(
            Nelo2LogLevel level,
            String location,
            String session,
            String format,
            String uuid,
            BrokenInfo report) throws Nelo2Exception, UnsupportedEncodingException {

        byte[] data;

        // Must run before buildEvent. It throws when the server address, the port factory or the
        // project name is missing, and it replaces an empty user id with "-" before buildEvent
        // reads it.
        this.validateConfig();

        if (this.debug) {
            Log.d(NeloTransport.DebugTag, "[Transport] sendCrashReport start");
        }

        // orDefaultString supplies the fixed crash body text as the default for format.
        format = AppUtilKt.orDefaultString(format, "Nelo Crash Log");

        NeloEvent logData =
                this.buildEvent(
                        format,
                        level.name(),
                        session,
                        location,
                        System.currentTimeMillis(),
                        report.throwable);

        // The device info bytes are decoded as UTF-8 and stored whole in the DmpData message.
        data = AppUtilKt.getDeviceInfoBytes(this.config, report.throwable);
        String dataStr = new String(data, "UTF-8");
        logData.putSystemMessage("DmpData", dataStr);
        // Replaces the log source that buildEvent took from getLogSource, so crash events carry
        // CrashDump.
        logData.setLogSource("CrashDump");

        // A non-null uuid replaces the SessionID that buildEvent copied from config; a null uuid
        // keeps the config value.
        if (uuid != null) {
            uuid = AppUtilKt.orDefaultString(uuid, "-");
            logData.putSystemMessage("SessionID", uuid);
        }

        if (this.debug) {
            Log.d(NeloTransport.DebugTag, "[Transport] sendCrashReport after set ThriftNeloEvent");
        }

        // Each enabled buffer starts a separate blocking logcat run through getLogcatInfo, which
        // yields "-" when the read fails.
        if (this.logcatMainEnabled) {
            logData.putSystemMessage("LogcatMain", this.getLogcatInfo("main"));
        }

        if (this.logcatRadioEnabled) {
            logData.putSystemMessage("LogcatRadio", this.getLogcatInfo("radio"));
        }

        if (this.logcatEventsEnabled) {
            logData.putSystemMessage("LogcatEvents", this.getLogcatInfo("events"));
        }
        if (this.debug) {
            Log.d(NeloTransport.DebugTag, "[Transport] sendCrashReport after set Logcat");
        }

        return logData;
    }

    /**
     * Follows the same steps as createCrashEvent for a plain Throwable, with two differences: the
     * instance name is set on the event, and a true aCurrentStateExcept skips every logcat dump.
     * aCurrentStateExcept is unboxed only when a logcat flag is on, so a null value throws
     * NullPointerException only in that case.
     */
    public NeloEvent createExceptionEvent(
            Nelo2LogLevel level,
            String location,
            String session,
            String format,
            String uuid,
            Throwable report,
            Boolean aCurrentStateExcept) throws Nelo2Exception, UnsupportedEncodingException {

        byte[] data;

        this.validateConfig();

        if (this.debug) {
            Log.d(NeloTransport.DebugTag, "[Transport] sendCrashReport start");
        }

        format = AppUtilKt.orDefaultString(format, "Nelo Crash Log");

        NeloEvent logData =
                this.buildEvent(
                        format,
                        level.name(),
                        session,
                        location,
                        System.currentTimeMillis(),
                        report);

        logData.setInstanceName(this.instanceName);

        data = AppUtilKt.getDeviceInfoBytes(this.config, report);
        String dataStr = new String(data, "UTF-8");
        logData.putSystemMessage("DmpData", dataStr);
        logData.setLogSource("CrashDump");

        if (uuid != null) {
            uuid = AppUtilKt.orDefaultString(uuid, "-");
            logData.putSystemMessage("SessionID", uuid);
        }

        if (this.debug) {
            Log.d(NeloTransport.DebugTag, "[Transport] sendCrashReport after set ThriftNeloEvent");
        }

        // With aCurrentStateExcept true, no logcat buffer is read even when its flag is on.
        if (this.logcatMainEnabled && !aCurrentStateExcept) {
            logData.putSystemMessage("LogcatMain", this.getLogcatInfo("main"));
        }

        if (this.logcatRadioEnabled && !aCurrentStateExcept) {
            logData.putSystemMessage("LogcatRadio", this.getLogcatInfo("radio"));
        }

        if (this.logcatEventsEnabled && !aCurrentStateExcept) {
            logData.putSystemMessage("LogcatEvents", this.getLogcatInfo("events"));
        }
        if (this.debug) {
            Log.d(NeloTransport.DebugTag, "[Transport] sendCrashReport after set Logcat");
        }

        return logData;
    }

    /**
     * A null or empty config value falls back to the default source name; buildEvent calls this
     * for every event.
     */
    public String getLogSource() {
        if (TextUtils.isEmpty(this.config.getLogSource())) {
            return "nelo2-android";
        }
        return this.config.getLogSource();
    }

    /**
     * Falls back to the default type name when config holds none; buildEvent calls this for every
     * event.
     */
    public String getLogType() {
        if (TextUtils.isEmpty(this.config.getLogType())) {
            return "nelo2-log";
        }
        return this.config.getLogType();
    }

    /**
     * Runs LogcatTask and blocks on get() until the whole dump has been read. A null result from
     * bad parameters and both caught exceptions all end as "-".
     */
    public String getLogcatInfo(String kind) {
        final String EmptyString = "-";

        try {
            LogcatTask task = new LogcatTask();
            String value = task.execute(kind).get();
            return AppUtilKt.orDefaultString(value, EmptyString);

        } catch (InterruptedException e) {
            Log.w(NeloTransport.DebugTag, "[getLogcatInfo] InterruptedException occur : " + e);
        } catch (ExecutionException e) {
            Log.w(NeloTransport.DebugTag, "[getLogcatInfo] ExecutionException occur : " + e);
        }

        return EmptyString;
    }

    /**
     * Reads one logcat buffer in the background. params must hold exactly one buffer name.
     */
    public class LogcatTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... params) {

            final String EmptyString = "-";

            String result = EmptyString;
            try {

                // A wrong parameter count returns null rather than "-"; getLogcatInfo then maps
                // the null back to its default.
                if ((params == null) || (params.length != 1)) {
                    Log.e(NeloTransport.DebugTag, "[Nelo2GetLogcatInfo] Nelo2GetLogcatInfo : parameter length is not 1 ");
                    result = null;
                } else {
                    String logType = params[0];
                    StringBuffer sBuffer = new StringBuffer();
                    BufferedReader in = null;
                    // -d makes logcat dump the buffer and exit, so the read loop below ends at end
                    // of stream. For kind "radio" the command is logcat -b radio -d -v threadtime
                    // *:D, which selects debug priority and above in threadtime format.
                    Process process = Runtime.getRuntime().exec("logcat -b " + logType + " -d -v threadtime *:D");
                    in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    try {
                        String line = null;
                        // readLine strips line endings, so each line is terminated again with
                        // "\n".
                        while ((line = in.readLine()) != null) {
                            sBuffer.append(line);
                            sBuffer.append("\n");
                        }
                    } finally {
                        // The process is destroyed and the reader closed even when reading throws.
                        process.destroy();
                        in.close();
                    }

                    // Empty output only logs a warning and falls through, returning the initial
                    // "-".
                    if (sBuffer.length() > 0) {
                        return sBuffer.toString();
                    } else {
                        Log.w(NeloTransport.DebugTag, "[Nelo2GetLogcatInfo] Nelo2GetLogcatInfo : [" + logType + "] read size :  " + sBuffer.length());
                    }
                }

            } catch (IOException e) {
                // Any failure logs the error and returns "-", since result is set to null only on
                // the bad-parameter path.
                Log.e(NeloTransport.DebugTag, LogBuilder.newBuilder("[Nelo2GetLogcatInfo] Nelo2GetLogcatInfo : get logcat info failed IOException> ").append(e.toString()).append(" / ").append(e.getMessage()).toString());
            } catch (Exception e) {
                Log.e(NeloTransport.DebugTag, LogBuilder.newBuilder("[Nelo2GetLogcatInfo] Nelo2GetLogcatInfo : get logcat info failed IOException> ").append(e.toString()).append(" / ").append(e.getMessage()).toString());
            }
            return result;
        }

        /**
         * Adds nothing; getLogcatInfo takes the result through get().
         */
        @Override
        public void onPostExecute(String logcat) {
            super.onPostExecute(logcat);
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }


    @SneakyThrows
    public NeloEvent buildEvent(
            String format,
            String level,
            String session,
            String location,
            long reportTime,
            Throwable report) {
        if ((this.config == null) || (this.config.getContext() == null)) {
            Log.e(NeloTransport.DebugTag, "[Transport] getThriftNeloEvent : Nelo Handle / Context is null");
            throw new Nelo2Exception("[Init Error]", " Nelo Handle / Context is null");
        }

        NeloEvent event = new NeloEvent();
        event.setProjectName(this.config.getProjectName());
        event.setProjectVersion(this.config.getProjectVersion());
        event.setLogType(getLogType());
        event.setLogSource(getLogSource());
        event.setBody(format);
        event.setSendTime(reportTime);
        // The session argument is stored as errorCode; SessionID comes from config instead.
        event.putSystemMessage("logLevel", level);
        event.putSystemMessage("errorCode", session);
        event.putSystemMessage("UserId", this.config.getUserId());
        event.putSystemMessage("Location", location);
        event.putSystemMessage("SessionID", this.config.getSessionId());
        event.putSystemMessage("NeloInstallID", this.config.getInstallId());
        event.putSystemMessage("Platform", "Android " + Build.VERSION.RELEASE);
        event.putSystemMessage("DeviceModel", Build.MODEL);
        event.putSystemMessage("NeloSDK", "nelo-android-sdk-0.11.3");

        // Determine the current network type from the active connection
        Context context = this.config.getContext();
        // Stays "No Connection" when there is no active network, or when its type matches none of
        // the cases below, such as TYPE_VPN.
        String currentNetwork = "No Connection";
        if (context == null) {
            Log.w("[NELO2] NetworkUtils", "getCurrentNetwork  context is null : " + "No Connection");
        } else {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                Log.w("[NELO2] NetworkUtils", "getCurrentNetwork  connectivityManager is null : " + "No Connection");
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    Log.w("[NELO2] NetworkUtils", "getCurrentNetwork  networlList is null : " + "No Connection");
                } else {
                    switch (activeNetworkInfo.getType()) {
                        case ConnectivityManager.TYPE_BLUETOOTH:
                            currentNetwork = "Bluetooth";
                            break;
                        case ConnectivityManager.TYPE_ETHERNET:
                            currentNetwork = "Ethernet";
                            break;
                        // All five mobile subtypes are reported as Cellular.
                        case ConnectivityManager.TYPE_MOBILE:
                        case ConnectivityManager.TYPE_MOBILE_MMS:
                        case ConnectivityManager.TYPE_MOBILE_SUPL:
                        case ConnectivityManager.TYPE_MOBILE_DUN:
                        case ConnectivityManager.TYPE_MOBILE_HIPRI:
                            currentNetwork = "Cellular";
                            break;
                        case ConnectivityManager.TYPE_WIMAX:
                            currentNetwork = "WIMAX";
                            break;
                        case ConnectivityManager.TYPE_WIFI:
                            currentNetwork = "Wi-Fi";
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        event.putSystemMessage("NetworkType", currentNetwork);

        if (this.rooted) {
            event.putSystemMessage("Rooted", "Rooted");
        } else {
            event.putSystemMessage("Rooted", "Not Rooted");
        }

        event.putSystemMessage("Carrier", this.carrier);
        event.putSystemMessage("CountryCode", this.countryCode);
        event.putSystemMessage("Locale", this.locale);

        // A null report leaves out both Exception and Cause.
        if (report != null) {
            StringWriter writer = new StringWriter();
            PrintWriter printer = new PrintWriter(writer);

            // printStackTrace renders the full trace, including causes, into the string.
            report.printStackTrace(printer);
            String exceIntimation = writer.toString();

            event.putSystemMessage("Exception", exceIntimation);
            // Uses the cause's toString when a cause exists, otherwise the throwable's own
            // message, which can be null.
            event.putSystemMessage(
                    "Cause", report.getCause() != null ? report.getCause().toString() : report.getMessage());

            // Only a null location is replaced by the top stack frame, for example
            // "com.example.Foo.bar(Foo.java:10)". An explicit location, even an empty one, is
            // kept.
            if ((location == null) && (report.getStackTrace() != null) && (report.getStackTrace().length > 0)) {
                event.putSystemMessage("Location", report.getStackTrace()[0].toString());
            }
        }

        // Custom messages added through addCustomMessage are copied into every event built after
        // they were added.
        if (this.config.getCustomMessage() != null) {
            for (String key : this.config.getCustomMessage().keySet()) {
                event.putCustomMessage(key, this.config.getCustomMessage().get(key));
            }
        }

        return event;
    }

    /**
     * Throws on the first missing requirement, in this order: server address, port factory,
     * project name. A missing user id is not an error; it is set to "-" in config, and that value
     * persists for later events.
     */
    public final void validateConfig() throws Nelo2Exception {
        if (TextUtils.isEmpty(this.config.getReportServer())) {
            throw new Nelo2Exception("Report Server address is invalid");
        }
        if (this.reportServer == null) {
            throw new Nelo2Exception("Report Server port is invalid");
        }
        if (TextUtils.isEmpty(this.config.getProjectName())) {
            throw new Nelo2Exception("Application id is invalid");
        }
        if (TextUtils.isEmpty(this.config.getUserId())) {
            this.config.setUserId("-");
        }
    }

    /**
     * Once a holder exists, every later call returns early, even with a different host or factory.
     * Synchronizing on this stops two threads from each creating a holder.
     */
    public final void initConnectorFactory(String host, ConnectorFactory factory, boolean debug) {
        synchronized (this) {
            if (this.connectorFactory != null) {
                if (debug) {
                    Log.d(NeloTransport.DebugTag, "[Transport] initConnectorFactory : connectorFactory is not null");
                }
                return;
            }

            // For example, an empty report server string yields a holder aimed at 127.0.0.1.
            if ((host == null) || (host.length() <= 0)) {
                host = NeloTransport.DefaultHost;
            }

            Charset charsetSet = Charset.forName(this.charsetName);

            this.connectorFactory = new ConnectorHolder(host, factory, charsetSet, this.timeout, "thrift");
            this.connectorFactory.setDebugEnabled(debug);

            if (debug) {
                Log.d(NeloTransport.DebugTag, "[Transport] initConnectorFactory : created");
            }
        }
    }

    /**
     * Adds or replaces one custom message; a repeated key overwrites the old value. Returns true
     * whenever it does not throw.
     */
    public boolean addCustomMessage(String key, String value) throws Nelo2Exception {
        if (TextUtils.isEmpty(key)) {
            throw new Nelo2Exception("CustomMessage Key is invalid");
        }

        // The map is created on first use.
        if (this.config.getCustomMessage() == null) {
            this.config.setCustomMessage(new HashMap<String, String>());
        }

        this.config.getCustomMessage().put(key, value);
        return true;
    }

    /**
     * Sends or stores one event while holding sendLock. When retry is true, a Nelo2Exception from
     * any step causes exactly one more call with retry false, so an event gets at most two
     * attempts. Other exceptions are only logged, and no Exception reaches the caller.
     */
    public void sendEvent(NeloEvent logData, boolean retry) {
        ConnectionHandle post = null;
        // The lock is taken before the try, so the unlock in finally always matches it, including
        // inside the nested retry call.
        this.sendLock.lock();
        try {
            // A null event still goes through the retry path once before it is logged as an error.
            if (logData == null) {
                Log.e(NeloTransport.DebugTag, "[Transport] sendNeloEvent : logData is null");
                throw new Nelo2Exception("Log Information is null.");
            }

            // Recreates the holder from stored config if it is missing. An unsupported charset
            // name throws from Charset.forName; that exception is caught below and not retried.
            if (this.connectorFactory == null) {
                Log.w(NeloTransport.DebugTag, "[Transport] sendNeloEvent : connectorFactory is null");
                this.initConnectorFactory(this.config.getReportServer(), this.reportServer, this.debug);
            }

            if (this.connectorFactory == null) {
                Log.e(NeloTransport.DebugTag, "[Transport] sendNeloEvent : connectorFactory create failed");
                throw new Nelo2Exception("connectorFactory is null");
            }

            // An event with an empty project name or version raises Nelo2Exception, so it is
            // eligible for the retry.
            if ((AppUtilKt.isEmptyText(logData.getProjectName())) || (AppUtilKt.isEmptyText(logData.getProjectVersion()))) {
                Log.e(NeloTransport.DebugTag, "[Transport] sendNeloEvent : required field is missing > projectName : " + logData.getProjectName() + " / projectVersion : " + logData.getProjectVersion());
                throw new Nelo2Exception("Project Information is null");
            }

            if (this.debug) {
                Log.d(NeloTransport.DebugTag, "[Transport] check network and nelo send mode : " + this.sendMode);
            }
            // The host is resolved once and then served from the cache while the cache still holds
            // the entry.
            String host = this.cache.get("host");
            if (host == null) {
                host = NetworkPolicy.resolveHost(this.config.getContext());
                this.cache.put("host", host);
            }

            logData.setHost(host);
            // When NetworkPolicy allows sending in the current mode, the event goes out now.
            // Otherwise it is saved to the device, or dropped if the mode is
            // ONLY_WIFI_WITHOUT_FILE_SAVE.
            if (NetworkPolicy.isSendAllowed(this.config.getContext(), this.sendMode)) {
                post = this.connectorFactory.getConnector();
                // A null connector skips the send without logging.
                if (post != null) {
                    post.sendMessage(logData, retry);
                    if (debug) {
                        Log.d(NeloTransport.DebugTag, "[Transport] sending log data  [server : " + this.config.getReportServer() + " / port : " + this.reportServer.getPort() + "] :  " + "\n" + logData);
                    }
                }
            } else {
                if (this.sendMode != NeloSendMode.ONLY_WIFI_WITHOUT_FILE_SAVE) {
                    if (this.debug) {
                        Log.d(NeloTransport.DebugTag, "[Transport] getNeloSendMode() != NeloSendMode.ONLY_WIFI_WITHOUT_FILE_SAVE ");
                    }
                    final NeloLogInstance manager = NeloLogManager.getInstance(this.instanceName);
                    // The maximum file size is set again on every save, so it follows the current
                    // NeloLogManager value for this instance.
                    final long size = NeloLogManager.getMaxFileSize(this.instanceName);
                    manager.eventFileHandler.setMaxFileSize((int) size);
                    manager.eventFileHandler.saveNeloEventToDevice(logData);
                }
            }

        } catch (Nelo2Exception e) {
            if (retry) {
                if (this.debug) {
                    Log.d(NeloTransport.DebugTag, "[NELO2] sendNeloEvent Retry (" + System.currentTimeMillis() + ") : " + "Error Occur Retry to Send log..   " + "\n" + e.getMessage());
                }
                this.sendEvent(logData, false);
            } else {
                Log.e(NeloTransport.DebugTag, "[NELO2] sendNeloEvent (" + System.currentTimeMillis() + ") : " + "Retry Error..   " + "\n" + e.getMessage());
            }
        } catch (Exception e) {
            Log.e(NeloTransport.DebugTag, "[NELO2] (" + System.currentTimeMillis() + ") : error occurred.." + e.toString() + " / message : " + e.getMessage());
        } finally {
            // Closes the connector taken in this call, whether the send succeeded or threw.
            if (post != null) {
                post.close();
            }
            this.sendLock.unlock();
        }
    }

    /**
     * Rejects a null or empty source. getLogSource returns this value for ordinary events, but
     * crash and exception events replace it with CrashDump.
     */
    public boolean setLogSource(String logSource) throws Nelo2Exception {
        if ((logSource == null) || (logSource.length() == 0)) {
            throw new Nelo2Exception("Log Source  is invalid");
        }

        this.config.setLogSource(logSource);
        return true;
    }

    /**
     * Keeps config and the field in step; sendEvent reads only the field.
     */
    public void setSendMode(NeloSendMode mode) {
        this.config.setNeloSendMode(mode);
        this.sendMode = mode;
    }

    /**
     * Rejects an empty id here, whereas validateConfig substitutes "-" for an empty id in config.
     */
    public boolean setUserId(String userId) throws Nelo2Exception {
        if ((userId == null) || (userId.length() == 0)) {
            Log.e(NeloTransport.DebugTag, "[Transport] setUserID : User id is invalid > " + userId);
            throw new Nelo2Exception("User id is invalid");
        }
        this.config.setUserId(userId);
        return true;
    }
}
