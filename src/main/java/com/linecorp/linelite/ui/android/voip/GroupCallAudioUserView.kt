/*
 * Renders one participant tile in a group audio call. bindCall switches the tile between an empty
 * coloured placeholder, an active caller and a caller being disconnected. The tile keeps the
 * session it was last bound to and subscribes to that session's event bus. It registers again when
 * attached to a window and unregisters when detached, so the subscription follows the view's
 * lifetime. Call setUserIndex before binding an empty slot, because the index picks the
 * placeholder colour. show and hide only toggle the controls layout, and getStatusText reports the
 * mid currently shown.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.app.module.voip.LiteGroupCallUserUiStatus
import com.linecorp.linelite.ui.android.PostMediaItem
import com.linecorp.linelite.ui.android.annotation.ViewId
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.common.ViewInjector
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.ProfileImageView
import com.linecorp.linelite.ui.android.widget.VideoCallEmojiSpanner
import kotlin.jvm.internal.Ref

class GroupCallAudioUserView(context: Context) : FrameLayout(context), GroupCallListener {

    @ViewId(id = R.id.layout_disconnect_dim)
    lateinit var layoutDisconnect: View

    @ViewId(id = R.id.li_iv_profile_thumb)
    lateinit var ivThumbnail: ProfileImageView

    @ViewId(id = R.id.layout_controls)
    lateinit var layoutControls: View

    @ViewId(id = R.id.li_tv_name)
    lateinit var tvName: LineMidTextView

    /**
     * Slot position, used only to choose the empty-slot colour. The default of 0 falls through to
     * the third colour.
     */
    private var userIndex: Int = 0
    private var callSession: GroupCallSession? = null
    private var eventBus: EventBus? = null
    private var currentMid: String? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_group_call_audio_user, this, true)
        ViewInjector.bindViews(this, this)
    }

    fun setUserIndex(index: Int) {
        userIndex = index
    }

    private fun setCallSession(session: GroupCallSession?) {
        callSession = session
        if (session != null) {
            val bus = session.eventBus
            eventBus = bus
            // When the session is null, the previously stored bus is kept. A session without a bus
            // stores null, so onAttachedToWindow then skips registration.
            if (bus != null) {
                PostMediaItem.registerIfAbsent(bus, this)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores the subscription that onDetachedFromWindow dropped when the view returns to a
        // window.
        eventBus?.let { PostMediaItem.registerIfAbsent(it, this) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventBus?.unregister(this)
    }

    override fun bindCall(user: Ref, callSession: GroupCallSession) {
        when (user.c()) {
            LiteGroupCallUserUiStatus.EMPTY -> {
                setCallSession(callSession)
                // Clearing the mid makes getStatusText return null while the slot is empty.
                currentMid = null

                // Indexes 1 and 2 get their own colours. Index 0, 3 or any other value uses the
                // third colour.
                val bg: Int = when (userIndex) {
                    1 -> UIUtil.getColorRes(R.color.group_call_audio_empty_user01)
                    2 -> UIUtil.getColorRes(R.color.group_call_audio_empty_user02)
                    else -> UIUtil.getColorRes(R.color.group_call_audio_empty_user03)
                }
                setBackgroundColor(bg)
                UIUtil.hideViews(ivThumbnail, layoutControls, layoutDisconnect)
            }

            LiteGroupCallUserUiStatus.CALLING -> {
                // CALLING and DISCONNECTING both require a non-null value from user.b(), which is
                // used as the mid. A null there throws.
                showUser(user.b()!!, callSession)
                UIUtil.hideViews(layoutDisconnect)
            }

            LiteGroupCallUserUiStatus.DISCONNECTING -> {
                showUser(user.b()!!, callSession)
                UIUtil.showViews(layoutDisconnect)
            }

            else -> {
            }
        }
    }

    override fun getStatusText(): String? = currentMid

    override fun show() {
        UIUtil.showViews(layoutControls)
    }

    override fun hide() {
        UIUtil.hideViews(layoutControls)
    }

    private fun showUser(mid: String, callSession: GroupCallSession) {
        setCallSession(callSession)
        currentMid = mid

        UIUtil.showViews(ivThumbnail, layoutControls)
        ivThumbnail.setProfileMid(mid)
        val user = callSession.findUser(mid)
        // If the mid is not found in the session, the span transformer set by an earlier bind
        // stays in place.
        if (user != null) {
            if (user.isAudioOn) {
                tvName.setSpanTransformer(VideoCallEmojiSpanner())
            } else {
                tvName.setSpanTransformer(null)
            }
        }
        tvName.setEllipsizeAt(TextUtils.TruncateAt.END)
        tvName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid)
        // postInvalidate queues the redraw rather than drawing immediately, so this step also
        // works off the main thread.
        tvName.postInvalidate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(callEvent: CallEvent) {
        when (callEvent) {
            else -> {
            }
        }
    }
}
