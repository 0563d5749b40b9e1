/*
 * When the row is long-clicked, posts the parent's tabId and the row's view holder as a
 * ChatTabLongClickEvent.
 */
package app.ui.listitem

import android.view.View

class ChatTabItemLongClickListener(val parent: ChatTabItem,
																val item: ChatTabItemViewHolder) : View.OnLongClickListener {
	override fun onLongClick(view: View?): Boolean {
		parent.eventBus.post(ChatTabLongClickEvent(parent.tabId, item))
		// Returning true marks the long press as consumed.
		return true
	}
}
