/*
 * Holds the single SearchChatView of a search-result row, tied by @FieldViewId to its view id. The
 * lateinit field is assigned nowhere here, so reading it before anything sets it throws
 * UninitializedPropertyAccessException.
 */
package app.ui.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.SearchChatView

class SearchChatHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.search_chat_item_view)
    lateinit var searchChatItemView: SearchChatView
    init{
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
