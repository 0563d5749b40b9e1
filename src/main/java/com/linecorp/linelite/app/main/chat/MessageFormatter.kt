/*
 * Turns a ChatHistory entry and related ids into the strings the chat screens display: the
 * one-line preview for the chat room list, a debug suffix shown beside a message, sender names,
 * notice texts and readable file sizes. The object keeps no state of its own. Every text comes
 * from numbered XLT resources or formatResource, and the branches read shared singletons such as
 * E2eeDecoder, the DevSetting flags, ContactManager and ProfileCache. createLastMessageForChatRoom
 * splits on whether the current user sent the message, and relies on getSenderDisplayName,
 * getMessageText and getNotSupportMessageEtc for names and fallbacks.
 */
package com.linecorp.linelite.app.main.chat

import com.linecorp.linelite.app.main.etc.VoipResult
import com.linecorp.linelite.ui.android.runSafely

import app.ui.mention.MentionTextFormatter
import app.util.DateFormatter as DateFormatUtil
import app.ui.bitmap.UiUtil
import app.chat.tabs.DevSetting
import app.res.XLT
import app.chat.api.ChatHistory
import app.chat.api.formatResource
import app.chat.contact.ContactManager
import app.chat.contact.ContactUtil
import app.chat.contact.ProfileCache
import app.chat.group.util.ChatHelper
import app.crypto.E2eeDecoder
import app.core.AppRuntime as App
import app.rpc.result.MediaMode as VideoCallMediaMode
import com.linecorp.linelite.app.main.chat.getGroupCallMediaType as getGroupCallMediaMode

import java.util.Date
import java.util.Locale

/**
 * 메시지 포맷팅 유틸리티
 */
object MessageFormatter {
    
