/*
 * Holds the thumbnail, group name and checkbox views of a group row; each field names its view id
 * in @FieldViewId, and the init block passes this holder and its itemView to the three inject
 * helpers.
 */
package app.ui.listitem

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class GroupListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	/**
	 * Each lateinit field below must be set by injection before use, or access throws.
	 */
	init {
		// The init block sits above the field declarations, which does no harm here: lateinit
		// fields have no initializer that could run later and overwrite what injection set.
		injectViewIds(this, itemView)
		injectClickListeners(this, itemView)
		injectViewIdArrays(this, itemView)
	}

	@FieldViewId(R.id.li_iv_profile_thumb)
	lateinit var ivThumbnail: RoundThumbnailImageView

	@FieldViewId(R.id.li_tv_group_name)
	lateinit var tvGroupName: ManipulateTextView

	@FieldViewId(R.id.li_checkbox)
	lateinit var checkbox: CheckBox
}
