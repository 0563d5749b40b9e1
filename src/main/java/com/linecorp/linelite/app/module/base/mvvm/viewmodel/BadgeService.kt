/*
 * Keeps four mutable badge flags and an EventBus in one process-wide object. Both the event-hub
 * listener and updateMainBadge queue the same BadgeUpdateTask labelled "UpdateMainBadge" on the
 * shared JobExecutor, so an event and a direct call lead to the same recomputation.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import org.greenrobot.eventbus.EventBus
import app.event.EventHubListener
import app.util.JobExecutor
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.BadgeUpdateTask
import com.linecorp.linelite.app.module.base.eventhub.EventHub

/**
 * 메인 배지 상태와 배지 갱신 요청을 관리
 */
object BadgeService {
    enum class Event {
        UPDATE_BADGE_CHANGED
    }

    val eventBus = EventBus()
    var hasFriendsBadge = false
    var hasAddFriendsBadge = false
    var hasTimelineBadge = false
    var hasTodayBadge = false
    val badgeListener: EventHubListener = BadgeUpdateListener

    object BadgeUpdateListener : EventHubListener {
        /**
         * Category, type and data are ignored; every event it receives queues one more task.
         */
        override fun onEvent(category: EventHub.Category, type: EventHub.Type, eventData: Any?) {
            JobExecutor.getInstance().addJob(
                BadgeUpdateTask(
                    "UpdateMainBadge"
                )
            )
        }
    }

    /** Recomputes the badges about a second from now, as an operation-end event does. */
    fun updateMainBadge() {
        JobExecutor.getInstance().addJob(BadgeUpdateTask("UpdateMainBadge"))
    }
}