    /**
     * ChatRoom 목록에 표시할 마지막 메시지 텍스트 생성
     * @return 포맷된 메시지 텍스트
     */
    @JvmStatic
    fun createLastMessageForChatRoom(dto: ChatHistory): String {
        // Assigned once by whichever of the two when blocks runs; both when blocks end in an else,
        // so every path yields a string.
        var result: String

        // 보낸 메시지
        if (dto.isSentByMe()) {
            // The when takes the first matching condition, so the order matters: the encryption
            // check comes first so an encrypted message never reaches the text branch, and text
            // content is tested before any media type.
            result = when {
                dto.isEncryptedMessage -> {
                    // sid is copied to a local so the null check smart-casts it before toString is
                    // called.
                    val sid = dto.sid
                    // The lookup is keyed by the sid as a string. On a hit, the in-progress text
                    // is shown, and E2eeDecoder.resume runs every time this formatter sees such a message.
                    if (sid != null && E2eeDecoder.INSTANCE.hasDecryptedMessage(sid.toString())) {
                        val text = XLT.get(172) // 복호화 중
                        E2eeDecoder.INSTANCE.resume("createLastMessageForChatRoom() sent")
                        text
                    } else {
                        // 복호화할 수 없는 메시지
                        XLT.get(173)
                    }
                }

                // Whenever hasTextContent holds, none of the type checks below are consulted, and
                // mentions are rendered by MentionTextFormatter.
                dto.hasTextContent() -> {
                    // 멘션 처리
                    if (dto.hasMention) {
                        MentionTextFormatter.format(dto)
                    } else {
                        dto.content!!
                    }
                }

                // For sent messages the media types map to fixed labels with no name; the received
                // branch formats the same kinds with the sender's display name.
                HistoryType.STICKER == dto.type -> XLT.get(624) // 스티커
                HistoryType.IMAGE == dto.type -> XLT.get(144) // 사진
                HistoryType.AUDIO == dto.type -> XLT.get(136) // 음성메시지
                HistoryType.CONTACT == dto.type -> XLT.get(138) // 연락처
                HistoryType.FILE == dto.type -> XLT.get(140) // 파일
                dto.isLocationMessage() -> XLT.get(146) // 위치
                HistoryType.CALL == dto.type -> {
                    // A null VoipResult falls back to resource 98, the same text as any result
                    // other than NORMAL, CANCELED or INFO.
                    dto.getVoipResult()?.let { voipResult ->
                        when (voipResult) {
                            // A completed call shows resource 99 filled with the getVoipDuration
                            // value as formatted by DateFormatUtil.formatDurationMillis.
                            VoipResult.NORMAL -> formatResource(99, DateFormatUtil.formatDurationMillis(dto.getVoipDuration()))
                            VoipResult.CANCELED -> XLT.get(96) // 캔슬
                            // INFO entries describe group call events; a null or unmatched event
                            // type or media mode gives an empty string rather than a fallback. The
                            // sent side has no INVITE case, so an invite yields "".
                            VoipResult.INFO -> dto.getGroupCallEventType()?.let { type ->
                                when (type) {
                                    GroupCallEventType.START -> dto.getGroupCallMediaMode()?.let {
                                        when (it) {
                                            VideoCallMediaMode.AUDIO -> XLT.get(88) // 그룹 음성 통화 시작
                                            VideoCallMediaMode.VIDEO -> XLT.get(85) // 그룹 영상 통화 시작
                                            VideoCallMediaMode.LIVE -> XLT.get(101) // 라이브 시작
                                            else -> ""
                                        }
                                    } ?: ""

                                    // AUDIO and VIDEO share one end text, while LIVE has its own.
                                    GroupCallEventType.END -> dto.getGroupCallMediaMode()?.let {
                                        when (it) {
                                            VideoCallMediaMode.AUDIO, VideoCallMediaMode.VIDEO -> XLT.get(82) // 그룹 통화 종료
                                            VideoCallMediaMode.LIVE -> XLT.get(100) // 라이브 종료
                                            else -> ""
                                        }
                                    } ?: ""

                                    else -> ""
                                }
                            } ?: ""

                            else -> XLT.get(98) // 응답 없음
                        }
                    } ?: XLT.get(98)
                }

                HistoryType.GIFT == dto.type -> XLT.get(142) // 선물
                HistoryType.VIDEO == dto.type -> XLT.get(149) // 동영상
                // Comment, reply and like notifications show resource 348 when the SDK is KitKat
                // or newer or the IAB timeline setting is on; otherwise they show resource 371
                // joined by a space to the unsupported text.
                HistoryType.POSTNOTIFICATION == dto.type -> {
                    when (dto.getPostNotificationType()) {
                        PostNotificationType.POST_COMMENT,
                        PostNotificationType.POST_COMMENT_REPLY,
                        PostNotificationType.POST_LIKE -> {
                            if (UiUtil.isSdkAtLeastKitKat() || DevSetting.ENABLE_IAB_TIMELINE.get()) {
                                XLT.get(348)
                            } else {
                                // Builds the same string as the received branch's XLT.get(371) + "
                                // " + getNotSupportMessageEtc(), since both end in resource 354.
                                StringBuilder().apply {
                                    append(XLT.get(371))
                                    append(" ")
                                    append(XLT.get(354)) // "지원하지 않는 메시지입니다."
                                }.toString()
                            }
                        }

                        PostNotificationType.POST_LOC_NOTIFICATION -> {
                            // Only the album photo added and album created keys have their own
                            // texts; any other key, including null, gets the unsupported text.
                            when (dto.getPostLocKey()) {
                                PostLocKey.ALBUM_PHOTO_ADDED -> XLT.get(134)
                                PostLocKey.ALBUM_CREATED -> XLT.get(8)
                                else -> getNotSupportMessageEtc()
                            }
                        }

                        else -> getNotSupportMessageEtc()
                    }
                }

                else -> getNotSupportMessageEtc()
            }
        } else {
            // Received branch: message must be non-null here, because the !! on the next line
            // throws otherwise.
            val message = dto.message
            val sender = message!!.from

            // 받은 메시지
            result = when {
                // Same decrypt handling as the sent side; only the tag string passed to resume
                // differs.
                dto.isEncryptedMessage -> {
                    val sid = dto.sid
                    if (sid != null && E2eeDecoder.INSTANCE.hasDecryptedMessage(sid.toString())) {
                        val text = XLT.get(172) // 복호화 중
                        E2eeDecoder.INSTANCE.resume("createLastMessageForChatRoom() recv")
                        text
                    } else {
                        // 복호화할 수 없는 메시지
                        XLT.get(173)
                    }
                }

                dto.hasTextContent() -> {
                    // 멘션 처리
                    if (dto.hasMention) {
                        MentionTextFormatter.format(dto)
                    } else {
                        dto.message!!.text
                    }
                }

                // Each media kind is formatted with the sender's display name; a null from
                // resolves to the current user's own profile name in getSenderDisplayName.
                HistoryType.STICKER == dto.type -> formatResource(623, getSenderDisplayName(sender))
                HistoryType.IMAGE == dto.type -> formatResource(143, getSenderDisplayName(sender))
                HistoryType.AUDIO == dto.type -> formatResource(135, getSenderDisplayName(sender))
                HistoryType.CONTACT == dto.type -> formatResource(137, getSenderDisplayName(sender))
                HistoryType.FILE == dto.type -> formatResource(139, getSenderDisplayName(sender))
                dto.isLocationMessage() -> formatResource(145, getSenderDisplayName(sender))
                // Mirrors the sent-side call handling, but falls back to resource 97 (call failed)
                // instead of 98 and adds the INVITE event.
                HistoryType.CALL == dto.type -> {
                    dto.getVoipResult()?.let { voipResult ->
                        when (voipResult) {
                            VoipResult.NORMAL -> formatResource(99, DateFormatUtil.formatDurationMillis(dto.getVoipDuration()))
                            VoipResult.CANCELED -> XLT.get(96) // 캔슬
                            VoipResult.INFO -> dto.getGroupCallEventType()?.let { type ->
                                when (type) {
                                    GroupCallEventType.START -> dto.getGroupCallMediaMode()?.let {
                                        when (it) {
                                            VideoCallMediaMode.AUDIO -> XLT.get(88) // 그룹 음성 통화 시작
                                            VideoCallMediaMode.VIDEO -> XLT.get(85) // 그룹 영상 통화 시작
                                            VideoCallMediaMode.LIVE -> XLT.get(101) // 라이브 시작
                                            else -> ""
                                        }
                                    } ?: ""

                                    GroupCallEventType.END -> dto.getGroupCallMediaMode()?.let {
                                        when (it) {
                                            VideoCallMediaMode.AUDIO, VideoCallMediaMode.VIDEO -> XLT.get(82) // 그룹 통화 종료
                                            VideoCallMediaMode.LIVE -> XLT.get(100) // 라이브 종료
                                            else -> ""
                                        }
                                    } ?: ""

                                    // Invites have texts only for AUDIO and VIDEO; LIVE or any
                                    // other mode gives "".
                                    GroupCallEventType.INVITE -> dto.getGroupCallMediaMode()?.let {
                                        when (it) {
                                            VideoCallMediaMode.AUDIO -> XLT.get(133) // 음성 통화 초대
                                            VideoCallMediaMode.VIDEO -> XLT.get(132) // 영상 통화 초대
                                            else -> ""
                                        }
                                    } ?: ""

                                    else -> ""
                                }
                            } ?: ""

                            else -> XLT.get(97) // 통화 실패
                        }
                    } ?: XLT.get(97)
                }

                // LINK messages are previewed by getMessageText only when
                // ENABLE_PROTO_LINK_TYPE_MESSAGE is on; with the setting off, a LINK message
                // continues down the remaining checks.
                HistoryType.LINK == dto.type && DevSetting.ENABLE_PROTO_LINK_TYPE_MESSAGE.get() -> getMessageText(dto)

                HistoryType.GIFT == dto.type -> {
                    formatResource(141, getSenderDisplayName(sender))
                }

                HistoryType.VIDEO == dto.type -> formatResource(148, getSenderDisplayName(sender))
                // Uses the same gating as the sent side, but the supported text is resource 349
                // with the sender's name. A POST_LOC_NOTIFICATION shows resource 13 plus the
                // unsupported text whatever its key.
                HistoryType.POSTNOTIFICATION == dto.type -> {
                    when (dto.getPostNotificationType()) {
                        PostNotificationType.POST_COMMENT,
                        PostNotificationType.POST_COMMENT_REPLY,
                        PostNotificationType.POST_LIKE -> {
                            if (UiUtil.isSdkAtLeastKitKat() || DevSetting.ENABLE_IAB_TIMELINE.get()) {
                                formatResource(349, getSenderDisplayName(sender))
                            } else {
                                XLT.get(371) + " " + getNotSupportMessageEtc()
                            }
                        }

                        PostNotificationType.POST_LOC_NOTIFICATION -> {
                            XLT.get(13) + " " + getNotSupportMessageEtc()
                        }

                        else -> getNotSupportMessageEtc()
                    }
                }

                // A null alt text gives the unsupported text; an empty alt text is returned as is,
                // which leaves a blank preview.
                HistoryType.RICH == dto.type -> {
                    dto.getAltText()?.let { altText ->
                        altText
                    } ?: getNotSupportMessageEtc()
                }

                // Unlike the other branches, this one has no unsupported fallback: an event
                // outside an invited group, or one without loc args, previews as an empty string.
                HistoryType.CHATEVENT == dto.type -> {
                    // 초대받은 그룹의 이벤트일 때만 문구를 채우고, 그 외에는 빈 문자열
                    var chatEventMessage = ""
                    runSafely {
                        // chatId must be set, because the !! throws otherwise inside the runSafely
                        // block.
                        val chatId = dto.chatId!!

                        // The first loc arg is taken as the user id whose name fills resource 269.
                        if (ChatHelper.isInvitedGroup(chatId) && dto.hasLocArgs()) { // 초대받은
                            chatEventMessage = formatResource(269, ContactUtil.getUserName(dto.getLocArgs()?.get(0)))
                        }
                    }
                    chatEventMessage
                }

                else -> getNotSupportMessageEtc()
            }
        }

        return result
    }
    
