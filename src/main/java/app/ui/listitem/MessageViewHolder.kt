/*
 * Holds the single message TextView of a message row. The injection helpers assign it in init from
 * its @FieldViewId id, before any binder can touch it.
 */
package app.ui.listitem

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R

class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @FieldViewId(R.id.li_tv_message)
    lateinit var textView: TextView

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }

}
