/*
 * Shows a preview before the user joins a group call opened from a URL. onCreateView reads the
 * call id from the arguments, takes the current session from GroupCallManager, registers on the
 * session's event bus and starts a local camera preview if permission is granted.
 * onActivityCreated then fetches the call title through GroupCallUrlInfoTask. Both join buttons
 * open a confirmation dialog, and its OK action sets the video pause state, asks for permissions
 * and runs JoinGroupCallTask, whose result is passed to GroupCallManager.startUrlGroupCall.
 * onDestroyView unregisters from the bus, and the button row switches orientation by the measured
 * content width.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.ThreadMode
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.call.search.DialogActionClickListener
import app.call.search.DialogDismissClickListener
import app.call.search.PreviewFragmentRunnable
import app.call.type.GroupCallManager
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.api.isErrorCode
import app.chat.contact.ContactUtil
import app.core.AppRuntime
import app.res.Localization
import app.rpc.result.ErrorCode
import app.server.config.ServerConfigLimits
import app.ui.bitmap.UiUtil
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.GroupCallUrlInfoTask
import app.viewmodel.task.JoinGroupCallTask
import com.linecorp.andromeda.video.view.AndromedaTextureView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.ui.android.common.LitePermissionTool
import com.linecorp.linelite.ui.android.widget.ProfileImageView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView
import constant.LiteThemeButton
import constant.LiteThemeColor
import org.greenrobot.eventbus.Subscribe

class UrlGroupCallPreviewFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView from the "callId" argument, so reading it before that, or
     * after onCreateView returned early, throws.
     */
    lateinit var callId: String

    /**
     * Taken from the registry when the fragment is constructed; its taskExecutor runs both the URL
     * info task and the join task.
     */
    val viewModel = ViewModelRegistry.instance.getViewModel(UrlGroupCallViewModel::class.java)

    @FieldViewId(R.id.av_surface_my)
    private lateinit var avMySurface: AndromedaTextureView

    @FieldViewId(R.id.iv_video_call_my_profile)
    private lateinit var ivMyProfile: ProfileImageView

    @FieldViewId(R.id.tv_call_title)
    private lateinit var tvCallTitle: TextView

    @FieldViewId(R.id.btn_join_without_video)
    private lateinit var btnJoinWithoutVideo: Button

    @FieldViewId(R.id.btn_join_with_video)
    private lateinit var btnJoinWithVideo: Button

    @FieldViewId(R.id.layout_bottom_buttons)
    private lateinit var layoutBottomButtons: LinearLayout

    /**
     * Set in onCreateView from GroupCallManager.groupCallSession; the early return there can leave
     * it unset, which onDestroyView checks.
     */
    private lateinit var callSession: GroupCallSession

    /**
     * A width of zero or less means the layout is not measured yet, so PreviewFragmentRunnable is
     * posted with this fragment after 100 ms instead of guessing. Otherwise the buttons sit side
     * by side only when the width is strictly above 480 dip; a width of exactly 480 dip gives the
     * vertical layout.
     */
    private fun updateButtonsOrientation() {
        val contentWidth = UiUtil.getContentWidth(activity)
        if (contentWidth <= 0) {
            UiUtil.runOnMainThreadDelayed(PreviewFragmentRunnable(this), 100)
        } else {
            if (contentWidth > UiUtil.dipToPxLegacy(480)) {
                layoutBottomButtons.orientation = LinearLayout.HORIZONTAL
            } else {
                layoutBottomButtons.orientation = LinearLayout.VERTICAL
            }
        }
    }

    /**
     * The join itself is deferred. This method only builds and shows the confirmation dialog, and
     * the runnable above runs when OK is pressed.
     */
    fun startUrlGroupCall(withVideo: Boolean) {
        // Runs when the user confirms joining in the dialog below
        val runnable = {
            val listener: LoadingResultListener = object : LoadingResultListener(context) {
                override fun onException(ex: Throwable) {
                    run {
                        when {
                            // Shows an information dialog when the user is already in too many
                            // chats.
                            ex.isErrorCode(ErrorCode.OVER_MAX_CHATS_PER_USER) -> {
                                UiUtil.informDialog(
                                    context,
                                    Localization.getMessage(254)
                                )
                            }
                            // The message is formatted with the server's maximum group size, so
                            // the user sees the limit that was exceeded.
                            ex.isErrorCode(ErrorCode.INVALID_LENGTH) -> {
                                UiUtil.informDialog(
                                    context,
                                    formatResource(
                                        42,
                                        ServerConfigLimits.getMaxGroupSize()
                                    )
                                )
                            }
                            else -> {
                                // Any other error gets the generic exception dialog with no
                                // follow-up action.
                                UiUtil.showExceptionDialog(context, ex,null)
                            }
                        }

                    }
                }
                override fun onSuccess(result: Any) {
                    // The string form of the task result is the group id handed to
                    // GroupCallManager.
                    val groupId = result.toString()
                    GroupCallManager.startUrlGroupCall(groupId)
                }
            }
            if (withVideo) {
                // The session only offers a toggle, so the pause state is checked first; joining
                // with video must leave the camera running.
                if (callSession.isVideoPaused) {
                    callSession.toggleVideoPause()
                }
                // JoinGroupCallTask is queued only inside the permission callback, so if the
                // permissions are not granted no join request is made.
                LitePermissionTool.instance.requestAudioPhoneCamera(context!!, Runnable {
                    viewModel.taskExecutor.execute(
                        JoinGroupCallTask(viewModel, callId, listener, listener)
                    )
                })
            } else {
                // Without video the camera is paused before joining, and only audio and phone
                // permissions are requested.
                if (!callSession.isVideoPaused) {
                    callSession.toggleVideoPause()
                }
                LitePermissionTool.instance.requestAudioAndPhone(context!!, Runnable {
                    viewModel.taskExecutor.execute(
                        JoinGroupCallTask(viewModel, callId, listener, listener)
                    )
                })
            }
        }

        // error() throws IllegalStateException when the fragment is detached, so the dialog is
        // never built without a context.
        val context: Context = context ?: error("context is null")
        val view = LayoutInflater.from(context).inflate(R.layout.popup_urlcall_confirm, null)

        val ivProfile = view.findViewById<RoundThumbnailImageView>(R.id.popup_iv_profile)!!
        val tvTitle = view.findViewById<TextView>(R.id.popup_tv_title)!!
        val tvContent = view.findViewById<TextView>(R.id.popup_tv_content)!!
        val btnCancel = view.findViewById<Button>(R.id.popup_btn_cancel)!!
        val btnOk = view.findViewById<Button>(R.id.popup_btn_ok)!!
        // With no authenticated mid, an empty string is passed to both the profile image and the
        // name lookup.
        val mid: String = AppRuntime.lineAccountInfo.getAuthMid() ?: ""
        ivProfile.setMetadata(mid)
        tvTitle.text = ContactUtil.getUserNameOrUnknown(mid)
        tvContent.text = Localization.getMessage(234)
        btnCancel.text = Localization.getMessage(43)
        btnOk.text = Localization.getMessage(233)
        LiteThemeColor.BG2.applyBg(view)
        LiteThemeColor.FG2.apply(tvTitle)
        LiteThemeColor.FG2.apply(btnCancel)
        LiteThemeButton.COMMON.apply(btnCancel, btnOk)
        // The dialog uses its own style and no title bar, so the inflated popup layout is the
        // whole content.
        val dialog = Dialog(context, R.style.AppThemeDialog)
        // show() can throw BadTokenException when the activity window is gone; it is logged and no
        // dialog appears.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(view)
            btnCancel.setOnClickListener(DialogDismissClickListener(dialog))
            btnOk.setOnClickListener(
                DialogActionClickListener(
                    runnable,
                    dialog
                )
            )
            // Touching outside cancels the dialog just like the Cancel button, and the join
            // runnable does not run.
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            LOG.logFullException(e, "")
        }


    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreateView returns no view when the callId or the session is missing.
        if (view == null) return
        // Both failure paths hand over a runnable that finishes the activity, so the preview
        // cannot stay open on a call that failed to load.
        val listener = object : LoadingResultListener(activity) {
            override fun onException(ex: Throwable) {
                if (ex.isErrorCode(ErrorCode.NOT_FOUND)) {
                    UiUtil.informDialogWithRetry(
                        context,
                        Localization.getMessage(211),
                        Runnable { activity!!.finish() })
                } else {
                    UiUtil.showExceptionDialog(context, ex, Runnable { activity!!.finish() })
                }
            }

            override fun onSuccess(result: Any?) {
                // A null result gives an empty title rather than the string "null".
                tvCallTitle.text = result?.toString() ?: ""
                // When camera permission is already granted, onCreateView has already started the
                // preview. Otherwise the surface is shown and the profile image hidden only after
                // the permission is granted.
                if (!LitePermissionTool.instance.hasCameraPermission()) {
                    LitePermissionTool.instance.requestCamera(context!!, Runnable {
                        UiUtil.showAll(avMySurface)
                        UiUtil.hideAll(ivMyProfile)
                        callSession.startLocalPreview(avMySurface)
                    })
                }
            }
        }
        // Replaces the cached title set in onCreateView with the server's value once the task
        // succeeds.
        viewModel.taskExecutor.execute(
            GroupCallUrlInfoTask(viewModel, callId, listener, listener)
        )
    }

    @MethodViewIds(R.id.btn_join_without_video)
    fun onClickJoinWithoutVideo() {
        startUrlGroupCall(false)
    }

    @MethodViewIds(R.id.btn_switch_camera)
    fun onClickSwitchCamera() {
        // Without camera permission this button asks for it and starts the preview instead of
        // switching cameras.
        if (!LitePermissionTool.instance.hasCameraPermission()) {
            LitePermissionTool.instance.requestCamera(context!!, Runnable {
                UiUtil.showAll(avMySurface)
                UiUtil.hideAll(ivMyProfile)
                callSession.startLocalPreview(avMySurface)
            })
        } else {
            callSession.switchCamera()
        }
    }

    @MethodViewIds(R.id.btn_join_with_video)
    fun onClickJoinWithVideo() {
        startUrlGroupCall(true)
    }

    /**
     * Left empty on purpose; this screen takes no results.
     */
    override fun onResult(data: Any) {
    }

    /**
     * Events are delivered on the main thread because the handlers touch the session; event kinds
     * not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallButtonEvent(event: CallButtonEvent) {
        when (event) {
            CallButtonEvent.TOGGLE_SPEAKER -> {
                callSession.toggleSpeaker()
            }
            CallButtonEvent.TOGGLE_CAM -> {
                callSession.toggleVideoPause()
            }
            CallButtonEvent.TOGGLE_MIC -> {
                callSession.toggleMic()
            }
            CallButtonEvent.SWITCH_CAM -> {
                callSession.switchCamera()
            }
            else -> {
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The 100 ms delay gives the new configuration time to lay out before the content width is
        // read.
        UiUtil.runOnMainThreadDelayed({ updateButtonsOrientation() }, 100)
    }

    /**
     * Returning false keeps the back stack from popping this screen.
     */
    override fun canPop(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing arguments bundle or callId finishes the activity and returns a null view,
        // which onActivityCreated checks.
        val arguments = arguments
        if (arguments != null) {
            callId = arguments.getString("callId") ?: run {
                LOG.warn("GroupCallPreviewFragment arg callId is null")
                activity!!.finish()
                return null
            }
        } else {
            activity!!.finish()
            return null
        }

        // Without an active session there is nothing to preview, so the screen closes the same
        // way.
        callSession = GroupCallManager.groupCallSession ?: run {
            LOG.warn("GroupCallPreviewFragment callSession is null")
            activity!!.finish()
            return null
        }

        val rootView = inflater.inflate(R.layout.fragment_url_groupcall_preview_screen, container, false)
        // The annotated view fields and click handlers are bound here, and they must be bound
        // before the lines below use them.
        injectViewIds(this, rootView)
        injectClickListeners(this, rootView)
        injectViewIdArrays(this, rootView)
        // Registration happens only after callSession is set; onDestroyView undoes it.
        callSession.eventBus.register(this)
        ivMyProfile.metadata = AppRuntime.lineAccountInfo.getAuthMid()
        // Below Marshmallow the camera permission is granted at install time, so it is treated as
        // present.
        val noCameraPermission = if (UiUtil.isSdkAtLeastMarshmallow()) {
            LineApplication.getInstance().applicationContext.checkPermission(
                Manifest.permission.CAMERA,
                Process.myPid(),
                Process.myUid()
            ) != PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
        if (!noCameraPermission) {
            callSession.startLocalPreview(avMySurface)
            UiUtil.hideAll(ivMyProfile)
        } else {
            UiUtil.hideAll(avMySurface)
            UiUtil.showAll(ivMyProfile)
        }

        // Shows the cached name for this call id, or empty text if there is none, until the info
        // task returns.
        tvCallTitle.text = viewModel.groupCallManager.userByGroupId[callId] ?: ""
        btnJoinWithVideo.text = Localization.getMessage(215)
        btnJoinWithoutVideo.text = Localization.getMessage(216)

        // The first orientation check is delayed because the content width is usually zero before
        // the view is attached.
        UiUtil.runOnMainThreadDelayed({ updateButtonsOrientation() }, 100)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard avoids touching the lateinit session when onCreateView returned before
        // assigning it.
        if (this::callSession.isInitialized)
            callSession.eventBus.unregister(this)
    }

    companion object {
        /** The url id is read back as "callId" in onCreateView; without it the activity finishes. */
        fun newInstance(callId: String): UrlGroupCallPreviewFragment {
            val fragment = UrlGroupCallPreviewFragment()
            fragment.arguments = Bundle().apply { putString("callId", callId) }
            return fragment
        }

        /** The delayed retry of the button layout, once the content has been measured. */
        fun updatePreview(fragment: UrlGroupCallPreviewFragment) {
            fragment.updateButtonsOrientation()
        }
    }
}
