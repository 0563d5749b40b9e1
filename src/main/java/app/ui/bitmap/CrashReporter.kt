/*
 * Sets up the default NELO logging instance under the key "NELO_Default" and makes this object the
 * error handler of the crash handler that setup starts. initNelo must run first. It builds or
 * reuses the instance, creates the shared file queue and send thread once, copies per-key settings
 * into the instance, and only then hooks the handler. isIgnorable drops a repeat of the last
 * reported crash within six hours by exiting the process. Otherwise it stores the crash in
 * preferences and attaches app state through reportState.
 */
package app.ui.bitmap

import android.app.Application
import android.util.Log
import app.buildinfo.BuildInfo
import app.chat.api.getClockSkew
import app.chat.tabs.DevSetting
import app.core.AppRuntime
import app.prefs.PrefKeys
import app.util.DebugLog
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.navercorp.nelo2.android.CrashReportMode
import com.navercorp.nelo2.android.NeloSendMode
import java.util.Locale
import kotlin.system.exitProcess
import nelo.core.HttpsConnectorFactory
import nelo.core.LogQueue
import nelo.core.LogSendThread
import nelo.core.NeloDefaults
import nelo.core.NeloErrorHandler
import nelo.core.NeloLogInstance
import nelo.core.NeloLogManager

/**
 * NELO2 crash reporter initialization.
 */
object CrashReporter : NeloErrorHandler {
    /**
     * A crash whose toString() equals the stored text and comes less than 6 hours (21,600,000 ms)
     * after the stored send time ends the process with status 1, so the call never returns. Any
     * other crash overwrites both preferences first, with a null crash stored as an empty string.
     * It then calls reportState, so the custom fields match this crash, and returns true.
     */
    override fun isIgnorable(e: Throwable?): Boolean {
        LOG.logFullException(e, "XXX CRASH ==> NELO")
        // The same crash was already reported within the last 6 hours
        return if (System.currentTimeMillis() - PrefKeys.neloLastSent.value < 1000 * 60 * 60 * 6 &&
            PrefKeys.neloLastException.value == e?.toString()) {
            LOG.log(LOG.LEVEL.WARN, "[LINELITE-1575] Ignore duplicated crash")
            exitProcess(1)
        } else {
            PrefKeys.neloLastSent.set(System.currentTimeMillis())
            PrefKeys.neloLastException.set(e?.toString() ?: "")
            reportState()
            true
        }
    }

    /**
     * The match ignores case, and a null message gives false.
     */
    override fun isIgnorableMessage(message: String?): Boolean {
        return "NELO_Default".equals(message, true)
    }

    /**
     * Ends the process with status 1 rather than writing anything out.
     */
    override fun flush() {
        exitProcess(1)
    }

    override fun reportMessage(message: String?) { }

