/*
 * Fills the caller's ObjectRef with a sticker DTO for a post's sticker values: the cached DTO for
 * its package and sticker ids, otherwise a new one.
 */
package com.linecorp.linelite.app.main.chat

import app.sticker.StickerDtoCache
import com.linecorp.linelite.app.main.sticker.StickerDTO
import kotlin.jvm.internal.Ref

class PostStickerDtoLoader(
    private val stickerValues: Map<String, Any?>,
    private val dtoRef: Ref.ObjectRef<StickerDTO?>,
): () -> Unit {
    override fun invoke() {
        // A missing key turns into the string "null", so toInt throws NumberFormatException.
        val stickerId = stickerValues["stickerId"].toString().toInt()
        val packageId = stickerValues["packageId"].toString().toLong()

        dtoRef.element = StickerDtoCache.instance.get(packageId, stickerId)
        if (dtoRef.element == null) {
            // Only a cache miss needs packageVersion.
            val version = stickerValues["packageVersion"].toString().toInt()
            dtoRef.element = StickerDTO(packageId, version, stickerId)
        }
    }
}
