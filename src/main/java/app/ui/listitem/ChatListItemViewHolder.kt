/*
 * View holder that exposes one ChatListItemView, chatListItemView. The field is lateinit and is
 * not set in this class body, so reading it before it has been assigned throws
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
import com.linecorp.linelite.ui.android.widget.ChatListItemView

class ChatListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.chat_list_item_view)
    lateinit var chatListItemView: ChatListItemView

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
