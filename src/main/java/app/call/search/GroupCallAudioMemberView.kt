/*
 * Renders one member slot of a group audio call and keeps the slot subscribed to the session's
 * event bus. bind picks a look from the member's status: a calling member gets thumbnail, name and
 * controls, a disconnecting one also gets a dim overlay, and an empty slot gets a fill colour
 * chosen by index. Setting callSession copies its bus into eventBus, and that setter registers the
 * view. Detaching unregisters the view and attaching registers it again.
 */
package app.call.search

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.annotations.FieldViewId
import app.call.type.GroupCallUser
import com.linecorp.linelite.app.module.voip.LiteGroupCallUserUiStatus
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.main.menu.StringTransformer
import app.main.menu.VideoCamSpan
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.ProfileImageView
import android.view.View

class GroupCallAudioMemberView : FrameLayout, GroupCallUserView {
    /**
     * Slot position, used only to pick the empty-slot colour. Values 1 and 2 get their own
     * colours, and any other value, including the default 0, gets the third.
     */
    var index: Int = 0
    @FieldViewId(R.id.li_iv_profile_thumb) lateinit var ivThumbnail: ProfileImageView
    @FieldViewId(R.id.li_tv_name) lateinit var tvName: LineMidTextView
    @FieldViewId(R.id.layout_controls) lateinit var layoutControls: View
    @FieldViewId(R.id.layout_disconnect_dim) lateinit var layoutDisconnect: View
    /**
     * Member id currently shown. It is null while the slot is empty, and getUserId reports it.
     */
    var mid: String? = null
    /**
     * A non-null session also sets eventBus, which registers this view. A null session leaves the
     * previous bus in place.
     */
    var callSession: GroupCallSession? = null
        set(value) {
            field = value
            if (value != null) {
                eventBus = value.eventBus
            }
        }
    var eventBus: EventBus? = null
        set(value) {
            field = value
            if (value != null) {
                registerListenerIfAbsent(value, this)
            }
        }

    /**
     * The layout is inflated into this frame before injection, so the annotated ids exist inside
     * this view when injection runs.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_group_call_audio_user, this, true)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
    }

    override fun showControls() {
        UiUtil.showAll(layoutControls)
    }

    override fun bind(data: GroupCallUser, callSession: GroupCallSession) {
        // Both active states require a non-null mid and throw otherwise. Only the dim overlay
        // differs between them.
        when (data.status) {
            LiteGroupCallUserUiStatus.CALLING -> {
                bindMember(data.mid!!, callSession)
                UiUtil.hideAll(layoutDisconnect)
            }
            LiteGroupCallUserUiStatus.DISCONNECTING -> {
                bindMember(data.mid!!, callSession)
                UiUtil.showAll(layoutDisconnect)
            }
            LiteGroupCallUserUiStatus.EMPTY -> setEmptyView(callSession)
        }
    }

    override fun hideControls() {
        UiUtil.hideAll(layoutControls)
    }

    /**
     * Storing the session first also registers this view for its events. Thumbnail and controls
     * are shown again because setEmptyView may have hidden them.
     */
    fun bindMember(mid: String, callSession: GroupCallSession) {
        this.callSession = callSession
        this.mid = mid
        UiUtil.showAll(ivThumbnail, layoutControls)
        ivThumbnail.metadata = mid
        val user = callSession.findUser(mid)
        // The decorator is set or cleared on every bind so a reused view does not keep the
        // previous member's decorator. An unknown member leaves the decorator unchanged.
        if (user != null) {
            if (user.isMicMuted()) {
                tvName.textDecorator = VideoCamSpan()
            }
            else {
                tvName.textDecorator = null
            }
        }
        tvName.setTextEllipsize(TextUtils.TruncateAt.END)
        tvName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid, StringTransformer.IDENTITY)
        // The redraw is posted, so it can be requested from any thread.
        tvName.postInvalidate()
    }

    override fun getUserId(): String? {
        return this.mid
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers again after a detach, because detaching unregistered the view.
        eventBus?.let { registerListenerIfAbsent(it, this) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        when (event) {
            CallEvent.GROUP_VIDEO_PAUSE_CHANGE -> {
            }
            else -> {
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventBus?.unregister(this)
    }

    fun setEmptyView(callSession: GroupCallSession) {
        this.callSession = callSession
        this.mid = null
        this.setBackgroundColor(
            when (this.index) {
                1   ->  UiUtil.getColorCompat(R.color.group_call_audio_empty_user01)
                2   ->  UiUtil.getColorCompat(R.color.group_call_audio_empty_user02)
                else -> UiUtil.getColorCompat(R.color.group_call_audio_empty_user03)
            })
        // The dim overlay is hidden as well, so a slot that was disconnecting shows only its fill
        // colour.
        UiUtil.hideAll(ivThumbnail, layoutControls, layoutDisconnect)
    }

}
