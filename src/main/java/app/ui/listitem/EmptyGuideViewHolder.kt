/*
 * View holder for an empty-list guide row with one TextView, tvGuide. The field is lateinit and is
 * not set in this class body, so reading it before it has been assigned throws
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

internal class EmptyGuideViewHolder(
        itemView: View
) : RecyclerView.ViewHolder(
        itemView
) {
    @FieldViewId(R.id.tv_empty)
    lateinit var tvGuide: TextView

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
