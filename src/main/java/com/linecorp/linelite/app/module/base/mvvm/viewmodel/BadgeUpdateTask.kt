package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.channel.TodayWebHelper
import com.linecorp.linelite.app.main.etc.ChatNotifier
import app.notice.uen.NotiStatusStore
import com.linecorp.linelite.app.module.base.util.ScheduledJob

internal class BadgeUpdateTask(name: String) : ScheduledJob(name, 1000L) {

    override fun run() {
        ChatNotifier.getInstance().refreshCounts()
        ChatNotifier.getInstance()
        BadgeService.chatBadge = ChatNotifier.hasUnread()
        ChatNotifier.getInstance()
        BadgeService.friendBadge = ChatNotifier.getInstance().hasNewFriend()
        BadgeService.noticeBadge = NotiStatusStore.getInstance().hasIndividualNotiFlags()
        // The setter clears pendingBadge whatever value is assigned.
        BadgeService.pendingBadge = TodayWebHelper.run { false }

        // Posted after every run, even when no flag changed. The flags are set first so
        // subscribers read fresh values.
        BadgeService.getEventBus().post(BadgeService.Event.UPDATE_BADGE_CHANGED)
    }
}
