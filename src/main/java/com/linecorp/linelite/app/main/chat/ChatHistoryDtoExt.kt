package com.linecorp.linelite.app.main.chat

import app.core.AppRuntime
import app.chat.api.ChatHistory
import app.chat.api.MediaOidParams
import app.chat.api.getClockSkew
import app.chat.api.getMessageDebugStr
import app.chat.api.isSameDay
import app.chat.api.isUriSchemeIn
import app.chat.api.parseIntOrDefault
import app.chat.api.parseLongOrDefault
import app.chat.api.toChatHistoryExtraData
import app.chat.media.ChatImageCache
import app.chat.tabs.DevSetting
import app.sticker.StickerDtoCache
import app.melderel.UnicornList as UnicornInfo
import app.melderel.UnicornSource
import app.melderel.UnicornMelderel
import app.util.DateFormatter
import app.util.FileUtil
import app.util.IntPair
import app.util.StringUtil
import app.emoji.text.StickerKeywordReplacer
import app.ui.mention.MentionList.MentionJsonParser
import com.linecorp.linelite.app.main.etc.VoipResult
import com.linecorp.linelite.app.main.sticker.StickerDTO
import com.linecorp.linelite.app.main.sticker.StickerType
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.liteHash
import com.linecorp.linelite.ui.android.runSafely
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import app.rpc.result.MediaMode
import com.linecorp.linelite.app.module.base.util.ImageSize
import java.io.File
import java.util.Date
import java.util.HashMap
import java.util.Hashtable
import java.util.LinkedHashMap

fun ChatHistory.hasServerId() = sid != null
fun ChatHistory.setExpired() = setExtra("EXPIRED", true.toString())
fun ChatHistory.isExpired() = (true.toString() == getExtra("EXPIRED"))
fun ChatHistory.updateMessageFileDownloadComplete() =this.setExtra("FILE_DOWNLOAD_COMPLETE", "true")
fun ChatHistory.getFilePath(): String? = this.getExtra("FILE_PATH")
fun ChatHistory.getDownloadedFilePath(): String? = this.getExtra("DOWNLOADED_FILE_PATH")
fun ChatHistory.getDownloadUrl(): String? = this.getContentMetaDataString("DOWNLOAD_URL")

fun ChatHistory.getFileSize(): String? = this.getContentMetaDataString("FILE_SIZE")

fun ChatHistory.getFileName(): String? = this.getContentMetaDataString("FILE_NAME")

fun ChatHistory.setFileName(name: String) = this.setContentMetaDataString("FILE_NAME", name)

fun ChatHistory.getContactMid(): String? = this.getContentMetaDataString("mid")

/**
 * Null unless the JSON value came back as an Int. A string or long value counts as missing.
 */
fun ChatHistory.getContentInfoFileSize(): Int? = this.getContentInfoMap()["fileSize"] as? Int

fun ChatHistory.getDetailFileSize():String? = this.getExtra("DETAIL_IMAGE_FILE_SIZE")

fun ChatHistory.getExtra(key: String): String? = this.extraMap?.get(key)

/**
 * Creates the map on first write, then re-serializes the whole map into extra after every write so
 * extra and extraMap stay in step.
 */
fun ChatHistory.setExtra(key: String, value: String) {
    if (this.extraMap == null) {
        this.extraMap = HashMap()
    }

    this.extraMap?.let {
        it[key] = value
        this.extra = it.toChatHistoryExtraData()
    }
}

/**
 * Compares the cached file's size, as a string, with DETAIL_IMAGE_FILE_SIZE. Without that extra,
 * the sizes never match and the result is false.
 */
fun ChatHistory.isDetailFileDownloadComplete():Boolean {
    val imagePath = ChatImageCache.instance.getEntry(this.chatId).getPreviewPath(this.id)
    val detailFileSize = FileUtil.getFileSize(imagePath).toString()

    return detailFileSize == getDetailFileSize()
}

/**
 * False when fileSize is missing or not parsed as an Int. Otherwise the on-disk size must equal it
 * exactly.
 */
fun ChatHistory.isOriginalFileDownloadComplete(): Boolean {
    val imagePath = ChatImageCache.instance.getEntry(this.chatId).getOriginalPath(this.id)
    val downloadedFileSize = FileUtil.getFileSize(imagePath).toInt()
    val fileSize = this.getContentInfoFileSize()
    if (fileSize == null) {
        return false
    }

    return downloadedFileSize == fileSize
}

