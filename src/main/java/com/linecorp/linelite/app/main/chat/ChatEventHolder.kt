package com.linecorp.linelite.app.main.chat

import app.rpc.result.MediaMode

/**
 * Reads the group call event values of a ChatHistoryDto's content metadata (GC_EVT_TYPE,
 * GC_MEDIA_TYPE), with the same codes as the ChatHistory extensions.
 */
object ChatEventHolder {

    @JvmStatic
    fun getGroupCallEventType(dto: ChatHistoryDto): GroupCallEventType? =
        when (dto.contentMetaDataMap["GC_EVT_TYPE"]) {
            "S" -> GroupCallEventType.START
            "E" -> GroupCallEventType.END
            "I" -> GroupCallEventType.INVITE
            else -> null
        }

    @JvmStatic
    fun getGroupCallMediaType(dto: ChatHistoryDto): MediaMode? =
        when (dto.contentMetaDataMap["GC_MEDIA_TYPE"]) {
            "VIDEO" -> MediaMode.VIDEO
            "AUDIO" -> MediaMode.AUDIO
            "LIVE" -> MediaMode.LIVE
            else -> null
        }
}
