/*
 * Data class wrapping a single StickerDTO; two instances are equal when their DTOs are equal.
 */
package app.chat.sticker.event

import com.linecorp.linelite.app.main.sticker.StickerDTO

data class StickerInputClickEvent(val dto: StickerDTO)