fun ChatHistory.getPostMediaType(): PostMediaType {
    return when (this.getContentMetaDataMap()["mediaType"]) {
        "S" -> PostMediaType.STICKER
        "I" -> PostMediaType.IMAGE
        "V" -> PostMediaType.VIDEO
        else -> PostMediaType.NONE
    }
}

fun ChatHistory.getPostServiceType(): PostServiceType {
    return when (this.getContentMetaDataMap()["serviceType"]) {
        "GB" -> PostServiceType.GROUP_NOTE_CREATE
        "MH" -> PostServiceType.POST_SHARE
        "SN" -> PostServiceType.SQUARE_POST_SHARE
        "NT" -> PostServiceType.NOTE_CREATE
        "AB" -> PostServiceType.ALBUM
        else -> PostServiceType.UNKNOWN
    }
}

fun ChatHistory.getPostMediaCount(): Int {
    // mediaCount is incremented by one: "2" gives 3, and an absent value gives 1. A non-numeric
    // value throws NumberFormatException.
    return (this.getContentMetaDataMap()["mediaCount"] ?: "0").toInt() + 1
}

fun ChatHistory.getPostMediaPreviewRequestInfo(): MediaOidParams{
    val mediaoid = this.getContentMetaDataMap()["mediaOid"] ?: ""
    // Depends on PostMediaType declaration order. Reordering the enum changes which type counts as
    // video here.
    return MediaOidParams(mediaoid, this.getPostMediaType().ordinal == 2)
}

fun ChatHistory.getPostMediaPreviewRequestInfo(index: Int): MediaOidParams {
    val pm = this.getContentMetaDataMap()["previewMedias"] ?: ""
    val json = JSONArray(JSONTokener(pm))
    // index must lie within the previewMedias array. mediaType "V" marks a video.
    val objectAt = json.getJSONObject(index)
    return MediaOidParams(objectAt.get("mediaOid").toString(), objectAt.get("mediaType").toString() == "V")
}

fun ChatHistory.getPreviewUrl(): String? {
    return this.getContentMetaDataString("PREVIEW_URL")
}

fun ChatHistory.getAudioLength(): String? {
    return this.getContentMetaDataString("AUDLEN")
}

// LOC_KEY가 C_MI이고 두 번째 LOC_ARGS 항목에 현재 사용자의 mid가 있으면 true
fun ChatHistory.isGroupInvitedMessage() : Boolean {
    val locKey = this.getContentMetaDataString("LOC_KEY")
    if (("C_MI" != locKey)) {
        return false
    } else {
        // LOC_ARGS entries are separated by U+001E, and names inside the second entry by U+001F.
        // At least two entries are expected.
        val senderNames = this.getLocArgs()?.get(1)?.split("\u001F")

        return senderNames?.find { it == AppRuntime.lineAccountInfo.mid } != null
    }
}

fun ChatHistory.getLocArgs(): List<String>? {
    // Null when LOC_ARGS is absent.
    return this.getContentMetaDataString("LOC_ARGS")?.split("\u001E")
}

fun ChatHistory.getVoipResult() = VoipResult.parse(this.getContentMetaDataString("RESULT"))

/**
 * 0 when DURATION is missing or unparsable.
 */
fun ChatHistory.getVoipDuration() = parseLongOrDefault(this.getContentMetaDataString("DURATION"), 0L, "ChatHistoryDtoNew.getVoipDuration()")

fun ChatHistory.isGif(): Boolean = this.getContentInfoMap()["extension"] == "gif"

fun ChatHistory.isOriginalContent(): Boolean = this.getContentInfoMap()["category"] == "original"

fun ChatHistory.isAnimationGif(): Boolean {
    val contentInfo = this.getContentInfoMap()

    val isGif = contentInfo["extension"] == "gif"
    // Only a boolean true counts; a string "true" does not.
    val animated = contentInfo["animated"] == true

    return animated && isGif
}

fun ChatHistory.isConvertedRichType(): Boolean {
    return this.type == HistoryType.MESSAGE && this.message?.contentMetadata?.containsKey("ALT_TEXT") ?: false
}

