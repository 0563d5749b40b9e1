/*
 * Builds, posts and cancels the app's system notifications: per-chat new-message notifications, a
 * developer debug notification, and the removal of group-invitation and missed-call entries. A
 * chat notification is posted under chatId.hashCode(), with the chat id in the "lite_target_id"
 * extra and the CHAT_NEW_MESSAGE id in "lite_noti_id". On Marshmallow and later,
 * cancelChatNotifications finds it again by type and that extra; before Marshmallow it uses
 * notifiedTags and the hash id. The large icon comes from getNotificationIcon, which picks a
 * profile image, a composed room thumbnail or a default image by the id's chat type. Sound,
 * vibration and lights follow user preferences before Oreo and the chat channel from Oreo on.
 */
package app.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.service.notification.StatusBarNotification

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.main.ProxyActivity
import com.linecorp.linelite.ui.android.notification.NotificationType
import com.linecorp.linelite.ui.android.parseMidType

import app.chat.api.getNotificationType as getNotiType
import app.chat.contact.ContactImages
import app.chat.contact.ContactManager
import app.chat.media.MemoryBitmapCache
import app.chat.media.ProfileImageCache
import app.chat.media.RoomThumbnailProvider
import app.chat.tabs.DevSettings
import app.core.AppRuntime
import app.prefs.PrefKeys
import app.rpc.result.ChatType
import app.server.config.SettingsStore
import app.ui.bitmap.BitmapUtil
import app.ui.bitmap.UiUtil
import app.util.IntPair
import app.util.StringUtil

/**
 * Common static utility functions for NotificationManager.
 */
object NotificationHelper {
    private val contactManager = ContactManager.getInstance()
    private val chatStringFormatter = AppRuntime.chatStringFormatter

    /**
     * Tags of posted chat notifications (id = tag.hashCode()). Entries are removed here, in the
     * pre-Marshmallow branch of cancelChatNotifications; MainActivity cancels and clears the rest.
     */
    @JvmField
    val notifiedTags = HashSet<String>()

    /**
     * cancels existing MessageNotifications with same target chat_id
     *
     * @param chatId target chat_id to cancel MessageNotification if exists
     */
    fun cancelChatNotifications(chatId: String) {
        val manager = LineApplication.getNotificationManager()
        // Listing active notifications needs Marshmallow (API 23), so older devices fall back to
        // the tag set and the hash id that showSingleChatNotiAndSound recorded.
        if (UiUtil.isSdkAtLeastMarshmallow()) {
            var messageNotification: StatusBarNotification?
            val activeNotifications = manager.getActiveNotifications()
            if (activeNotifications != null) {

                // Matches are collected first and cancelled in a second pass. A notification
                // counts only when it is a new-message one and its lite_target_id extra equals
                // chatId, so a missing or non-String extra never matches.
                val messageNotifications = ArrayList<StatusBarNotification>()
                for (notification in activeNotifications) {
                    val isMessageNotification = getNotiType(notification) == NotificationType.CHAT_NEW_MESSAGE && chatId == (notification.notification.extras.get("lite_target_id") as? String)
                    if(isMessageNotification){
                        messageNotifications.add(notification)
                    }
                }
                for (not2Cancel in messageNotifications) {
                    // Chat notifications are posted without a tag, so cancelling by id alone
                    // matches them.
                    manager.cancel(not2Cancel.id)
                }
            }

            // The list is read again after the cancels, and the summary notification
            // R.id.noti_chat_summary is cancelled only when no new-message notification of any
            // chat remains.
            if (UiUtil.isSdkAtLeastNougat()) {
                // Cancel summary notification if there are no more MessageNotifications
                messageNotification = null
                val activeNotifications2 = manager.getActiveNotifications()
                if(activeNotifications2 != null) {
                    for (not in activeNotifications2) {
                        if (getNotiType(not) == NotificationType.CHAT_NEW_MESSAGE) {
                            messageNotification = not
                            break
                        }
                    }
                }

                if (messageNotification == null) {
                    manager.cancel(R.id.noti_chat_summary)
                }
            }
        } else {
            // Before Marshmallow the chat's hash id is cancelled without checking; for a chat with
            // nothing posted, both the remove and the cancel leave things unchanged.
            notifiedTags.remove(chatId)
            manager.cancel(chatId.hashCode())
        }
    }

