/*
 * Two header kinds for sticker listings: available and downloaded.
 */
package com.linecorp.linelite.ui.android.listing.recycleritem

enum class StickerHeaderType {
    Available, Downloaded
}
