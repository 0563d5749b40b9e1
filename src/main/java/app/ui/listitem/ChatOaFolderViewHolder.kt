/*
 * Holds the views of a folder row: title, last time, last message, unread count and arrow. Its
 * init block runs the three inject helpers on this holder and its item view, and the @FieldViewId
 * ids below tag each field.
 */
package app.ui.listitem

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectViewIdArrays
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView

/**
 * Holder for ChatOaFolderItem rows; one instance is reused across binds, so each bind must reset what
 * it changes.
 */
class ChatOaFolderViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }

    /**
     * Each field is lateinit, so reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    @FieldViewId(R.id.li_tv_title) lateinit var tvTitle:TextView
    @FieldViewId(R.id.li_tv_last_time) lateinit var tvLastTime:TextView
    @FieldViewId(R.id.li_tv_last_message) lateinit var tvLastMessage:ManipulateTextView
    @FieldViewId(R.id.li_tv_unread_count) lateinit var tvUnreadCount:TextView
    @FieldViewId(R.id.li_iv_arrow) lateinit var ivArrow:View
}
