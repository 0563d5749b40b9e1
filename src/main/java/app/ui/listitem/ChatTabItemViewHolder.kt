package app.ui.listitem

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.widget.ChatTabUnreadView

/**
 * Holds the views of one chat tab of the tab list: icon, name and unread count.
 */
class ChatTabItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.iv_chat_tab_icon) lateinit var ivIcon: ImageView
    @FieldViewId(R.id.tv_chat_tab_name) lateinit var tvName: ManipulateTextView
    @FieldViewId(R.id.chat_tab_unread_view) lateinit var chatTabUnreadView: ChatTabUnreadView

    init {
        injectViewIds(this, itemView)
    }
}
