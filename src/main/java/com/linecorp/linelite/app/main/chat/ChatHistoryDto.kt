/*
 * Holds one chat history entry, whether a message, sticker, media item, call or location, together
 * with helpers that classify it and read or write its extra attributes. Scalar fields are stored
 * directly. Everything else lives in the `parameters` string as tab-separated key/value pairs.
 * Each metadata getter re-parses that string through `contentMetaDataMap`. Each metadata setter
 * parses it, changes one key and serializes the whole table back, so `parameters` is the only
 * state these accessors share. Status and sender checks are built on top of this data, and they
 * drive display grouping, timeout checks and the unsend decision.
 */
package com.linecorp.linelite.app.main.chat

import com.linecorp.linelite.ui.android.parseMidType
import app.chat.api.parseIntOrDefault
import app.chat.api.parseLongOrDefault
import com.linecorp.linelite.app.main.config.FeatureConfig
import com.linecorp.linelite.app.main.chat.group.JoinedGroupSetDao
import app.chat.contact.ContactCache as ContactDao
import com.linecorp.linelite.app.main.etc.VoipResult
import com.linecorp.linelite.app.main.settings.DevFlags
import com.linecorp.linelite.app.module.android.image.MediaFileUtil as UrlUtil
import com.linecorp.linelite.app.module.base.ServerTime
import com.linecorp.linelite.app.module.base.getServerGap
import com.linecorp.linelite.app.module.base.log.LOG
import app.util.DateFormatter
import com.linecorp.linelite.app.module.base.util.ImageSize
import com.linecorp.linelite.app.module.base.util.StringUtils
import app.chat.api.isSameDay as isSameDate
import app.rpc.result.ChatType as MessageToType
import java.io.Serializable
import java.util.Date
import java.util.Hashtable

class ChatHistoryDto : Serializable {

    /**
     * Defaults to 0 rather than null, and setId ignores null, so an unsaved entry reports 0 here.
     */
    private var id: Int? = 0
    private var serverId: String? = null
    private var type: HistoryType? = null
    private var status: StatusType? = null
    /**
     * A null sender marks a message this client sent, and a non-empty one marks a received
     * message; an empty string counts as neither.
     */
    private var fromMid: String? = null
    // 메시지 내용
    private var content: String? = null
    // 기타 파라메터
    private var parameters: String? = null
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    private var chatId: String? = null
    /**
     * Copied by copyData but not read anywhere else in this class.
     */
    private var sentCount: Int? = 1
    private var readCount: Int? = 0
    /**
     * Only ever set to true here, through updateMessageFileDownloadComplete; copyData does not
     * carry it over.
     */
    private var downloadComplete = false
    /**
     * Both timestamps start from ServerTime.getServerGap() in the constructor and are compared
     * against that same source in isOverTimeout and isUnsendCondition.
     */
    private var createdTime: Long = 0
    private var deliveredTime: Long = 0
    private var locationTitle: String? = null
    private var locationAddress: String? = null
    private var locationPhone: String? = null

    /**
     * Complete messages use their own createdTime. Pending or failed ones use a Date built from
     * ServerTime.getServerGap() instead, and isSameDay compares whatever this getter returns.
     */
    val messageDate: Date
        get() = if (isCompleteMessage) Date(createdTime) else Date(ServerTime.getServerGap())

    val isCompleteMessage: Boolean
        get() {
            val statusType = status

            // A null status is not complete; COMPLETE_UPLOAD counts here but not in
            // isCompleteStatus.
            return StatusType.SENT == statusType || StatusType.RECEIVED == statusType || StatusType.COMPLETE_UPLOAD == statusType
        }

    val isReceivedMessage: Boolean
        get() = fromMid != null && fromMid!!.isNotEmpty()

    val isSentMessage: Boolean
        get() = this.fromMid == null

    fun getSerializedContentMetaData(): String? {
        return parameters
    }

    val isMessageType: Boolean
        get() = HistoryType.MESSAGE == type && !this.isLocationType

