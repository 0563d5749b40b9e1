package com.linecorp.linelite.app.main.etc

import app.notification.GroupInviteNotificationData
import app.notification.MissedCallNotificationData
import app.notification.NotificationHelper
import app.res.Localization
import app.event.EventHubListener
import app.job.Job
import app.job.JobExecutor
import app.notify.NotificationPresenterImpl
import app.core.AppRuntime
import app.chat.api.ChatApi
import app.chat.api.ChatTitles
import app.chat.contact.ContactRefresher
import app.chat.contact.ContactUtil
import app.chat.group.util.ChatHelper
import app.chat.api.parseLongOr
import app.prefs.PrefKeys
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.ui.android.runSafely
import java.util.Locale

object NotiManager : EventHubListener {

    @JvmField
    val pendingNotiData = HashMap<String, String>()
    @JvmField
    val chatNotifications = HashMap<String, GroupInviteNotificationData>()
    @JvmField
    val groupNotifications = HashMap<String, MissedCallNotificationData>()
    @JvmField
    val handler = JobExecutor()
    @JvmField
    var unreadMessageCount: Int = 0
    @JvmField
    var unreadRoomCount: Int = 0

    /**
     * Only App_talk_op_process_continue and App_talk_op_process_end are handled, and every other type is ignored.
     */
    override fun onEvent(category: EventHub.Category, type: EventHub.Type, data: Any?) {
        when (type) {
            EventHub.Type.App_talk_op_process_continue -> {
                requestUpdateIconBadgeCount()
            }

            EventHub.Type.App_talk_op_process_end -> {
                requestUpdateIconBadgeCount()

                // Entries stay in the map after being shown, and the showing flag stops later
                // finish events from showing them again.
                synchronized(groupNotifications) {
                    if (groupNotifications.isNotEmpty()) {
                        for (notification in groupNotifications.values) {
                            if (!notification.showing) {
                                (AppRuntime.notiPresenter as NotificationPresenterImpl)
                                        .showMissedCall(notification)
                                notification.showing = true
                            }
                        }
                    }
                }

                synchronized(chatNotifications) {
                    if (chatNotifications.isNotEmpty()) {
                        for (chatNotification in chatNotifications.values) {
                            // Invitations are shown only while the group has no name locally and
                            // has not been shown yet.
                            if (!ChatHelper.hasGroupName(chatNotification.groupId)
                                    && !chatNotification.isShowing) {
                                (AppRuntime.notiPresenter as NotificationPresenterImpl)
                                        .showGroupInvitation(chatNotification)
                                chatNotification.isShowing = true
                            }
                        }
                    }
                }

                var intentTitle: String? = null
                var intentContentText: String? = null
                var intentTickerText: String? = null
                var intentCreatedTime = 0L
                var intentChatId: String? = null

                // Values are copied and the map cleared under the lock, so each pending
                // notification is shown once. An empty map ends handling here.
                synchronized(pendingNotiData) {
                    if (pendingNotiData.isEmpty()) {
                        return
                    }

                    intentTitle = pendingNotiData["title"]
                    intentContentText = pendingNotiData["content"]
                    intentTickerText = pendingNotiData["tickerText"]
                    // A missing or unparseable timestamp falls back to the current time.
                    intentCreatedTime = pendingNotiData["createTimed"].parseLongOr(
                            System.currentTimeMillis())
                    intentChatId = pendingNotiData["chatId"]

                    pendingNotiData.clear()
                }

                // With previews off, the content and ticker both use the same localized message.
                if (!PrefKeys.notificationShowPreview.isEnabled()) {
                    intentContentText = Localization.getMessage(374)
                    intentTickerText = Localization.getMessage(374)
                }

                // For example, a 50-character ticker becomes its first 40 characters plus "...",
                // which is 43 in all.
                if (intentTickerText!!.length > 40) {
                    intentTickerText = intentTickerText!!.substring(0, 40) + "..."
                }

                NotificationHelper.showSingleChatNotiAndSound(
                        intentTitle!!,
                        intentContentText!!,
                        intentTickerText!!,
                        intentCreatedTime,
                        intentChatId!!)
            }
            else -> {}
        }
    }

    /**
     * An invitation of this account into groupId, shown when the operation batch ends. Keyed by
     * group id, so a repeated invitation replaces the stored one, its showing state included.
     */
    fun addGroupInvitation(groupId: String, inviterMid: String?, createdTime: Long) {
        // An inviter who is no friend is not cached yet: fetched first, so that the name is found.
        runSafely { ContactRefresher.instance.refreshUnknown(listOfNotNull(inviterMid)) }
        val title = ChatTitles.getGroupName(groupId) ?: Localization.getMessage(131)
        val content = String.format(Locale.getDefault(), Localization.getMessage(265),
                ContactUtil.getUserNameOrUnknown(inviterMid), ContactUtil.getUserNameOrUnknown(ChatApi.getMyMid()))
        synchronized(chatNotifications) {
            chatNotifications[groupId] = GroupInviteNotificationData(groupId, title, content, content, createdTime.toString(), false)
        }
    }

    fun removeGroupInvitation(groupId: String?) {
        if (groupId == null) {
            return
        }
        synchronized(chatNotifications) {
            for (key in chatNotifications.keys) {
                if (key != groupId) {
                    continue
                }
                // The loop breaks right after the removal, so iteration never continues over the
                // modified key set.
                chatNotifications.remove(key)
                NotificationHelper.cancelGroupInvitation(groupId)
                break
            }
        }
    }

    fun requestUpdateIconBadgeCount() {
        // Pending jobs are dropped first, so a burst of events leads to one recount instead of one
        // per event.
        handler.cancelAll()
        handler.submitDefault(object : Job() {
            override fun run() {
                runSafely {
                    updateBadgeCount()
                    (AppRuntime.notiPresenter as NotificationPresenterImpl)
                        .showUnreadBadge(unreadMessageCount)
                }
            }
        })
    }

    fun updateBadgeCount() {
        val readChatIdSet = ChatApi.readChatIds.snapshot()
        unreadRoomCount = readChatIdSet.size

        var count = 0
        // The unread counts of all chats are summed, giving zero when there are no chats.
        for (chat in ChatService.instance.allChats) {
            count += chat.unreadCount
        }
        unreadMessageCount = count
    }
}
