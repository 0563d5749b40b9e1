/*
 * View holder for a section header row with a container, an arrow icon, a title and a top divider.
 * All four are lateinit fields that are not assigned in this class body.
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

internal class SectionHeaderViewHolder(itemView: View
) : RecyclerView.ViewHolder(itemView
) {
    @FieldViewId(R.id.header_item_container)
    lateinit var container: LinearLayout

    @FieldViewId(R.id.li_iv_arrow)
    lateinit var ivArrow: ImageView

    @FieldViewId(R.id.li_tv_header)
    lateinit var tvName: TextView

    @FieldViewId(R.id.header_item_divider)
    lateinit var topDivider: View

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)

        // ivArrow is read here, after the three inject calls, and this throws if it is still
        // unassigned. Each new holder starts with the arrow hidden.
        UiUtil.hideAll(ivArrow)
    }
}
