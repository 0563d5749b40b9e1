/*
 * Lets the user reorder and delete installed sticker packages in a drag-and-drop grid. onCreate
 * attaches an ItemTouchHelper built on KeepOrderCallback, registers on the event bus and as a
 * view-model listener, then queues a ReorderStickerGridJob given that event bus; onResult fills
 * the adapter from UPDATE_REORDER_STICKER_GRID_ITEMS results. Grid items reach the activity
 * through the event bus: a ViewHolderRef starts a drag and an IdHolder asks to confirm deletion.
 * Both registrations are undone in onDestroy.
 */
package com.linecorp.linelite.ui.android.setting.sticker

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.list.adapter.ItemAdapter
import app.list.adapter.KeepOrderCallback
import app.list.adapter.SpanSizeLookup
import app.res.Localization
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.ui.listitem.IdHolder
import app.ui.listitem.ViewHolderRef
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import app.viewmodel.task.ReorderStickerGridJob
import app.viewmodel.task.RemoveStickerPackageTask
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import constant.LiteThemeColor
import org.greenrobot.eventbus.Subscribe

class SettingStickerEditActivity : BaseActivity() {

    @FieldViewId(R.id.listview)
    lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ItemAdapter
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Initialized when the activity object is constructed, before onCreate runs.
     */
    private val stickerViewModel: StickerViewModel = ViewModelRegistry.instance.getViewModel(StickerViewModel::class.java) as StickerViewModel

    override fun onResult(result: Any?) {
        // Values that are not ViewModelResult are ignored, as are all callbacks other than the
        // reorder-grid update.
        val viewModelResult = result as? ViewModelResult ?: return
        if (viewModelResult.callback == StickerViewModel.CallbackType.UPDATE_REORDER_STICKER_GRID_ITEMS) {
            adapter.setItems(viewModelResult.value as ArrayList<RecyclerItemView<*>>)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_sticker_edit)
        title = Localization.getMessage(180)
        setTextById(R.id.li_tv_header, Localization.getMessage(489))

        adapter = ItemAdapter()
        adapter.setHasStableIds(true)
        // The frame size dimension is in pixels and truncated to an Int column width.
        val columnWidth = resources.getDimension(R.dimen.sticker_package_grid_frame_size).toInt()
        layoutManager = AutoSpanGridLayoutManager(this, columnWidth)
        layoutManager.spanSizeLookup = SpanSizeLookup(layoutManager, adapter)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        val keepOrderCallback = KeepOrderCallback(adapter)
        //enable drag & drop
        itemTouchHelper = ItemTouchHelper(keepOrderCallback)
        // Drags are started explicitly through startDrag from onEvent(ViewHolderRef).
        itemTouchHelper.attachToRecyclerView(recyclerView)
        // Registration happens before the job is queued, so any event it posts can reach the
        // @Subscribe handlers.
        getEventBus().registerListenerIfAbsent(this)
        stickerViewModel.addListener(this)
        // Queued after addListener, so the resulting grid update can reach onResult.
        stickerViewModel.taskExecutor.execute(ReorderStickerGridJob(stickerViewModel, stickerViewModel, eventBus))
        LiteThemeColor.BG1.applyBg(findViewById<View>(R.id.header_item_container))
        LiteThemeColor.FG1.apply(findViewById<View>(R.id.li_tv_header))
    }

    override fun onDestroy() {
        super.onDestroy()
        stickerViewModel.removeListener(this)
        eventBus.unregister(this)
    }

    override fun onException(ex: Throwable) {
        // Any open progress dialog is dismissed before the error dialog is shown.
        dismissProgressDialog()
        UiUtil.showExceptionDialog(this, ex, null)
    }

    @Subscribe
    fun onEvent(event: ViewHolderRef) {
        // The posted view holder is handed to the touch helper, which begins dragging that item.
        itemTouchHelper.startDrag(event.viewHolder)
    }

    @Subscribe
    fun onEvent(event: IdHolder) {
        // Nothing is removed unless the user confirms; removal and a grid reload are then queued
        // in that order on the view model's executor.
        UiUtil.askOkCancelShort(this, Localization.getMessage(629), Runnable {
            stickerViewModel.taskExecutor.execute(RemoveStickerPackageTask(stickerViewModel, stickerViewModel, event.id))
            stickerViewModel.taskExecutor.execute(ReorderStickerGridJob(stickerViewModel, stickerViewModel, eventBus))
        })
    }
}
