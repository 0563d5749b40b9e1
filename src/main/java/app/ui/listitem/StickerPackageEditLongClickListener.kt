/*
 * On a long press, posts the item's package id and its holder as a ViewHolderRef and consumes the
 * event.
 */
package app.ui.listitem

import android.view.View

class StickerPackageEditLongClickListener(val item: StickerPackageEditItem, val holder: StickerViewHolder) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        item.eventBus.post(ViewHolderRef(item.packageId, holder))
        return true
    }
}
