/*
 * Shows a grid of local image thumbnails and returns the chosen file to the caller as the activity
 * result. onCreate builds the adapter and grid, registers on the event bus, and then runs a
 * thumbnail loader through the view model's lock. The loader's listener fills the adapter, or
 * closes the screen on error. A thumbnail click event ends the activity with RESULT_OK, and
 * onDestroy undoes the bus registration.
 */
package com.linecorp.linelite.ui.android.imagepicker

import org.greenrobot.eventbus.ThreadMode

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.annotations.FieldViewId
import app.chat.api.getScreenMinSize
import app.image.LocalThumbnailItemClickEvent as LocalThumbnailClickEvent
import app.image.LocalThumbnailListLoader
import app.list.adapter.ItemAdapter
import app.list.adapter.SpanSizeLookup
import app.res.Localization
import app.ui.base.BaseActivity
import app.viewmodel.ViewModelRegistry

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.registerListenerIfAbsent

import org.greenrobot.eventbus.Subscribe

class GroupDefaultProfilePickerActivity : BaseActivity() {
    @field:FieldViewId(R.id.listview)
    lateinit var recyclerView: RecyclerView

    lateinit var adapter: ItemAdapter
    lateinit var layoutManager: GridLayoutManager
    val viewModel = ViewModelRegistry.instance.getViewModel(ImagePickerViewModel::class.java)

    /**
     * Runs on the main thread because it calls setResult and finish; the clicked file's file URI
     * becomes the result intent's data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClick(event: LocalThumbnailClickEvent) {
        val intent = Intent()
        intent.data = Uri.fromFile(event.file)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_picker)
        title = Localization.getMessage(205)

        adapter = ItemAdapter()
        adapter.setHasStableIds(true)

        // The span size is a third of the smaller screen dimension; for example, a minimum of 1080
        // gives 360.
        val spanSize = getScreenMinSize() / 3
        layoutManager = AutoSpanGridLayoutManager(this, spanSize)
        layoutManager.spanSizeLookup = SpanSizeLookup(layoutManager, adapter)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // Registration comes before the loader starts, since the loader is handed this same bus.
        eventBus.registerListenerIfAbsent(this)
        val resultListener = object : LoadingResultListener(this) {
            override fun onSuccess(result: Any?) {
                val recyclerItems = result as ArrayList<RecyclerItemView<*>>
                LOG.log(LOG.LEVEL.DEBUG, recyclerItems.toString())
                adapter.setItems(recyclerItems)
            }

            // Finishing without setResult leaves the caller with Android's default
            // RESULT_CANCELED.
            override fun onException(throwable: Throwable) {
                finish()
            }
        }
        viewModel.lock.execute(LocalThumbnailListLoader(eventBus, resultListener, resultListener))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, so a destroyed activity no longer receives
        // click events.
        eventBus.unregister(this)
    }
}
