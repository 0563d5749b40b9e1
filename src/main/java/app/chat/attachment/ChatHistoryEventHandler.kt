/*
 * Reacts to chat-history UI events delivered through EventHub. onEvent switches on the ordinal of
 * the event type and casts the payload to the type each branch expects: a mid String, a
 * ChatHistoryClickEvent, a ChatHistory or a ChatHistoryItemBase. Clicks are routed by history type
 * to the image viewer, sticker reactions, profile popups, call actions, view intents or downloads
 * that wait for storage permission. Failed sends and long presses build lists of NamedRunnable
 * options for an option dialog. Save requests download an attachment with a progress display, then
 * copy it into a folder under the public Downloads directory.
 */
package app.chat.attachment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.ui.bitmap.MediaSaver
import app.ui.bitmap.freeFile
import app.ui.bitmap.UiUtil
import app.call.type.GroupCallManager
import app.res.Localization
import app.util.FileUtil
import app.util.NamedRunnable
import app.util.StringUtil
import app.event.DebugEventTask
import app.event.EventHubListener
import app.core.AppRuntime
import app.chat.api.ChatHistory
import app.chat.api.ChatHistorySender
import app.chat.api.getClockSkew
import app.chat.group.util.ChatHelper
import app.chat.api.parseLongOrNull
import app.server.config.ServerConfigLimits
import app.server.config.ServerConfigStore
import app.chat.contact.ContactCache
import app.chat.contact.ContactUtil
import app.chat.tabs.DevSettings
import app.chat.media.AudioFileManager
import app.chat.media.ChatImageCache
import app.chat.media.FileManager
import app.chat.media.VideoFileManager
import app.timeline.PostEndUrlTask
import app.timeline.ShowHomeCallback
import app.timeline.TimelineService
import app.notify.MediaScanner
import app.chathistory.ChatHistoryClickEvent
import app.chathistory.ChatHistoryItemBase
import app.ui.mention.MentionInsertEvent
import app.dialog.ProfilePopupDialog
import app.ui.dialog.ExceptionHandler
import app.ui.dialog.ExceptionHandlingTask
import app.ui.dialog.OpenLinkRunnable
import app.support.text.builder.StringHelper
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.GroupCallEventType
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.MessageFormatter
import com.linecorp.linelite.app.main.chat.StatusType
import com.linecorp.linelite.app.main.chat.getCallEventType
import com.linecorp.linelite.app.main.chat.getChatId
import com.linecorp.linelite.app.main.chat.getContactMid
import com.linecorp.linelite.app.main.chat.getContentMetadata
import com.linecorp.linelite.app.main.chat.getDebugString
import com.linecorp.linelite.app.main.chat.getFileName
import com.linecorp.linelite.app.main.chat.getFilePath
import com.linecorp.linelite.app.main.chat.getMediaMode
import com.linecorp.linelite.app.main.chat.getMetaDataMap
import com.linecorp.linelite.app.main.chat.getMetaValue
import com.linecorp.linelite.app.main.chat.getSenderName
import com.linecorp.linelite.app.main.chat.hasFileCache
import com.linecorp.linelite.app.main.chat.isAvailable
import com.linecorp.linelite.app.main.chat.isDeletable
import com.linecorp.linelite.app.main.chat.isDeleted
import com.linecorp.linelite.app.main.chat.isDownloaded
import com.linecorp.linelite.app.main.chat.isEncrypted
import com.linecorp.linelite.app.main.chat.isGiftMessage
import com.linecorp.linelite.app.main.chat.isHiddenMessage
import com.linecorp.linelite.app.main.chat.isLinkOpenable
import com.linecorp.linelite.app.main.chat.isLocation
import com.linecorp.linelite.app.main.chat.isReceived
import com.linecorp.linelite.app.main.chat.hasTextContent
import com.linecorp.linelite.app.main.chat.isSentByMe
import com.linecorp.linelite.app.main.chat.isSystemMessage
import com.linecorp.linelite.app.main.chat.isUnsent
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.DevTracer
import com.linecorp.linelite.app.module.store.file.ExternalStorageException
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.CallUtil
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import com.linecorp.linelite.ui.android.chat.reactSticker
import com.linecorp.linelite.ui.android.common.LitePermissionTool
import com.linecorp.linelite.ui.android.imageviewer.ImageViewerActivity
import com.linecorp.linelite.ui.android.main.ProfilePopupManager
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.ui.android.setting.sticker.SettingStickerActivity
import app.rpc.result.ChatType
import app.rpc.result.MediaMode
import java.io.File
import java.io.IOException