    fun cancelGroupInvitation(groupId: String) {
        // cancel(tag, id) must match both, so only the invitation entry tagged with this group id
        // is removed.
        LineApplication.getNotificationManager().cancel(groupId, R.id.noti_group_invitation)
    }

    /**
     * Missed-call notifications are tagged with the caller's mid, like group invitations with the
     * group id.
     */
    fun cancelMissedCallNotification(mid: String) {
        LineApplication.getNotificationManager().cancel(mid, R.id.noti_missed_call)
    }

    /**
     * Returns the large-icon bitmap for an id at the requested size, chosen by the chat type
     * parsed from mid; a null mid or an unrecognised type gets the default round contact image.
     * The defaults use only size.first, and the final !! throws if a fallback call returns null.
     */
    fun getNotificationIcon(mid: String?, size: IntPair): Bitmap {

        var icon: Bitmap? = null
        val i = mid?.parseMidType()

        when (i) {
            // Users and groups use the cached profile picture scaled to size, falling back to a
            // default round image when none is cached.
            ChatType.USER -> {
                icon = ProfileImageCache.getInstance().getScaledBitmap(mid, size)
                if (icon == null) {
                    icon = ContactImages.getDefaultRoundContactImage(size.first)
                }
            }
            ChatType.ROOM -> {
                var cachedKey: String? = null
                val provider = RoomThumbnailProvider.getInstance()
                val members = provider.getThumbnailMembers(mid!!)
                // With members a and b whose picture ids are p1 and p2, the builder yields
                // "a:p1_b:p2_", and its hashCode becomes the key, so a new picture of any member
                // gives a new key and a cache miss. An empty member list leaves the key null, and
                // the room gets the default round group image.
                if (!members.isEmpty()) {
                    // generate a unique key that is changed if any of the avatar member has changed its' profile.
                    val keyBuilder = StringBuilder()
                    for (id in members) {
                        keyBuilder.append(id).append(":").append(ProfileImageCache.getPictureId(id))
                                .append("_")
                    }
                    cachedKey = keyBuilder.toString().hashCode().toString()
                }
                if (cachedKey != null) {
                    // The lookup combines the raw key with the size, so one room keeps a separate
                    // entry for each icon size.
                    icon = MemoryBitmapCache.getInstance().get(
                            provider.makeCacheKey(cachedKey,
                                    size)) as Bitmap?
                    if (icon == null) {
                        // compose the room thumbnail from its members' images and cache it
                        val requestMembers = provider.getThumbnailMembers(mid)
                        // On a miss the members are fetched again and a PendingRequest is recorded
                        // under the key before composing; a member without a thumbnail is drawn
                        // with the default contact image.
                        if (!requestMembers.isEmpty()) {
                            provider.pendingRequests[cachedKey] = provider.PendingRequest(mid, size, HashSet(requestMembers))
                            val bitmaps = ArrayList<Bitmap>()
                            for (id in requestMembers) {
                                var memberBitmap = provider.getThumbnail(id, size)
                                if (memberBitmap == null) {
                                    memberBitmap = ContactImages.getDefaultContactImage(size.first)
                                }
                                bitmaps.add(memberBitmap)
                            }
                            val composed = provider.composeBitmaps(provider.prepareBitmaps(bitmaps), size)
                            // A composed bitmap is corner-rounded and stored under makeCacheKey of
                            // provider.hashKey(cachedKey). If composing yields null, the pending
                            // request is dropped, and the default group image is used below.
                            if (composed != null) {
                                icon = BitmapUtil.roundCorners(composed, composed.width, composed.height)
                                if (icon != null) {
                                    val resolvedKey = provider.hashKey(cachedKey).toString()
                                    MemoryBitmapCache.getInstance().put(provider.makeCacheKey(resolvedKey, size), icon)
                                }
                            } else {
                                provider.pendingRequests.remove(cachedKey)
                            }
                        }
                    }
                }
                if (icon == null) {
                    icon = ContactImages.getDefaultRoundGroupImage(size.first)
                }
            }
            ChatType.GROUP -> {
                icon = ProfileImageCache.getInstance().getScaledBitmap(mid, size)
                if (icon == null) {
                    icon = ContactImages.getDefaultRoundGroupImage(size.first)
                }
            }
            else -> {
                icon = ContactImages.getDefaultRoundContactImage(size.first)
            }
        }
        return icon!!
    }

