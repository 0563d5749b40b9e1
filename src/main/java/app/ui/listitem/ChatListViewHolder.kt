package app.ui.listitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineChatNameTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

/**
 * Holds the views of one chat row of the message search: the chat's picture and name, the count of
 * matching messages and an arrow.
 */
class ChatListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.li_iv_profile) lateinit var ivProfile: RoundThumbnailImageView
    @FieldViewId(R.id.li_tv_chat_name) lateinit var tvChatName: LineChatNameTextView
    @FieldViewId(R.id.li_tv_message_count) lateinit var tvMessageCount: TextView
    @FieldViewId(R.id.li_iv_arrow) lateinit var ivArrow: ImageView

    init {
        injectViewIds(this, itemView)
    }
}