fun ChatHistory.containsCurrentUserMention(): Boolean {
    val mention = this.getContentMetaDataMap()["MENTION"]
    val myMid = AppRuntime.lineAccountInfo.mid
    // Case-insensitive substring search over the raw MENTION text, not over parsed mention
    // entries.
    return if (mention != null && myMid != null) mention.contains(myMid, true) else false
}

/**
 * Returns the melderel only when exactly one replacement spans the whole text, from 0 to its length.
 * Otherwise it falls back to the keyword pattern.
 */
fun ChatHistory.getSingleMelderel(): UnicornSource? {
    UnicornInfo.parse(this.getContentMetaDataMap())?.let { ui ->
        val text = content!!
        val melderel = if (ui.getReplaceList().size == 1) {
            (ui.getReplaceList()[0] as UnicornMelderel).takeIf { it.start == 0 && it.end == text.length }
        } else null
        if (melderel != null) {
            return melderel
        }
    }

    return StickerKeywordReplacer.getStickerPattern(content)
}

fun ChatHistory.isStickerSoundContain() = this.type == HistoryType.STICKER && StickerType.getStickerTypeFromOption(this.getStickerOption()).hasSound()

fun ChatHistory.getStickerDto(): StickerDTO? {
    if (this.type != HistoryType.STICKER) {
        return null
    }

    val pkgid = getStickerPackageId()
    val sid = getStickerId()
    var dto = StickerDtoCache.instance.get(pkgid, sid)
    if (dto == null) {
        dto = StickerDTO()
        dto.packageId = getStickerPackageId()
        dto.version = getStickerPackageVersion()
        dto.stickerId = getStickerId()
    }
    // The option is written onto whichever DTO is returned, including the instance held by the
    // cache.
    dto.stickerOption = getStickerOption()

    return dto
}

fun ChatHistory.getGroupCallEventType(): GroupCallEventType? {
    var eventType: GroupCallEventType? = null
    when (this.getContentMetaDataMap()["GC_EVT_TYPE"]) {
        "S" -> eventType = GroupCallEventType.START
        "E" -> eventType = GroupCallEventType.END
        "I" -> eventType = GroupCallEventType.INVITE
    }
    return eventType
}

/**
 * A missing GC_CHAT_MID makes this cast throw.
 */
fun ChatHistory.getGroupCallChatId(): String = this.getContentMetaDataMap()["GC_CHAT_MID"] as String

fun ChatHistory.getGroupCallMediaType(): MediaMode? {
    var mediaMode: MediaMode? = null
    when (this.getContentMetaDataMap()["GC_MEDIA_TYPE"]) {
        "VIDEO" -> mediaMode = MediaMode.VIDEO
        "AUDIO" -> mediaMode = MediaMode.AUDIO
        "LIVE" -> mediaMode = MediaMode.LIVE
    }
    return mediaMode
}

fun ChatHistory.getStickerOption(): String? {
    return this.getContentMetaDataString("STKOPT")
}

fun ChatHistory.getStickerPackageId(): Long {
    return parseLongOrDefault(
        this.getContentMetaDataString("STKPKGID"),
        0L,
        "ChatHistoryDtoNew.getStickerPackageId()"
    )
}

/** Product id of a gift (PRDID, beside PRDTYPE and MSGTPL). */
fun ChatHistory.getGiftProductId(): String? = this.getContentMetaDataString("PRDID")

/** A gift of a sticker package names the package under STKPKGID. */
fun ChatHistory.getGiftPackageId(): Long = this.getStickerPackageId()

fun ChatHistory.getStickerPackageVersion(): Int {
    // -1 when STKVER is missing or unparsable. The package id defaults to 0 and the sticker id to
    // -1.
    return parseIntOrDefault(
        this.getContentMetaDataString("STKVER"),
        -1,
        "ChatHistoryDtoNew.getStickerPackageVersion()"
    )
}

fun ChatHistory.getStickerId(): Int {
    return parseIntOrDefault(this.getContentMetaDataString("STKID"),
        -1,
        "ChatHistoryDtoNew.getStickerId()")
}

/**
 * True if either the type says location or a location payload is attached.
 */
val ChatHistory.isLocationType: Boolean
    get() = this.type == HistoryType.LOCATION || message?.location != null

fun ChatHistory.isMessageType(): Boolean = this.type == HistoryType.MESSAGE && !this.isLocationType

