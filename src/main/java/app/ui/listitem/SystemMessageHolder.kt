/*
 * Holds the one TextView of a chat-history system message row. SystemMessageItem casts to this
 * class in bind and writes the message text, style, background and padding through it.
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

class SystemMessageHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.li_tv_system_message)
    lateinit var tvSystemMessage: TextView
    init{
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
