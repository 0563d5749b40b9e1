/*
 * Drives TALK operation fetching from application lifecycle events through two controllers, one
 * for foreground work and one for background work, which it starts, restarts or stops together.
 * The listener registered at construction resumes both on foreground, wake-up and connection
 * events. On fetch-continue and fetch-end it starts only the background controller. Going to
 * background only recomputes nextPollingTime. It also keeps the highest operation revision seen
 * from push in PrefKeys, and only ever raises it.
 */
package app.notify.handler

import android.text.format.DateUtils
import app.chat.api.getClockSkew
import app.chat.tabs.DevSetting
import app.core.AppRuntime
import app.event.EventHubListener
import app.prefs.PrefKeys
import app.util.DateFormatter
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * TALK 에 대해 주기적으로 Operation 을 가져오는 작업을 wrapping한 Service Facade
 */
class TalkOpService {

    private val foregroundController = OperationFetcher()
    private val backgroundController = OperationProcessor()

    init {
        AppRuntime.eventHub.register(EventHub.Category.App, null, object : EventHubListener {
            override
            fun onEvent(eventCategory: EventHub.Category, eventType: EventHub.Type?, data: Any?) {
                // A null event type ends the handler at once, and types not listed are ignored.
                when (eventType ?: return) {
                    EventHub.Type.App_foreground    -> resume("ApplicationEvent.onForeground")
                    EventHub.Type.App_background    -> updateBgPollingTimeout()
                    EventHub.Type.App_wakeup        -> resume("ApplicationEvent.onWakeUp")
                    EventHub.Type.App_legy_connected -> resume("onLegyConnected $data")
                    EventHub.Type.App_talk_op_fetch_continue, EventHub.Type.App_talk_op_fetch_end -> backgroundController.start("talk_op_fetched")
                    else -> return
                }
            }
        })
    }

    /**
     * Controller 설계에 대해
     * 현재는 Foreground, Background 에 대한 동작 처리가 별도로 분리됨
     */
    fun resume(reason: String) {
        LOG.infoFormat(TAG, "resume() $reason")
        // The foreground controller is always started before the background one, with the same
        // reason.
        foregroundController.start(reason)
        backgroundController.start(reason)
    }

    fun restart(reason: String) {
        foregroundController.restart(reason)
        backgroundController.restart(reason)
    }

    fun stop(stopReason: String) {
        foregroundController.stop(stopReason)
        backgroundController.stop(stopReason)
    }

    /**
     * Starts at 0 and is set in this class only by updateBgPollingTimeout.
     */
    var nextPollingTime = 0L

    /**
     * 다음 background polling time 업데이트
     */
    fun updateBgPollingTimeout() {
        // 1시간 후로 설정한다
        nextPollingTime = getClockSkew() + DateUtils.HOUR_IN_MILLIS

        // A positive DevSetting value replaces the one-hour delay. For example, 60000 puts the
        // next poll one minute past getClockSkew(), while zero or a negative value keeps one hour.
        val bgPollingTimeout = DevSetting.CUSTOM_BG_POLLING_TIMEOUT.get()
        if (bgPollingTimeout > 0) {
            LOG.infoFormat(TAG, "[TEST] Custom background polling timeout enabled : $bgPollingTimeout")
            nextPollingTime = getClockSkew() + bgPollingTimeout
        }
        LOG.infoFormat(TAG, StringBuilder("updateBgPollingTimeout() ").append(DateFormatter.formatTimestamp(nextPollingTime)).toString())
    }

    /**
     * pushRevision이 저장된 lastOpRevisionFromPush보다 큰 경우에만 갱신한다.
     */
    fun updatePushRevision(pushRevision: Long) {

        // 저장된 값이 더 크거나 같으면 무시한다.
        if (PrefKeys.lastOpRevisionFromPush.value >= pushRevision) {
            return
        }

        val sb1 = StringBuilder("pushRevision changed : ")
            .append(PrefKeys.lastOpRevisionFromPush.value)
            .append('\u2192')
            .append(pushRevision)
            .toString()
        LOG.infoFormat(TAG, sb1)

        // Reached only when pushRevision is strictly greater. For example, with 10 stored, a push
        // of 12 stores 12, while 9 or 10 leaves 10 and logs nothing.
        PrefKeys.lastOpRevisionFromPush.set(pushRevision)
    }

    companion object {
        private const val TAG = "TalkOpService"
    }
}
