package com.linecorp.linelite.app.main.chat

/**
 * The declaration order fixes ordinal(): the chat history list dispatches on 0-2 (comment, reply,
 * like) and 3 (a loc-key notification).
 */
enum class PostNotificationType {
    POST_COMMENT, POST_COMMENT_REPLY, POST_LIKE, POST_LOC_NOTIFICATION, UNKNOWN
}
