/*
 * Holder for the add-tab row; its init block fills the icon field by view id through the injection
 * helpers at construction.
 */
package app.ui.listitem

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R

class ChatTabAddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Tinted with a foreground color by the item's bind.
     */
    @FieldViewId(R.id.iv_chat_tab_icon)
    lateinit var ivIcon: ImageView


    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
