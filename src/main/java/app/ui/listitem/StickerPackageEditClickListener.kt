/*
 * A click on a sticker package edit control posts an IdHolder carrying the owner's package id to
 * the owner's event bus.
 */
package app.ui.listitem

import android.view.View

internal class StickerPackageEditClickListener(val owner: StickerPackageEditItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.eventBus.post(IdHolder(owner.packageId))
    }
}
