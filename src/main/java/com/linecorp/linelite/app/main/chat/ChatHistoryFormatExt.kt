package com.linecorp.linelite.app.main.chat

import app.chat.api.ChatHistory
import app.chat.api.parseIntOrDefault
import app.util.StringUtil

// Forms of ChatHistory queries that the formatters and the history list call.

/** A plain text message (not a location) with a body to show. */
fun ChatHistory.hasTextContent(): Boolean = isMessageType() && !StringUtil.isEmpty(content)

fun ChatHistory.isLocationMessage(): Boolean = isLocationType

@JvmName("isLocationMessageOf")
fun isLocationMessage(dto: ChatHistory): Boolean = dto.isLocationType

fun ChatHistory?.hasMessageText(): Boolean = !StringUtil.isEmpty(this?.message?.text)

/** Own messages are drawn on the right. */
fun ChatHistory.isRightAligned(): Boolean = isSentByMe()

/** 0 when e2eeVersion is missing or not a number. */
fun ChatHistory.getE2EEVersion(): Int = parseIntOrDefault(getContentMetaDataString("e2eeVersion"), 0, "getE2EEVersion")

/** ALT_TEXT without surrounding ideographic spaces, or null when absent. */
fun ChatHistory.getAltText(): String? = getContentMetaDataMap()["ALT_TEXT"]?.trim('\u3000')

fun ChatHistory.hasLocArgs(): Boolean = !getLocArgs().isNullOrEmpty()

/**
 * A post notification with a locKey is a loc-key notification. The tree gives no wire value for
 * the comment/reply/like kinds, so anything else is UNKNOWN.
 */
fun ChatHistory.getPostNotificationType(): PostNotificationType =
    if (getContentMetaDataString("locKey") != null) PostNotificationType.POST_LOC_NOTIFICATION else PostNotificationType.UNKNOWN

@JvmName("postNotificationTypeOf")
fun getPostNotificationType(dto: ChatHistory): PostNotificationType = dto.getPostNotificationType()

/** The locKey named as a PostLocKey entry; UNKNOWN when absent or not one of them. */
fun ChatHistory.getPostLocKey(): PostLocKey =
    PostLocKey.values().firstOrNull { it.name == getContentMetaDataString("locKey") } ?: PostLocKey.UNKNOWN
