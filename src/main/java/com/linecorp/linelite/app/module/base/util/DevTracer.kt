package com.linecorp.linelite.app.module.base.util

import app.core.AppRuntime
import app.rpc.result.ErrorInfo
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.runSafely
import org.greenrobot.eventbus.EventBus
import okhttp3.Response

/**
 * Helpers that write diagnostic traces.
 */
object DevTracer {

    private val eventBus = EventBus()

    @JvmStatic
    fun logResponse(response: Response?) {
        if (response != null) {
            val listOfString: MutableList<String> = mutableListOf()
            // The TLS version is added only when a handshake exists; otherwise an empty string
            // follows the protocol.
            listOfString.add("${response.protocol()} ${if (null != response.handshake()) response.handshake()?.tlsVersion() else ""}")
            LOG.debug(listOfString.joinToString("; "))
        }
    }

    @JvmStatic
    fun traceFailedOperationProcessing(ex: Exception, message: String) {
        // Trace writing is wrapped in runSafely.
        runSafely {
            // ErrorInfo logs its error code and reason; other exceptions log their string form.
            if (ex is ErrorInfo) {
                AppRuntime.crashReporter.logTrace("[LINELITE-1294] TalkException=${ex.errorCode?.value} ${ex.reason}, msg=$message")
            } else {
                AppRuntime.crashReporter.logTrace("[LINELITE-1294] ex=$ex, msg=$message")
            }
        }
    }

    /** Trace of a key-value store table that was dropped (StoreManager.dropTable). */
    @JvmStatic
    fun traceDeleteStore(tableName: String) {
        runSafely {
            AppRuntime.crashReporter.logTrace("[STORE] deleted $tableName")
        }
    }

    /** Trace of an unexpected registration state, written before the flow fails. */
    @JvmStatic
    fun traceRegisterRenovation(message: String) {
        runSafely {
            AppRuntime.crashReporter.logTrace("[REGISTER] $message")
        }
    }

    /** Trace of a sticker image that failed to decode for a reason other than memory. */
    @JvmStatic
    fun traceStickerLoadException(ex: Throwable) {
        runSafely {
            AppRuntime.crashReporter.logTrace("[STICKER] load failed ex=$ex")
        }
    }

    /** Trace of a post notification whose end URL carries no postId, so nothing can be opened. */
    @JvmStatic
    fun tracePostIdIsNull(detail: String) {
        runSafely {
            AppRuntime.crashReporter.logTrace("[POST] postId is null $detail")
        }
    }

    /** The tracer itself, for callers that reach it as DevTracer.instance. */
    @JvmStatic
    val instance: DevTracer
        get() = this

    /** Trace of a registration whose SIM and locale countries both match no known country. */
    @JvmStatic
    fun traceRegisterUnknownCountry(simCountryIso: String?, localeCountry: String?) {
        runSafely {
            AppRuntime.crashReporter.logTrace("[REGISTER] unknown country sim=$simCountryIso, locale=$localeCountry")
        }
    }

    /** Trace of a notification action whose intent carries no target id. */
    @JvmStatic
    fun traceNotiTargetIdIsNull(detail: String) {
        runSafely {
            AppRuntime.crashReporter.logTrace("[NOTI] targetId is null $detail")
        }
    }

    /** Trace of a message left in sending status that the sending queue no longer holds. */
    @JvmStatic
    fun traceMissingInSenderQueue(dto: app.chat.api.ChatHistory) {
        runSafely {
            AppRuntime.crashReporter.logTrace("[SEND] missing in sender queue chatId=${dto.chatId} id=${dto.id}")
        }
    }
}
