/*
 * Shows the user's sticker packages in a grid and starts downloads, edits and removals from it.
 * Data arrives by two routes: the StickerViewModel calls onResult with list updates and
 * onException with failures, while EventHub UI events reach onEvent, which hops to the main thread
 * before onEvent2 handles them. The view-model listener is removed in onPause and added again in
 * onResume, while the four EventHub registrations made in onCreate are undone in onDestroy.
 * Whether the grid or the loading layout is visible depends on the synced-list preference checked
 * in onResume.
 */
package com.linecorp.linelite.ui.android.setting.sticker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.tabs.DevSettings
import app.core.AppRuntime
import app.event.EventHubListener
import app.list.adapter.ItemAdapter
import app.list.adapter.SpanSizeLookup
import app.prefs.PrefKeys
import app.res.Localization
import app.sticker.StickerManager
import app.sticker.StickerPackageSyncer
import app.sticker.StickerProductCache
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.ui.dialog.FinishActivityRunnable
import com.linecorp.linelite.ui.android.setting.sticker.StickerPackageItem
import app.util.NamedRunnable
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import app.viewmodel.task.RemoveStickerPackageTask
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel
import com.linecorp.linelite.app.module.network.NetworkNotAvailableException
import com.linecorp.linelite.app.module.store.file.ExternalStorageException
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import javax.net.ssl.SSLHandshakeException

class SettingStickerActivity : BaseActivity(), EventHubListener {

    @FieldViewId(R.id.mysticker_empty_layout)
    lateinit var layoutLoading: LinearLayout
    @FieldViewId(R.id.mysticker_empty_textview)
    lateinit var myStickerLoadingTextView: TextView
    @FieldViewId(R.id.mysticker_gridview)
    lateinit var recyclerView: RecyclerView

    private lateinit var adapter: ItemAdapter
    private lateinit var layoutManager: AutoSpanGridLayoutManager
    private lateinit var stickerViewModel: StickerViewModel

    /**
     * Stays true for the life of this instance; it is neither reset in onResume nor saved in the
     * bundle, so a recreated activity can show the warning again.
     */
    private var sslWarningShown: Boolean = false

    /**
     * Non-ViewModelResult values and other callback types are ignored; download-complete and
     * deleted callbacks do not touch the adapter themselves but ask the view model for a fresh
     * list through showMyStickers.
     */
    override fun onResult(result: Any?) {
        if (result !is ViewModelResult) return
        if (result.callback == StickerViewModel.CallbackType.UPDATE_MY_STICKERS) {
            // The whole adapter content is replaced; if the value is not an ArrayList, the cast
            // throws ClassCastException.
            adapter.setItems(result.value as ArrayList<RecyclerItemView<*>>)
            // Switches to the grid even when onResume had shown the loading layout because the
            // list was not yet synced.
            showList()
        } else if (result.callback == StickerViewModel.CallbackType.UPDATE_PACKAGE_DOWNLOAD_COMPLETE
            || result.callback == StickerViewModel.CallbackType.UPDATE_PACKAGE_DELETED) {
            stickerViewModel.showMyStickers()
        }
    }

    /**
     * onResume does the reverse of this while the sticker list has not been synced.
     */
    private fun showList() {
        UiUtil.showAll(recyclerView)
        UiUtil.hideAll(layoutLoading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_sticker)
        title = Localization.getMessage(530)
        myStickerLoadingTextView.text = Localization.getMessage(628)

        adapter = ItemAdapter()
        // Stable ids let RecyclerView keep item views matched across the notifyDataSetChanged
        // calls made in onException and in the download-click handler.
        adapter.setHasStableIds(true)
        val columnWidth = UiUtil.dipToPxLegacy(80)
        layoutManager = AutoSpanGridLayoutManager(this@SettingStickerActivity, columnWidth)
        layoutManager.spanSizeLookup = SpanSizeLookup(layoutManager, adapter)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        stickerViewModel = ViewModelRegistry.instance.getViewModel(StickerViewModel::class.java) as StickerViewModel
        stickerViewModel.addListener(this)

        // These four types are the only ones onEvent2 acts on, and each must be unregistered in
        // onDestroy with the same category and type.
        AppRuntime.eventHub
            .register(EventHub.Category.UI, EventHub.Type.UI_sticker_package_download_click, this)
        AppRuntime.eventHub
            .register(EventHub.Category.UI, EventHub.Type.UI_sticker_download_all, this)
        AppRuntime.eventHub
            .register(EventHub.Category.UI, EventHub.Type.UI_sticker_edit, this)
        AppRuntime.eventHub
            .register(EventHub.Category.UI, EventHub.Type.UI_sticker_package_updated, this)

        // Called only after the view-model and EventHub listeners are in place, so any update the
        // refresh produces can reach this activity.
        StickerPackageSyncer.refreshAsync()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppRuntime.eventHub
            .unregister(EventHub.Category.UI, EventHub.Type.UI_sticker_package_download_click, this)
        AppRuntime.eventHub
            .unregister(EventHub.Category.UI, EventHub.Type.UI_sticker_download_all, this)
        AppRuntime.eventHub
            .unregister(EventHub.Category.UI, EventHub.Type.UI_sticker_edit, this)
        AppRuntime.eventHub
            .unregister(EventHub.Category.UI, EventHub.Type.UI_sticker_package_updated, this)
    }

