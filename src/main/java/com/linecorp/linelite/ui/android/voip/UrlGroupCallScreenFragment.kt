/*
 * Hosts the screen for a group call joined by URL. It reads a chat id from the fragment arguments
 * and looks up the live GroupCallSession for that id; if either is missing, it finishes the host
 * activity. Once the view is built, it registers on the session's event bus. Button presses,
 * member-delete clicks and call status changes then arrive as main-thread events that drive the
 * session or open dialogs. Completion and errors are checked both in onStart and on status events,
 * so showCallError guards itself with errorHandled, and onDestroyView undoes the registrations
 * made during view creation.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.annotations.FieldViewId
import app.call.search.UrlGroupCallMemberItemDeleteClickEvent
import app.ui.dialog.FinishActivityRunnable
import app.chat.contact.ContactUtil
import app.chat.tabs.DevSetting
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.call.type.CallTerminationMapper
import app.call.type.GroupCallManager
import app.util.LoadingErrorListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.AddChatMemberTask
import app.res.Localization
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.app.module.voip.GroupCallStatus
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.share.SelectShareActivity
import app.rpc.result.ErrorInfo

class UrlGroupCallScreenFragment : BaseFragment() {
    /**
     * Filled by injectViewIds in onCreateView; it is lateinit, so any use before that call throws.
     */
    @FieldViewId(R.id.layout_url_groupcall_view)
    private lateinit var callView: UrlGroupCallView

    /**
     * Receives the session's event bus in onCreateView and is only made visible when the VoIP
     * debug setting is enabled.
     */
    @FieldViewId(R.id.layout_debug_buttons)
    private lateinit var debugButtons: DebugGroupCallUiButtons

    /**
     * Fetched from the shared registry once, when the fragment is constructed; adding this
     * fragment as a listener is paired between onCreateView and onDestroyView.
     */
    private val viewModel: UrlGroupCallViewModel =
        ViewModelRegistry.instance.getViewModel(UrlGroupCallViewModel::class.java)

    private lateinit var chatId: String
    private lateinit var callSession: GroupCallSession

    /**
     * Holds the dialog this fragment showed most recently, so dismissErrorDialog can close it
     * before a new one replaces it.
     */
    private var errorDialog: Dialog? = null

    /**
     * Set by the first showCallError call and never reset, so an error seen both in onStart and in
     * an EXCEPTION status event produces one dialog per fragment instance.
     */
    private var errorHandled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without arguments there is no call to show, so the activity is finished and no view is
        // returned; the isInitialized checks in onDestroyView and onStart exist for these early
        // returns.
        val arguments = arguments ?: run {
            activity.finish()
            return null
        }
        val targetId = arguments.getString(ARG_MID)
        if (targetId == null) {
            LOG.warn("UrlGroupCallScreenFragment arg mid is null")
            activity.finish()
            return null
        }

        chatId = targetId
        // The session must already be registered in GroupCallManager under this chat id; the
        // fragment never creates one.
        callSession = (GroupCallManager.getSession(chatId) ?: run {
            LOG.warn("UrlGroupCallScreenFragment targetCallSession not exist. chatId=" + chatId)
            activity.finish()
            return null
        }) as GroupCallSession

        val rootView = inflater.inflate(R.layout.fragment_url_groupcall_screen, container, false)
        // Injection must run before callView and debugButtons are touched below, since both are
        // lateinit fields filled by this call.
        injectViewIds(this, rootView)
        injectClickListeners(this, rootView)
        injectViewIdArrays(this, rootView)

        // Registering here is what routes the @Subscribe methods of this class; the matching
        // unregister is in onDestroyView.
        callSession.eventBus.register(this)
        callView.bindCall(chatId, callSession)
        callView.scheduleHide(3600)

        debugButtons.eventBus = callSession.eventBus
        if (DevSetting.ENABLE_VOIP_DEBUG.get()) {
            UiUtil.showAll(debugButtons)
        }

        viewModel.addListener(this)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each guard covers an early return in onCreateView, where these lateinit fields may never
        // have been set and reading them would throw.
        if (::callSession.isInitialized) {
            callSession.eventBus.unregister(this)
        }
        if (::callView.isInitialized) {
            callView.release()
        }
        viewModel.removeListener(this)
    }

    override fun onStart() {
        super.onStart()
        // If view creation bailed out, the session was never assigned and the activity is already
        // finishing.
        if (!::callSession.isInitialized) return

        // Catches a call that completed or failed while the fragment was stopped; when the session
        // is both COMPLETE and holds an exception, completion wins.
        if (callSession.status == GroupCallStatus.COMPLETE) {
            LOG.warn("Current call is completed")
            finishCallAfterDelay(0)
        } else if (callSession.exception != null) {
            showCallError()
        }
    }

    private fun finishCallAfterDelay(delay: Long) {
        // The termination code is mapped to a result whose type picks between a message dialog and
        // a plain finish.
        val callResult = CallTerminationMapper.toCallResult(callSession.terminationCode)

        // Passed to the dialogs as their callback; when invoked, it finishes the activity 300 ms
        // later.
        val finishRun: () -> Unit = {
            UiUtil.runOnMainThreadDelayed(FinishActivityRunnable(activity), 300)
        }

        // Branches follow the ordinal of the termination type
        when (callResult.termType.ordinal) {
            0 -> UiUtil.informDialogWithRetry(activity, callResult.message, finishRun)
            1 -> UiUtil.informDialogWithRetry(activity, callResult.message, finishRun)
            2 -> UiUtil.informDialogWithRetry(activity, callResult.message, finishRun)
            // Only this branch uses delay: a COMPLETE status event passes 1000, so the activity
            // finishes one second later, while onStart passes 0 for an immediate finish.
            3 -> UiUtil.runOnMainThreadDelayed(FinishActivityRunnable(activity), delay)
        }
    }

    private fun showCallError() {
        if (errorHandled) {
            LOG.warn("[LINELITE-1393] already handle exception")
            return
        }

        errorHandled = true
        // Given to every dialog below as its callback, so acting on any error dialog finishes the
        // activity.
        val finishRun = FinishActivityRunnable(activity)
        val exception = callSession.exception ?: return
        // Known error codes (by ordinal) get their own message; anything else shows the generic exception dialog
        if (exception is ErrorInfo) {
            val errorCode = exception.errorCode
            if (errorCode != null) {
                when (errorCode.ordinal) {
                    0 -> {
                        // Every known-code branch first closes any earlier dialog so that only one
                        // is tracked in errorDialog, then returns to skip the generic dialog at
                        // the end.
                        dismissErrorDialog()
                        errorDialog = UiUtil.informDialogWithRetry(
                            activity,
                            Localization.getMessage(214),
                            finishRun
                        )
                        return
                    }
                    3 -> {
                        dismissErrorDialog()
                        errorDialog = UiUtil.informDialogWithRetry(
                            activity,
                            Localization.getMessage(154),
                            finishRun
                        )
                        return
                    }
                    12 -> {
                        dismissErrorDialog()
                        errorDialog = UiUtil.informDialogWithRetry(
                            activity,
                            Localization.getMessage(649),
                            finishRun
                        )
                        return
                    }
                    20 -> {
                        dismissErrorDialog()
                        errorDialog = UiUtil.informDialogWithRetry(
                            activity,
                            Localization.getMessage(206),
                            finishRun
                        )
                        return
                    }
                    32 -> {
                        dismissErrorDialog()
                        errorDialog = UiUtil.informDialogWithRetry(
                            activity,
                            Localization.getMessage(39),
                            finishRun
                        )
                        return
                    }
                    7 -> {
                        dismissErrorDialog()
                        errorDialog = UiUtil.informDialogWithRetry(
                            activity,
                            Localization.getMessage(214),
                            finishRun
                        )
                        return
                    }
                    8 -> {
                        dismissErrorDialog()
                        errorDialog = UiUtil.informDialogWithRetry(
                            activity,
                            Localization.getMessage(206),
                            finishRun
                        )
                        return
                    }
                }
            }
        }

        // Reached when the exception is not an ErrorInfo, its code is null, or the code's ordinal
        // has no branch above.
        dismissErrorDialog()
        errorDialog = UiUtil.showExceptionDialog(activity, exception, finishRun)
    }

    private fun dismissErrorDialog() {
        // The field is cleared even if the dialog was already hidden, so a stale reference is not
        // kept.
        errorDialog?.run {
            if (this.isShowing) {
                this.dismiss()
            }
            errorDialog = null
        }
    }

    /**
     * The session bus delivers this on the main thread, so the inflation and dialogs below need no
     * thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallButtonEvent(event: CallButtonEvent) {
        when (event) {
            CallButtonEvent.HANGUP -> {
                callSession.hangUp()
                // The activity is closed 700 ms after hangUp is requested rather than at once.
                UiUtil.runOnMainThreadDelayed(FinishActivityRunnable(activity), 700)
            }
            CallButtonEvent.TOGGLE_MIC -> callSession.toggleMic()
            CallButtonEvent.TOGGLE_SPEAKER -> callSession.toggleSpeaker()
            CallButtonEvent.TOGGLE_CAM -> callSession.toggleVideoPause()
            CallButtonEvent.SWITCH_CAM -> callSession.switchCamera()
            CallButtonEvent.BTN_MEMBERS -> {
                val context = context!!
                val bus = callSession.eventBus

                // A fresh member view is built on each press; it gets this fragment's session and
                // bus, so events it posts there reach this fragment's subscribers, such as
                // onCallMemberButtonEvent.
                val memberView = LayoutInflater.from(context).inflate(R.layout.popup_url_group_call_member, null)
                val memberView_popup: UrlGroupCallMembersView = memberView.findViewById<UrlGroupCallMembersView>(R.id.url_group_call_member_view)!!
                memberView_popup.callSession = callSession
                memberView_popup.uiEventBus = bus
                memberView_popup.loadMembers()

                callSession.eventBus.registerListenerIfAbsent(memberView_popup)
                memberView_popup.viewModel.addListener(memberView_popup)

                val dialog = Dialog(context, R.style.AppThemeDialog)
                // show can throw BadTokenException when the activity's window is no longer valid;
                // the exception is only logged.
                try {
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(memberView)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    LOG.error(e, "")
                }
                // Stored as errorDialog so that a later error dialog dismisses this popup before
                // showing itself.
                errorDialog = dialog
            }
            CallButtonEvent.BTN_SHARE -> {
                // If no user is found for the session's group id, nothing is shared.
                val mid = GroupCallManager.findUserByGroupId(callSession.targetId) ?: return
                // A missing name becomes an empty string, so the share message still formats.
                val nameOrBlank = GroupCallManager.userByGroupId[mid] ?: ""

                var url = String.format("https://line.me/R/meeting/%1\$s", mid)
                // Builds that are neither real nor RC rewrite the link to the beta host.
                if (!DevSetting.isReal() && !DevSetting.isRc()) {
                    url = url.replace("line.me", "line-beta.me")
                }

                val message = formatResource(210, nameOrBlank, url)

                val context = context!!
                val resultMessage = Localization.getMessage(198)

                val intent = Intent(context, SelectShareActivity::class.java).apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, message)
                    // The completion toast extra is attached only when the localized text exists.
                    if (resultMessage != null) {
                        putExtra("EXTRA_COMPLETE_TOAST_WITHOUT_TRANSITION", resultMessage)
                    }
                }
                context.startActivity(intent)
            }
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallMemberButtonEvent(event: UrlGroupCallMemberItemDeleteClickEvent) {
        // The confirmation text names the member, or a fallback when the contact is unknown.
        val callingName = ContactUtil.getUserNameOrUnknown(event.mid)
        val formatMsg = formatResource(237, callingName)

        UiUtil.askOkCancelShort(context, formatMsg, Runnable {
            val groupId = callSession.targetId
            val mid = event.mid
            // After the task succeeds, the member list is reloaded through the view model with a
            // fresh error listener bound to the same context.
            val listener = object : LoadingErrorListener(context!!) {
                override fun onSuccess(result: Any?) {
                    viewModel.loadUserList(callSession.eventBus, callSession, LoadingErrorListener(this.context!!))
                }
            }
            // The task runs on the view model's executor, and the same listener object is passed
            // for both listener parameters.
            viewModel.executor.execute(AddChatMemberTask(viewModel, groupId, mid, listener, listener))
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStatus(callStatus: GroupCallStatus) {
        // Only COMPLETE and EXCEPTION act here; other statuses are ignored by this screen.
        when (callStatus) {
            GroupCallStatus.COMPLETE -> { finishCallAfterDelay(1000) }
            GroupCallStatus.EXCEPTION -> { showCallError() }
            else -> { }
        }
    }

    override fun onResult(data: Any) {
    }

    override fun canPop(): Boolean {
        return false
    }

    companion object {
        /**
         * The same key is written by newInstance and read back in onCreateView.
         */
        private const val ARG_MID = "ARG_MID"

        /**
         * Return a new instance of this fragment
         */
        fun newInstance(mid: String): UrlGroupCallScreenFragment {
            val fragment = UrlGroupCallScreenFragment()
            // The id goes into the arguments Bundle rather than a field because Android restores
            // fragment arguments when it recreates the fragment.
            val args = Bundle().apply {
                putString(ARG_MID, mid)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
