/*
 * Holds the icon and title views of an option row and injects them from the item view when the
 * holder is built.
 */
package app.main.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R

class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.li_popup_tv_icon)
    lateinit var ivIcon: ImageView

    @FieldViewId(R.id.li_popup_tv_title)
    lateinit var tvTitle: TextView

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
        // Must come after injectViewIds, because ivIcon is lateinit and stays unassigned until
        // then. Every new holder passes its icon to hideAll.
        UiUtil.hideAll(ivIcon)
    }
}