/**
 * Keeps the context and the chat mid for the lifetime of the listener. chatMid decides the popup
 * caller type and the target of call actions. The save tasks also use it, not the history's own
 * chatId, to locate video, audio and file paths.
 */
open class ChatHistoryEventHandler(@JvmField var context: Context, @JvmField var chatMid: String) : EventHubListener {
    /**
     * Holds the last long-press option dialog so that a second long press is ignored while it is
     * still showing; failed-send dialogs are not stored here.
     */
    @JvmField
    var dialog: Dialog? = null

    companion object {
        /**
         * Returns true after showing an information dialog built from
         * MessageFormatter.getMessageSenderName when the history is deleted; otherwise returns
         * false and shows nothing.
         */
        @JvmStatic
        fun showDeletedNotice(handler: ChatHistoryEventHandler, h: ChatHistory): Boolean {
            if (isDeleted(h)) {
                UiUtil.informDialog(handler.context, MessageFormatter.getMessageSenderName(h))
                return true
            }
            return false
        }
    }

    /**
     * A null payload is dropped before dispatch, so no branch ever sees null, and ordinals without
     * a branch are ignored.
     */
    override fun onEvent(category: EventHub.Category, type: EventHub.Type, data: Any?) {
        if (data == null) return
        // Event types are matched by their position in EventHub.Type
        when (type.ordinal) {
            10 -> {
                // The caller type follows the chat mid: ROOM gives MULTI_CHAT, GROUP gives
                // GROUP_CHAT, and any other type, including USER, keeps SINGLE_CHAT.
                val chatType = parseMidType(chatMid)
                var callerType = ProfilePopupManager.Caller.SINGLE_CHAT
                if (ChatType.ROOM == chatType) callerType = ProfilePopupManager.Caller.MULTI_CHAT
                else if (ChatType.GROUP == chatType) callerType = ProfilePopupManager.Caller.GROUP_CHAT
                ProfilePopupDialog.showPopup(context, callerType, data as String)
            }

            11 -> {
                // This cast needs the context to be a ChatRoomActivity; any other context throws
                // ClassCastException here.
                val a = context as ChatRoomActivity
                a.eventBus.post(MentionInsertEvent(data as String, true))
            }

            13 -> {
                // The click branches are tried in order and only the first match runs. GIFT also
                // needs isGiftMessage, so a GIFT that fails it falls through to the later checks.
                val chatHistoryClickEvent = data as ChatHistoryClickEvent
                val dto = chatHistoryClickEvent.dto
                if (HistoryType.IMAGE == dto.type) {
                    if (!isAvailable(dto)) return
                    context.startActivity(ImageViewerActivity.createIntent(context, dto.chatId, dto.id))
                } else if (HistoryType.STICKER == dto.type) {
                    chatHistoryClickEvent.view.reactSticker()
                } else if (HistoryType.CONTACT == dto.type) {
                    // Nothing happens if there is no contact mid or the contact is the user's own.
                    // A contact equal to the chat id opens as SINGLE_CHAT, and any other contact
                    // opens as SHARED_CONTACT.
                    val contact = getContactMid(dto) ?: return
                    if (ContactUtil.isMyMid(contact)) return
                    if (dto.chatId == contact) ProfilePopupDialog.showPopup(context, ProfilePopupManager.Caller.SINGLE_CHAT, contact) else ProfilePopupDialog.showPopup(context, ProfilePopupManager.Caller.SHARED_CONTACT, contact)
                } else if (HistoryType.CALL == dto.type) {
                    // A call entry in a one-to-one chat opens the invited chat only for INVITE
                    // events, and only when that chat can be accessed.
                    val chatType = parseMidType(dto.chatId)
                    if (ChatType.USER == chatType) {
                        if (GroupCallEventType.INVITE == getCallEventType(dto)) {
                            if (!ChatHelper.canAccessChat(getChatId(dto))) return

                            var isInCall: Boolean

                            val isFreeCall = GroupCallManager.freeCallSession
                            isInCall = isFreeCall?.isInProgress() == true
                            // Session states (by ordinal) that count as an ongoing call
                            if (!isInCall) {
                                val isGroupCall = GroupCallManager.groupCallSession
                                isInCall = (isGroupCall != null) && (isGroupCall.status.ordinal == 1 || isGroupCall.status.ordinal == 2)
                            }
                            if (!isInCall) {
                                val isLiveSession = GroupCallManager.chatLiveSession
                                isInCall = (isLiveSession != null) && (isLiveSession.status.ordinal == 0 || isLiveSession.status.ordinal == 1 || isLiveSession.status.ordinal == 2)
                            }
                            // If any of the three sessions counts as busy, a notice is shown and
                            // the invited chat is not opened.
                            if (isInCall) {
                                UiUtil.informDialog(context, Localization.getMessage(38))
                                return
                            }
                            // The extra marks the chat room as opened from a group call
                            // invitation.
                            val it = ChatRoomActivity.createIntent(context, getChatId(dto))
                            it.putExtra("fromGroupCallInvited", true)
                            context.startActivity(it)
                            return
                        }
                        // Call entries in one-to-one chats that are not invitations open the
                        // profile popup of the chat partner.
                        ProfilePopupDialog.showPopup(context, ProfilePopupManager.Caller.SINGLE_CHAT, dto.chatId)
                    } else if (ChatType.GROUP == chatType || ChatType.ROOM == chatType) {
                        // Inaccessible chats and LIVE media mode are skipped. The check uses
                        // dto.chatId, but the call actions target chatMid: join with audio if a
                        // call is in progress there, show a notice if another call is active,
                        // otherwise start a new call.
                        if (!ChatHelper.canAccessChat(chatMid)) return
                        if (MediaMode.LIVE == getMediaMode(dto)) return
                        val callUtil = CallUtil
                        if (callUtil.isCallInProgress(dto.chatId!!)) {
                            callUtil.sendCall(context, chatMid, CallType.AUDIO, false)
                        } else if (callUtil.hasActiveCall()) {
                            UiUtil.informDialog(context, Localization.getMessage(38))
                        } else
                            callUtil.startCallForChat(context, chatMid)
                    } else {
                        // Any chat type other than USER, GROUP or ROOM only gets a notice.
                        UiUtil.informDialog(context, Localization.getMessage(353))
                    }
                } else if (HistoryType.GIFT == dto.type && isGiftMessage(dto)) {
                    context.startActivity(SettingStickerActivity.Launcher.createIntent(context))
                } else if (HistoryType.AUDIO == dto.type || HistoryType.VIDEO == dto.type || HistoryType.FILE == dto.type) {
                    if (!isAvailable(dto)) return
                    // Opening is deferred until storage permission is granted; ThemeImportTask
                    // receives this handler and the history.
                    LitePermissionTool.instance.requestStorage(context, ThemeImportTask(this, dto))
                } else if (isLocation(dto)) {
                    val location = dto.message!!.location
                    // The query holds latitude, comma, longitude, then the address in parentheses;
                    // for example 1.5, 2.5 and address X give q=1.5,2.5(X).
                    val s = StringHelper.builderOf("http://maps.google.com/maps", "?q=").append(location.latitude.toString() + "," + location.longitude)
                            .append(String.format("(%s)", location.address)).toString()
                    val it = Intent("android.intent.action.VIEW")
                    it.data = Uri.parse(s)
                    // startIntentSafely is used so that a device without a matching activity does
                    // not abort the click.
                    UiUtil.startIntentSafely(context, it)
                } else if (HistoryType.POSTNOTIFICATION == dto.type) {
                    // The post owner comes from homeId, falling back to userMid. A missing postId
                    // is reported through DevTracer and the click is dropped. Otherwise
                    // PostEndUrlTask runs on the TimelineService executor with a ShowHomeCallback.
                    if (getMetaValue(dto, "postEndUrl") != null) {
                        val uri = Uri.parse(getMetaValue(dto, "postEndUrl"))
                        var userMid = uri.getQueryParameter("homeId")
                        if (userMid == null) userMid = uri.getQueryParameter("userMid")
                        val postId = uri.getQueryParameter("postId")
                        if (postId == null) {
                            val detail = "url=$uri, dto=${getDebugString(dto)}"
                            DevTracer.tracePostIdIsNull(detail)
                            return
                        }
                        TimelineService.executor.execute(PostEndUrlTask(TimelineService, userMid!!, postId, context, ShowHomeCallback(context, context)))
                    }
                } else if (HistoryType.LINK == dto.type) {
                    // Link messages react only while the developer setting is on. Openable links
                    // start a VIEW intent with a fallback; other links ask for confirmation with a
                    // fixed message and run OpenLinkRunnable on OK.
                    if (!DevSettings.enableProtoLinkTypeMessage.isEnabled) return
                    if (isLinkOpenable(dto)) {
                        val uri = Uri.parse(getMetaValue(dto, "linkUri"))
                        val it = Intent("android.intent.action.VIEW", uri)
                        UiUtil.startActivityWithFallback(context, it, null, null)
                    } else {
                        UiUtil.askOkCancelShort(context, "LINE LITE에서 지원하지 않는 기능입니다.\n\nNormal LINE 버전을 다운로드 받으시겠습니까?", OpenLinkRunnable(context))
                    }
                }
            }

            14 -> {
                // Only available VIDEO histories are acted on; after storage permission,
                // ImageSaveRequest saves the video through MediaSaver.
                val video = data as ChatHistory
                if (!isAvailable(video)) return
                if (HistoryType.VIDEO == video.type) LitePermissionTool.instance.requestStorage(context, ImageSaveRequest(video))
            }

            15 -> {
                // Any available history is accepted. MediaSaveTask copies only VIDEO, IMAGE, AUDIO
                // and FILE, but it shows the completion message for every type.
                val media = data as ChatHistory
                if (!isAvailable(media)) return
                LitePermissionTool.instance.requestStorage(context, MediaSaveRequest(media))
            }

            16 -> {
                // Builds the option list for a message whose send failed; the delete option is
                // always present and comes last.
                val failed = data as ChatHistory
                val items = ArrayList<NamedRunnable>()
                // Resend is offered only while the attached file is still available
                if (!hasFileCache(failed) || FileUtil.fileExists(getFilePath(failed)) || try {
                            FileUtil.fileExists(VideoFileManager.instance.getOriginalPath(failed.chatId, failed.id))
                        } catch (e: ExternalStorageException) {
                            LOG.logFullException(e, "")
                            false
                        }) items.add(object : NamedRunnable(Localization.getMessage(74)) {
                    override fun run() {
                        // ctime is reset to getClockSkew() before requeueing; because the unsend
                        // window is measured from ctime, a resent message starts a new window.
                        failed.ctime = getClockSkew()
                        ChatHistorySender.enqueueSend(failed)
                    }
                })

                items.add(object : NamedRunnable(Localization.getMessage(73)) {
                    override fun run() {
                        ChatService.instance.deleteChatHistory(failed)
                    }
                })

                UiUtil.showOptionDialog(context, *items.toTypedArray())
            }

            17 -> {
                // A long press while the previous option dialog is still showing is ignored.
                // Options are added in a fixed order: copy, the 165 option, reply, share, forward,
                // unsend, then debug entries.
                val historyItemBase = data as ChatHistoryItemBase
                val currentDialog = dialog
                if (currentDialog != null && currentDialog.isShowing) return
                val dto = historyItemBase.dto
                val items = ArrayList<NamedRunnable>()
                val chatId = dto.chatId

                // Copy and share share one condition: text content that is not hidden, deleted or
                // system.
                if (dto.hasTextContent() && !isHiddenMessage(dto) && !isDeleted(dto) && !isSystemMessage(dto)) items.add(CopyMessageTask(this, Localization.getMessage(56), dto))
                if (isDeletable(dto) || isGiftMessage(dto)) items.add(ChatRoomRequestTask(this, Localization.getMessage(165), dto))

                val configStore = ServerConfigLimits.configStore
                // A missing server flag counts as false. Reply additionally needs a deletable or
                // gift message that was received or sent by me, is downloaded, and is neither
                // deleted nor system.
                val condition = configStore.getConfigurationBoolean("function.chatroom.message.reply") ?: false
                if (condition && (isDeletable(dto) || isGiftMessage(dto)) && (isReceived(dto) || isSentByMe(dto)) && isDownloaded(dto) && !isDeleted(dto) && !isSystemMessage(dto)) items.add(ShowReplyViewTask(this, Localization.getMessage(47), dto))
                if (dto.hasTextContent() && !isHiddenMessage(dto) && !isDeleted(dto) && !isSystemMessage(dto)) items.add(ShareTextTask(this, Localization.getMessage(536), dto))

                // Messages of hidden chats that carry a sender name cannot be forwarded
                val showForward = if (chatId != null && ContactUtil.isHiddenMid(chatId) && !getSenderName(dto).isNullOrEmpty()) {
                    false
                } else if (isHiddenMessage(dto) || isDeleted(dto)) {
                    false
                } else {
                    val type = dto.type
                    // Texts (sent or received, not system), locations and contacts can always be
                    // forwarded; anything else only if it is an image, audio, video or file that
                    // has been downloaded.
                    if ((!dto.hasTextContent() || isSystemMessage(dto)) && type != HistoryType.LOCATION && type != HistoryType.CONTACT) {
                        if (type == HistoryType.IMAGE || type == HistoryType.AUDIO || type == HistoryType.VIDEO || type == HistoryType.FILE) {
                            // For example, a received FILE that is not yet downloaded gives false,
                            // and a STICKER without text also gives false.
                            isDownloaded(dto)
                        } else {
                            false
                        }
                    } else {
                        true
                    }
                }
                if (showForward) items.add(ForwardMessageTask(this, Localization.getMessage(46), dto))

                // Decides whether the unsend option appears. All of the following must hold: the
                // unsend flag is on, the status is SENT, the message is neither deleted nor
                // unsent, and it has a sid. A USER chat missing from the contact cache must still
                // be a valid chat id, and a GROUP chat must have a group name.
                fun showDestructibleMessage(): Boolean {
                    val unsendEnabled = configStore.getConfigurationBoolean("function.chatroom.message.unsend") ?: false
                    if (!(unsendEnabled && StatusType.SENT == dto.status && !isDeleted(dto) && !isUnsent(dto) && dto.sid != null)) return false
                    if (chatId?.let { parseMidType(it) } == ChatType.USER && ContactCache.getInstance().get(chatId, null) == null) {
                        if (!ChatService.isValidChatId(chatId!!)) return false
                    }
                    if (chatId?.let { parseMidType(it) } == ChatType.GROUP) {
                        if (!ChatHelper.hasGroupName(chatId!!)) return false
                    }
                    val metaData = getMetaDataMap(dto)
                    // Every type is allowed for STICKER and IMAGE, and for messages sent by me
                    // without BOT_CHECK and with TYPE other than "G". In all other cases only
                    // USER-chat calls, audio, contact, file, location and video are allowed.
                    val isSupportedType = if ((!isSentByMe(dto) || metaData.containsKey("BOT_CHECK") || StringUtil.equalsNullSafe("G", metaData["TYPE"]))
                            && HistoryType.STICKER != dto.type && HistoryType.IMAGE != dto.type) {
                        if (HistoryType.CALL == dto.type && chatId?.let { parseMidType(it) } == ChatType.USER) {
                            true
                        } else {
                            HistoryType.AUDIO == dto.type || HistoryType.CONTACT == dto.type || HistoryType.FILE == dto.type
                                    || isLocation(dto) || HistoryType.VIDEO == dto.type
                        }
                    } else {
                        true
                    }
                    // System messages pass this check whatever their type.
                    if (!(isSupportedType || isSystemMessage(dto))) return false

                    // The message age is the skew-adjusted clock minus ctime. The server limit
                    // must be stored as a String; if it is absent, the missing cache is logged.
                    val diff = getClockSkew() - dto.ctime
                    var timeLimit: Long? = null
                    val values = ServerConfigStore.serverConfig?.configMap
                    if (values != null && values.containsKey("function.chatroom.message.unsend.timelimit")) {
                        timeLimit = (values["function.chatroom.message.unsend.timelimit"] as String).parseLongOrNull("ServerConfigurationDao.getConfigurationLong")
                    } else {
                        configStore.logCacheEmpty("getConfigurationLong", "function.chatroom.message.unsend.timelimit")
                    }
                    // A null limit falls back to 86400000 ms. For example, ctime 1000 and clock
                    // 86401000 give diff 86400000, which is not below the default, so unsend is
                    // not offered.
                    return diff < (timeLimit ?: 86400000L)
                }
                if (showDestructibleMessage()) items.add(DestructibleMessageTask(this, Localization.getMessage(57), dto))

                if (DevSettings.developerDebug.isEnabled) {
                    // Debug entries appear only with developer debug on; the theme entry also
                    // needs a FILE whose name starts with "litetheme", and the cache entry needs a
                    // file cache.
                    if (HistoryType.FILE == dto.type && getFileName(dto)?.startsWith("litetheme") == true) items.add(DebugEventTask("Apply to LITE THEME", context, dto))
                    items.add(DebugEventTask("Chat Debug", context, dto))
                    items.add(DebugEventTask("Chat ParseContent", context, dto))
                    items.add(DebugEventTask("Chat Clear Expired", context, dto))
                    if (hasFileCache(dto)) items.add(DebugEventTask("Chat Delete FileCache", context, dto))
                }

                // The dialog is shown and remembered only when at least one option exists, so an
                // empty menu leaves the previous handle in place.
                if (items.size > 0) dialog = UiUtil.showOptionDialog(context, *items.toTypedArray())
            }

            else -> {
            }
        }
    }

