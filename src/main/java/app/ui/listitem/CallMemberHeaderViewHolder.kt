/*
 * View holder for a header row with one title TextView, tvName. The field is lateinit and is not
 * assigned in this class body, so reading it before it has been set throws
 * UninitializedPropertyAccessException.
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

internal class CallMemberHeaderViewHolder(
        itemView: View
) : RecyclerView.ViewHolder(
        itemView
) {
    @FieldViewId(R.id.li_tv_header)
    lateinit var tvName: TextView

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
