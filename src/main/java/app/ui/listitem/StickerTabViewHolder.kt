/*
 * Holds the tab image, the type image and the frame view of one sticker tab. The injection calls
 * in init assign each one from itemView by its @FieldViewId id.
 */
package app.ui.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.StickerTabImageView
import com.linecorp.linelite.ui.android.widget.StickerTypeImageView

class StickerTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	/**
	 * Each field is lateinit, so any one that injection leaves unset throws on its first read
	 * rather than holding null.
	 */
	init {
		injectViewIds(this, itemView)
		injectClickListeners(this, itemView)
		injectViewIdArrays(this, itemView)
	}

	@FieldViewId(R.id.iv_sticker_tab)
	lateinit var ivTab: StickerTabImageView

	@FieldViewId(R.id.iv_sticker_type)
	lateinit var ivType: StickerTypeImageView

	@FieldViewId(R.id.layout_frame)
	lateinit var view: View

}
