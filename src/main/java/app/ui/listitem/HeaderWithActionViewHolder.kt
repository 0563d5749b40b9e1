/*
 * Holds a header row's title, action button and container views, assigned by the init-block
 * injection calls from their @FieldViewId ids.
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

class HeaderWithActionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    @FieldViewId(R.id.li_tv_header)
    lateinit var tvTitle: TextView

    @FieldViewId(R.id.li_btn_right)
    lateinit var btnAction: TextView

    @FieldViewId(R.id.header_item_container)
    lateinit var container: View

    /**
     * Reading a field that injection left unassigned throws UninitializedPropertyAccessException.
     */
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }

}
