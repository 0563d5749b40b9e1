/*
 * When the tab is long-clicked, posts the parent's tabId and the tab's view holder as a
 * StickerTabLongClickEvent. It returns true, which consumes the press.
 */
package app.ui.listitem

import android.view.View

class StickerLongClickListener(val parent: StickerTabItem,
															 val viewHolder: StickerTabViewHolder) : View.OnLongClickListener {
	override fun onLongClick(view: View?): Boolean {
		parent.eventBus.post(StickerTabLongClickEvent(parent.tabId, viewHolder))
		return true
	}
}
