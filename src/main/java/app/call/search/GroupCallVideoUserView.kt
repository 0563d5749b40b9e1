/*
 * Shows one group-call participant as a FrameLayout tile, either as live video on an
 * AndromedaTextureView or as a profile thumbnail with a name. bind picks the path from the user's
 * UI status. CALLING and DISCONNECTING go to updateUser, which compares the new mid and video
 * availability with the stored mid and lastVideoAvailable to decide whether to start the local
 * preview, stop the previous remote stream or show remote video. EMPTY clears the tile and paints
 * a colour chosen by index. The click listeners read index, mid and callSession from this view and
 * post them on the session's event bus.
 */
package app.call.search

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.linecorp.andromeda.GroupAndromeda
import com.linecorp.andromeda.video.view.AndromedaTextureView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.app.module.voip.GroupCallStatus
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.ProfileImageView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView
import app.annotations.FieldViewId
import app.call.type.GroupCallUser
import com.linecorp.linelite.app.module.voip.LiteGroupCallUserUiStatus
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.contact.ContactUtil
import app.chat.tabs.DevSetting
import app.core.AppRuntime
import app.main.menu.StringTransformer
import app.ui.bitmap.UiUtil

/**
 * Video user view for group call screen.
 *
 */
class GroupCallVideoUserView : FrameLayout, GroupCallUserView {

    /**
     * Shown and hidden only through showControls and hideControls.
     */
    @FieldViewId(R.id.layout_controls)
    lateinit var layoutControls: View
    @FieldViewId(R.id.layout_disconnect_dim)
    lateinit var layoutDisconnect: View
    @FieldViewId(R.id.li_iv_profile_thumb_bg)
    lateinit var ivProfileBg: ProfileImageView
    @FieldViewId(R.id.li_iv_profile_thumb_fg)
    lateinit var ivProfileFg: RoundThumbnailImageView
    @FieldViewId(R.id.li_tv_name)
    lateinit var tvName: LineMidTextView
    @FieldViewId(R.id.av_surface)
    lateinit var avSurface: AndromedaTextureView
    @FieldViewId(R.id.tv_debug)
    lateinit var tvDebug: TextView

    /**
     * Picks the empty-tile background in setEmptyView, where 1 and 2 have their own colours and
     * any other value gets the third. The long-click listener also posts this value.
     */
    var index: Int = 0
    /**
     * Null before the first update and after setEmptyView. updateUser compares against it to
     * detect a change of user, and onDetachedFromWindow uses it to decide what to stop.
     */
    var mid: String? = null
    /**
     * Holds user.isVideoAvailable from the previous update; a false here forces the third argument of
     * showRemoteVideo to true.
     */
    var lastVideoAvailable = false

    /**
     * Stays null until the first bind, so clicks before then post nothing.
     */
    var callSession: GroupCallSession? = null

    /**
     * Constructor of the view.
     *
     * @param context The context.
     */
    constructor(context: Context) : super(context) {
        // The layout is inflated before injectViewIds because the annotated lateinit fields refer
        // to ids inside this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_group_call_video_user, this, true)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
        setOnClickListener(VideoClickListener(this))
        setOnLongClickListener(VideoLongClickListener(this))
    }

    /**
     * Update video view with user profile.
     *
     * @param mid  User's mid.
     * @param callSession The GroupCallSession.
     */
    fun updateUser(mid: String, callSession: GroupCallSession) {
        // The previous mid and availability are captured before the fields are overwritten,
        // because the start and stop decisions below depend on them.
        val prevMid = this.mid
        val midChanged = prevMid != mid

        val prevVideoAvailable = lastVideoAvailable

        this.callSession = callSession
        this.mid = mid

        // The profile views and name are made visible first, and the branches below may hide them
        // again.
        UiUtil.showAll(ivProfileBg, ivProfileFg, tvName)

        ivProfileBg.metadata = mid
        ivProfileFg.setMetadata(mid)
        tvName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid, StringTransformer.IDENTITY)
        tvName.setTextEllipsize(TextUtils.TruncateAt.END)
        tvName.postInvalidate()

