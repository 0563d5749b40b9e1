package app.ui.listitem

import android.view.View

/**
 * Each click posts a new SearchMessageGroupClickEvent with the item's chat id.
 */
class SearchMessageGroupClickListener(val parent: SearchMessageGroupItem) : View.OnClickListener {
	override fun onClick(view: View?) {
		parent.eventBus.post(SearchMessageGroupClickEvent(parent.chatId))
	}
}
