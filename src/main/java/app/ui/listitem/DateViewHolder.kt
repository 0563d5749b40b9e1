/*
 * Holds the one TextView of a date header row, which DateHeaderItem fills with the date text and
 * colours. The init block runs the three inject helpers on this holder.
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

class DateViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }

    @FieldViewId(R.id.li_tv_message_text) lateinit var tvDateMessage:TextView
}
