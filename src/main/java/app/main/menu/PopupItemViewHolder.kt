/*
 * Holds the icon and title views of one popup list row. init runs the inject helpers on itemView,
 * which must assign both lateinit fields before SpinnerPopupListItem.bind reads them.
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
import com.linecorp.linelite.R

class PopupItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.li_popup_tv_icon)
    lateinit var ivIcon: ImageView

    @FieldViewId(R.id.li_popup_tv_title)
    lateinit var tvTitle: TextView

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
