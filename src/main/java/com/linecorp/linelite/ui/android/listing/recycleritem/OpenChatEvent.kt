package com.linecorp.linelite.ui.android.listing.recycleritem

/**
 * Posted when a chat row is tapped; the chat list screens open the chat with this id.
 */
class OpenChatEvent(val chatId: String)
