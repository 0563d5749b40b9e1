/*
 * Resolves a sticker from the table's stickerId and packageId and writes the result into the
 * shared ObjectRef for the caller to read.
 */
package com.linecorp.linelite.app.main.chat

import com.linecorp.linelite.app.main.sticker.StickerDTO
import com.linecorp.linelite.app.main.sticker.StickerManager
import java.util.Hashtable
import kotlin.jvm.internal.Ref

class PostStickerDtoLookup(private val table: Hashtable<*, *>, private val dto: Ref.ObjectRef<StickerDTO?>) : () -> Unit {

    override fun invoke() {
        table.let {
            val stickerId = it["stickerId"].toString().toInt()
            val packageId = it["packageId"].toString().toLong()
            dto.element = StickerManager.getInstance().getSticker(packageId, stickerId)
            // When StickerManager has no such sticker, a fresh StickerDTO is built, and only then
            // is packageVersion read.
            if (dto.element == null) {
                val packageVersion = it["packageVersion"].toString().toInt()
                dto.element = StickerDTO(packageId, packageVersion, stickerId)
            }
        }
    }

}
