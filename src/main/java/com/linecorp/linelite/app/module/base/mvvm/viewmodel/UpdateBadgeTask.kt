package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.notification.NotificationCenter
import com.linecorp.linelite.app.main.notistatus.NotificationStatus
import com.linecorp.linelite.app.main.web.WebTodayLinks
import com.linecorp.linelite.app.module.base.util.DeadlineTask

/**
 * Runs with a 1000 ms deadline passed to DeadlineTask.
 */
class UpdateBadgeTask(name: String) : DeadlineTask(name, 1000L) {

    override fun run() {
        // Unread counts are refreshed first so the reads below see current values.
        NotificationCenter.getInstance().refreshUnreadCounts()
        BadgeService.mainBadge = NotificationCenter.getInstance().hasRemainingQuota()
        NotificationCenter.getInstance().hasUnreadMessages()
        BadgeService.clearBadges()
        BadgeService.chatBadge = NotificationCenter.getInstance().hasUnreadChats()
        BadgeService.callBadge = NotificationStatus.getInstance().hasFlags()
        BadgeService.friendBadge = WebTodayLinks.shouldShowTodayPrompt()
        // The change event is posted only after all four flags are set, so subscribers read a
        // complete set.
        BadgeService.eventBus.post(BadgeService.Event.UPDATE_BADGE_CHANGED)
    }
}