    val isCompleteStatus: Boolean
        get() {
            val statusType = status

            return StatusType.SENT == statusType || StatusType.RECEIVED == statusType
        }

    val isSystemMessage: Boolean
        get() = this.type!!.id < 0 && HistoryType.UNKNOWN != this.type || HistoryType.CALL == this.type && GroupCallEventType.END == ChatEventHolder.getGroupCallEventType(this)

    fun hasServerId(): Boolean {
        // The string "0" is treated the same as no server id.
        return !StringUtils.isEmpty(serverId) && "0" != serverId
    }

    val isSupportedLinkUrl: Boolean
        get() = UrlUtil.hasScheme(linkURL, "http", "https")

    fun isOverTimeout(timeout: Long): Boolean {
        // True only when the elapsed value strictly exceeds the timeout; a difference equal to the
        // timeout returns false.
        return ServerTime.getServerGap() - this.createdTime > timeout
    }

    val debugStr: String
        get() {
            val sb = StringBuffer()

            // Any failure, such as a null type or status hitting `!!`, is logged and the partial
            // text built so far is returned, so toString never throws from here.
            try {
                if (fromMid != null)
                    sb.append("RECV ")
                else
                    sb.append("SEND ")

                sb.append("id=" + id)
                sb.append(", serverId=" + serverId)
                sb.append(", chatId=" + this.chatId)
                sb.append(", fromMid=" + fromMid)
                sb.append(", ctime=" + DateFormatter.formatTimestamp(this.createdTime))
                sb.append(", type=" + type!!.typeString)
                sb.append(", status=" + status!!.statusString)
                sb.append(", messageStatus=" + this.messageStatus)
                sb.append(", meta=" + this.contentMetaDataMap)

                val content = this.content

                if (content != null) {
                    // Newlines become spaces, so the output stays on one log line.
                    val text = StringUtils.replace(content, "\n", " ")

                    // Text longer than 15 characters is cut to 13 plus "..": a 20-character
                    // message prints its first 13 characters, then "..", then msgLength=20.
                    sb.append(", msg=" + if (text!!.length > 15) text.substring(0, 13) + ".." else text)
                    sb.append(", msgLength=" + text.length)
                }
            } catch (e: Throwable) {
                LOG.error(e, "ChatHistoryDto.getDebugStr - id : $id")
            }

            return sb.toString()
        }

    val messageStatus: MessageStatusType
        get() {
            val statusType = status

            // The four waiting and in-progress states all show as SENDING.
            return if (StatusType.WAITING_FOR_SEND == statusType || StatusType.SENDING == statusType || StatusType.WAITING_FOR_UPLOAD == statusType || StatusType.UPLOADING == statusType) {
                MessageStatusType.SENDING
            } else if (StatusType.FAILED == statusType || StatusType.UPLOAD_ERROR == statusType) {
                MessageStatusType.FAILED
            } else {
                // Any other status, including null, shows as COMPLETE.
                MessageStatusType.COMPLETE
            }
        }

    val contentMetaDataMap: Hashtable<String, String>
        get() {
            val contentMetaDataMap = Hashtable<String, String>()

            // Null or empty parameters give an empty table, so every metadata getter then returns
            // null.
            if (parameters == null || parameters!!.isEmpty())
                return contentMetaDataMap

            // parameters holds keys and values alternately, separated by DELIMITER
            val tmpPairs = StringUtils.split(parameters, ChatHistoryDto.DELIMITER)

            // Tokens are paired in order and a trailing unpaired token is dropped. For example,
            // "a\t1\tb\t2" gives {a=1, b=2}, while "a\t1\tb" gives only {a=1} because the loop
            // stops when i=2 and size 3 < 4. Keys and values must therefore never contain
            // DELIMITER.
            if (tmpPairs != null && tmpPairs.size > 1) {
                var i = 0
                while (i < tmpPairs.size && tmpPairs.size >= i + 2) {
                    contentMetaDataMap.put(tmpPairs[i], tmpPairs[i + 1])
                    i += 2
                }
            }

            return contentMetaDataMap
        }