fun ChatHistory.isMissedCall(): Boolean {
    if (this.type != HistoryType.CALL) {
        return false
    }
    return if (this.isSentMessage) {
        false
    } else {
        // missed-call results, matched by ordinal
        when (this.getVoipResult()?.ordinal) {
            1, 2, 4 -> true
            else -> false
        }
    }
}

val ChatHistory.debugGetReceiveDelay: String
    get() {
        val rt = this.getExtra("LK_RECV_TS")

        return if (rt != null) {
            // LK_RECV_TS minus ctime in ms: 1500 and 1000 give " [500ms]". A non-numeric value
            // throws.
            val lr = rt.toLong()
            val st = this.ctime
            val diffMs = lr - st
            " [" + diffMs + "ms]"
        } else ""
    }

fun ChatHistory.isSameDay(other: ChatHistory?): Boolean {
    return other?.let {
        isSameDay(this.getMessageDate(), other.getMessageDate())
    } ?: false
}

fun ChatHistory.getDebugStr(): String {
    val sb = StringBuilder("[${this.liteHash()}] ")
    try {
        // Received is tested before system, and system before sent, so the first match labels the
        // line.
        sb.append(when {
            this.isReceivedMessage -> "RECV"
            this.isSystemMessage -> "SYS"
            this.isSentMessage -> "SEND"
            else -> "UNKNOWN"
        })
        sb.append(" id=${this.id}")
        sb.append(", serverId=${this.sid}")
        sb.append(", chatId=${this.chatId}")
        sb.append(", ctime=${DateFormatter.formatTimestamp(this.ctime)}")
        sb.append(", type=${this.type?.typeString}")
        sb.append(", status=${this.status?.statusString}")
        sb.append(", messageStatus=${this.getMessageStatus()}")
        sb.append(", message=" + this.message?.let { getMessageDebugStr(it) })
        sb.append(", extra=${this.extra}")
        this.content?.let { cont ->
            var content = StringUtil.replaceAllOrEmpty(cont, "\n", " ")
            val msgLength = content.length
            val maxLength = 15
            // Newlines become spaces first. Longer text keeps 13 chars plus "..", 15 in total.
            // msgLength still reports the full length.
            if (15 < content.length) {
                content = content.substring(0, maxLength - 2) + ".."
            }
            sb.append(", msg=$content")
            sb.append(", msgLength=$msgLength")
        }
    } catch (t: Throwable) {
        LOG.logFullException(t, "ChatHistoryDtoNew.getDebugStr() id=${this.id}")
    }
    return sb.toString()
}

val ChatHistory.isSystemMessage: Boolean
    get() {
        // A null type throws. A negative id is always treated as system; otherwise only chat
        // events and group-call END count.
        val id = this.type!!.getId()
        return if (id >= 0 || this.type == HistoryType.UNKNOWN) {
            when {
                this.type == HistoryType.CHATEVENT -> true
                type == HistoryType.CALL && GroupCallEventType.END == getGroupCallEventType() -> true
                else -> false
            }
        } else true
    }

val ChatHistory.isSentMessage: Boolean
    get() {
        val value: Boolean = when {
            message?.from == null -> StringUtil.isEmpty(message?.from)
            else -> message?.from == AppRuntime.lineAccountInfo.mid
        }

        return value
    }

val ChatHistory.isUnreadMessage: Boolean
    get() {
        if (!this.isReceivedMessage) {
            return false
        }
        this.sid ?: return false
        val chat = ChatService.instance.getChat(this.chatId!!) ?: return false
        // Strictly after the last read sid. A chat without sidLastRead counts as 0, so every
        // received message with a sid is unread.
        return this.sid!! > (chat.sidLastRead ?: 0L)
    }

val ChatHistory.isAttachmentType: Boolean
    get() {
        val id = this.type?.id
        return id != null && (id == HistoryType.IMAGE.id || id == HistoryType.AUDIO.id ||
                id == HistoryType.VIDEO.id || id == HistoryType.FILE.id)
    }

val ChatHistory.isEncryptedMessage: Boolean
    get() = when {
        isE2EEMessage.not() -> false
        this.type == HistoryType.MESSAGE && this.content == null -> true
        this.type == HistoryType.LOCATION && this.message?.location == null -> true
        else -> false
    }

val ChatHistory.isE2EEMessage: Boolean
    get() {
        val e2eeVersion = this.getContentMetaDataString("e2eeVersion")

        // A non-numeric version falls back to 0, which means not E2EE.
        return e2eeVersion != null && parseIntOrDefault(e2eeVersion, 0, "dto.isE2EEMessage") > 0
    }

