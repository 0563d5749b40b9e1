package com.linecorp.linelite.app.module.android.mvvm

import org.greenrobot.eventbus.ThreadMode
import android.app.Fragment
import android.content.Context
import android.os.Message
import android.view.inputmethod.InputMethodManager
import com.linecorp.linelite.app.module.base.log.LOG
import app.ui.base.ActivityHandler
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.ui.dialog.FragmentCallback
import app.viewmodel.ViewModelListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseFragment : Fragment(), ViewModelListener, ActivityHandler.HandlerCallback, FragmentCallback {
    private var eventHandler: ActivityHandler? = null
    private var ownEventBus : EventBus? = null
    // Kotlin callers read the bus as a property; Java callers keep getEventBus().
    val eventBus : EventBus @JvmName("eventBusProperty") get() = getEventBus()

    /**
     * True while the fragment handles Back itself (a search or a selection is open); the host
     * then does not pop it. Fragments without such a state keep false.
     */
    open fun canPop(): Boolean = false

    override fun onFragment(fragment: Fragment) {
        (activity as? FragmentCallback)?.onFragment(fragment)
    }

    /** Opens the next page in the host (a FragmentCallback), e.g. the following registration step. */
    fun showFragment(fragment: Fragment) = onFragment(fragment)

    /** The same, under the name the later registration pages use. */
    fun pushFragment(fragment: Fragment) = onFragment(fragment)

    /**
     * Results go through the handler's message queue rather than running on the calling thread.
     */
    override fun onNext(data: Any) {

        if (eventHandler == null) {
            eventHandler = ActivityHandler(this)
        }

        eventHandler!!.handler.sendMessage(
                Message.obtain().apply {
                    // arg1 tells the handler what obj holds: 1 for data, 2 for an error.
                    arg1 = 1
                    obj = data
                }
        )
    }
    override fun onError(ex:Throwable) {

        if (eventHandler == null) {
            eventHandler = ActivityHandler(this)
        }

        eventHandler!!.handler.sendMessage(
                Message.obtain().apply {
                    arg1 = 2
                    obj = ex
                }
        )
    }
    fun getEventBus() : EventBus {
        // The host BaseActivity's bus is preferred so both share one; otherwise a private bus is
        // created once and reused.
        val bus = (activity as? BaseActivity)?.getEventBus()
        if (bus != null) return bus
        if (ownEventBus == null) ownEventBus = EventBus()
        return ownEventBus!!
    }

    /**
     * Falls back to the view's context once detached from the activity; null if neither exists.
     */
    override fun getContext(): Context? = activity ?: view?.context

    fun dismissHost() {
        (activity as? BaseActivity)?.dismissProgressDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Hide the soft keyboard still attached to the focused view
        val view = activity?.currentFocus
        view?.let {
            val token = it.windowToken
            // A null token means the focused view has no window, so there is nothing to hide.
            if(token != null) {
                val inputManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(token, 0)
            }
        }
    }


    /**
     * MAIN thread mode keeps the dialog on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onException(ex : Throwable) {
        UiUtil.showExceptionDialog(activity, ex, null)
    }
    override fun onResume() {
        super.onResume()
        LOG.d("SCREEN", "${javaClass.simpleName}.onResume()")
    }
    /** Opens the next page once it is built; the same as showFragment. */
    fun onFragmentReady(fragment: Fragment) = onFragment(fragment)
}