    /**
     * 메시지 본문 텍스트 반환
     */
    @JvmStatic
    fun getMessageText(dto: ChatHistory?): String {
        // Falls back to resource 354, the same text getNotSupportMessageEtc returns, whenever
        // hasMessageText is false.
        return if (dto.hasMessageText()) {
            dto!!.message!!.text
        } else {
            XLT.get(354) // "지원하지 않는 메시지입니다."
        }
    }
    
    /**
     * 발신시간과 각종 디버그 정보를 붙여서 반환
     * <pre>
     * 0 : 발신시간 표시
     * 1 : 메시지 암호화 표시 [단, Developer Debugging mode]
     * 2 : 미확인 메시지 표시
     * </pre>
     */
    @JvmStatic
    fun formatDebugSuffix(dto: ChatHistory): String {
        // Parts are added in a fixed order: time, E2EE marker, unsent marker, async marker and
        // local id. For right-aligned messages the E2EE, unsent and id parts are appended after
        // what is already there; for left-aligned messages they are prepended.
        var debugInfos = ""
        // 발송완료시, 발신시간을 표시
        debugInfos += if (MessageStatusType.COMPLETE == dto.getMessageStatus()) {
            // ctime is read as epoch milliseconds by the Date(long) constructor.
            val date = Date(dto.ctime)
            // 시간 포맷 로케일 대응
            if (Locale.ENGLISH == Locale.getDefault()) {
                // Locale equality compares language, country and variant, so only a default of
                // exactly English with no country uses timeFormat; a default such as en_US uses
                // monthDayFormat.
                DateFormatUtil.timeFormat.format(date)
            } else {
                DateFormatUtil.monthDayFormat.format(date)
            }
        } else {
            ""
        }

        // Developer Debugging mode 일경우 암호화 및 버전 정보 표시
        if (DevSetting.DEVELOPER_DEBUG.get() && dto.isE2EEMessage) {
            debugInfos = if (dto.isRightAligned()) {
                // Example: with time text T and version 2, a right-aligned message gives T, a
                // space, the marker and "v2 "; a left-aligned one gives a space, the marker, "v2 "
                // and then T.
                debugInfos + " \uD83D\uDD12v" + dto.getE2EEVersion() + " "
            } else {
                " \uD83D\uDD12v" + dto.getE2EEVersion() + " " + debugInfos
            }
        }

        // 미확인 메시지 표시 옵션 활성화시 미확인 메시지에 Icon 표시
        if (DevSetting.FORCE_SHOW_UNSENT_MESSAGE.get() && dto.isUnsent) {
            debugInfos = if (dto.isRightAligned()) {
                debugInfos + "\u26D4"
            } else {
                "\u26D4" + debugInfos
            }
        }

        // 비동기 전송 상태 메시지 표시
        if (DevSetting.DEVELOPER_DEBUG.get() && StatusType.SENT_ASYNC == dto.status) {
            // Unlike the other parts, the async marker is always prepended, so on a right-aligned
            // message it sits before the time.
            debugInfos = "\u26A1" + debugInfos
        }

        // 로컬에서 생성될때 부여한 ID를 표시
        if (DevSetting.DISPLAY_MESSAGE_LOACL_ID.get()) {
            // Example: with id 42 and existing suffix T, right-aligned gives "T 42" and
            // left-aligned gives "42 T". With an empty suffix the result keeps the separator, as "
            // 42" or "42 ".
            debugInfos = if (dto.isRightAligned()) {
                debugInfos + " " + dto.id
            } else {
                dto.id.toString() + " " + debugInfos
            }
        }
        // Returns "" when the status is not COMPLETE and no DevSetting flag applies.
        return debugInfos
    }

