/*
 * Row view holder for a local thumbnail, whose views are filled in by annotation-driven injection
 * at construction.
 */
package app.image

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LocalThumbnailImageView

class LocalThumbnailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Marked with the thumbnail view id; lateinit, so it must be assigned before bind reads it.
     */
    @FieldViewId(R.id.li_iv_thumbnail)
    lateinit var ivDefault: LocalThumbnailImageView

    /**
     * Injection runs in the constructor, so fields are set before any bind.
     */
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
