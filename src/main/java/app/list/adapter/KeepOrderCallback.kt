/*
 * Reorders sticker package entries by drag and saves the result. onMove moves the dragged item to
 * the target by adjacent swaps. clearView, which ItemTouchHelper calls when the drag ends, saves
 * the StickerPackageEditItem package ids in their new order. Unlike the chat tab version, any row
 * may be a drop target.
 */
package app.list.adapter

import androidx.recyclerview.widget.RecyclerView
import app.sticker.StickerManager
import app.ui.listitem.StickerPackageEditItem
import androidx.recyclerview.widget.ItemTouchHelper
import java.util.Collections

class KeepOrderCallback(private val adapter: ItemAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // drag up, down, start and end; no swipe
        return ItemTouchHelper.Callback.makeMovementFlags(51, 0)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        if (fromPosition < toPosition) {
            // Moving 1 to 3 swaps (1,2) and then (2,3): the dragged item lands at 3 and items 2
            // and 3 shift up by one, which matches notifyItemMoved.
            for (i in fromPosition until toPosition) {
                Collections.swap(adapter.items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(adapter.items, i, i - 1)
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        val packageIdList = adapter.items
                .filterIsInstance<StickerPackageEditItem>()
                .map { it.packageId }
                .toList()
        StickerManager.instance.savePackageIds(ArrayList(packageIdList))
    }
}