    val isLocationType: Boolean
        get() {
            // A LOCATION type always counts. A MESSAGE counts when any one of title, address or
            // phone is set, and latitude and longitude play no part.
            if (HistoryType.LOCATION == this.type) {
                return true
            }

            if (HistoryType.MESSAGE == this.type) {
                if (locationAddress != null)
                    return true
                if (locationTitle != null)
                    return true
                if (locationPhone != null)
                    return true
            }

            return false
        }

    val linkURL: String?
        get() = getContentMetaDataString(KEY_LINK_URL)

    val voipDuration: Long
        get() = parseLongOrDefault(getContentMetaDataString(KEY_VOIP_DURATION), 0L, "ChatHistoryDto.getVoipDuration()")

    val voipResult: VoipResult
        get() {
            // A missing key yields null, which is checked against each known VoipResult value in
            // turn.
            val voipResult = getContentMetaDataString(KEY_VOIP_RESULT)

            if (voipResult == VoipResult.NORMAL.value) {
                return VoipResult.NORMAL
            } else if (voipResult == VoipResult.CANCELED.value) {
                return VoipResult.CANCELED
            } else if (voipResult == VoipResult.BUSY.value) {
                return VoipResult.BUSY
            } else if (voipResult == VoipResult.REJECTED.value) {
                return VoipResult.REJECTED
            } else if (voipResult == VoipResult.NO_RESPONSE.value) {
                return VoipResult.NO_RESPONSE
            } else if (voipResult == VoipResult.FAIL.value) {
                return VoipResult.FAIL
            } else if (voipResult == VoipResult.INFO.value) {
                return VoipResult.INFO
            }

            // Any string matching none of the values above lands here.
            return VoipResult.UNKNOWN
        }

    val isSupportedType: Boolean
        get() {
            val type = this.type

            // LINK entries count only while the protoLinkTypeMessage developer flag is enabled.
            return isMessageType || HistoryType.STICKER == type || HistoryType.IMAGE == type || HistoryType.AUDIO == type || HistoryType.VIDEO == type || HistoryType.CONTACT == type || HistoryType.LOCATION == type || HistoryType.GIFT == type || HistoryType.FILE == type // File message.
             || HistoryType.LINK == type && DevFlags.protoLinkTypeMessage.isEnabled()
        }

    fun setFailedReason(reason: String?) {
        // Hashtable rejects null values, so a null reason is stored as the literal text "null".
        setContentMetaDataString(LOCAL_KEY_FAILED_REASON, if (reason == null) "null" else reason)
    }

    val postEndUrl: String?
        get() {
            return getContentMetaDataString(POST_END_URL)
        }

    val subText: String?
        get() {
            return getContentMetaDataString(KEY_SUB_TEXT)
        }

    val isUnsent: Boolean
        get() {
            // Matches "true" ignoring case, unlike isExpired and isNotificationDisabled, which
            // require the exact lowercase text.
            return java.lang.Boolean.TRUE.toString().equals(getContentMetaDataString(KEY_UNSENT), ignoreCase = true)
        }

    val isMissedCall: Boolean
        get() {
            val voipResult: VoipResult

            // Only calls not sent by this client qualify, so NO_RESPONSE, CANCELED or BUSY on an
            // outgoing call is not a missed call.
            if (HistoryType.CALL == this.type && !this.isSentMessage) {
                voipResult = this.voipResult
                return VoipResult.NO_RESPONSE == voipResult
                        || VoipResult.CANCELED == voipResult
                        || VoipResult.BUSY == voipResult
            }

            return false
        }

    val isReceivedCall: Boolean
        get() {
            // This uses isReceivedMessage (non-empty sender), not the negation of isSentMessage
            // used by isMissedCall.
            return HistoryType.CALL == this.type && isReceivedMessage
        }

    val isSucceededCall: Boolean
        get() {
            val voipResult = this.voipResult

            // voipResult is read before the type check, so the metadata is parsed even for
            // non-call entries.
            return HistoryType.CALL == this.type && VoipResult.NORMAL == voipResult
        }

    override fun toString(): String {
        return this.debugStr
    }