val ChatHistory.replyPossibleWithAttachment: Boolean
    get() {
        return type == HistoryType.STICKER || type == HistoryType.IMAGE || type == HistoryType.VIDEO
    }

val ChatHistory.isChatListLastMessageType: Boolean
    get() = if (this.type != HistoryType.CHATEVENT) true else this.isGroupInvitedMessage()

val ChatHistory.isSupportedLinkUrl: Boolean
    get() {
        return isUriSchemeIn(getContentMetaDataString("linkUri"), "http", "https")
    }

fun ChatHistory.getMessageStatus(): MessageStatusType {
    return when (this.status?.value) {
        StatusType.RECEIVED.value,
        StatusType.SENT.value,
        StatusType.SENT_ASYNC.value,
        StatusType.COMPLETE_UPLOAD.value -> MessageStatusType.COMPLETE
        StatusType.WAITING_FOR_SEND.value,
        StatusType.WAITING_FOR_UPLOAD.value,
        StatusType.UPLOADING.value,
        StatusType.SENDING.value -> MessageStatusType.SENDING
        StatusType.UPLOAD_ERROR.value, StatusType.FAILED.value -> MessageStatusType.FAILED
        else -> MessageStatusType.COMPLETE
    }
}

fun ChatHistory.getContentMetaDataMap(): Map<String, String> {
    // The message's own map is returned, not a copy. Without metadata, a fresh empty map is
    // returned.
    return (message?.contentMetadata as? MutableMap<String, String>) ?: LinkedHashMap()
}

fun ChatHistory.getContentMetaDataString(key: String): String? {
    return this.message?.contentMetadata?.get(key)
}

fun ChatHistory.isCompleteMessage(): Boolean {
    return this.status?.value in listOf(StatusType.COMPLETE_UPLOAD.value, StatusType.SENT.value, StatusType.RECEIVED.value)
}

fun ChatHistory.isCompleteStatus(): Boolean {
    // Unlike isCompleteMessage, this excludes COMPLETE_UPLOAD.
    return this.status?.value in listOf(StatusType.SENT.value, StatusType.RECEIVED.value)
}

fun ChatHistory.setContentMetaData(contentMetaData: Map<String, String>) {
    // With no message there is nothing to hold metadata, so the write is dropped after a warning.
    if (this.message == null) {
        LOG.log(LOG.LEVEL.WARN,
            "XXX ChatHistoryDtoNew.setContentMetaData() this=$this"
        )
        return
    }

    message!!.contentMetadata = contentMetaData
}

fun ChatHistory.setContentMetaDataString(key: String, value: String) {
    if (this.message == null) {
        LOG.log(LOG.LEVEL.WARN,
            "XXX ChatHistoryDtoNew.setContentMetaDataString() key=$key value=$value"
        )
        return
    }

    if (this.message?.contentMetadata == null) {
        // Hashtable rejects null keys and values. Both parameters here are non-null.
        message!!.contentMetadata = Hashtable()
    }

    message!!.contentMetadata!![key] = value
}

fun ChatHistory.isRichMessageV1(): Boolean {
    val cm = this.getContentMetaDataMap()

    return cm["ORGCONTP"] == "RICH" && cm["SPEC_REV"] == "1"
}

fun ChatHistory.getFromMid(): String {
    if (this.message == null) {
        LOG.log(LOG.LEVEL.DEBUG,
            "XXX " + this.getDebugStr()
        )
        throw RuntimeException("message is null")
    }

    // A null sender is taken to be the current account, which then must have a mid.
    return message?.from ?: AppRuntime.lineAccountInfo.mid!!
}

fun ChatHistory.getImagePreviewSize(): IntPair? {
    var imagePreviewSize: IntPair? = null

    runSafely {
        val getExtra = getExtra("IMAGE_PREVIEW_SIZE_PIXEL")
        getExtra?.let { imageSize ->
            val list = StringUtil.splitString(imageSize, "x")
            // Expects "WxH": "320x240" gives IntPair(320, 240). Any other number of parts leaves
            // null.
            if (2 == list.size) {
                val x = list[0].toInt()
                val y = list[1].toInt()

                imagePreviewSize = IntPair(x, y)
            }
        }
    }

    return imagePreviewSize
}

