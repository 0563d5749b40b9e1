/*
 * Holds the views of one chat tab row: icon, name, description and a move handle. Binders and the
 * listeners in this package use this holder.
 */
package app.ui.listitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView

class ChatTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.iv_chat_tab_icon)
    lateinit var ivIcon: ImageView

    @FieldViewId(R.id.tv_chat_tab_name)
    lateinit var tvName: ManipulateTextView

    @FieldViewId(R.id.tv_chat_tab_desc)
    lateinit var tvDesc: TextView

    @FieldViewId(R.id.iv_chat_tab_move)
    lateinit var ivMove: ImageView

    /**
     * The lateinit fields are set only through these calls; reading one before they run throws, so
     * the calls must stay in the constructor.
     */
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
