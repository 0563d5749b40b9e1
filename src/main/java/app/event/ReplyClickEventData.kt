package app.event

import app.chat.api.ChatHistory

/**
 * Payload of a reply click: toDto is the replied-to message the chat room scrolls to, fromDto the
 * message the click came from (null when it came from the reply box above the input).
 */
class ReplyClickEventData(val fromDto: ChatHistory?, val toDto: ChatHistory)