    /**
     * mid에 해당하는 표시 이름을 구한다. mid가 null이면 내 프로필 이름을 사용한다.
     */
    @JvmStatic
    fun getSenderDisplayName(mid: String?): String {
        val displayName: String

        // A null mid means the current user: ProfileCache is queried with null, and a missing
        // profile or display name yields a single space rather than an empty string.
        if (mid == null) {
            val myself = ProfileCache.getInstance().getProfile(null)

            displayName = myself?.displayName ?: " "
            return displayName
        }

        // A contact that ContactManager cannot find falls back to
        // App.chatStringFormatter.unknownUserName.
        val finded = ContactManager.getInstance().getContactName(mid, null)
        displayName = if (finded == null) {
            App.chatStringFormatter.unknownUserName
        } else {
            finded.displayName
        }

        return displayName
    }

    /**
     * 보낸 사람에 따라 전송 취소 메시지 문구를 구한다.
     */
    @JvmStatic
    fun getMessageSenderName(dto: ChatHistory): String {
        val senderName: String
        // Returns a whole notice text, not just a name: resource 115 for the user's own messages,
        // otherwise resource 114 filled with ContactUtil's user name for message.from, which
        // receives null when the message or its sender is missing.
        if (dto.isSentByMe()) {
            senderName = XLT.get(115)
        } else {
            senderName = formatResource(114, ContactUtil.getUserName(dto.message?.from))
        }

        return senderName
    }

