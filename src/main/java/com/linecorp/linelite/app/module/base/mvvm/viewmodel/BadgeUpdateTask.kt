package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import app.chat.group.util.ChatHelper
import app.notice.uen.NotiStatusStore
import app.util.ScheduledJob
import com.linecorp.linelite.app.module.store.PreferenceStore

internal class BadgeUpdateTask(name: String) : ScheduledJob(name, 1000L) {

    override fun run() {
        // Friends list: group invitations not answered yet (they show as new rows there).
        BadgeService.hasFriendsBadge = ChatHelper.invitedGroupSet.get().isNotEmpty()
        // Add friends: recommendations received after the list of them was last shown.
        val prefs = PreferenceStore.getInstance()
        BadgeService.hasAddFriendsBadge = prefs.recommendContactReceivedTime > prefs.recommendContactDisplayTime
        // Timeline: any of the individual notification status flags is set.
        BadgeService.hasTimelineBadge = NotiStatusStore.instance.individualNotiStatus != 0L
        // Today never shows a badge; a run clears it.
        BadgeService.hasTodayBadge = false

        // Posted after every run, even when no flag changed. The flags are set first so
        // subscribers read fresh values.
        BadgeService.eventBus.post(BadgeService.Event.UPDATE_BADGE_CHANGED)
    }
}