fun ChatHistory.setImagePreviewSize(size: IntPair) {
    // Must stay in the "WxH" form that getImagePreviewSize splits on "x".
    setExtra("IMAGE_PREVIEW_SIZE_PIXEL", "${size.first}x${size.second}")
}

val ChatHistory.isReceivedMessage: Boolean
    get(): Boolean = when {
        // No sender means not received, while isSentMessage handles a null sender separately.
        message?.from == null -> false
        else -> message?.from != AppRuntime.lineAccountInfo.mid
    }

// Function forms of isSentMessage / isReceivedMessage, for callers that ask the entry itself.
fun ChatHistory.isSentByMe(): Boolean = isSentMessage

fun ChatHistory.isReceived(): Boolean = isReceivedMessage

/**
 * A locally made entry (an event type with a negative id, or one with no chat) that the server
 * never sees, so it carries no target chat or request sequence.
 */
fun isLocalOnly(dto: ChatHistory): Boolean = (dto.type?.getId() ?: 0) < 0 || StringUtil.isEmpty(dto.chatId)

fun ChatHistory.isLocalOnlyDto(): Boolean = isLocalOnly(this)

fun getExtraValue(dto: ChatHistory, key: String): String? = dto.getExtra(key)

fun toDebugString(dto: ChatHistory): String = dto.getDebugStr()

fun ChatHistory.toLogString(): String = getDebugStr()

fun historyToString(dto: ChatHistory?): String = dto?.getDebugStr() ?: "null"

fun ChatHistory.putContentMetadata(key: String, value: String) = setContentMetaDataString(key, value)

/** A local flag in the extras, read back with getExtraValue (IS_ORIGINAL for uploads). */
fun putExtraFlag(dto: ChatHistory, key: String, value: String) = dto.setExtra(key, value)

/** A value the message itself carries to the server: content metadata (mid, displayName, ...). */
fun putExtraValue(dto: ChatHistory, key: String, value: String) = dto.setContentMetaDataString(key, value)

/** AUDLEN holds milliseconds; whole seconds, 0 when it is missing or not a number. */
fun getDurationSeconds(dto: ChatHistory): Long = (dto.getAudioLength()?.toLongOrNull() ?: 0L) / 1000L

/** The file name the message shows: FILE_NAME from the metadata, else the local file's name. */
fun getDisplayFileName(dto: ChatHistory): String? =
    dto.getFileName() ?: dto.getFilePath()?.let { FileUtil.getFileName(it) }

// Local state that ChatService keeps on an entry. Like FILE_PATH and FILE_DOWNLOAD_COMPLETE it
// lives in the extras (LK_ keys are never sent); FILE_SIZE is content metadata, as getFileSize reads.

/** The content metadata as the message carries it (read only). */
fun ChatHistory.contentMetadata(): Map<String, String> = getContentMetaDataMap()

/** A mutable copy of the content metadata; assign it back to store a change. */
var ChatHistory.contentMeta: MutableMap<String, String>
    get() = LinkedHashMap(getContentMetaDataMap())
    set(value) = setContentMetaData(value)

fun ChatHistory.isChecked(): Boolean = getExtra("LK_CHECKED") == true.toString()

fun ChatHistory.markChecked() = setExtra("LK_CHECKED", true.toString())

fun ChatHistory.setFilePath(filePath: String) = setExtra("FILE_PATH", filePath)

fun ChatHistory.setFileSize(fileSize: String) = setContentMetaDataString("FILE_SIZE", fileSize)

fun ChatHistory.isMessageFileDownloadComplete(): Boolean = getExtra("FILE_DOWNLOAD_COMPLETE") == true.toString()

fun ChatHistory.markDownloadComplete() = updateMessageFileDownloadComplete()

fun ChatHistory.putImagePreviewSize(size: ImageSize) = setImagePreviewSize(IntPair(size.width, size.height))

fun ChatHistory.setFailedReason(reason: String) = setExtra("LK_FAILED_REASON", reason)

fun ChatHistory.setSendingTimestamp(timestamp: String) = setExtra("LK_SENDING_TS", timestamp)

fun ChatHistory.setSentTimestamp(timestamp: String) = setExtra("LK_SENT_TS", timestamp)

val ChatHistory.deleted: Boolean
    get() = getExtra("LK_DELETED") == true.toString()