    /**
     * returns true if settings are loaded and notificationEnable is not set
     */
    val isSessionValid: Boolean
        get() {
            val settings = SettingsStore.getInstance().load(null)
            return settings != null && !settings.notificationEnable
        }

    /**
     * Applies user notification preferences to a builder; showSingleChatNotiAndSound calls it only
     * before Oreo, where a builder's own sound and priority still take effect.
     */
    fun applySoundAndPriority(nb: Notification.Builder) {
        // notification sound
        var defaults = 0
        if (PrefKeys.notificationSoundEnabled.value) {
            val notificationSoundUri = PrefKeys.notificationSoundUri.value
            // A custom sound URI is set directly. DEFAULT_SOUND is added only when the URI is
            // empty or setting it threw, so the default never overrides a chosen sound.
            var resetDefault = StringUtil.isEmpty(notificationSoundUri)
            if (!resetDefault) {
                try {
                    nb.setSound(Uri.parse(notificationSoundUri))
                } catch (e: Exception) {
                    LOG.logFullException(e, "")
                    resetDefault = true
                }

            }
            if (resetDefault) {
                defaults = defaults or Notification.DEFAULT_SOUND
            }
        }
        // notification vibration
        if (PrefKeys.notificationVibrateEnabled.value) {
            defaults = defaults or Notification.DEFAULT_VIBRATE
        }
        // notification led
        if (PrefKeys.notificationLedEnabled.value) {
            defaults = defaults or Notification.DEFAULT_LIGHTS
        }
        // For example, sound on with an empty URI, vibration on and LED off gives DEFAULT_SOUND or
        // DEFAULT_VIBRATE; with every preference off the mask is 0.
        nb.setDefaults(defaults)
        // Priority is HIGH whatever the toggles say.
        nb.setPriority(Notification.PRIORITY_HIGH)
    }