    /**
     * Downloads the video with a progress display, passing null for the encryption flag, then runs
     * ImageSaveTask; an ExternalStorageException raised while starting the download is shown in a
     * dialog.
     */
    inner class ImageSaveRequest(private val video: ChatHistory) : Runnable {
        override fun run() {
            try {
                AttachmentOpener.downloadWithProgress(context, video.chatId!!, video.id, null, ImageSaveTask())
            } catch (e: ExternalStorageException) {
                UiUtil.showExceptionDialog(context, e, null)
            }
        }

        inner class ImageSaveTask : Runnable {
            /**
             * Hands the downloaded video to MediaSaver and confirms. Any exception, including a
             * failed lookup of the path by chatMid, is shown as a dialog instead of being thrown.
             */
            override fun run() {
                try {
                    val path = VideoFileManager.instance.getPath(chatMid, video.id)
                    MediaSaver.saveVideo(context, path)
                    UiUtil.informDialog(context, Localization.getMessage(412))
                } catch (e: Exception) {
                    UiUtil.showExceptionDialog(context, e, null)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun saveToDownloads(srcFilePath: String, extension: String, isMedia: Boolean) {
        AppRuntime.pathProvider
        AppRuntime.deviceInfoProvider.checkExternalStorageMounted()
        val builder = StringBuilder()
                .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath)
        val separator = File.separator
        val androidDir = StringHelper.concatAndBuild(builder, separator, "LINE_Lite", separator)
        val androidFile = File(androidDir)
        if (!androidFile.exists()) androidFile.mkdirs()
        // For example, at clock value 12345 with extension "mp4", freeFile receives the folder,
        // "12345" and "mp4".
        val destFile = freeFile(androidFile, "${System.currentTimeMillis()}", extension)
        if (!destFile.exists()) destFile.createNewFile()
        FileUtil.copyFile(srcFilePath, destFile.absolutePath)
        // Only media files are registered for scanning, which needs the platform info provider to
        // be a MediaScanner.
        if (isMedia) (AppRuntime.platformInfoProvider as MediaScanner).scanMediaFile(destFile.absolutePath, extension)
    }

    inner class MediaSaveRequest(private val history: ChatHistory) : Runnable {
        override fun run() {
            try {
                // Passes the history's encryption flag to the download. Errors raised inside
                // MediaSaveTask go to the anonymous handler, which shows an exception dialog.
                AttachmentOpener.downloadWithProgress(context, history.chatId!!, history.id, isEncrypted(history), MediaSaveTask(context, object : ExceptionHandler {
                    override fun handleError(ctx: Context, e: Exception) {
                        UiUtil.showExceptionDialog(ctx, e, null)
                    }
                }))
            } catch (e: ExternalStorageException) {
                UiUtil.showExceptionDialog(context, e, null)
            }
        }

        /**
         * Runs after the download and picks the source path and extension by history type;
         * IOException from saveToDownloads is left to ExceptionHandlingTask and its handler.
         */
        inner class MediaSaveTask(ctx: Context, handler: ExceptionHandler) : ExceptionHandlingTask(ctx, handler) {
            @Throws(IOException::class)
            override fun execute() {
                if (HistoryType.VIDEO == history.type) {
                    saveToDownloads(VideoFileManager.instance.getPath(chatMid, history.id), "mp4", true)
                } else if (HistoryType.IMAGE == history.type) {
                    // Encrypted images are saved from the preview path and others from the
                    // original path. The "extension" metadata entry must be a String, or the cast
                    // fails.
                    val path = if (isEncrypted(history)) {
                        ChatImageCache.instance.getEntry(history.chatId).getPreviewPath(history.id)
                    } else {
                        ChatImageCache.instance.getEntry(history.chatId).getOriginalPath(history.id)
                    }
                    saveToDownloads(path, getContentMetadata(history)["extension"] as String, true)
                } else if (HistoryType.AUDIO == history.type) {
                    saveToDownloads(AudioFileManager.instance.getPath(chatMid, history.id),
                            history.message!!.contentMetadata["FILE_NAME"]!!.let {
                                it.substring(it.lastIndexOf('.') + 1)
                            }, true)
                } else if (HistoryType.FILE == history.type) {
                    saveToDownloads(FileManager.instance.getPath(chatMid, history.id),
                            history.message!!.contentMetadata["FILE_NAME"]!!.let {
                                it.substring(it.lastIndexOf('.') + 1)
                            }, false)
                }
                // Confirms asynchronously after any branch, including types that saved nothing.
                UiUtil.informAsync(context, Localization.getMessage(412))
            }
        }
    }
}
