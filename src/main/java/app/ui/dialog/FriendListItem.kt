/*
 * Binds one contact row for a mid. The row shows a thumbnail, a highlighted display name with an
 * optional left icon, and a status message, and both text views are ellipsized at the end. The
 * view fields are marked with FieldViewId and the layout is named by getLayoutId. mid and those
 * fields must be assigned before initViews runs, because that method reads them all without
 * checks.
 */
package app.ui.dialog

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import app.annotations.FieldViewId
import app.main.menu.StringTransformer
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.LineMidTextView.Type
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView
import constant.LiteThemeColor

class FriendListItem : ListItemBase() {

    /**
     * An unset lateinit mid makes initViews throw UninitializedPropertyAccessException.
     */
    lateinit var mid: String
    var showIcon: Boolean = false
    /**
     * A drawable resource used as the name's left icon, but only while showIcon is true.
     */
    var iconRes: Int = 0
    /**
     * Passed to the name view before each bind; the default is an empty string.
     */
    var highlightKeyword: String = ""
    @FieldViewId(R.id.li_iv_profile_thumb)
    lateinit var ivThumbnail: RoundThumbnailImageView

    @FieldViewId(R.id.li_tv_friend_status)
    lateinit var tvStatus: LineMidTextView

    @FieldViewId(R.id.li_tv_friend_name)
    lateinit var tvName: LineMidTextView

    @FieldViewId(R.id.li_checkbox)
    lateinit var checkBox: CheckBox

    override fun initViews(convertView: View) {
        ivThumbnail.setMetadata(mid)
        tvName.setHighlightKeyword(highlightKeyword)
        tvName.bind(Type.CONTACT_DISPLAY_NAME, mid, StringTransformer.IDENTITY)
        // With showIcon false, the name's compound drawables are cleared.
        if (showIcon) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        } else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        tvName.setTextEllipsize(TextUtils.TruncateAt.END)
        tvStatus.bind(Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE, mid, StringTransformer.IDENTITY)
        tvStatus.setTextEllipsize(TextUtils.TruncateAt.END)
        // This item always hides its checkbox.
        UiUtil.hideAll(checkBox)
        // Rebinding a recycled row overwrites this tag, so it always holds the mid of the current
        // item.
        convertView.setTag(R.id.tag_contact_mid, mid)
        LiteThemeColor.FG1.apply(tvName)
        LiteThemeColor.FG2.apply(tvStatus)
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_friend
    }

    companion object {
        /**
         * Entry 0 is 0, which setCompoundDrawablesWithIntrinsicBounds treats as no drawable, so an
         * index into this array can choose one of three icons or none at all.
         */
        val OA_ICONS: IntArray = intArrayOf(
            0,
            R.drawable.list_ic_oa01,
            R.drawable.list_ic_oa02,
            R.drawable.list_ic_oa03
        )
    }
}