    /**
     * Both timestamps start from the same ServerTime.getServerGap() value; callers override them
     * through the setters.
     */
    internal constructor() {
        this.createdTime = ServerTime.getServerGap()
        this.deliveredTime = ServerTime.getServerGap()
    }

    fun getId(): Int? {
        return this.id
    }

    internal fun setId(id: Int?) {
        // A null id is ignored so the current id, which defaults to 0, is kept.
        if (id == null) {
            return
        }
        this.id = id
    }

    fun getServerId(): String? {
        return this.serverId
    }

    internal fun setServerId(serverId: String?) {
        this.serverId = serverId
    }

    fun getType(): HistoryType? {
        return this.type
    }

    internal fun setType(type: HistoryType?) {
        this.type = type
    }

    /**
     * Converts a numeric id through HistoryType.getType; null leaves the current type unchanged.
     */
    internal fun setType(type: Int?) {
        if (type == null) {
            return
        }

        if (type != null) {
            this.type = HistoryType.getType(type)
        }
    }

    fun getFromMid(): String? {
        return this.fromMid
    }

    internal fun setFromMid(fromMid: String?) {
        this.fromMid = fromMid
    }

    fun getContent(): String? {
        return this.content
    }

    internal fun setContent(content: String?) {
        this.content = content
    }

    fun isMessageFileDownloadComplete(): Boolean {
        return downloadComplete
    }

    fun updateMessageFileDownloadComplete() {
        this.downloadComplete = true
    }

    fun getCreatedTime(): Long {
        return this.createdTime
    }

    fun setCreatedTime(createdTime: Long) {
        this.createdTime = createdTime
    }

    fun getStatus(): StatusType? {
        return this.status
    }

    internal fun setStatus(status: StatusType) {
        // Builds a new StatusType from the value instead of holding the caller's instance.
        this.status = StatusType(status.value)
    }

    internal fun setStatus(status: Int?) {
        if (status == null) {
            return
        }

        if (status != null) {
            // Unlike the overload above, null input leaves the current status unchanged.
            this.status = StatusType.findByValue(status!!)
        }
    }

    fun getChatId(): String? {
        return this.chatId
    }

    internal fun setChatId(chatId: String?) {
        this.chatId = chatId
    }

    fun getLocationTitle(): String? {
        return this.locationTitle
    }

    internal fun setLocationTitle(locationTitle: String?) {
        this.locationTitle = locationTitle
    }

    fun getLocationAddress(): String? {
        return this.locationAddress
    }

    internal fun setLocationAddress(locationAddress: String?) {
        this.locationAddress = locationAddress
    }

    internal fun setLocationPhone(locationPhone: String?) {
        this.locationPhone = locationPhone
    }

    fun getLatitude(): Double {
        return this.latitude
    }

    internal fun setLatitude(latitude: Double) {
        this.latitude = latitude
    }

    fun getLongitude(): Double {
        return this.longitude
    }

    internal fun setLongitude(longitude: Double) {
        this.longitude = longitude
    }

    fun getDeliveredTime(): Long {
        return deliveredTime
    }

    fun setDeliveredTime(deliveredTime: Long) {
        this.deliveredTime = deliveredTime
    }

    internal fun setContentMetaData(keyValues: Hashtable<String, String>?) {
        // A null table is stored as an empty string, which contentMetaDataMap reads back as an
        // empty table.
        parameters = if (keyValues == null) "" else serializeToString(keyValues)
    }

    fun isSameDay(dto: ChatHistoryDto?): Boolean {
        if (dto == null) {
            return false
        }

        // Uses messageDate on both sides, so entries without a complete status are compared by the
        // fallback date rather than their createdTime.
        return isSameDate(this.messageDate, dto.messageDate)
    }

    fun isAttachmentType(): Boolean {
        // Matches isAttachmentTypeForReqSeq plus FILE.
        return HistoryType.IMAGE == this.type || HistoryType.AUDIO == this.type || HistoryType.VIDEO == this.type || HistoryType.FILE == this.type  // File message.
    }

