/*
 * Shows a horizontal list of chat tabs with a settings button. The constructor inflates the
 * layout, injects the annotated views and sets up a horizontal RecyclerView with a stable-id
 * ItemAdapter. While attached, the view listens to ChatTabsPresenter and to the
 * UI_chat_tab_list_updated hub event, and each such event asks the presenter to reload the tabs.
 * The loaded list comes back as a ChatTabsItemsEvent on the main thread and replaces the adapter's
 * items. Detaching removes both listeners.
 */
package com.linecorp.linelite.ui.android.widget

import org.greenrobot.eventbus.ThreadMode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.eventhub.EventHub

import constant.LiteColor

import app.annotations.FieldViewId
import app.list.adapter.ItemAdapter
import app.event.EventHubListener
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ChatTabsItemsEvent
import app.viewmodel.task.ChatTabsPresenter
import app.chat.api.injectViewIds
import app.chat.api.injectViewIdArrays
import app.chat.api.injectClickListeners
import app.core.AppRuntime

import org.greenrobot.eventbus.Subscribe

class ChatTabsView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), ViewModelListener{
    enum class Type{
        MAIN,
        IN_CHATROOM,
    }
    @FieldViewId(R.id.listview_chat_tabs) lateinit var recyclerView: RecyclerView
    @FieldViewId(R.id.btn_chat_tabs_setting) lateinit var btnSetting: ImageButton
    /**
     * Resolved once, when the view is constructed; the `!!` throws if the registry has no
     * ChatTabsPresenter.
     */
    val viewModel = ViewModelRegistry.instance.getViewModel<ChatTabsPresenter>(ChatTabsPresenter::class.java)!!
    // reloads the tabs when the tab list is updated
    private val listener = object : EventHubListener {
        override fun onEvent(category: EventHub.Category, type: EventHub.Type, data: Any?) {
            refreshTabState()
        }
    }
    var type = Type.MAIN
    /**
     * Passes true only for MAIN and false for IN_CHATROOM, so changing type takes effect on the
     * next attach or tab-list update.
     */
    fun refreshTabState() {
        viewModel.loadChatTabs(type != Type.IN_CHATROOM)
    }
    lateinit var adapter: ItemAdapter
    lateinit var layoutManager: LinearLayoutManager

    init {
        View.inflate(context, R.layout.layout_chat_tabs, this)
        // The lateinit fields recyclerView and btnSetting are read a few lines below, so injection
        // must follow the inflate and come before any use.
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)

        adapter = ItemAdapter().apply {
            // Stable ids are set before the adapter is attached, because RecyclerView.Adapter
            // rejects this change once it has observers.
            setHasStableIds(true)
        }
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(layoutManager)
        LiteColor.FG1.apply(btnSetting)
    }

    override fun onNext(any: Any?) {    }

    override fun onError(ex: Throwable) {    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter listener is added before the first refresh, so the result of that load can
        // reach this view.
        viewModel.addListener(this)
        AppRuntime.eventHub.register(EventHub.Category.UI, EventHub.Type.UI_chat_tab_list_updated, listener)
        refreshTabState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.removeListener(this)
        // Mirrors the registration in onAttachedToWindow, so a detached view no longer reloads or
        // receives tab results.
        AppRuntime.eventHub.unregister(EventHub.Category.UI, EventHub.Type.UI_chat_tab_list_updated, listener)
    }

    /**
     * Runs on the main thread and replaces the whole item list with the event's items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(chatTabsItemsEvent: ChatTabsItemsEvent) {
        adapter.setItems(chatTabsItemsEvent.items)
    }

}