    fun initNelo() {
        // PHASE is read by reflection as a static field and upper-cased. "real" selects Real and
        // "rc" selects Rc, while any other value, null included, selects Beta. A missing field or
        // a failed access prints the trace and gives "unknown".
        val phaseName = try {
            when (BuildInfo::class.java.getField("PHASE").get(BuildInfo::class.java)?.toString()?.uppercase(Locale.getDefault())) {
                "REAL" -> "LINELITE-And-Real"
                "RC" -> "LINELITE-And-Rc"
                else -> "LINELITE-And-Beta"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "unknown"
        }
        val neloLogVersion = LineApplication.getVersionName()
        val application: Application = LineApplication.instance
        val logType = ""
        val httpsFactory = HttpsConnectorFactory()

        val mgr = NeloLogManager.instance
        // The lock is held for the whole setup and released in finally. A failure part way is only
        // logged, and whatever was already set stays in place.
        mgr.lock.lock()
        try {
            // An existing "NELO_Default" entry is kept when it is initialized. Otherwise it is
            // replaced by a new instance under the same key.
            var instance: NeloLogInstance? = NeloLogManager.getInstances()["NELO_Default"]
            if (instance != null && instance.initialized) {
                Log.w("[NELO2] NeloLog", "[NeloLog] Already NeloLog inited")
            } else {
                val instances = NeloLogManager.getInstances()
                instances.remove("NELO_Default")
                instance = NeloLogInstance()
                // The key's debug flag is read before the new instance is stored and written back
                // after, so the replacement keeps it.
                val defDebug = NeloLogManager.getDebug("NELO_Default")
                instances["NELO_Default"] = instance
                NeloLogManager.setDebug("NELO_Default", defDebug)
            }

            NeloLogManager.application = application
            NeloLogManager.appContext = application.applicationContext

            // The queue must exist before the send thread, which is built on it and started at
            // once. Both are created only when the manager has none yet.
            if (NeloLogManager.fileLogger == null) {
                val logQueue = LogQueue()
                NeloLogManager.fileLogger = logQueue
                logQueue.debugEnabled = NeloLogManager.getDebug("NELO_Default")
            }

            if (NeloLogManager.sendLogger == null) {
                val sender = LogSendThread(NeloLogManager.fileLogger)
                NeloLogManager.sendLogger = sender
                sender.debugEnabled = NeloLogManager.getDebug("NELO_Default")
                sender.start()
            }

            val crashReportMode: CrashReportMode? = mgr.crashReportMode
            mgr.startCrashHandler(
                NeloLogManager.application,
                crashReportMode ?: NeloDefaults.DEFAULT_CRASH_REPORT_MODE,
                "NELO_Default"
            )

            // Each setting is read from the manager's per-key map with a fallback. It is set on
            // the instance and, when a transport exists, on the transport too; a null transport
            // skips that half.
            instance.debug = mgr.getValueOrDefault(mgr.debugMap, "NELO_Default", false) as Boolean
            instance.nelo2Enable = mgr.getValueOrDefault(mgr.enableMap, "NELO_Default", true)
            instance.sessionMode = mgr.getValueOrDefault(mgr.sessionModeMap, "NELO_Default", NeloDefaults.DEFAULT_SESSION_MODE)
            val sendMode: NeloSendMode = mgr.getValueOrDefault(mgr.sendModeMap, "NELO_Default", NeloDefaults.DEFAULT_SEND_MODE)
            instance.sendMode = sendMode
            instance.transport?.apply { config.neloSendMode = sendMode; this.sendMode = sendMode }

            val maxFileSize = mgr.getValueOrDefault(mgr.maxFileSizeMap, "NELO_Default", 1048576)
            instance.fileQueueMaxSize = maxFileSize
            instance.eventFileHandler?.setMaxFileSize(maxFileSize)
            instance.logLevelFilter = mgr.getValueOrDefault(mgr.logLevelMap, "NELO_Default", NeloDefaults.DEFAULT_LOG_LEVEL)

            val enableLogcatMain = mgr.getValueOrDefault(mgr.fileLogMap, "NELO_Default", false)
            instance.enableLogcatMain = enableLogcatMain
            instance.transport?.logcatMainEnabled = enableLogcatMain
            val enableLogcatRadio = mgr.getValueOrDefault(mgr.consoleLogMap, "NELO_Default", false)
            instance.enableLogcatRadio = enableLogcatRadio
            instance.transport?.logcatRadioEnabled = enableLogcatRadio
            val enableLogcatEvents = mgr.getValueOrDefault(mgr.remoteLogMap, "NELO_Default", false)
            instance.enableLogcatEvents = enableLogcatEvents
            instance.transport?.logcatEventsEnabled = enableLogcatEvents

            // The log type given to init is empty. It is then replaced by the manager's log type
            // for the key when the manager reports that key initialized, and the log source is
            // taken from the manager.
            instance.init("NELO_Default", application, "https://log-collector.example/_store", httpsFactory, phaseName, neloLogVersion, logType)
            instance.setLogType(if (!NeloLogManager.isInitialized("NELO_Default")) "" else NeloLogManager.getInstance("NELO_Default").getLogType())
            instance.setLogSource(NeloLogManager.getLogSource("NELO_Default"))
        } catch (e: Exception) {
            Log.e("[NELO2] NeloLog", "[Init] error occur : ${e.message}")
        } finally {
            mgr.lock.unlock()
        }

        // This runs after the lock is released. If crashHandler is still null, only an error is
        // logged and this object is not set as its errorHandler.
        val crashHandler = NeloLogManager.crashHandler
        if (crashHandler == null)
            Log.e("[NELO2] NeloLog", "[NeloLog] crashHandler is null. It need to NeloLog.init().")
        else
            crashHandler.errorHandler = this
    }

    /**
     * Adds build tag, mode, phase, uptime and user id as custom fields for the next report.
     */
    fun reportState() {
        NeloLogManager.putCustomMessage("BuildTag", AppRuntime.deviceInfoProvider.readBuildTag())

        val mode = DevSetting.OPERATION_MODE
        NeloLogManager.putCustomMessage("Mode", mode.get())
        NeloLogManager.putCustomMessage("Build", DevSetting.getPhase())

        // Uptime is diff in ms split into days, hours, minutes and seconds, and zero parts are
        // left out. For example, 90,061,000 ms gives "1d 1h 1m 1s", and 7,200,000 gives "2h ".
        // Under one second, or a negative diff, gives an empty string.
        val startTime = DebugLog.startTime
        val diff = getClockSkew() - startTime
        val sb = StringBuffer()
        if (diff / 86400000L > 0L) {
            sb.append("${diff / 86400000L}d ")
        }
        if (diff % 86400000L / 3600000L > 0L) {
            sb.append("${diff % 86400000L / 3600000L}h ")
        }
        if (diff % 3600000L / 60000L > 0L) {
            sb.append("${diff % 3600000L / 60000L}m ")
        }
        if (diff % 60000L / 1000L > 0L) {
            sb.append("${diff % 60000L / 1000L}s")
        }
        NeloLogManager.putCustomMessage("Uptime", sb.toString())

        // A missing user id is sent as the text "null".
        val userId = AppRuntime.lineAccountInfo.getUserId() ?: "null"

        // The id reaches the transport only when the default instance exists. A checkInitialized
        // failure is logged and the id is skipped.
        if (NeloLogManager.isDefaultInitialized()) {
            val instance = NeloLogManager.getDefaultInstance()
            try {
                instance.checkInitialized()
                if (instance.debug) Log.d("[NELO2] NeloLog", "[NeloLog] setUserID userID : $userId")
                instance.transport.setUserId(userId)

            } catch (ex: Exception) {
                Log.e("[NELO2] NeloLog", ex.message ?: ex.toString())
            }
        }
    }

}