    override fun onException(ex: Throwable) {
        // Every failure first redraws the list, so items whose in-progress state changed are
        // rebound before any dialog appears.
        adapter.notifyDataSetChanged()
        when (ex) {
            is NetworkNotAvailableException -> {
                // Network loss and SSL handshake failures show the same message, with
                // FinishActivityRunnable passed as the OK action.
                UiUtil.askOk(
                    this, null, Localization.getMessage(175), FinishActivityRunnable(this), null
                )
            }
            is SSLHandshakeException -> {
                // the SSL warning is shown only once per activity
                if (!sslWarningShown) {
                    sslWarningShown = true
                    UiUtil.askOk(
                        this, null, Localization.getMessage(175), FinishActivityRunnable(this), null
                    )
                }
            }
            else -> {
                // Any other exception type gets the generic exception dialog and leaves the
                // activity open.
                UiUtil.showExceptionDialog(this, ex, null)
            }
        }
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        // The delete-all option is offered only while the developer debug setting is on.
        if (DevSettings.developerDebug.get()) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> UiUtil.showOptionDialog(this, object : NamedRunnable("DeleteAll") {
                    override fun run() {
                        // Only packages present in the adapter and already downloaded are queued
                        // for removal, one RemoveStickerPackageTask each; undownloaded items are
                        // skipped.
                        adapter.items.filterIsInstance<StickerPackageItem>()
                            .filter {
                                StickerManager.instance.isDownloaded(it.packageId)
                            }
                            .forEach { stickerItem ->
                                stickerViewModel.taskExecutor.execute(
                                    RemoveStickerPackageTask(stickerViewModel, stickerViewModel, stickerItem.packageId)
                                )
                            }
                    }
                })
            }
        }
        // The super call runs whether or not the debug option was shown, so default long-press
        // handling is kept.
        return super.onKeyLongPress(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // While paused no view-model results reach this activity; onResume re-adds the listener
        // and requests the list again.
        stickerViewModel.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        stickerViewModel.addListener(this)
        // When synced, the grid is shown and a fresh list is requested; otherwise the loading
        // layout stays up and syncIfStale is triggered.
        if (PrefKeys.isStickerListSynched.getBoolean()) {
            showList()
            stickerViewModel.showMyStickers()
        } else {
            UiUtil.showAll(layoutLoading)
            UiUtil.hideAll(recyclerView)
            StickerPackageSyncer.syncIfStale()
        }
    }

    /**
     * EventHub delivers on its own worker thread; the handlers below show dialogs and touch the
     * list, so they run on the main thread.
     */
    override fun onEvent(category: EventHub.Category, type: EventHub.Type, value: Any?) {
        runOnUiThread { onEvent2(category, type, value) }
    }

    override fun onEvent2(category: EventHub.Category, type: EventHub.Type, value: Any?) {
        when (type) {
            EventHub.Type.UI_sticker_package_download_click -> {
                // The event value must be a Long package id; any other type throws
                // ClassCastException.
                val stickerPackageItem = value as Long
                // Already downloaded or already downloading packages are ignored, so repeated
                // clicks never start a second download.
                if (StickerManager.instance.isDownloaded(stickerPackageItem)) return
                if (StickerManager.instance.isInProgress(stickerPackageItem)) return

                // The checks run in order: connectivity, external storage, then whether the
                // product is enabled; each failure shows a dialog and returns before the
                // in-progress flag is set.
                if (!LineApplication.isOnline()) {
                    UiUtil.askOk(this@SettingStickerActivity, null, Localization.getMessage(175), null, null)
                    return
                }

                try {
                    AppRuntime.deviceInfoProvider.checkExternalStorage()
                } catch (e: ExternalStorageException) {
                    UiUtil.showExceptionDialog(this@SettingStickerActivity, e, null)
                    return
                }

                if (!StickerProductCache.getInstance().isEnabled(stickerPackageItem)) {
                    UiUtil.informDialog(this, Localization.getMessage(622))
                    return
                }

                // The flag is set before the download is requested so a later click sees the
                // package as in progress; the redraw lets the item show that state.
                StickerManager.instance.setInProgress(stickerPackageItem, true)
                stickerViewModel.downloadPackage(stickerPackageItem)
                adapter.notifyDataSetChanged()
            }
            EventHub.Type.UI_sticker_edit -> {
                startActivity(Intent(this, SettingStickerEditActivity::class.java))
            }
            EventHub.Type.UI_sticker_download_all -> {
                // Download-all repeats the connectivity and storage checks but skips the
                // per-package isEnabled check used for a single click.
                if (!LineApplication.isOnline()) {
                    UiUtil.askOk(this@SettingStickerActivity, null, Localization.getMessage(175), null, null)
                    return
                }

                try {
                    AppRuntime.deviceInfoProvider.checkExternalStorage()
                } catch (e: ExternalStorageException) {
                    UiUtil.showExceptionDialog(this@SettingStickerActivity, e, null)
                    return
                }
                // Only items currently in the adapter are considered, and downloaded or
                // in-progress ones are filtered out before each is flagged and requested.
                adapter.items.
                    filterIsInstance<StickerPackageItem>()
                    .filter { !StickerManager.instance.isDownloaded(it.packageId) }
                    .filter { !StickerManager.instance.isInProgress(it.packageId) }
                    .forEach {
                        StickerManager.instance.setInProgress(it.packageId, true)
                        stickerViewModel.downloadPackage(it.packageId)
                    }

                // The list is requested again after queuing, so the grid reflects the new
                // in-progress flags.
                stickerViewModel.showMyStickers()
            }
            EventHub.Type.UI_sticker_package_updated -> {
                stickerViewModel.showMyStickers()
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * JvmStatic exposes createIntent as a static method to Java callers.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Launcher.createIntent(context)
    }

    object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingStickerActivity::class.java).apply {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so the flag is added only in that case.
                if (context !is Activity)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