    fun isAttachmentTypeForReqSeq(): Boolean {
        return HistoryType.IMAGE == this.type || HistoryType.AUDIO == this.type || HistoryType.VIDEO == this.type
    }

    val filePath: String?
        get() = getContentMetaDataString(LOCAL_KEY_FILE_PATH)

    fun setFilePath(filePath: String) {
        setContentMetaDataString(LOCAL_KEY_FILE_PATH, filePath)
    }

    val downloadedFilePath: String?
        get() {
            return getContentMetaDataString(LOCAL_KEY_DOWNLOADED_FILE_PATH)
        }

    fun setDownloadedFilePath(path: String) {
        setContentMetaDataString(LOCAL_KEY_DOWNLOADED_FILE_PATH, path)
    }

    /**
     * A null source is ignored and the copy is field by field. Location title, address and phone
     * and the download flag are not copied.
     */
    fun copyData(from: ChatHistoryDto?) {
        if (from == null) {
            return
        }

        // The id is taken only when it is positive, so copying from an entry with id 0 or null
        // keeps this entry's id.
        if (from.id != null && from.id!! > 0) {
            this.id = from.id
        }

        // `parameters` is copied as one string, so every metadata key moves along with it.
        this.serverId = from.serverId
        this.type = from.type
        this.chatId = from.chatId
        this.fromMid = from.fromMid
        this.content = from.content
        this.createdTime = from.createdTime
        this.deliveredTime = from.deliveredTime
        this.status = from.status
        this.sentCount = from.sentCount
        this.readCount = from.readCount
        this.parameters = from.parameters
        this.latitude = from.latitude
        this.longitude = from.longitude
    }

    private fun serializeToString(keyValueTable: Hashtable<String, String>): String {
        // An empty table serializes to "", the same value setContentMetaData stores for null.
        if (keyValueTable.size == 0) {
            return ""
        }

        val tmpBuff = StringBuffer()

        // Locks the table while enumerating its keys. Hashtable gives no defined key order, so the
        // pair order in the output can differ from run to run.
        synchronized(keyValueTable) {
            val keysEnumer = keyValueTable.keys()

            while (keysEnumer.hasMoreElements()) {
                val key = keysEnumer.nextElement()

                tmpBuff.append(key)
                tmpBuff.append(DELIMITER)
                tmpBuff.append(keyValueTable[key])
                tmpBuff.append(DELIMITER)
            }
        }

        var tmpStr = tmpBuff.toString()
        // Drops the delimiter left after the last value. For example, "a\t1\tb\t2\t" becomes
        // "a\t1\tb\t2", the form contentMetaDataMap splits.
        tmpStr = if (tmpStr.isNotEmpty()) tmpStr.substring(0, tmpStr.length - 1) else tmpStr
        return tmpStr
    }

    private fun getContentMetaDataString(key: String): String? {
        // Re-parses `parameters` on every call, so each getter costs a full split.
        val keyValueTable = contentMetaDataMap

        return keyValueTable[key]
    }

    private fun setContentMetaDataString(key: String, value: String) {
        val keyValues = contentMetaDataMap

        // Hashtable throws on a null value, which is why the setters in this class take non-null
        // strings.
        keyValues[key] = value

        // The whole table is written back, so every set rewrites all stored pairs.
        this.parameters = serializeToString(keyValues)
    }

    val errorCode: Int
        get() = parseIntOrDefault(getContentMetaDataString(LOCAL_KEY_ERROR_CODE), -1, "ChatHistoryDto.getErrorCode()")

    val isExpired: Boolean
        get() = java.lang.Boolean.TRUE.toString().equals(getContentMetaDataString(LOCAL_KEY_EXPIRED))

    fun setExpired() {
        setContentMetaDataString(LOCAL_KEY_EXPIRED, true.toString())
    }

    fun clearExpired() {
        // Stores "false" instead of removing the key, so the key stays present in `parameters`.
        setContentMetaDataString(LOCAL_KEY_EXPIRED, false.toString())
    }

