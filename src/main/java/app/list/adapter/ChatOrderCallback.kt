/*
 * Reorders chat tab entries by drag: onMove shifts the dragged item with adjacent swaps and
 * refuses drops on the last row. clearView runs once the drag ends and saves the new order of
 * ChatTabEditItem preset ids into the chat tab order. Long press never starts a drag here, so a
 * drag has to be started explicitly.
 */
package app.list.adapter

import androidx.recyclerview.widget.RecyclerView
import app.chat.tabs.DevSettings
import app.ui.listitem.ChatTabEditItem
import androidx.recyclerview.widget.ItemTouchHelper
import java.util.Collections

internal class ChatOrderCallback(private val adapter: ItemAdapter) : ItemTouchHelper.Callback() {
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
        //1番後ろの位置には移動しないよう。
        if (toPosition < adapter.itemCount - 1) {
            if (fromPosition < toPosition) {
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
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        val presetList = adapter.items
                .filterIsInstance<ChatTabEditItem>()
                .map { it.presetId }
                .toList()
        val chatTabList = DevSettings.chatTabList
        chatTabList.loadChatTabOrder()
        // loadChatTabOrder runs first because these lines assert that chatTabOrder is non-null,
        // and a null here throws. The stored ids are then replaced in list order.
        chatTabList.chatTabOrder!!.chatTabIds.clear()
        chatTabList.chatTabOrder!!.chatTabIds.addAll(presetList)
        chatTabList.saveChatTabOrder()
    }
}
