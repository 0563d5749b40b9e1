/*
 * Configures and drives one Nelo2 logging instance. init stores install and app-version state in
 * files under the app's files directory, builds a NeloTransport and a NeloFileHandler, and may
 * send a one-time session log. Log and crash calls filter by level, build NeloEvent objects
 * through the transport and usually put them on the shared NeloLogManager.fileLogger queue. flush
 * later drains that queue and the file handler's stored events, sending each through the transport
 * registered under the event's instance name. Nullable settings mean "use the default", which the
 * getters resolve, and calls made before init are caught and only logged.
 */
package nelo.core;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import app.chat.api.AppUtilKt;
import app.tape.Nelo2Tape;
import nelo.core.util.CipherText;
import nelo.core.util.DeviceChecks;
import nelo.core.util.NetworkPolicy;

import com.navercorp.nelo2.android.Nelo2LogLevel;
import com.navercorp.nelo2.android.NeloEvent;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.NeloSessionMode;
import com.navercorp.nelo2.android.exception.Nelo2Exception;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class NeloLogInstance {

    /**
     * Custom message keys must start with one or more letters, followed by letters, digits,
     * underscores or hyphens. For example "user_id2" matches, while "2user" and "a b" do not.
     */
    public final Pattern keyPattern = Pattern.compile("[a-zA-Z]+[a-zA-Z0-9_-]*");

    public String projectName = null;
    public String projectVersion = null;
    public String sessionId = null;

    public Context context = null;
    public String instanceName = "NELO_Default";
    public NeloTransport transport = null;
    public NeloFileHandler eventFileHandler = null;

    /**
     * Set once the init session log has gone out, so a second init on the same instance does not
     * send it again.
     */
    public boolean sendSessionLog = false;
    /**
     * Set at the start of init, before anything else can fail. checkInitialized tests this flag.
     */
    public boolean initialized = false;

    /**
     * A null value in these settings means the default: logging enabled, debug off, logcat capture
     * off, and the NeloDefaults values for session mode and level filter.
     */
    public Boolean nelo2Enable = null;
    public Boolean debug = null;
    public Boolean enableLogcatMain = null;
    public Boolean enableLogcatRadio = null;
    public Boolean enableLogcatEvents = null;
    public NeloSessionMode sessionMode = null;
    public Nelo2LogLevel logLevelFilter = null;

    public NeloSendMode sendMode = null;
    @SuppressWarnings("CanBeFinal")
    public int fileQueueMaxSize = 1048576;

    public NeloLogInstance() {
    }

    /**
     * Builds a multi-line dump for debug logging. The transport fields are added only when a
     * transport exists, and the sessionMode value is printed under the label sendInitLog.
     */
    public String toDebugString() {
        StringBuilder debugStr = new StringBuilder("NeloLogInstance{\n");
        debugStr.append("projectName='" + projectName + "\n");
        debugStr.append(", projectVersion='" + projectVersion + "\n");
        debugStr.append(", sessionID='" + sessionId + "\n");
        debugStr.append(", instanceName='" + instanceName + "\n");
        debugStr.append(", sendSessionLog=" + sendSessionLog + "\n");
        debugStr.append(", isInitialized=" + initialized + "\n");
        debugStr.append(", nelo2Enable=" + nelo2Enable + "\n");
        debugStr.append(", debug=" + debug + "\n");
        debugStr.append(", enableLogcatMain=" + enableLogcatMain + "\n");
        debugStr.append(", enableLogcatRadio=" + enableLogcatRadio + "\n");
        debugStr.append(", enableLogcatEvents=" + enableLogcatEvents + "\n");
        debugStr.append(", sendInitLog=" + sessionMode + "\n");
        debugStr.append(", logLevelFilter=" + logLevelFilter + "\n");
        debugStr.append(", neloSendMode=" + sendMode + "\n");
        debugStr.append(", crashReportMode=null\n");
        debugStr.append(", NELO_FILE_QUEUE_MAX_SIZE=" + fileQueueMaxSize + "\n");
        if (transport != null) {
            debugStr.append(", logType=" + transport.getLogType() + "\n");
            debugStr.append(", logSource=" + transport.getLogSource() + "\n");
            debugStr.append(", userId=" + transport.config.userId + "\n");
        }
        debugStr.append("}");
        return debugStr.toString();
    }

    /**
     * Synchronised on this instance, so two flushes never drain the queues at the same time. It
     * first empties the in-memory fileLogger queue and then replays the events the file handler
     * finds on disk. Each event is sent synchronously with the send mode temporarily set to ALL,
     * and the transport's own mode is restored afterwards. An event whose instance name has no
     * registered transport is dropped. Any exception stops the rest of the flush and is only
     * logged.
     */
    public void flush() {
        synchronized (this) {
            try {
                checkInitialized();
                while (NeloLogManager.fileLogger.size() > 0) {
                    NeloEvent event = NeloLogManager.fileLogger.take();
                    NeloTransport tempInstance = NeloLogManager.getLogger(event.getInstanceName());
                    if (tempInstance != null) {
                        NeloSendMode backupMode = tempInstance.sendMode;
                        tempInstance.setSendMode(NeloSendMode.ALL);
                        tempInstance.sendEvent(event, true);
                        tempInstance.setSendMode(backupMode);
                    }
                }

                for (NeloEvent event : eventFileHandler.checkExistingLog()) {
                    NeloTransport tempInstance = NeloLogManager.getLogger(event.getInstanceName());
                    if (tempInstance != null) {
                        NeloSendMode backupMode = tempInstance.sendMode;
                        tempInstance.setSendMode(NeloSendMode.ALL);
                        tempInstance.sendEvent(event, true);
                        tempInstance.setSendMode(backupMode);
                    }
                }
            } catch (Exception e) {
                Log.e("[NELO2] NeloLog", "[flushInternal] : " + e.getMessage());
            }
        }
    }

    /**
     * Throws an unchecked RuntimeException, so callers that catch only Nelo2Exception would not
     * stop it. The methods here catch Exception, or let it reach their caller.
     */
    public final void checkInitialized() {
        if (initialized) {
            return;
        }
        throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
    }

    /**
     * Throws Nelo2Exception when the instance has no transport to send through; getLogSource then
     * falls back to the default source.
     */
    public final void checkTransport() throws Nelo2Exception {
        if (transport == null) {
            throw new Nelo2Exception("Nelo2Log: transport is not initialized");
        }
    }

    /**
     * Unboxes the nullable debug flag, treating null as off.
     */
    public final boolean isDebug() {
        return debug != null ? debug : false;
    }

    /**
     * Falls back to the system data directory when the instance is not initialised or there is no
     * context or files directory. init sets initialized before calling this, so during init the
     * app's own files directory is used.
     */
    public String getFilesPath() {
        String path = Environment.getDataDirectory().getAbsolutePath();
        try {
            checkInitialized();
            if (context != null && context.getFilesDir() != null) {
                path = context.getFilesDir().getAbsolutePath();
            }
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[Nelo2] Init failed " + e.toString() + " / message : " + e.getMessage());
        }
        return path;
    }

    public Nelo2LogLevel getLogLevel() {
        return logLevelFilter != null ? logLevelFilter : NeloDefaults.DEFAULT_LOG_LEVEL;
    }

    /**
     * Returns "nelo2-log" when the instance is not initialised or the transport lookup throws.
     */
    public String getLogType() {
        try {
            checkInitialized();
            return transport.getLogType();
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[getLogTypeInternal] : + "  + e.getMessage());
            return "nelo2-log";
        }
    }

    public boolean isNelo2Enabled() {
        if (nelo2Enable != null) {
            return nelo2Enable;
        }
        return true;
    }

    public NeloSendMode getSendMode() {
        if (sendMode != null) {
            return sendMode;
        }
        return NeloDefaults.DEFAULT_SEND_MODE;
    }

    /**
     * Creates and caches an upper-case random UUID on first use. init also replaces the session id
     * with a fresh one on every call.
     */
    public String getSessionId() {
        if (sessionId == null) {
            sessionId = AppUtilKt.orDefault(UUID.randomUUID(), "-").toUpperCase();
        }
        return sessionId;
    }

    /**
     * Returns false only for a Nelo2Exception. Other runtime exceptions reach the caller, and by
     * then initialized is already true.
     */
    public boolean init(String _instanceName, Application application, String serverUrl, ConnectorFactory factory, String projectName, String version, String projectCode) {
        try {
            context = application.getApplicationContext();
            instanceName = _instanceName;
            initialized = true;
            this.projectName = projectName;
            this.projectVersion = version;

            String installId = null;

            String savedAppVersion = null;

            // The install id file is shared by all projects, while the version file is kept per
            // project name, so each project detects its own updates.
            String installSaveFile = getFilesPath() + File.separator + "nelo2_install.id";
            String issueCheckInstallFile = getFilesPath() + File.separator + "nelo2_app_version_" + projectName + ".id";
            File installFile = new File(installSaveFile);
            File appVersionFile = new File(issueCheckInstallFile);

            // appInfo goes out as the "NeloEvent" custom message, initSessionMode as the init log message
            String appInfo = "SessionCreated";
            String initSessionMode;
            if (installFile.exists()) {
                installId = readSavedValue(installFile, "");
                savedAppVersion = readSavedValue(appVersionFile, "NoSavedVersion");
                // The version comparison ignores case. A missing version file yields
                // "NoSavedVersion", which counts as an update. For example, saved "1.0" and a
                // current "1.1" give "SessionCreated > App Updated : 1.0 -> 1.1" and appInfo
                // "AppUpdated", after the new version is written.
                if (version.equalsIgnoreCase(savedAppVersion)) {
                    appInfo = "SessionCreated";
                    initSessionMode = appInfo;
                } else {
                    try {
                        writeFile(version, appVersionFile);
                        initSessionMode = "SessionCreated > App Updated : " + savedAppVersion + " -> " + version;
                        appInfo = "AppUpdated";
                    } catch (Exception ex) {
                        initSessionMode = "SessionCreated";
                    }
                }
            } else {
                // First run, when there is no install file. A new random install id is generated
                // and saved. If this fails, the plain "SessionCreated" message and an empty id are
                // used.
                try {
                    initSessionMode = "SessionCreated > App Installed";
                    installId = AppUtilKt.orDefault(UUID.randomUUID(), "");
                    if (AppUtilKt.isNotEmptyText(installId)) {
                        writeFile(installId, installFile);
                    }
                    appInfo = "AppInstalled";
                } catch (Exception ex) {
                    initSessionMode = "SessionCreated";
                    installId = "";
                }
                // The version is written in a separate try, so a failure here does not undo the
                // install result above.
                try {
                    if (AppUtilKt.isNotEmptyText(version)) {
                        writeFile(version, appVersionFile);
                    }
                } catch (Exception ignored) {
                }
            }
            if (AppUtilKt.isNotEmptyText(installId)) {
                try {
                    String temp = installId.toUpperCase();
                    if (transport != null) {
                        transport.config.neloInstallId = temp;
                    }
                } catch (Exception ex) {
                    Log.e("[NELO2] NeloLog", "neloInstallID occur error");
                }
            }

            // Each init starts a new session with an upper-cased random UUID. If that step fails,
            // the id becomes "-".
            String temp = AppUtilKt.orDefault(UUID.randomUUID(), "-");
            try {
                sessionId = temp.toUpperCase();
                if (transport != null) {
                    transport.config.sessionId = sessionId;
                }
            } catch (Exception ex) {
                Log.e("[NELO2] NeloLog", "setSessionID occur error");
                sessionId = "-";
            }

            // The transport is rebuilt on every init with the install id and session id resolved
            // above. An empty install id and a "-" session id are the fallbacks.
            transport = new NeloTransport(context,
                    projectName,
                    version,
                    serverUrl,
                    factory,
                    projectCode,
                    AppUtilKt.orDefaultString(installId, ""),
                    AppUtilKt.orDefaultString(getSessionId(), "-"),
                    isDebug());
            transport.instanceName = instanceName;

            // The three logcat capture flags default to false when they were never configured.
            Boolean anotherLogServerPolicies = enableLogcatMain;
            if (anotherLogServerPolicies == null) {
                anotherLogServerPolicies = Boolean.FALSE;
            }
            transport.logcatMainEnabled = anotherLogServerPolicies;

            anotherLogServerPolicies = enableLogcatRadio;
            if (anotherLogServerPolicies == null) {
                anotherLogServerPolicies = Boolean.FALSE;
            }
            transport.logcatRadioEnabled = anotherLogServerPolicies;

            anotherLogServerPolicies = enableLogcatEvents;
            if (anotherLogServerPolicies == null) {
                anotherLogServerPolicies = Boolean.FALSE;
            }
            transport.logcatEventsEnabled = anotherLogServerPolicies;

            transport.rooted = DeviceChecks.isRooted();
            transport.locale = AppUtilKt.orDefaultString(Locale.getDefault().getLanguage(), "Unknown");

            TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (phone != null) {
                transport.carrier = AppUtilKt.orDefaultString(phone.getNetworkOperatorName(), "Unknown");
                // The country code comes from the network first, then from the default locale's
                // country, and finally "Unknown".
                transport.countryCode = AppUtilKt.orDefaultString(phone.getNetworkCountryIso(), AppUtilKt.orDefaultString(Locale.getDefault().getCountry(), "Unknown"));
            }

            // Send mode and file queue size are resolved before the file handler starts, so they
            // must be set before init.
            transport.setSendMode(getSendMode());

            eventFileHandler = new NeloFileHandler(instanceName, isDebug());
            eventFileHandler.setMaxFileSize(fileQueueMaxSize);

            // In SESSION_BASE mode, events stored by earlier runs are cleared. In other modes they
            // are resent in the background, but only when NetworkPolicy allows sending for that
            // mode and the stored queue is not empty.
            if (getSendMode() == NeloSendMode.SESSION_BASE) {
                eventFileHandler.clearLog();
            } else if (NetworkPolicy.isSendAllowed(context, getSendMode())) {
                // resend events left in the file queue from earlier runs
                NeloFileHandler fileHandler = eventFileHandler;
                Nelo2Tape<NeloEvent> fileQueue = fileHandler.fileQueue;
                if (fileQueue != null && fileQueue.size() >= 1) {
                    fileHandler.fileQueue.size();
                    fileHandler.new CheckExistingLogTask().execute(new Nelo2Tape[]{fileHandler.fileQueue});
                } else {
                    Log.w("[NELO2]", "[FileHandler] checkExistingLog neloFileQueue is not initialized or empty");
                }
            }

            // The session log is sent at most once per instance and never in NONE mode.
            NeloSessionMode initSendMode = sessionMode != null ? sessionMode : NeloDefaults.DEFAULT_SESSION_MODE;
            if (!sendSessionLog && initSendMode != NeloSessionMode.NONE) {
                String backupLogType = getLogType();
                Nelo2LogLevel backupLogLevel = getLogLevel();

                // The level filter is lowered to DEBUG so the DEBUG-level init log passes the
                // filter in sendLog. Log type, filter and custom messages are changed only around
                // that single sendLog call and then restored or removed. This keeps them out of
                // later logs.
                logLevelFilter = Nelo2LogLevel.DEBUG;

                setLogType("NeloInit");
                putCustomMessage("NeloEvent", appInfo);
                if (initSendMode == NeloSessionMode.SEND_SESSION_WITH_SAVE) {
                    putCustomMessage("SessionSaved", "true");
                }
                sendLog(Nelo2LogLevel.DEBUG, "", initSessionMode, null, null);

                setLogType(backupLogType);
                logLevelFilter = backupLogLevel;
                removeCustomMessage("NeloEvent");
                if (initSendMode == NeloSessionMode.SEND_SESSION_WITH_SAVE) {
                    removeCustomMessage("SessionSaved");
                }

                sendSessionLog = true;
            }
            
            boolean debugEnabled = isDebug();
            String log = "[neloLogInstance] init : " + toDebugString();
            if (debugEnabled) {
                Log.d("[NELO2] NeloLog", log);
            }
            debugEnabled = isDebug();
            log = "[neloLogInstance] transport : " + transport.describe();
            if (debugEnabled) {
                Log.d("[NELO2] NeloLog", log);
            }
            return true;
        } catch (Nelo2Exception ex) {
            Log.e("[NELO2] NeloLog", "[Init] error occur : " + ex.getMessage());
            return false;
        }
    }

    /**
     * Invalid or reserved keys are dropped without an error, with only a debug log. Reserved keys
     * are matched ignoring case, so a key that differs only in case is still rejected.
     */
    public void putCustomMessage(String key, String value) {
        boolean checkCustomMessageKey = false;
        if (!TextUtils.isEmpty(key)) {
            // a key is valid when it matches the pattern and is not reserved
            checkCustomMessageKey = keyPattern.matcher(key).matches();
            for (String reservedKey : NeloDefaults.RESERVED_KEYS) {
                if (key.equalsIgnoreCase(reservedKey)) {
                    if (isDebug()) {
                        Log.d("[NELO2] NeloLog", "[NeloLog] checkCustomMessageKey key equal reservedKeyword : " + reservedKey);
                    }
                    checkCustomMessageKey = false;
                    break;
                }
            }
        } else {
            if (isDebug()) {
                Log.d("[NELO2] NeloLog", "[NeloLog] checkCustomMessageKey key is Empty");
            }
        }
        if (checkCustomMessageKey) {
            try {
                checkInitialized();
                if (isDebug()) {
                    Log.d("[NELO2] NeloLog", "[NeloLog] putCustomMessage key : " + key + " / valie : " + value);
                }
                transport.addCustomMessage(key, value);
            } catch (Nelo2Exception ex) {
                Log.e("[NELO2] NeloLog", "[putCustomMessageInternal] : " + ex.getMessage());
            } catch (Exception ex) {
                Log.e("[NELO2] NeloLog", "[putCustomMessageInternal] : " + ex.getMessage());
            }
        } else {
            if (isDebug()) {
                Log.d("[NELO2] NeloLog", "[NeloLog] putCustomMessage checkCustomMessageKey is false >> return ");
            }
        }
    }

    /**
     * Reads the first line and returns it passed through CipherText.decrypt. A missing file, a
     * read failure or a decrypt failure all return defaultID instead.
     */
    public final String readSavedValue(File saveInstallFile, String defaultID) {
        String installIdfromFile = defaultID;

        BufferedReader br = null;
        FileReader fr = null;
        try {
            fr = new FileReader(saveInstallFile);
            br = new BufferedReader(fr);
            String sCurrentLine = br.readLine();
            installIdfromFile = CipherText.decrypt(sCurrentLine);
        } catch (Exception ignored) {
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (IOException ignored) {
            }
            try {
                if (fr != null)
                    fr.close();
            } catch (IOException ignored) {
            }
        }
        return installIdfromFile;
    }

    /**
     * Removing a key that is absent, or doing so when the transport has no custom message map,
     * changes nothing.
     */
    public void removeCustomMessage(String key) {
        try {
            checkInitialized();
            if (isDebug()) {
                Log.d("[NELO2] NeloLog", "[NeloLog] removeCustomMessage key : " + key);
            }
            HashMap<String, String> customMessages = transport.config.customMessage;
            if (customMessages != null) {
                customMessages.remove(key);
            }
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[removeCustomMessageInternal] : " + e.getMessage());
        }
    }

    /**
     * Overwrites the whole file, since FileWriter does not append here, with a single line holding
     * the CipherText.encrypt output of the value. Write and encrypt failures are rethrown, but
     * failures while closing are ignored.
     */
    public final void writeFile(String id, File saveInstallFile) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        BufferedWriter bw = null;
        FileWriter fw = null;
        try {
            saveInstallFile.createNewFile();
            fw = new FileWriter(saveInstallFile.getAbsoluteFile());
            bw = new BufferedWriter(fw);
            String sCurrentLine = id;
            String cipherLine = CipherText.encrypt(sCurrentLine);
            bw.write(cipherLine);
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                if (bw != null)
                    bw.close();
            } catch (IOException ignored) {
            }
            try {
                if (fw != null)
                    fw.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * An event passes the level filter when the filter's severity is at most the event's. For
     * example, a filter severity of 3 drops an event of severity 2. When sync is true the event
     * goes straight to the registered transport. Otherwise it is queued on fileLogger until a
     * flush sends it.
     */
    public final void sendCrash(Nelo2LogLevel logLevel, String logSource, String traceCode, String message, String stackTrace, Throwable exception, Boolean sync) {
        try {
            checkInitialized();
            if (isNelo2Enabled()) {
                if (getLogLevel().getSeverity() <= logLevel.getSeverity()) {
                    NeloEvent event = transport.createExceptionEvent(logLevel, message, logSource, traceCode, null, exception, sync);
                    event.setInstanceName(instanceName);
                    if (sync) {
                        NeloTransport tempInstance = NeloLogManager.getLogger(event.getInstanceName());
                        if (tempInstance != null) {
                            tempInstance.sendEvent(event, true);
                        }
                    } else {
                        NeloLogManager.fileLogger.put(event);
                    }
                } else {
                    Log.d("[NELO2] NeloLog", "[NELO2] Log did't send to Nelo2. because LogLevel filterd, LogLevelFilter : " + getLogLevel().name() + " / now LogLevel : " + logLevel.name());
                }
            } else {
                Log.w("[NELO2] NeloLog", "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
            }

        } catch (Nelo2Exception ex) {
            Log.e("[NELO2] NeloLog", "[sendCrashInteranl] : " + ex.getMessage());
        } catch (Exception ex) {
            Log.e("[NELO2] NeloLog", "[sendCrashInteranl] : " + ex.getMessage());
        }
    }

    /**
     * Sends at this instance's own log level, so the level filter always lets it through.
     */
    public final void sendLog(String traceCode, String message) {
        sendLog(getLogLevel(), traceCode, message, null, null);
    }

    /**
     * Applies the same level filter as sendCrash. A null message becomes "Nelo Log", and the event
     * is stamped with the current time and this instance's name. It is always queued rather than
     * sent directly.
     */
    public final void sendLog(Nelo2LogLevel logLevel, String traceCode, String message, String logSource, Throwable exception) {
        try {
            checkInitialized();
            if (isNelo2Enabled()) {
                if (getLogLevel().getSeverity() <= logLevel.getSeverity()) {
                    message = AppUtilKt.orDefaultString(message, "Nelo Log");
                    NeloEvent event = transport.buildEvent(message, logLevel.name(), traceCode, logSource, System.currentTimeMillis(), exception);
                    event.setInstanceName(instanceName);
                    NeloLogManager.fileLogger.put(event);
                } else {
                    Log.d("[NELO2] NeloLog", "[NELO2] Log did't send to Nelo2. because LogLevel filterd, LogLevelFilter : " + getLogLevel().name() + " / now LogLevel : " + logLevel.name());
                }
            } else {
                Log.w("[NELO2] NeloLog", "[NELO2] Nelo2 is diasbled. don't send Nelo Log");
            }
        } catch (Exception ex) {
            Log.e("[NELO2] NeloLog", "[sendInteranl] : " + ex.getMessage());
        }
    }

    /**
     * Any failure, including an uninitialised instance, is caught and logged, so the source stays
     * unchanged.
     */
    public void setLogSource(String logSource) {
        try {
            checkInitialized();
            if (isDebug()) {
                Log.d("[NELO2] NeloLog", "[NeloLog] setLogSource logSource : " + logSource);
            }
            transport.setLogSource(logSource);
        } catch (Nelo2Exception ex) {
            Log.e("[NELO2] NeloLog", "[setLogSourceInternal] : " + ex.getMessage());
        } catch (Exception ex) {
            Log.e("[NELO2] NeloLog", "[setLogSourceInternal] : " + ex.getMessage());
        }
    }

    /**
     * A null or empty type throws inside the try, where it is caught and logged, so the previous
     * log type stays in effect.
     */
    public void setLogType(String logType) {
        try {
            checkInitialized();
            if (isDebug()) {
                Log.d("[NELO2] NeloLog", "[NeloLog] setLogType logType : " + logType);
            }
            NeloTransport target = transport;
            if (logType == null || logType.length() == 0) {
                throw new Nelo2Exception("Log Type  is invalid");
            }
            target.config.logType = logType;
        } catch (Exception e) {
            Log.e("[NELO2] NeloLog", "[setLogTypeInternal] : " + e.getMessage());
        }
    }
}