    fun setErrorCode(errorCode: Int) {
        setContentMetaDataString(LOCAL_KEY_ERROR_CODE, errorCode.toString())
    }

    fun getImagePreviewSize(): ImageSize? {
        try {
            val sizeString = getContentMetaDataString(LOCAL_KEY_IMAGE_PREVIEW_SIZE_PIXEL)

            if (sizeString == null) {
                return null
            }

            // Expects "WIDTHxHEIGHT": "320x240" splits into ["320", "240"] and gives
            // ImageSize(320, 240).
            val sizeMap = StringUtils.split(sizeString, IMAGE_SIZE_DELIMITER)

            if (sizeMap.size < 2) {
                return null
            }

            // Non-numeric parts throw NumberFormatException, which the catch below logs before
            // returning null.
            return ImageSize(Integer.valueOf(sizeMap[0]), Integer.valueOf(sizeMap[1]))
        } catch (e: Exception) {
            LOG.error(e)
        }

        return null
    }

    val stickerId: Int
        get() = parseIntOrDefault(getContentMetaDataString(KEY_STICKER_ID), -1, "ChatHistoryDto.getStickerId()")

    internal fun setStickerId(stickerId: Int) {
        setContentMetaDataString(KEY_STICKER_ID, stickerId.toString())
    }

    val stickerPackageId: Long
        get() = parseLongOrDefault(getContentMetaDataString(KEY_STICKER_PACKAGE_ID), 0L, "ChatHistoryDto.getStickerPackageId()")

    internal fun setStickerPackageId(packageId: Long) {
        setContentMetaDataString(KEY_STICKER_PACKAGE_ID, packageId.toString())
    }

    val stickerPackageVersion: Int
        get() = parseIntOrDefault(getContentMetaDataString(KEY_STICKER_PACKAGE_VER), -1, "ChatHistoryDto.getStickerPackageVersion()")

    internal fun setStickerPackageVer(packageVersion: Int) {
        setContentMetaDataString(KEY_STICKER_PACKAGE_VER, packageVersion.toString())
    }

    fun setImagePreviewSize(size: ImageSize) {
        // Written in the same "WxH" form that getImagePreviewSize splits on IMAGE_SIZE_DELIMITER.
        setContentMetaDataString(LOCAL_KEY_IMAGE_PREVIEW_SIZE_PIXEL, size.width.toString() + IMAGE_SIZE_DELIMITER + size.height)
    }

    val contactMid: String?
        get() {
            return getContentMetaDataString(KEY_CONTACT_MID)
        }

    internal fun setContactMid(mid: String) {
        setContentMetaDataString(KEY_CONTACT_MID, mid)
    }

    val contactDPName: String?
        get() {
            return getContentMetaDataString(KEY_CONTACT_DPNAME)
        }

    internal fun setContactDPName(displayName: String) {
        setContentMetaDataString(KEY_CONTACT_DPNAME, displayName)
    }

    fun getAudioLength(): String? {
        return getContentMetaDataString(KEY_AUDIO_LENGTH)
    }

    internal fun setAudioLength(audioLength: String) {
        setContentMetaDataString(KEY_AUDIO_LENGTH, audioLength)
    }

    fun setFileName(fileName: String) {
        setContentMetaDataString(KEY_FILE_NAME, fileName)
    }

    val fileName: String?
        get() = getContentMetaDataString(KEY_FILE_NAME)

    val fileExpireTime: String?
        get() = getContentMetaDataString(KEY_FILE_EXPIRE)

    val fileSize: String?
        get() = getContentMetaDataString(KEY_FILE_SIZE)

    fun setFileSize(fileSize: String) {
        setContentMetaDataString(KEY_FILE_SIZE, fileSize)
    }

    val previewUrl: String?
        get() = getContentMetaDataString(KEY_PREVIEW_URL)

    val downloadUrl: String?
        get() = getContentMetaDataString(KEY_DOWNLOAD_URL)

    val giftType: String?
        get() = getContentMetaDataString(KEY_GIFT_TYPE)

    val giftTpl: String?
        get() = getContentMetaDataString(KEY_GIFT_TPL)

