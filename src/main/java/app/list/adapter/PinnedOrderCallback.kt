/*
 * Reorders sticker tab items by horizontal drag: onMove exchanges the dragged item directly with
 * the target. clearView runs when the drag ends and saves the non-zero StickerTabItem tab ids in
 * their new order through savePackageIds.
 */
package app.list.adapter

import androidx.recyclerview.widget.RecyclerView
import app.sticker.StickerManager
import app.ui.listitem.StickerTabItem
import androidx.recyclerview.widget.ItemTouchHelper
import java.util.Collections

internal class PinnedOrderCallback(private val adapter: ItemAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // drag start and end only; no swipe
        return ItemTouchHelper.Callback.makeMovementFlags(48, 0)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        // adapterPosition is -1 (RecyclerView.NO_POSITION) when the holder has no current
        // position, so such a move is ignored.
        if (fromPosition < 0) {
            return false
        }
        val toPosition = target.adapterPosition
        // Position 0 is never accepted as a target, so no item can be dropped into the first slot.
        if (toPosition > 0) {
            Collections.swap(adapter.items, fromPosition, toPosition)
            adapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        val tabIds = adapter.items
                .filterIsInstance<StickerTabItem>()
                .map { it.tabId }
                .filter { tabId -> tabId != 0L }
                .toList()
        StickerManager.instance.savePackageIds(ArrayList(tabIds))
    }
}
