package app.debug

import app.chat.api.ChatDto2

/**
 * Every field of a chat row for the log, except the draft text itself: like ChatDto2.toString,
 * only its length is shown, so typed text never reaches the log.
 */
fun ChatDto2.toDebugString(): String =
    StringBuilder(toString())
        .append(" modTime=").append(modTime)
        .append(", unreadCount=").append(unreadCount)
        .append(", sidLastRead=").append(sidLastRead)
        .append(", sidLastMessage=").append(sidLastMessage)
        .append(", sidLastMentioned=").append(sidLastMentioned)
        .append(", hasFailed=").append(hasFailed)
        .append(", draftLength=").append(draftMessage.length)
        .toString()
