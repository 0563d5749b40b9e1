/*
 * Resolves a sticker from a hashtable holding stickerId and packageId, putting the cached
 * StickerDTO into the shared ObjectRef, or a new one built with packageVersion when the cache has
 * none.
 */
package com.linecorp.linelite.app.main.chat

import app.sticker.StickerDtoCache as StickerHistoryCache
import com.linecorp.linelite.app.main.sticker.StickerDTO
import java.util.Hashtable
import kotlin.jvm.internal.Ref

internal class PostStickerDtoLambda(val hashtable: Hashtable<*, *>, val dto: Ref.ObjectRef<StickerDTO?>): () -> Unit {
    override fun invoke() {
        // A missing key turns into the text "null", which makes the parse throw.
        val stickerId = hashtable["stickerId"].toString().toInt()
        val packageId = hashtable["packageId"].toString().toLong()
        this.dto.element = StickerHistoryCache.instance.get(packageId, stickerId)
        if (this.dto.element == null) {
            this.dto.element = StickerDTO(packageId, hashtable["packageVersion"].toString().toInt(), stickerId)
        }
    }
}
