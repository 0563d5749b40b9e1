package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel
import app.sticker.StickerManager
import app.sticker.StickerMetaTask
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import app.viewmodel.task.IconResourceCallback
import com.linecorp.linelite.ui.android.runOnUiThread

class StickerTypeImageView(context: Context, attrs: AttributeSet) : ImageView(context, attrs), ViewModelListener {
    var packageId: Long = 0
    /**
     * -1 means the icon is not yet resolved. null means the result held no Int, and then no
     * further request is made until the package changes.
     */
    private var iconResourceId: Int? = -1
    private val viewModel: StickerViewModel

    init {
        viewModel = ViewModelRegistry.instance.getViewModel(StickerViewModel::class.java)
    }

    override fun onNext(o: Any?) {
        val result = o as ViewModelResult
        // Checked twice: here on the callback's thread, and again on the UI thread, because
        // packageId may change in between.
        if (result.extra != packageId) return
        if (result.callback == StickerViewModel.CallbackType.UPDATE_ICON_RESOURCE_ID) {
            runOnUiThread {
                if (result.extra != packageId) {
                    return@runOnUiThread
                }
                iconResourceId = result.value as? Int
                iconResourceId?.let { super@StickerTypeImageView.setImageResource(it) }
            }
        }
    }

    override fun onError(e: Throwable?) {
        // Errors are only logged. The icon stays as it was.
        LOG.logFullException(e, "")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.removeListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        // While the icon is -1, each draw submits a meta request. Package 0 is never requested.
        if (null != iconResourceId && -1 == iconResourceId) {
            val dispatcher = viewModel
            val cachedPackageId = packageId
            if (0L != cachedPackageId) {
                val stickerManager = StickerManager.instance
                val dispatch = IconResourceCallback(dispatcher, cachedPackageId)
                stickerManager.tempQueue.submit(StickerMetaTask(stickerManager, cachedPackageId, dispatch))
            }
        }
        super.onDraw(canvas)
    }

    fun setMetaData(packageId: Long) {
        // Only a different package clears the image and resets the icon to -1. The same package
        // keeps its current icon.
        if (this.packageId != packageId) {
            super.setImageDrawable(null)
            iconResourceId = -1
        }
        this.packageId = packageId
        invalidate()
    }
}
