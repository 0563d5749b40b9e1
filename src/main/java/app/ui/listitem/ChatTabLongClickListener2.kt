package app.ui.listitem

import android.view.View

class ChatTabLongClickListener2(val parent: ChatTabItem,
																val item: ChatTabViewHolder2) : View.OnLongClickListener {
	/**
	 * Returning true consumes the long press so no click follows.
	 */
	override fun onLongClick(p0: View?): Boolean {
		parent.eventBus.post(ChatTabLongClickEvent(parent.roomId, item))
		return true
	}
}