fun ChatHistory.markDeleted() = setExtra("LK_DELETED", true.toString())

/** True when the entry has a stored file path whose file still exists. */
val ChatHistory.hasLocalFile: Boolean
    get() = getFilePath()?.let { File(it).exists() } ?: false

fun ChatHistory.isUnread(): Boolean = isUnreadMessage

fun ChatHistory.isIncoming(): Boolean = isReceivedMessage

fun ChatHistory.describe(): String = getDebugStr()

/** May this entry stand as the chat list's last message. */
fun ChatHistory.isLatestMessageCandidate(): Boolean = isChatListLastMessageType

/** Does a change of this entry concern its chat's row (last message, unread count). */
fun ChatHistory.shouldUpdateChat(): Boolean = !deleted && isChatListLastMessageType

val ChatHistory.isUnsent: Boolean
    get(): Boolean = this.status == StatusType.UNSENT

fun ChatHistory.setUnsent() {
    // Text is kept in developer debug mode for inspection. The status changes either way.
    if (DevSetting.DEVELOPER_DEBUG.get().not()) {
        this.content = ""
        this.message?.text = ""
    }

    this.status = StatusType.UNSENT
}

fun ChatHistory.getMessageDate(): Date {
    return when {
        // Only settled messages are dated by ctime. Pending ones are dated by getClockSkew()
        // instead.
        status?.value in listOf(StatusType.COMPLETE_UPLOAD.value,
            StatusType.SENT.value,
            StatusType.UNSENT.value,
            StatusType.RECEIVED.value) -> Date(this.ctime)
        else -> Date(getClockSkew())
    }
}

fun ChatHistory.getContentInfoMap(): Map<String, Any?> {
    val treeMap = LinkedHashMap<String, Any?>()

    // Re-parsed on every call. Keys keep JSON iteration order, and absent info gives an empty map.
    val obsContentInfoStr = getContentMetaDataMap()["OBS_CONTENT_INFO"]
    if (obsContentInfoStr != null) {
        val jsonObject = JSONObject(JSONTokener(obsContentInfoStr))
        val keys = jsonObject.keys()

        while (keys.hasNext()) {
            val key = keys.next() as String
            treeMap[key] = jsonObject.opt(key)
        }
    }

    return treeMap
}

val ChatHistory.hasMention: Boolean
    get() = getContentMetaDataMap()["MENTION"]?.let {
        // True whenever the parser yields a result for MENTION.
        MentionJsonParser.parse(it)
    } != null

/** The melderel the entry shows on its own (see getSingleMelderel). */
fun ChatHistory.getMelderelSource(): UnicornSource? = getSingleMelderel()

/** Image, video or sticker: entries shown by a thumbnail rather than by text. */
fun ChatHistory.isMediaMessage(): Boolean = replyPossibleWithAttachment

/** The content metadata, which carries MENTION and the replacement map the text is drawn with. */
fun ChatHistory.getMentionMap(): Map<String, String> = getContentMetaDataMap()

fun ChatHistory.hasMentionMap(): Boolean = getContentMetaDataMap().isNotEmpty()

fun ChatHistory.isMyMessage(): Boolean = isSentMessage

fun ChatHistory.getSenderName(): String = MessageFormatter.getMessageSenderName(this)

/** Deleted here or unsent by its sender: nothing is left to show. */
fun ChatHistory.isDeletedMessage(): Boolean = deleted || isUnsent

/** Undecryptable E2EE content, which is not shown. */
fun ChatHistory.isHiddenDto(): Boolean = isEncryptedMessage

// Property forms of isDownloaded(dto) and the download state, used by the image viewer.
val ChatHistory.isDownloaded: Boolean get() = isDownloaded(this)

/** A detail (standard) image download for this message's server id is running in TransferQueue. */
val ChatHistory.isDownloading: Boolean
    get() = sid?.let { app.chat.media.TransferQueue.originalDownloadListeners.containsKey(it) } ?: false

fun ChatHistory.isVideo(): Boolean = type == HistoryType.VIDEO

/** True for a message unsent on the server or deleted on this device (hidden), which lists leave out. */
fun ChatHistory.isDeletedHistory(): Boolean = deleted || isUnsent

/** GC_MEDIA_TYPE of a group call entry. */
fun ChatHistory.getCallMediaType(): MediaMode? = getGroupCallMediaType()

