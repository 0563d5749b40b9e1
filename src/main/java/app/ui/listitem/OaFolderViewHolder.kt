/*
 * Holder for the folder row's title text and arrow image, filled by view id through the injection
 * helpers during construction.
 */
package app.ui.listitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R

class OaFolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @FieldViewId(R.id.li_tv_title)
    lateinit var tvName: TextView

    /**
     * Tinted with the secondary foreground theme color by the item's bind.
     */
    @FieldViewId(R.id.li_iv_arrow)
    lateinit var ivArrow: ImageView


    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