    val isNotificationDisabled: Boolean
        get() {
            return java.lang.Boolean.TRUE.toString().equals(getContentMetaDataString(KEY_NOTIFICATION_DISABLED))
        }

    val isEncryptedMessage: Boolean
        get() {
            return if (this.isE2EEMessage) {
                // Only an E2EE entry can be encrypted here: a MESSAGE with null content, or a
                // LOCATION with neither title nor address, means the payload has not been
                // decrypted into these fields.
                if (HistoryType.MESSAGE == this.type && this.content == null) {
                    return true
                }

                if (HistoryType.LOCATION == this.type && this.locationTitle == null && this.locationAddress == null) {
                    return true
                }

                false
            } else {
                false
            }
        }

    val isE2EEMessage: Boolean
        get() {
            // A missing key means not E2EE; a present value must parse to a number above 0, and an
            // unparseable one becomes 0.
            val e2eeVer = getContentMetaDataString("e2eeVersion") ?: return false
            return parseIntOrDefault(e2eeVer, 0, "dto.isE2EEMessage") > 0
        }

    val e2EEVersion: Int
        get() = parseIntOrDefault(getContentMetaDataString("e2eeVersion"), 0, "getE2EEVersion")

    fun getAltText(): String? {
        val cm = contentMetaDataMap
        val text = cm[ChatHistoryDto.KEY_ALT_TEXT]

        if (text is String) {
            // Full-width spaces are trimmed from the stored text; a missing key returns null.
            return StringUtils.trimFullWidthSpaces(text as String?)
        }

        return null
    }

    fun setUnsent() {
        // Content is cleared unless the developerDebug flag is on; in both cases the UNSENT marker
        // is stored, so isUnsent reports true afterwards.
        if (!DevFlags.developerDebug.isEnabled()) {
            content = ""
        }
        setContentMetaDataString(KEY_UNSENT, "true")
    }

    fun chatHistoryRef(): ChatHistoryRef {
        // Throws when id is null; an entry that was never saved passes its default id of 0.
        return ChatHistoryRef(chatId, this.id!!)
    }

    fun isUnsendCondition(): Boolean {
        // The checks run in order and return at the first failure: feature switch, then sent
        // status with a server id and not already unsent or system, then chat membership, then
        // type, then age.
        if (!FeatureConfig.isUnsendEnabled()) {
            return false
        }

        if (!(StatusType.SENT == status && !isUnsent && !isSystemMessage && this.serverId != null)) {
            return false
        }

        // For chatIds whose parseMidType is first, the contact must be present in ContactDao; for
        // third, the chat must be in JoinedGroupSetDao.
        if (MessageToType.first == parseMidType(chatId) && ContactDao.getInstance().getContact(chatId) == null) {
            return false
        }

        if (MessageToType.third == parseMidType(chatId) && !JoinedGroupSetDao.instance.contains(chatId)) {
            return false
        }

        if (!isUnsendableType) {
            return false
        }

        // The elapsed value must be strictly below the limit. For example, 100000 - 40000 = 60000
        // passes only if getUnsendTimeLimit() returns more than 60000.
        return ServerTime.getServerGap() - this.createdTime < FeatureConfig.getUnsendTimeLimit()
    }

    private val isUnsendableType: Boolean
        get() {
            val contentMetaDataMap = contentMetaDataMap
            // MESSAGE entries qualify only without a BOT_CHECK key and when TYPE is not "G". CALL
            // entries qualify only when parseMidType(chatId) is first. The other listed types
            // qualify outright.
            return isMessageType && !contentMetaDataMap.containsKey("BOT_CHECK")
                    && !StringUtils.equalsNullSafe("G", contentMetaDataMap["TYPE"])
                    || HistoryType.STICKER == type
                    || HistoryType.IMAGE == type
                    || HistoryType.CALL == type && parseMidType(chatId) == MessageToType.first
                    || HistoryType.AUDIO == type
                    || HistoryType.CONTACT == type
                    || HistoryType.FILE == type
                    || isLocationType
                    || HistoryType.VIDEO == type
        }

