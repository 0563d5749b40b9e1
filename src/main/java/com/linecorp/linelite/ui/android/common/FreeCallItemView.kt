/*
 * A list row for starting a free call with a contact. bindView fills the profile image, the name
 * and the status from the mid, wires the voice and video buttons, and tags the row with the mid.
 * onClick then turns a tap into a CallRequestEvent posted on the default EventBus.
 */
package com.linecorp.linelite.ui.android.common

import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import android.view.View
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.ui.android.UiUtil
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class FreeCallItemView(private val mid: String, private val displayName: String?) : BaseListItem(), View.OnClickListener {

    override fun bindView(convertView: View) {
        // Each lookup uses a safe call, so a null result skips only that view's setup.
        UiUtil.findView<RoundThumbnailImageView>(convertView, R.id.li_iv_profile)?.setUserId(mid)
        UiUtil.findView<LineMidTextView>(convertView, R.id.li_tv_name)?.apply {
            // displayName may be null; it is set as the default text before the mid-based text.
            setDefaultText(displayName)
            setMidText(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid)
            setTruncateAt(TextUtils.TruncateAt.END)
        }
        UiUtil.findView<LineMidTextView>(convertView, R.id.li_tv_status)?.apply {
            setMidText(LineMidTextView.Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE, mid)
            setTruncateAt(TextUtils.TruncateAt.END)
        }
        UIUtil.setClickListeners(this, convertView,
                convertView.findViewById(R.id.li_btn_voice_call),
                convertView.findViewById(R.id.li_btn_video_call))
        // The keyed tag stores the mid on the row so it can be read back with getTag using the
        // same id.
        convertView.setTag(R.id.tag_contact_mid, mid)
    }

    override fun onClick(view: View?) {
        // A null view or any id other than the two buttons falls to else and requests an audio
        // call, the same as the voice button.
        when (view?.id) {
            R.id.li_btn_video_call -> EventBus.getDefault().post(CallRequestEvent(CallType.VIDEO, mid))

            R.id.li_btn_voice_call -> EventBus.getDefault().post(CallRequestEvent(CallType.AUDIO, mid))

            else -> EventBus.getDefault().post(CallRequestEvent(CallType.AUDIO, mid))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.list_item_start_free_call
    }
}