    /**
     * 파일 크기를 읽기 쉬운 문자열로 변환
     */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        // Units are powers of 1024: 1024, 1,048,576 and 1,073,741,824 bytes.
        val KILO: Long = 1024
        val MEGA = KILO * KILO
        val GIGA = MEGA * KILO

        // Fractions are cut by integer division, not rounded. For example, 15,000,000 bytes gives
        // size/MEGA = 14 (one decimal) and size*10/MEGA = 143, so "14.3MB". 1,572,864 bytes gives
        // "1.50MB", and 3,221,225,472 gives "3.0GB". Negative sizes pass no threshold and reach
        // the exception text, and 512 gives "512byte".
        return if (size >= GIGA) {
            // GIGA
            (size / GIGA).toString() + "." + size * 10 / GIGA % 10 + "GB"
        } else if (size >= MEGA) {
            // MEGA
            if (size / MEGA >= 100) { // 100 이상일 때는 소수점 없이
                (size / MEGA).toString() + "MB"
            } else if (size / MEGA >= 10) { // 10 이상 100 미만일때는
                // 소수점 1자리
                (size / MEGA).toString() + "." + size * 10 / MEGA % 10 + "MB"
            } else {
                // 그 이하는 소수점 2자리
                String.format(Locale.ENGLISH, "%d.%02dMB", size / MEGA, size * 100 / MEGA % 100)
            }
        } else if (size >= KILO) {
            // KILO
            if (size / KILO >= 100) { // 100 이상일 때는 소수점 없이
                (size / KILO).toString() + "KB"
            } else if (size / KILO >= 10) { // 10 이상 100 미만일때는
                // 소수점 1자리
                (size / KILO).toString() + "." + size * 10 / KILO % 10 + "KB"
            } else {
                // 그 이하는 소수점 2자리
                String.format(Locale.ENGLISH, "%d.%02dKB", size / KILO, size * 100 / KILO % 100)
            }
        } else if (size < 0) {
            "exception! size : $size"
        } else {
            // BYTE
            size.toString() + "byte"
        }
    }

    /**
     * The shared fallback text, resource 354, used wherever a message kind or subtype has no
     * preview of its own.
     */
    @JvmStatic
    fun getNotSupportMessageEtc(): String {
        return XLT.get(354)
    }
}
