/*
 * Small round profile thumbnail with an extra overlay view. The constructor inflates its layout
 * into the frame and runs injection, and setMeta passes a member id to the image view.
 */
package app.call.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class GroupCallStatusThumbnailView : FrameLayout {
    @FieldViewId(R.id.iv_profile) lateinit var ivProfile: RoundThumbnailImageView
    @FieldViewId(R.id.iv_profile_more) lateinit var ivMoreLayer: View

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_group_call_status_thumbnail, this, true)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
    }

    /**
     * Call this only after construction has finished, because ivProfile is a lateinit field.
     */
    public fun setMeta(mid: String) {
        ivProfile.setMetadata(mid)
    }

}
