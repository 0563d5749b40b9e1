/*
 * Holds the views of a rich chat-history row, a relative layout for the content and the message
 * time label, which the inject calls fill from the item view using the FieldViewId annotations.
 */
package app.ui.listitem

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R

class ChatHistoryRichViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.li_layout_for_content)
    lateinit var layoutForRichContent: RelativeLayout

    @FieldViewId(R.id.li_tv_message_time)
    lateinit var tvMessageTime: TextView

    /**
     * The lateinit fields are never assigned directly here, so they must be set by these calls;
     * reading one before that throws.
     */
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