    companion object {

        /**
         * Separates both keys from values and one pair from the next inside `parameters`, so no
         * stored key or value may contain a tab.
         */
        const val DELIMITER = "\t"
        const val IMAGE_SIZE_DELIMITER = "x"
        const val KEY_LINK_URL = "linkUri"    // key to read the URL from a ChatHistoryDto.
        const val POST_SERVICE_TYPE = "serviceType"    // type
        const val POST_LOCKEY = "locKey"
        const val POST_MEDIA_OID = "mediaOid"
        const val POST_MEDIA_TYPE = "mediaType"
        const val POST_MEDIA_COUNT = "mediaCount"
        const val POST_TEXT = "text"
        const val POST_LOCATION_ADDRESS = "location"
        const val POST_STICKER_ID = "stickerId"
        const val POST_STICKER_PACKAGE_ID = "packageId"
        const val POST_STICKER_PACKAGE_VERSION = "packageVersion"
        const val POST_PREVIEW_MEDIAS = "previewMedias"
        const val POST_END_URL = "postEndUrl"
        const val KEY_VOIP_DURATION = "DURATION"
        const val KEY_VOIP_RESULT = "RESULT"
        const val KEY_VOIP_GC_EVENT_TYPE = "GC_EVT_TYPE"
        const val KEY_VOIP_GC_MEDIA_TYPE = "GC_MEDIA_TYPE"
        const val KEY_VOIP_GC_CHAT_ID = "GC_CHAT_MID"
        const val KEY_ALT_TEXT = "ALT_TEXT"
        const val KEY_STICKER_ID = "STKID"
        const val KEY_STICKER_PACKAGE_ID = "STKPKGID"
        const val KEY_STICKER_PACKAGE_VER = "STKVER"
        const val KEY_STICKER_TEXT = "STKTXT"
        const val KEY_CONTACT_MID = "mid"
        const val KEY_CONTACT_DPNAME = "displayName"
        const val KEY_AUDIO_LENGTH = "AUDLEN"
        const val KEY_FILE_NAME = "FILE_NAME"
        const val KEY_FILE_EXPIRE = "FILE_EXPIRE_TIMESTAMP"
        const val KEY_FILE_SIZE = "FILE_SIZE"
        const val KEY_PREVIEW_URL = "PREVIEW_URL"
        const val KEY_DOWNLOAD_URL = "DOWNLOAD_URL"
        const val KEY_GIFT_TYPE = "PRDTYPE"
        const val KEY_GIFT_TPL = "MSGTPL"
        const val KEY_NOTIFICATION_DISABLED = "NOTIFICATION_DISABLED"
        const val KEY_SUB_TEXT = "subText"
        /**
         * Keys prefixed LOCAL_ hold state this class sets itself, such as paths, errors, expiry
         * and preview size, in the same `parameters` string as the other keys.
         */
        const val LOCAL_KEY_EXPIRED = "LOCAL_KEY_EXPIRED"
        const val LOCAL_KEY_FILE_PATH = "LOCAL_FILE_PATH"
        const val LOCAL_KEY_DOWNLOADED_FILE_PATH = "LOCAL_DOWNLOADED_FILE_PATH"
        const val LOCAL_KEY_FAILED_REASON = "LOCAL_KEY_FAILED_REASON"
        const val KEY_UNSENT = "UNSENT"
        const val LOCAL_KEY_ERROR_CODE = "LOCAL_KEY_ERROR_CODE"
        const val LOCAL_KEY_IMAGE_PREVIEW_SIZE_PIXEL = "LOCAL_KEY_IMAGE_PREVIEW_SIZE_PIXEL"
        const val KEY_OBS_CONTENT_INFO = "OBS_CONTENT_INFO"         // for OBS
        const val KEY_OBS_CONTENT_INFO_WIDTH = "width"
        const val KEY_OBS_CONTENT_INFO_HEIGHT = "height"
        /**
         * Fixed so Java serialization of this Serializable class keeps a stable version id.
         */
        private const val serialVersionUID = 8210527131905261002L
    }
}
