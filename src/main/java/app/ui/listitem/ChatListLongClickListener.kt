package app.ui.listitem

import android.view.View

class ChatListLongClickListener(val holder: StickerPackageEditItem, val item: StickerViewHolder) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.eventBus.post(ViewHolderRef(holder.packageId, item))
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
