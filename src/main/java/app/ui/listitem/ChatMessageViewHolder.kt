/*
 * Holds the user name, message, time and profile image views of one chat message row. The three
 * inject calls in init assign each field by matching its @FieldViewId annotation to a view in
 * itemView.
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
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class ChatMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	/**
	 * The lateinit fields below have no initializers, so nothing that runs after this block can
	 * overwrite what injection assigns. A field that injection misses throws when it is first
	 * read.
	 */
	init {
		injectViewIds(this, itemView)
		injectClickListeners(this, itemView)
		injectViewIdArrays(this, itemView)
	}

	@FieldViewId(R.id.li_tv_username)
	lateinit var tvUserName: LineMidTextView

	@FieldViewId(R.id.li_tv_message)
	lateinit var tvMessage: ManipulateTextView

	@FieldViewId(R.id.li_tv_time)
	lateinit var tvTime: TextView

	@FieldViewId(R.id.li_iv_profile)
	lateinit var ivProfile: RoundThumbnailImageView
}
