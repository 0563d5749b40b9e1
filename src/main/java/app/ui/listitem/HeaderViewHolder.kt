/*
 * Holds the views of a list section header: title, arrow, top divider and container.
 * ContactTypeHeaderItem sets the container's height and colors on each bind.
 */
package app.ui.listitem

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.li_tv_header)
    lateinit var tvName: TextView

    @FieldViewId(R.id.li_iv_arrow)
    lateinit var ivArrow: ImageView

    @FieldViewId(R.id.header_item_divider)
    lateinit var topDivider: View

    @FieldViewId(R.id.header_item_container)
    lateinit var container: LinearLayout

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
        // These defaults run after injection because they dereference the injected fields. Every
        // new header starts with the arrow visible and the divider hidden.
        UiUtil.showAll(ivArrow)
        UiUtil.hideAll(topDivider)
    }
}