        // If the session has no user for this mid, only the profile and name are shown, and the
        // video state and lastVideoAvailable are left unchanged.
        val user = callSession.findUser(mid)
        if (user != null) {
            // This is stored now so the next update compares against this one.
            lastVideoAvailable = user.isVideoAvailable
            if (DevSetting.ENABLE_VOIP_DEBUG.get()) {
                val debugInfo = StringBuilder()
                    .appendLine("videoState=" + user.videoState)
                    .appendLine("available=" + user.isVideoAvailable)
                    .appendLine("paused=" + user.isVideoPaused)
                    .appendLine("hasVideoFrame=" + user.hasVideoFrame())
                    .appendLine("videoResolution=" + user.resolution)
                tvDebug.text = debugInfo
            }

            // For the local user, the preview starts only when the mid changed, so rebinding the
            // same user does not start it again.
            if (AppRuntime.lineAccountInfo.mid == mid) {
                if (midChanged) {
                    callSession.startLocalPreview(avSurface)
                }
                if (callSession.isVideoPaused) {
                    UiUtil.showAll(ivProfileBg, ivProfileFg)
                    UiUtil.hideAll(avSurface)
                } else {
                    UiUtil.alternateVisibility(avSurface)
                    UiUtil.hideAll(ivProfileBg, ivProfileFg)
                }
            } else {
                // When the tile switches to another user, the old user's stream on this surface is
                // stopped first. A null prevMid means the tile was empty, so there is nothing to
                // stop.
                if (midChanged && prevMid != null) {
                    LOG.log(
                        LOG.LEVEL.DEBUG,
                        "callSession.detachPeerVideo() "
                            + prevMid + " "
                            + ContactUtil.getUserNameOrUnknown(prevMid)
                    )
                    callSession.stopRemoteVideo(prevMid, avSurface)
                }
                if (user.isVideoAvailable) {
                    // The third argument is true when the user changed or the previous user.isVideoAvailable
                    // was false. For example, same mid with false before and true now gives true.
                    callSession.showRemoteVideo(mid, avSurface, midChanged || !prevVideoAvailable)
                    LOG.log(
                        LOG.LEVEL.DEBUG,
                        "callSession.attachPeerVideo() "
                            + mid + " "
                            + ContactUtil.getUserNameOrUnknown(mid)
                            + " videoPause=" + user.isVideoPaused
                            + " hasVideoFrame=" + user.hasVideoFrame()
                    )

                    // The surface is shown only when the state is PLAYING and a frame exists. Any
                    // other case shows the thumbnail instead.
                    if (GroupAndromeda.User.VideoState.PLAYING == user.videoState && user.hasVideoFrame()) {
                        UiUtil.showAll(avSurface)
                        UiUtil.hideAll(ivProfileBg, ivProfileFg)
                    } else {
                        UiUtil.showAll(ivProfileBg, ivProfileFg)
                        UiUtil.hideAll(avSurface)
                    }

                    // In the AVAILABLE state during an ONGOING session, showRemoteVideo is called
                    // a second time with true, whatever the earlier argument was.
                    if (GroupAndromeda.User.VideoState.AVAILABLE == user.videoState && null != this.callSession && GroupCallStatus.ONGOING == this.callSession?.status) {
                        this.callSession?.showRemoteVideo(this.mid!!, avSurface, true)
                    }
                } else {
                    LOG.log(
                        LOG.LEVEL.DEBUG,
                        "callSession.detachPeerVideo() "
                            + mid + " "
                            + ContactUtil.getUserNameOrUnknown(mid)
                    )
                    // When video is not available, the stream for this same mid is stopped and the
                    // tile falls back to the profile views.
                    callSession.stopRemoteVideo(mid, avSurface)
                    UiUtil.showAll(ivProfileBg, ivProfileFg)
                    UiUtil.hideAll(avSurface)
                }
            }
        }
    }

    /**
     * Bind the user data in the group call video view.
     *
     * @param user The group call user.
     * @param callSession The group call session.
     */
    override fun bind(user: GroupCallUser, callSession: GroupCallSession) {
        // CALLING and DISCONNECTING both require a non-null user.mid, and they differ only in the
        // disconnect dim, which is hidden for CALLING and shown for DISCONNECTING.
        when (user.status) {
            LiteGroupCallUserUiStatus.CALLING -> {
                updateUser(user.mid!!, callSession)
                UiUtil.hideAll(layoutDisconnect)
            }
            LiteGroupCallUserUiStatus.DISCONNECTING -> {
                updateUser(user.mid!!, callSession)
                UiUtil.showAll(layoutDisconnect)
            }
            LiteGroupCallUserUiStatus.EMPTY -> setEmptyView(callSession)
        }
    }

    /**
     * Set an empty view with no video rendering.
     *
     * @param callSession The group call session.
     */
    private fun setEmptyView(callSession: GroupCallSession) {
        this.callSession = callSession

        // The stream of the user still held is stopped before the mid is forgotten.
        val mid = this.mid
        if (mid != null) {
            LOG.log(LOG.LEVEL.DEBUG, "callSession.detachPeerVideo() $mid ${ContactUtil.getUserNameOrUnknown(mid)}")
            callSession.stopRemoteVideo(mid, avSurface)
        }
        // Resetting both fields makes the next updateUser see midChanged as true and
        // prevVideoAvailable as false, so its showRemoteVideo call receives true.
        lastVideoAvailable = false
        this.mid = null

        // For example, index 2 gives group_call_video_empty_user02, while index 0 or 5 gives
        // user03.
        this.setBackgroundColor(
            when (index) {
                1 -> UiUtil.getColorCompat(R.color.group_call_video_empty_user01)
                2 -> UiUtil.getColorCompat(R.color.group_call_video_empty_user02)
                else -> UiUtil.getColorCompat(R.color.group_call_video_empty_user03)
            }
        )

        UiUtil.hideAll(
            ivProfileBg, ivProfileFg,
            avSurface, tvName, layoutDisconnect
        )

        // The debug text is cleared because updateUser only rewrites it when VoIP debugging is
        // enabled.
        tvDebug.text = ""
    }

    /**
     * Show the controls on this view.
     */
    override fun showControls() {
        UiUtil.showAll(layoutControls)
    }

    /**
     * Hide the controls on this view.
     */
    override fun hideControls() {
        UiUtil.hideAll(layoutControls)
    }


    /**
     * Returns null for an empty tile or one that was never bound.
     */
    override fun getUserId(): String? {
        return mid
    }

    /**
     * Unbind the contents of this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Nothing is done for a tile that was never bound or is empty.
        if (null != this.callSession && null != mid) {
            if (AppRuntime.lineAccountInfo.mid == this.mid) {
                // For the local user, the session's delegate is given the surface's render view as
                // the remote sink, rather than a stream being stopped.
                this.callSession!!.herschel.delegate.setRemoteSink(avSurface.renderView)
            } else {
                this.callSession!!.stopRemoteVideo(mid!!, avSurface)
            }
        }
    }
}
