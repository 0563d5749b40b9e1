/*
 * Data class pairing a ChatHistory with a string identifier; equality compares both fields.
 */
package app.chat.title.event

import app.chat.api.ChatHistory

data class StickerImageViewAttached(val dto: ChatHistory, val identifier: String) {
}