    @TargetApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun showDebugNotification() {
        // Posts or removes the debug notification to match DevSettings.enableDebugNotification, so
        // calling it again after the flag changes brings the shade in line.
        if (DevSettings.enableDebugNotification.get()) {
            val ctx = LineApplication.getInstance().applicationContext
            val builder = Notification.Builder(ctx)
            if (UiUtil.isSdkAtLeastOreo()) {
                // The low-importance debug channel is created on every call; creating a channel
                // again with the same id does not duplicate it.
                val ch = NotificationChannel("noti_channel_debug", "Developer Debug", NotificationManager.IMPORTANCE_LOW)
                LineApplication.getNotificationManager().createNotificationChannel(ch)
            }

            var serverInfo = ""
            // Server environment text is appended only when DevSettings reports beta or RC;
            // otherwise it stays empty.
            serverInfo = if (DevSettings.isBeta()) {
                serverInfo + DevSettings.betaServerEnv.get()
            } else if (DevSettings.isRc()) {
                serverInfo + DevSettings.rcServerEnv.get()
            } else {
                ""
            }

            val serverModeInfo = "Lite \u24DC:" + DevSettings.operationMode.get() + serverInfo
            val phaseInfo = String.format(" \u24D1:%s", DevSettings.getPhase())
            var title = serverModeInfo + phaseInfo
            // A marker is appended to the title when the account is verified.
            if (AppRuntime.isAccountVerified()) {
                title = title + " \u24e2\u24e4\u24d1"
            }
            val subtitle = "ver : " + LineApplication.getVersionName() + " " + LineApplication.getVersionCode() + " " + AppRuntime.deviceInfoProvider.buildDeviceInfo()
            // Tapping the notification opens ProxyActivity with extra "p" set to "DebugActivity".
            val intent = Intent(ctx, ProxyActivity::class.java)
            intent.putExtra("p", "DebugActivity")

            val pi = PendingIntent.getActivity(LineApplication.getInstance().applicationContext, 0, intent, 0)
            builder.setContentTitle(title).setContentText(subtitle).setSmallIcon(R.drawable.icon_status).setContentIntent(pi)
            if (UiUtil.isSdkAtLeastOreo()) {
                builder.setChannelId("noti_channel_debug")
            }
            val noti = builder.build()

            LineApplication.getNotificationManager().notify(R.id.noti_debug, noti)
        } else {
            LineApplication.getNotificationManager().cancel(R.id.noti_debug)
        }
    }

    /**
     * Posts the new-message notification of one chat, with the sound, vibration and lights the
     * settings ask for, and reply and mark-read actions from Nougat on. The chat id goes into the
     * "lite_target_id" extra, which cancelChatNotifications matches; the id is chatId.hashCode(),
     * so each chat keeps its own notification, and before Marshmallow the chat id is kept in
     * notifiedTags.
     */
    fun showSingleChatNotiAndSound(title: String, content: String, tickerText: String, createdTime: Long, chatId: String) {
        val context = LineApplication.getInstance().applicationContext
        // ChatReplyNotification supplies the builder and, on Nougat and later, the reply and
        // mark-read actions for this chat.
        val reply = ChatReplyNotification(context, chatId, title, content, tickerText, createdTime)
        val builder = reply.builder
        // The request code is the chat id's hash, so each chat opens its own room.
        val contentIntent = PendingIntent.getActivity(
            context, chatId.hashCode(),
            com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity.createIntent(context, chatId),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setSmallIcon(R.drawable.icon_status)
        // The large icon is a 48dp square resolved with chatId as the mid, so a room gets its
        // composed member thumbnail.
        builder.setLargeIcon(getNotificationIcon(chatId, IntPair(UiUtil.dipToPxLegacy(48), UiUtil.dipToPxLegacy(48))))
        builder.setAutoCancel(true)
        builder.setTicker(tickerText)
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setWhen(createdTime)
        builder.setContentIntent(contentIntent)
        val extras = android.os.Bundle()
        extras.putString("lite_target_id", chatId)
        // Posted under the chat's own id (chatId.hashCode()), so the type is named by this extra.
        extras.putInt("lite_noti_id", NotificationType.CHAT_NEW_MESSAGE.id)
        builder.setExtras(extras)
        // From Oreo the chat channel decides sound and importance; before Oreo the user
        // preferences are applied to the builder.
        if (UiUtil.isSdkAtLeastOreo()) {
            builder.setChannelId("noti_channel_chat_new_message")
        } else {
            applySoundAndPriority(builder)
        }
        if (UiUtil.isSdkAtLeastNougat()) {
            builder.addAction(reply.createChatReplyAction())
            builder.addAction(reply.createMarkAsReadAction())
        }
        val manager = LineApplication.getNotificationManager()
        // Tags are tracked only where getActiveNotifications is unavailable, matching the else
        // branch of cancelChatNotifications.
        if (!UiUtil.isSdkAtLeastMarshmallow()) {
            notifiedTags.add(chatId)
        }
        // Posting again for the same chat replaces its notification, because the id is the same.
        manager.notify(chatId.hashCode(), builder.build())
    }
}
