/*
 * Shows a titled vertical list of group call members and keeps it current in two ways. A
 * UserListHolder event on the call session's event bus triggers loadMembers, which asks
 * UrlGroupCallViewModel to build the list and gives the result to the adapter. The view model can
 * also push an UPDATE_LIST result through onNext, which is applied on the UI thread. Attach and
 * detach add and remove both subscriptions as a pair.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.list.adapter.ItemAdapter
import app.call.type.UserListHolder
import app.res.Localization
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.util.ResultCallback
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.runOnUiThread

class UrlGroupCallMembersView : FrameLayout, ViewModelListener {
    @FieldViewId(R.id.listview)
    lateinit var listview: RecyclerView

    @FieldViewId(R.id.tv_title)
    lateinit var tvTitle: TextView

    lateinit var adapter: ItemAdapter

    val viewModel = ViewModelRegistry.instance.getViewModel(UrlGroupCallViewModel::class.java)
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Must be set before the view is attached, or the event bus subscription is skipped until the
     * next attach; loadMembers also needs it.
     */
    var callSession: GroupCallSession? = null
    var uiEventBus: EventBus? = null

    /**
     * Inflating into this view must come first so the annotated fields can be filled; the adapter
     * and layout manager are set here, before any load can reach them.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_url_groupcall_memeber_view, this, true)
        this.injectViewIds(this)
        this.injectClickListeners(this)
        this.injectViewIdArrays(this)

        this.tvTitle.text = Localization.getString(7)
        this.adapter = ItemAdapter()
        this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        this.listview.layoutManager = layoutManager
        this.listview.adapter = adapter
    }

    fun loadMembers() {
        // Does nothing unless both uiEventBus and callSession are set; a failure is only logged
        // and leaves the current items unchanged.
        uiEventBus?.let { uiEventBus ->
            callSession?.let { callSession ->
                viewModel.loadUserList(uiEventBus, callSession, object : ResultCallback {
                    override fun onException(ex: Throwable) {
                        LOG.logFullException(ex, "")
                    }

                    override fun onSuccess(result: Any) {
                        adapter.setItems(result as ArrayList<RecyclerItemView<*>>)
                    }
                })
            }
        }
    }

    override fun onNext(data: Any?) {
        // Results with any other callback type are ignored, and the adapter is changed only inside
        // the posted UI-thread block.
        if (data is ViewModelResult && data.callback is UrlGroupCallViewModel.GroupCallCallbackType) {
            runOnUiThread {
                if (data.callback == UrlGroupCallViewModel.GroupCallCallbackType.UPDATE_LIST) {
                    adapter.setItems(data.value as ArrayList<RecyclerItemView<*>>)
                }
            }
        }
    }

    override fun onError(ex: Throwable) {
        LOG.logFullException(ex, "")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Uses the session's bus as it is at attach time; a null session or bus means no
        // subscription.
        callSession?.let { callSession ->
            callSession.eventBus?.let { eventBus ->
                registerListenerIfAbsent(eventBus, this)
            }
        }

        viewModel.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        callSession?.let { callSession ->
            callSession.eventBus?.let { eventBus ->
                eventBus.unregister(this)
            }
        }

        viewModel.removeListener(this)
    }

    /**
     * The event's content is unused; it only triggers a reload, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserListHolder) {
        loadMembers()
    }
}
