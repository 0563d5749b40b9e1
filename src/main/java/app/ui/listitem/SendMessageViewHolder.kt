/*
 * Holds a row's send status view and the group that takes the row's content, both found through
 * their @FieldViewId ids when the init block calls the inject helpers.
 */
package app.ui.listitem

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.SendMessageStatusView

class SendMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @FieldViewId(R.id.li_layout_send_message_status)
    lateinit var sendMessageStatusView: SendMessageStatusView

    @FieldViewId(R.id.li_layout_for_content)
    lateinit var layoutForContent: ViewGroup

    /**
     * Until these calls finish, reading either lateinit field throws
     * UninitializedPropertyAccessException.
     */
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