/** LOC_ARGS of a chat event entry (the values its LOC_KEY message is formatted with). */
fun ChatHistory.getChatEventParams(): List<String>? = getLocArgs()

/** A value of a chat event entry's content metadata, e.g. LOC_KEY. */
fun ChatHistory.getChatEventExtra(key: String): String? = getContentMetaDataString(key)

/** The post's values (text, location, ...), kept in the content metadata. */
fun ChatHistory.getPostExtra(): Map<String, String> = getContentMetaDataMap()

/**
 * The sticker of a sticker post: the cached DTO, or one built from the post's ids; null when the
 * ids are missing or not numeric.
 */
fun ChatHistory.getPostStickerDto(): StickerDTO? {
    val dto = kotlin.jvm.internal.Ref.ObjectRef<StickerDTO?>()
    return try {
        PostStickerDtoLambda(Hashtable(getContentMetaDataMap()), dto).invoke()
        dto.element
    } catch (e: NumberFormatException) {
        null
    }
}

val ChatHistory.isStickerSound: Boolean
    get() = isStickerSoundContain()

fun ChatHistory.getSenderDisplayName(): String? = MessageFormatter.getMessageSenderName(this)

/** A text message carrying sticker codes (melderels) in its text. */
val ChatHistory.isStickerMessage: Boolean
    get() = type == HistoryType.MESSAGE && content?.let { StickerKeywordReplacer.containsSticker(it) } == true

val ChatHistory.isAttachmentMessage: Boolean
    get() = isAttachmentType

/** The sending state (SENDING, FAILED or COMPLETE) of the entry's status. */
val ChatHistory.statusType: MessageStatusType
    get() = getMessageStatus()

/** The local id of the entry. */
val ChatHistory.historyId: Int?
    get() = id

/**
 * The preview media of a post message in previewMedias order. Empty when the entry is missing or
 * cannot be parsed.
 */
fun ChatHistory.getPostMediaInfos(): ArrayList<app.chat.api.PostMediaInfo> {
    val result = ArrayList<app.chat.api.PostMediaInfo>()
    val previewMedias = getContentMetaDataMap()["previewMedias"] ?: return result
    runSafely { PostMediaInfosFiller(JSONArray(JSONTokener(previewMedias)), result).invoke() }
    return result
}

/** The number of media the post message declares, as getPostMediaCount. */
fun previewMediaCount(dto: ChatHistory): Int = dto.getPostMediaCount()

// Names the Java tasks and list items call.

/** Sent by this account, as isSentMessage. */
fun ChatHistory.isFromMe(): Boolean = isSentMessage

/** The server no longer holds the message's file (the EXPIRED extra), as isExpired. */
fun ChatHistory.isExpiredMessage(): Boolean = isExpired()

/** The same as isExpiredMessage, under the name the image viewer and history list use. */
fun ChatHistory.isFileExpired(): Boolean = isExpired()

/** A rich message (ORGCONTP RICH, spec revision 1), as isRichMessageV1. */
fun ChatHistory.isRichMessage(): Boolean = isRichMessageV1()

/** The content metadata holds melderel (MELDEREL_OWNERSHIP and REPLACE) that parses. */
fun ChatHistory.hasMelderel(): Boolean = UnicornInfo.parse(getContentMetaDataMap()) != null

/** Both the sticker package id (STKPKGID) and the sticker id (STKID) are in the metadata. */
fun ChatHistory.hasStickerInfo(): Boolean =
    getContentMetaDataString("STKPKGID") != null && getContentMetaDataString("STKID") != null

/**
 * The file is kept on the object storage server under the message id: the message names no
 * outside PREVIEW_URL or DOWNLOAD_URL of its own.
 */
fun ChatHistory.isStoredOnObs(): Boolean =
    getPreviewUrl() == null && getContentMetaDataString("DOWNLOAD_URL") == null

/** The image viewer plays the entry's original: an animated GIF, as isAnimationGif. */
fun ChatHistory.isPlayable(): Boolean = isAnimationGif()

/**
 * The original of a playable entry is already stored in full, so the viewer starts it without a
 * tap (no download is needed).
 */
fun ChatHistory.isAutoPlayable(): Boolean = isOriginalFileDownloadComplete()

/** A deleted or unsent message plays no pop-up layer over the chat. */
fun ChatHistory.shouldSkipPopup(): Boolean = isDeletedHistory()
