/*
 * Shows a horizontal strip of sticker package tabs above a grid of stickers, and keeps both in
 * step with StickerViewModel and an EventBus. The view model answers requests through onNext,
 * which on the UI thread fills either the tab adapter or the grid according to the callback type.
 * Tab clicks come back over the bus and set selectedPackageId and the grid's package, then ask for
 * the tabs to be rebuilt. Sticker picks and the emoji and setting buttons are posted to the bus,
 * so nothing is sent until setListener supplies one. Attaching and detaching the view adds and
 * removes its listeners.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.runOnUiThread

import app.viewmodel.ViewModelRegistry as LViewModelManager
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelResult
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.ui.android.common.ViewInjector
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.chat.sticker.event.StickerInputClickEvent
import app.chat.sticker.event.StickerInputLayoutClickEvent
import app.chat.sticker.event.StickerItem
import app.list.adapter.ItemAdapter
import app.list.adapter.PinnedOrderCallback
import app.ui.listitem.StickerTabClickEvent
import app.ui.listitem.StickerTabLongClickEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import androidx.recyclerview.widget.ItemTouchHelper

class StickerInputLayout(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet),
        ViewModelListener, StickerGridLayout.OnStickerSelectedListener {

    var stickerViewModel: StickerViewModel
    /**
     * Stays null until setListener runs; every post and bus registration below is skipped while it
     * is null.
     */
    var eventBus: EventBus? = null
    lateinit var adapter: ItemAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var itemTouchHelper: ItemTouchHelper

    @FieldViewId(R.id.sticker_tab_container)
    lateinit var stickerTabList: RecyclerView

    @FieldViewId(R.id.sticker_grid_layout)
    lateinit var stickerGridLayout: StickerGridLayout

    /**
     * Zero is the package that show() selects, and the one whose tab cannot be dragged.
     */
    var selectedPackageId: Long = 0

    init {
        stickerViewModel = LViewModelManager.getInstance().getViewModel(StickerViewModel::class.java) as StickerViewModel
        inflate(getContext(), R.layout.layout_sticker_input, this)

        ViewInjector.injectViewIds(this, this)
        ViewInjector.injectClickListeners(this, this)
        ViewInjector.injectViewIdArrays(this, this)

        // Stable ids are turned on before the adapter is set on the list, because RecyclerView
        // rejects the change once observers are attached.
        adapter = ItemAdapter().apply { setHasStableIds(true) }
        layoutManager = LinearLayoutManager(stickerTabList.context).apply {
            setOrientation(LinearLayoutManager.HORIZONTAL)
        }
        stickerTabList.layoutManager = layoutManager
        stickerTabList.adapter = adapter

        // The drag that reorders tabs is started only by the long-click handler.
        itemTouchHelper = ItemTouchHelper(PinnedOrderCallback(adapter)).apply { attachToRecyclerView(stickerTabList) }

        // Looks up the grid again by id so that the grid listener can be set on it; the !! throws
        // if the layout has no such view.
        stickerGridLayout = findViewById<StickerGridLayout>(R.id.sticker_grid_layout)!!.apply {
            setOnStickerGridLayoutListener(this@StickerInputLayout)
        }

        // This listener is added again on each attach and removed on each detach.
        stickerViewModel.addListener(this)
    }

    override fun onStickerSelected(stickerListUiItem: StickerItem) {
        eventBus?.run {
            post(StickerInputClickEvent(stickerListUiItem.sticker))
        }
    }

    fun hide() {
        UiUtil.hideAll(this)
    }

    fun show() {
        // Returning early keeps an already open panel from jumping back to the first tab.
        if (visibility == VISIBLE) {
            return
        }

        UiUtil.showAll(this)
        // Selects package 0 as if its tab had been tapped, which points the grid at it and
        // refreshes the tabs.
        onEvent(StickerTabClickEvent(0))
        // scroll the tab list back to the first position
        layoutManager.run {
            scrollToPosition(0)
        }
    }

    override fun onNext(data: Any) {
        // Other values from the view model are ignored.
        if (data !is ViewModelResult) {
            return
        }

        runOnUiThread {
            when (data.callback) {
                StickerViewModel.CallbackType.UPDATE_USABLE_STICKERS -> {
                    // Rebuilds the tabs and keeps the current selectedPackageId highlighted.
                    stickerViewModel.showChatRoomTabItems(eventBus, selectedPackageId)
                }

                StickerViewModel.CallbackType.UPDATE_CHAT_ROOM_TAB_ITEMS -> {
                    adapter.setItems(data.value as ArrayList<RecyclerItemView<*>>)
                }

                StickerViewModel.CallbackType.UPDATE_STICKER_GRID_ITEMS -> {
                    stickerGridLayout.setStickerListUiItems(data.value as ArrayList<StickerItem>)
                }

                StickerViewModel.CallbackType.UPDATE_PACKAGE_DELETED -> {
                    stickerViewModel.showUsableStickers()
                }

                StickerViewModel.CallbackType.UPDATE_PACKAGE_DOWNLOAD_COMPLETE -> {
                    val packageId = data.value as Long
                    // Reloads only when the finished package is the one the grid shows; with the
                    // grid on 5, a finished download of 7 is ignored.
                    if (packageId == stickerGridLayout.getPackageId()) {
                        stickerViewModel.loadStickerGrid(packageId)
                    }
                }

                StickerViewModel.CallbackType.UPDATE_SHOW_STICKER_EMOJI_LOADING -> {
                    stickerGridLayout.setPackageLayoutType(StickerGridLayout.StickerGridType.LOADING)
                }
            }
        }
    }

    override fun onError(ex: Throwable) {
        // Errors are shown only while the panel is visible.
        when (visibility) {
            VISIBLE -> {
            }
            else -> return
        }

        UiUtil.showErrorAsync(context, ex)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        stickerViewModel.addListener(this)
        eventBus?.run {
            // registerListenerIfAbsent keeps this from being registered twice when setListener has
            // already done it.
            registerListenerIfAbsent(this, this@StickerInputLayout)
        }
    }

    @MethodViewIds(R.id.emoji_layout)
    fun onClickEmoji() {
        eventBus?.run {
            post(StickerInputLayoutClickEvent(StickerInputLayoutButton.EMOJI))
        }
    }

    @MethodViewIds(R.id.sticker_setting_layout)
    fun onClickSetting() {
        eventBus?.run {
            post(StickerInputLayoutClickEvent(StickerInputLayoutButton.SETTING))
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Mirrors onAttachedToWindow so that a detached view gets no callbacks.
        stickerViewModel.removeListener(this)
        eventBus?.run {
            unregister(this@StickerInputLayout)
        }
    }

    /**
     * Must be called before any clicks or tab events can reach this view.
     */
    fun setListener(eventBus: EventBus) {
        this.eventBus = eventBus
        registerListenerIfAbsent(eventBus, this)
    }

    @Subscribe
    fun onEvent(event: StickerTabClickEvent) {
        event.packageId.run {
            // For example, tapping the tab of package 12 sets selectedPackageId and the grid to
            // 12, then asks for the tabs again.
            selectedPackageId = this
            stickerGridLayout.setPackageId(this)
            stickerViewModel.showChatRoomTabItems(eventBus, selectedPackageId)
        }
    }

    @Subscribe
    fun onEvent(event: StickerTabLongClickEvent) {
        // Package 0 is held in place and never starts a drag.
        when (0L == event.packageId) {
            true -> return
            else -> {}
        }

        itemTouchHelper.startDrag(event.viewHolder)
    }
}
