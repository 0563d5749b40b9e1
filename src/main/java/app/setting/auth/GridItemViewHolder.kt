/*
 * Holds the icon and label views of one settings grid cell; the injection helpers fill the two
 * lateinit fields from their FieldViewId ids.
 */
package app.setting.auth

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R

class GridItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.grid_item_iv_setting)
    lateinit var ivIcon: ImageView
    @FieldViewId(R.id.grid_item_tv_setting)
    lateinit var tvName: TextView

    /**
     * Injection runs in init, so ivIcon and tvName are set before any bind reads them; an unset
     * lateinit field would throw on access.
     */
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
