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

/**
 * NELO2 crash reporter initialization.
 */
object CrashReporter : d.d.a.a.l {
    /**
     * A crash with the same toString() within 6 hours (21,600,000 ms) of the last report exits
     * with status 1 and is not reported. A null throwable compares as null against the stored "",
     * so it is never treated as a duplicate.
     */
    override fun a(e: Throwable?): Boolean {
        LOG.logFullException(e, "XXX CRASH ==> NELO")
        // The same crash was already reported within the last 6 hours
        return if (System.currentTimeMillis() - PrefKeys.neloLastSent.getValue() < 1000 * 60 * 60 * 6 &&
            PrefKeys.neloLastException.getValue() == e?.toString()) {
            LOG.log(LOG.LEVEL.WARN, "[LINELITE-1575] Ignore duplicated crash")
            exitProcess(1)
        } else {
            // Saved before reportState(), so the next crash is compared against this one.
            PrefKeys.neloLastSent.setValue(System.currentTimeMillis())
            PrefKeys.neloLastException.setValue(e?.toString() ?: "")
            reportState()
            true
        }
    }

    override fun b(message: String?): Boolean {
        // Matches only the "NELO_Default" name, ignoring case.
        return "NELO_Default".equals(message, true)
    }

    override fun c() {
        exitProcess(1)
    }

    override fun d(message: String?) { }

    fun initNelo() {
        // PHASE is read by reflection. Any failure gives "unknown", and a null or unlisted value
        // gives the Beta name.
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
        val httpsFactory = d.d.a.a.d_2()

        val mgr = d.d.a.a.n.n
        // The lock covers the whole setup. An exception is logged, not rethrown, and finally
        // always unlocks.
        mgr.a_4.lock()
        try {
            // An existing "NELO_Default" entry is kept when its j is true. Otherwise it is
            // replaced by a new instance under the same key.
            var instance: d.d.a.a.o_2? = d.d.a.a.n.i()["NELO_Default"]
            if (instance != null && instance.j) {
                Log.w("[NELO2] NeloLog", "[NeloLog] Already NeloLog inited")
            } else {
                val instances = d.d.a.a.n.i()
                instances.remove("NELO_Default")
                instance = d.d.a.a.o_2()
                val defDebug = d.d.a.a.n.e("NELO_Default")
                instances["NELO_Default"] = instance
                d.d.a.a.n.r("NELO_Default", defDebug)
            }

            d.d.a.a.n.q = application
            d.d.a.a.n.r = application.applicationContext

            // Created only when absent, so repeated initNelo calls reuse it.
            if (d.d.a.a.n.l == null) {
                val logQueue = d.d.a.a.f()
                d.d.a.a.n.l = logQueue
                d.d.a.a.n.e("NELO_Default")
                logQueue.b = logQueue.b
            }

            // start() runs only when the sender is first created.
            if (d.d.a.a.n.m == null) {
                val sender = d.d.a.a.g(d.d.a.a.n.l)
                d.d.a.a.n.m = sender
                sender.e = d.d.a.a.n.e("NELO_Default")
                sender.start()
            }

            val crashReportMode: CrashReportMode? = mgr.j
            mgr.s(
                d.d.a.a.n.q,
                crashReportMode ?: d.d.a.a.k.e,
                "NELO_Default"
            )

            instance.l = mgr.a(mgr.c, "NELO_Default", false) as Boolean
            instance.k_2 = mgr.a(mgr.b, "NELO_Default", true)
            instance.p = mgr.a(mgr.g, "NELO_Default", d.d.a.a.k.b)
            val sendMode: NeloSendMode = mgr.a(mgr.i, "NELO_Default", d.d.a.a.k.d)
            instance.r = sendMode
            instance.g?.apply { a_4.k = sendMode; i_3 = sendMode }

            // The default is 1048576 bytes, which is 1 MiB.
            val maxFileSize = mgr.a(mgr.k_2, "NELO_Default", 1048576)
            instance.s = maxFileSize
            instance.h?.d(maxFileSize)
            instance.q = mgr.a(mgr.h, "NELO_Default", d.d.a.a.k.c)

            val enableLogcatMain = mgr.a(mgr.d_4, "NELO_Default", false)
            instance.m = enableLogcatMain
            instance.g?.e_3 = enableLogcatMain
            val enableLogcatRadio = mgr.a(mgr.e, "NELO_Default", false)
            instance.n_2 = enableLogcatRadio
            instance.g?.f = enableLogcatRadio
            val enableLogcatEvents = mgr.a(mgr.f, "NELO_Default", false)
            instance.o = enableLogcatEvents
            instance.g?.g = enableLogcatEvents

            instance.j("NELO_Default", application, "https://log-collector.example/_store", httpsFactory, phaseName, neloLogVersion, logType)
            instance.s(if (!d.d.a.a.n.c("NELO_Default")) "" else d.d.a.a.n.h("NELO_Default").f())
            instance.r(d.d.a.a.n.k("NELO_Default"))
        } catch (e: Exception) {
            Log.e("[NELO2] NeloLog", "[Init] error occur : ${e.message}")
        } finally {
            mgr.a_4.unlock()
        }

        // This runs after the lock is released. If o is still null, only an error is logged and
        // this object is not set as e.
        val crashHandler = d.d.a.a.n.o
        if (crashHandler == null)
            Log.e("[NELO2] NeloLog", "[NeloLog] crashHandler is null. It need to NeloLog.init().")
        else
            crashHandler.e = this
    }

    fun reportState() {
        d.d.a.a.n.q("BuildTag", AppRuntime.deviceInfoProvider.getBuildTag())

        val mode = DevSetting.OPERATION_MODE
        d.d.a.a.n.q("Mode", mode.get())
        d.d.a.a.n.q("Build", DevSetting.getPhase())

        // For example, a diff of 90,061,000 ms gives "1d 1h 1m 1s". Zero parts are skipped, so
        // under one second gives "".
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
        d.d.a.a.n.q("Uptime", sb.toString())

        // A missing user id is sent as the literal text "null".
        val userId = AppRuntime.lineAccountInfo.getUserId() ?: "null"

        if (d.d.a.a.n.b()) {
            val instance = d.d.a.a.n.g()
            try {
                instance.k()
                if (instance.l) Log.d("[NELO2] NeloLog", "[NeloLog] setUserID userID : $userId")
                instance.g.n(userId)

            } catch (ex: Exception) {
                Log.e("[NELO2] NeloLog", ex.message!!)
            }
        }
    }

}
