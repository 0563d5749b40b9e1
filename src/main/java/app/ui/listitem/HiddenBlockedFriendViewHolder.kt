/*
 * Holds the profile thumbnail, the name and status texts and the action button of a friend row.
 * The init block passes this holder and its itemView to the inject helpers, which fill each field
 * from the id in its @FieldViewId annotation.
 */
package app.ui.listitem

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class HiddenBlockedFriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	/**
	 * The lateinit fields stay unset until injection fills them, and reading them earlier throws.
	 */
	init {
		// The helpers run in the constructor, so injection is done before the new holder is handed
		// to its creator.
		injectViewIds(this, itemView)
		injectClickListeners(this, itemView)
		injectViewIdArrays(this, itemView)
	}

	@FieldViewId(R.id.li_iv_profile_thumb)
	lateinit var ivProfile: RoundThumbnailImageView

	@FieldViewId(R.id.li_tv_friend_name)
	lateinit var tvName: LineMidTextView

	@FieldViewId(R.id.li_tv_friend_status)
	lateinit var tvStatus: LineMidTextView

	@FieldViewId(R.id.li_button_check_friend)
	lateinit var btnAction: Button

}
