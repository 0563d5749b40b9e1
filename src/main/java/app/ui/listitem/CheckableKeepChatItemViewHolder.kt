/*
 * Holds the single CheckableKeepChatItemView of a row. The init block runs the three inject
 * helpers on this holder and its item view, and the @FieldViewId id tags the lateinit field.
 */
package app.ui.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectViewIdArrays
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.CheckableKeepChatItemView

class CheckableKeepChatItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }

    @FieldViewId(R.id.keep_chat_item_view) lateinit var keepChatItemView: CheckableKeepChatItemView

}
