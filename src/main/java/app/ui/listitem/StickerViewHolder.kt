/*
 * Holds the views of a sticker package grid cell: the package image and a delete icon. The inject
 * calls fill them from the annotated ids, and reading either before that throws.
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
import com.linecorp.linelite.ui.android.widget.StickerPackageImageView

class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.grid_item_iv_sticker_package)
    lateinit var ivPackageView: StickerPackageImageView

    @FieldViewId(R.id.grid_item_iv_sticker_delete)
    lateinit var ivDelete: ImageView

    /**
     * The inject calls must stay in the constructor, because nothing else assigns these lateinit
     * fields.
     */
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
