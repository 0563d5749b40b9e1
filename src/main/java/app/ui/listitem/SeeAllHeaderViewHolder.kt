/*
 * Holds a header row's title and see-all button, both assigned in init by the injection helpers
 * from their @FieldViewId ids. BuddyHeaderItem binds its header name and button state into these
 * two views.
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

class SeeAllHeaderViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    @FieldViewId(R.id.li_tv_header)
    lateinit var tvTitle: TextView

    @FieldViewId(R.id.li_bt_header_see_all)
    lateinit var btnMore: TextView

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }

}
