/*
 * List row for one call member. initViews fills the thumbnail, name and status message from the
 * mid and session set beforehand, shows a marker when the member's mic is muted, and tags the row
 * view with the mid.
 */
package app.call.search

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import app.annotations.FieldViewId
import app.main.menu.StringTransformer
import app.ui.bitmap.UiUtil
import app.ui.dialog.ListItemBase
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class GroupCallMemberItem : ListItemBase() {
    @FieldViewId(R.id.li_iv_profile_thumb) lateinit var ivThumbnail: RoundThumbnailImageView
    @FieldViewId(R.id.li_iv_video) lateinit var ivVideo: RelativeLayout
    @FieldViewId(R.id.li_tv_friend_name) lateinit var tvName: LineMidTextView
    @FieldViewId(R.id.li_tv_friend_status) lateinit var tvStatus: LineMidTextView
    lateinit var mid: String
    var callSession: GroupCallSession? = null

    override fun getLayoutId(): Int {
        return R.layout.list_item_group_call_member
    }

    /**
     * mid must be assigned before this runs, or reading the lateinit property throws. callSession
     * may be null, and then the marker is hidden.
     */
    override fun initViews(view: View) {
        ivThumbnail.setMetadata(mid)
        tvName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid, StringTransformer.IDENTITY)
        tvName.setTextEllipsize(TextUtils.TruncateAt.END)
        tvStatus.bind(LineMidTextView.Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE, mid, StringTransformer.IDENTITY)
        tvStatus.setTextEllipsize(TextUtils.TruncateAt.END)
        val user = callSession?.findUser(mid)
        if (user != null && user.isMicMuted()) {
            UiUtil.showAll(ivVideo)
        }
        else {
            UiUtil.hideAll(ivVideo)
        }
        // Stores the mid on the row view, so code that holds only the view can read the member id.
        view.setTag(R.id.tag_contact_mid, mid)
    }

}
