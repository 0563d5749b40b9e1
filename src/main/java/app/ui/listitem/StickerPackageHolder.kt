/*
 * Holds the views of one sticker package row: its thumbnail, download icon, a validity-date
 * container with its text, and a download progress view, each tied by @FieldViewId to a view id.
 * None of the lateinit fields is assigned in this class, so reading one that nothing has set
 * throws UninitializedPropertyAccessException. The init block hands the holder and its item view
 * to the inject helpers right after the superclass constructor runs.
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
import com.linecorp.linelite.ui.android.widget.StickerPackageDownloadProgressView
import com.linecorp.linelite.ui.android.widget.StickerPackageImageView

class StickerPackageHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.sticker_package_item_iv_thumbnail)
    lateinit var ivStickerPackage: StickerPackageImageView
    @FieldViewId(R.id.sticker_package_item_iv_download)
    lateinit var ivDownload: ImageView
    @FieldViewId(R.id.sticker_package_item_layout_date)
    lateinit var bgValidUntil: View
    @FieldViewId(R.id.sticker_package_item_tv_date)
    lateinit var tvValidUntil: TextView
    @FieldViewId(R.id.sticker_package_item_download_progress)
    lateinit var progress: StickerPackageDownloadProgressView
    init{
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
