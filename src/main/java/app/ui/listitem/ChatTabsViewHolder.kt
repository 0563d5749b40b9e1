/*
 * Holds the single chat tabs view of one row. The injection calls in init assign it from itemView
 * by its @FieldViewId id.
 */
package app.ui.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.ChatTabsView

class ChatTabsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	init {
		injectViewIds(this, itemView)
		injectClickListeners(this, itemView)
		injectViewIdArrays(this, itemView)
	}

	@FieldViewId(R.id.chat_tabs_view)
	lateinit var chatTabsView: ChatTabsView
}
