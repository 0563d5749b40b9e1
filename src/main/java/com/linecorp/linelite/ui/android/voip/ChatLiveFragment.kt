/*
 * Shows a live group video stream for one chat and keeps its on-screen controls in step with a
 * ChatLiveSession. playLive looks up the session by the targetId argument and subscribes this
 * fragment to the session's event bus. If it runs before the views exist, it sets pendingPlay and
 * onCreateView calls it again. The @Subscribe handlers then refresh the title, viewer counts, play
 * time, speaker icon and stream layout. A terminal status shows a toast where one applies, then
 * detaches the render views, unregisters from the bus and drops the session.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.ThreadMode

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.call.type.GroupCallManager
import app.call.type.TermCallResult
import app.chat.api.ChatTitles
import app.chat.api.formatResource
import app.chat.api.getTerminationDebugString
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.contact.ContactUtil
import app.chat.tabs.DevSetting
import app.res.XLT
import app.rpc.result.ErrorInfo
import app.ui.bitmap.UiUtil
import app.util.DateFormatter

import com.linecorp.andromeda.GroupAndromeda
import com.linecorp.andromeda.core.session.constant.CallTerminationCode
import com.linecorp.andromeda.video.view.AndromedaTextureView
import com.linecorp.andromeda.video.view.AndromedaViewScaleType
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.ChatLiveException
import com.linecorp.linelite.app.module.voip.ChatLiveSession
import com.linecorp.linelite.app.module.voip.ChatLiveStatus
import com.linecorp.linelite.app.module.voip.TermType
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.toggleVisibility

import org.greenrobot.eventbus.Subscribe

class ChatLiveFragment : BaseFragment() {
    private val speakerOnIcon = R.drawable.live_ic_speaker_on
    private val speakerOffIcon = R.drawable.live_ic_speaker_off
    /**
     * Upper bound in pixels for the chat title, worked out once when the fragment is constructed;
     * CALLING_TIMER ellipsizes against this value rather than the TextView's own width.
     */
    private val maxTitleWidth = UiUtil.dipToPxLegacy(168)

    /**
     * These lateinit view fields are filled by injectViewIds in onCreateView, so any access before
     * that, or from a handler that runs before the views exist, throws.
     */
    @FieldViewId(R.id.layout_chat_live) lateinit var layoutChatLive: View
    @FieldViewId(R.id.layout_live_foreground) lateinit var layoutChatLiveForeground: View
    @FieldViewId(R.id.av_chat_live_bg)
    lateinit var avSurfaceBg: AndromedaTextureView
    @FieldViewId(R.id.av_chat_live_fg)
    lateinit var avSurfaceFg: AndromedaTextureView
    @FieldViewId(R.id.layout_controls) lateinit var layoutControls: View
    @FieldViewId(R.id.layout_viewer_count) lateinit var layoutViewerCount: View
    @FieldViewId(R.id.tv_chatlive_name) lateinit var tvLiveName: TextView
    @FieldViewId(R.id.btn_chatlive_speaker) lateinit var btnSpeaker: ImageView
    @FieldViewId(R.id.tv_chatlive_only_viewer_count) lateinit var tvOnlyViewerCount: TextView
    @FieldViewId(R.id.tv_chatlive_viewer_count) lateinit var tvViewerCount: TextView
    @FieldViewId(R.id.tv_chatlive_play_time) lateinit var tvPlayTime: TextView
    @FieldViewId(R.id.tv_chatlive_chat_name) lateinit var tvChatName: ManipulateTextView
    @FieldViewId(R.id.iv_chatlive_cam_off) lateinit var ivCamOff: ImageView
    @FieldViewId(R.id.layout_video_connecting_indicator) lateinit var avVideoConnecting: VideoConnectingAnimation
    @FieldViewId(R.id.tv_debug) lateinit var tvDebug: TextView
    @FieldViewId(R.id.layout_reload) lateinit var layoutReload: View
    @FieldViewId(R.id.tv_reload) lateinit var tvReload: TextView

    /**
     * Deadline for hiding the controls; Long.MAX_VALUE means no deadline is set, so
     * hideControlsTask does nothing until hideControlsAfter sets one.
     */
    private var hideAtMillis = Long.MAX_VALUE
    /**
     * The same runnable is posted on every hideControlsAfter call, and earlier postings are not
     * cancelled. A posting that fires before the latest deadline therefore does nothing. Example:
     * a call at t=0 with 2800 sets the deadline to 2800, and a second call at t=2000 moves it to
     * 4800. The run at 2800 sees 4800 > 2800 and skips, and the run at 4800 hides the controls.
     */
    private val hideControlsTask = object : Runnable {
        override fun run() {
            // Hiding the controls also shows the viewer-count strip, so exactly one of the two is
            // visible once the deadline passes.
            if (hideAtMillis <= System.currentTimeMillis()) {
                UiUtil.setVisibilityAll(View.INVISIBLE, layoutControls)
                UiUtil.setVisibilityAll(View.VISIBLE, layoutViewerCount)
            }
        }

    }

    @MethodViewIds(R.id.btn_chatlive_disconnect)
    fun onClickChatLiveDisconnect() {
        // Does nothing when no session is attached.
        session?.hangUp()
    }

    @MethodViewIds(R.id.layout_reload)
    fun onClickReload() {
        // Asks the session's akari to turn remote video back on; layoutReload is only shown by
        // updateStreamState, depending on the caster's video state.
        session?.akari?.enableRemoteVideo()
    }

    @MethodViewIds(R.id.btn_chatlive_speaker)
    fun onClickSpeaker() {
        session?.akari?.let {
            // Flips the recording flag from its current isRecording value, then posts
            // LIVE_SOUND_CHANGED so onCallEvent redraws the button through updateSpeakerIcon.
            it.akari.setRecording(!it.isRecording)
            session?.postEvent(CallEvent.LIVE_SOUND_CHANGED)
        }
        // Pressing the button restarts the auto-hide window, so the controls stay up for 2800 ms
        // after the last press.
        hideControlsAfter(2800)
    }

    /**
     * Tapping the live area toggles the controls and shows the viewer-count strip only while the
     * controls are hidden. Taps are ignored while no session is attached.
     */
    private val controlsClickListener = View.OnClickListener {
        if (session != null) {
            layoutControls.toggleVisibility()
            if (layoutControls.visibility == View.VISIBLE) {
                hideControlsAfter(2800)
                UiUtil.setVisibilityAll(View.INVISIBLE, layoutViewerCount)
            } else {
                UiUtil.setVisibilityAll(View.VISIBLE, layoutViewerCount)
            }
        }
    }


    /**
     * Moves the deadline forward and posts the check; the deadline is read when the task runs, so
     * the most recent call decides when the controls hide.
     */
    private fun hideControlsAfter(timeout: Long) {
        hideAtMillis = System.currentTimeMillis() + timeout
        UiUtil.runOnMainThreadDelayed(hideControlsTask, timeout)
    }

    // ---- define session
    lateinit var targetId: String

    /**
     * Non-null only from a successful playLive until a terminal status or onDestroyView clears it;
     * every handler reads it through safe calls.
     */
    private var session: ChatLiveSession? = null
    /**
     * Set when playLive is called too early; onCreateView checks it, and teardown resets it.
     */
    private var pendingPlay = false

    fun playLive() {
        // Views or the target may not be ready yet; play once the view is created
        if (!::targetId.isInitialized || !::layoutChatLive.isInitialized || !::layoutControls.isInitialized) {
            // Returning here leaves the session untouched; the deferred call happens in
            // onCreateView once the views are injected.
            pendingPlay = true
            return
        }

        // If no session exists for targetId, or it is not a ChatLiveSession, playLive returns
        // without showing anything, and pendingPlay keeps its current value.
        session = (GroupCallManager.getSession(targetId) as? ChatLiveSession)
                ?: return
        // Registering with the session's bus is what lets the @Subscribe methods below receive
        // call and status events.
        registerListenerIfAbsent(session?.eventBus, this@ChatLiveFragment)


        showChatLiveViews()

        // The reload prompt starts hidden, and the controls get a longer first window of 3600 ms.
        UiUtil.hideAll(layoutReload)
        hideControlsAfter(3600)
    }

    private fun showChatLiveViews() {
        UiUtil.showAll(layoutChatLive, layoutControls)
        UiUtil.setVisibilityAll(View.INVISIBLE, layoutViewerCount)
    }

    /**
     * Back navigation while the live layout is visible hangs up and reports the pop as handled;
     * otherwise it returns false.
     */
    override fun canPop(): Boolean {
        return if (layoutChatLive.visibility == View.VISIBLE) {
            session?.hangUp()
            true
        } else {
            false
        }
    }
    override fun onResult(data: Any) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the arguments lack a "targetId" string, so the fragment must be created
        // with one.
        targetId = arguments.getString("targetId")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_chatlive, container, false)
        injectViewIds(this, contentView)
        injectClickListeners(this, contentView)
        injectViewIdArrays(this, contentView)
        // Taps on the whole live layout go to controlsClickListener; it never reads its view
        // argument, so null is passed.
        layoutChatLive.setOnClickListener { controlsClickListener.onClick(null) }
        avSurfaceFg.setScaleType(AndromedaViewScaleType.CenterCrop)
        tvReload.setText(XLT.get(243))

        // Finishes a playLive that came in before the views existed.
        if (pendingPlay) {
            playLive()
        }

        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the teardown in onChatLiveStatusEvent, so a recreated view starts with no
        // session and no pending play.
        session?.eventBus?.unregister(this@ChatLiveFragment)
        session = null
        pendingPlay = false
    }

    /**
     * Reads the caster's stream info and user state from the session's akari and updates the views
     * from them; each block does nothing when its lookup returns null.
     */
    fun updateStreamState() {
        session?.let { session ->
            session.akari.let { akari ->
                val uid = akari.casterId
                akari.akari.getPeerStreamInfo(uid)?.let { stream ->
                    if (stream.width > stream.height) {
                        UiUtil.hideAll(layoutChatLiveForeground)
                    } else {
                        UiUtil.showAll(layoutChatLiveForeground)
                    }
                }
            }
        }
        session?.let { session ->
            session.akari.let { akari ->
                val uid = akari.casterId
                akari.akari.getUser(uid)?.let { user ->
                    if (user.isSpeaking) {
                        UiUtil.showAll(ivCamOff)
                    } else {
                        UiUtil.hideAll(ivCamOff)
                    }

                    // The connecting animation runs only while the caster's video is BUFFERING and
                    // stops for every other state.
                    if (user.videoState == GroupAndromeda.User.VideoState.BUFFERING) {
                        avVideoConnecting.startAnimation()
                    } else {
                        avVideoConnecting.stopAnimation()
                    }

                    if (user.videoState == GroupAndromeda.User.VideoState.AVAILABLE) {
                        UiUtil.showAll(layoutReload)
                    } else {
                        UiUtil.hideAll(layoutReload)
                    }

                    // The debug overlay is written only when the developer setting is on;
                    // otherwise tvDebug keeps whatever text it last had.
                    if (DevSetting.ENABLE_VOIP_DEBUG.get()) {
                        StringBuilder().apply {
                            append("videoState=").append(user.videoState).append('\n')
                            append("paused=").append(user.isSpeaking).append('\n')
                            append("hasVideoFrame=").append(user.isVideoEnabled).append('\n')
                        }.let {
                            tvDebug.text = it
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallButtonEvent(event: CallButtonEvent) {
        // Only the constant at ordinal 1 hangs up; every other button event is ignored here.
        if (event.ordinal == 1) {
            session?.hangUp()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        when (event) {
            // Each timer tick refreshes every label, the speaker icon and the stream state.
            CallEvent.CALLING_TIMER -> {
                session?.let { session ->
                    tvLiveName.text = formatResource(156, ContactUtil.getUserNameOrUnknown(session.akari.casterId))
                    // The count shown is one fewer than the size of the users list, so 5 users
                    // show "4" and an empty list would show "-1".
                    tvViewerCount.text = (session.akari.users.size - 1).toString()
                    tvPlayTime.text = DateFormatter.formatDurationSeconds(session.callDuration).toString()
                    tvOnlyViewerCount.text = (session.akari.users.size - 1).toString()

                    var title: CharSequence = ChatTitles.getChatTitle(session.targetId)
                    var availableWidth = maxTitleWidth
                    // The title is measured only once the view has been laid out; before that,
                    // width 0 skips measuring and the title is set as it is.
                    if (tvChatName.width > 0) {
                        val paint = tvChatName.paint
                        if (title is SpannableStringBuilder) {
                            // This loop only logs exclusive drawable spans and their drawable
                            // widths; it does not change the title.
                            for (span in title.getSpans(0, title.length, DynamicDrawableSpan::class.java)) {
                                if (Spannable.SPAN_EXCLUSIVE_EXCLUSIVE == title.getSpanFlags(span)) {
                                    LOG.d("XXX ${title.getSpanStart(span)}-${title.getSpanEnd(span)} width=${span.drawable.bounds.width()}")
                                }
                            }
                        }
                        // The width is the sum of the per-character advances from the view's
                        // paint. Example: if those advances sum to 300 px and availableWidth is
                        // 252 px, the title is cut with an end ellipsis to fit 252 px.
                        val widths = FloatArray(title.length)
                        paint.getTextWidths(title, 0, title.length, widths)
                        val titleWidth = widths.sum().toInt()
                        if (titleWidth > availableWidth) {
                            title = TextUtils.ellipsize(title, paint, availableWidth.toFloat(), TextUtils.TruncateAt.END)
                        }
                    }
                    tvChatName.setDefaultManipulatedText(title)
                    updateSpeakerIcon()
                    updateStreamState()
                }
            }
            // Both stream-info and pause changes only need the stream state redrawn.
            CallEvent.PEER_VIDEO_STREAM_INFO_CHANGED -> updateStreamState()
            CallEvent.GROUP_VIDEO_PAUSE_CHANGE -> updateStreamState()
            CallEvent.LIVE_SOUND_CHANGED -> updateSpeakerIcon()
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatLiveStatusEvent(event: ChatLiveStatus) {
         when (event) {
            // Joining or waiting for the first frame shows the views, starts the connecting
            // animation and attaches both surfaces, background and foreground, to the session.
            ChatLiveStatus.READY_FOR_JOIN, ChatLiveStatus.WAIT_FOR_FIRST_FRAME -> {
                showChatLiveViews()
                hideControlsAfter(3600)
                avVideoConnecting.startAnimation()
                session?.attachRenderView(avSurfaceBg)
                session?.attachRenderView(avSurfaceFg)
            }
            // Same as above, except that the connecting animation stops because frames are
            // arriving.
            ChatLiveStatus.ONGOING -> {
                showChatLiveViews()
                hideControlsAfter(3600)
                avVideoConnecting.stopAnimation()
                session?.attachRenderView(avSurfaceBg)
                session?.attachRenderView(avSurfaceFg)
            }
            else -> {
                // Any other status is handled as terminal. COMPLETE and EXCEPTION may show a toast
                // first, then every such status falls through to the shared teardown below.
                when (event) {
                    ChatLiveStatus.COMPLETE -> {
                        // If session is null, code is null, and termCallResultFor(null) gives
                        // IGNORE. The debug string is added to the message before the type is
                        // checked, but IGNORE shows nothing.
                        session?.terminationCode.let { code ->
                            val result = termCallResultFor(code).apply { message += code.getTerminationDebugString() }
                            when (result.termType) {
                                TermType.IGNORE -> {
                                }
                                TermType.HANDLE_COMMON_ERROR, TermType.PROCESS_REQUIRED_WITH_CALLEE_NAME -> {
                                    UiUtil.toastAsync(result.message)
                                }
                                TermType.PROCESS_REQUIRED -> {
                                    UiUtil.toastAsync(result.message)
                                }
                            }
                        }
                    }
                    ChatLiveStatus.EXCEPTION -> {
                        session?.let { session ->
                            session.exception?.let { exception ->
                                when (exception) {
                                    is ErrorInfo -> {
                                        val errorCode = exception.errorCode
                                        // An ErrorInfo without an error code shows its own
                                        // message; with a code, the ordinal picks a translated
                                        // string, and unlisted ordinals fall back to the exception
                                        // message.
                                        if (errorCode == null) {
                                            UiUtil.toastAsync(exception.message)
                                        } else {
                                            // Messages grouped by error code ordinal
                                            when (errorCode.ordinal) {
                                                0, 3, 7 -> UiUtil.toastAsync(XLT.get(154))
                                                8, 20 -> UiUtil.toastAsync(XLT.get(271))
                                                12 -> UiUtil.toastAsync(XLT.get(537))
                                                32 -> UiUtil.toastAsync(XLT.get(39))
                                                else -> UiUtil.toastAsync(exception.message)
                                            }
                                        }
                                    }
                                    is ChatLiveException -> {
                                        // Only HOST_IS_ME produces a toast; other
                                        // ChatLiveException codes end the live view silently.
                                        when (exception.code) {
                                            ChatLiveException.Code.HOST_IS_ME -> UiUtil.toastAsync(XLT.get(659))
                                        }
                                    }
                                    else -> {
                                        UiUtil.toastAsync(exception.message)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
                // Teardown runs after any message: it hides the layout, stops the animation,
                // detaches both surfaces, unregisters, and clears the session and pendingPlay, so
                // later events find no session.
                UiUtil.hideAll(layoutChatLive)
                avVideoConnecting.stopAnimation()
                session?.detachRenderView(avSurfaceBg)
                session?.detachRenderView(avSurfaceFg)
                session?.eventBus?.unregister(this@ChatLiveFragment)
                session = null
                pendingPlay = false
            }
        }
    }

    /**
     * Maps a termination code's ordinal to a TermType and a message. A null code and any ordinal
     * not listed give IGNORE with an empty message. Example: ordinal 50 gives PROCESS_REQUIRED
     * with formatResource(155, "500").
     */
    private fun termCallResultFor(code: CallTerminationCode?): TermCallResult {
        // Messages grouped by termination code ordinal
        return when (code?.ordinal) {
            null -> TermCallResult(TermType.IGNORE, "")
            16, 30, 37, 40 -> {
                TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(653))
            }

            29, 33, 35, 48, 49, 59, 61, 62, 65, 66 -> {
                TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(657))
            }

            25 -> {
                TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(18))
            }

            26 -> {
                TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(15))
            }

            32 -> {
                TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(646))
            }

            43 -> {
                TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(17))
            }

            50 -> {
                TermCallResult(TermType.PROCESS_REQUIRED, formatResource(155, "500"))
            }

            55 -> {
                TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(659))
            }

            81 -> {
                TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(272))
            }

            82 -> {
                TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(271))
            }

            83 -> {
                TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(153))
            }

            else -> {
                TermCallResult(TermType.IGNORE, "")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // When returning to the foreground, the live layout is hidden if the session has already
        // completed or recorded an exception; the session itself is kept.
        session?.let { session ->
            if (session.status == ChatLiveStatus.COMPLETE) {
                UiUtil.hideAll(layoutChatLive)
            } else if (session.exception != null) {
                UiUtil.hideAll(layoutChatLive)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the fragment always hangs up the attached session, but the reference is not
        // cleared here; that happens once a terminal status arrives or in onDestroyView.
        session?.hangUp()
    }

    fun updateSpeakerIcon() {
        // Comparing with true treats a null session or akari as not recording, so the speaker-on
        // icon shows; while recording, the speaker-off icon shows.
        btnSpeaker.setImageResource(if (true == session?.akari?.isRecording) {
            speakerOffIcon
        } else {
            speakerOnIcon
        })
    }
}
