/*
 * When the tab is clicked, posts the parent tab's tabId as a StickerTabClickEvent.
 */
package app.ui.listitem

import android.view.View

class StickerClickListener(val parent: StickerTabItem) : View.OnClickListener {
	override fun onClick(view: View?) {
		parent.eventBus.post(StickerTabClickEvent(parent.tabId))
	}
}
