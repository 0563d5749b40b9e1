/*
 * A recent-call row. bindView shows the contact's picture and name from the mid, with the name in
 * the given text color. It also shows the call-status icon from callStatusRes and the call time
 * formatted as a date, wires the voice and video buttons, and tags the row with the mid. onClick
 * posts a CallRequestEvent on the default EventBus.
 */
package com.linecorp.linelite.ui.android.common

import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.util.DateUtils
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.ui.android.UiUtil
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView
import java.util.Date

class FreeCallRecentItemView(private val mid: String, private val textColor: Int, private val callTime: Long, private val callStatusRes: Int) : BaseListItem(), View.OnClickListener {

    override fun bindView(convertView: View) {
        UiUtil.findView<RoundThumbnailImageView>(convertView, R.id.li_iv_profile)?.setUserId(mid)
        UiUtil.findView<LineMidTextView>(convertView, R.id.li_tv_name)?.apply {
            setTextColor(textColor)
            setMidText(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid)
            setTruncateAt(TextUtils.TruncateAt.END)
        }
        UiUtil.findView<ImageView>(convertView, R.id.li_iv_call_status)?.apply {
            // callStatusRes goes straight to setImageResource, so it must be a drawable resource
            // id.
            setImageResource(callStatusRes)
        }
        UiUtil.findView<TextView>(convertView, R.id.li_tv_call_time)?.apply {
            // callTime is read as epoch milliseconds, because that is what Date(Long) expects.
            text = DateUtils.formatDate(Date(callTime))
        }
        UIUtil.setClickListeners(this, convertView,
                convertView.findViewById(R.id.li_btn_voice_call),
                convertView.findViewById(R.id.li_btn_video_call))
        // The keyed tag stores the mid on the row so it can be read back with the same id.
        convertView.setTag(R.id.tag_contact_mid, mid)
    }

    override fun onClick(view: View?) {
        // Any view other than the video button, including null, posts an AUDIO request.
        when (view?.id) {
            R.id.li_btn_video_call -> EventBus.getDefault().post(CallRequestEvent(CallType.VIDEO, mid))

            R.id.li_btn_voice_call -> EventBus.getDefault().post(CallRequestEvent(CallType.AUDIO, mid))

            else -> EventBus.getDefault().post(CallRequestEvent(CallType.AUDIO, mid))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.list_item_start_free_call_recent
    }
}
