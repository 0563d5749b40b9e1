/*
 * Displays the profile image for a metadata key that is loaded through ProfileImageViewModel.
 * Setting metadata clears the image, registers this view and requests the detail image. onNext
 * ignores any result whose value differs from the current metadata. On READY it shows the cached
 * bitmap, on NONE it shows the default drawable, and on THUMBNAIL_CHANGED it requests a reload.
 * Listener registration follows window attach and detach once a view model exists.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.chat.media.ProfileImageCache
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ProfileImageViewModel
import com.linecorp.linelite.ui.android.runOnUiThread

class ProfileImageView : ImageView, ViewModelListener {

    var viewModel: ProfileImageViewModel? = null
    var metadata: String? = null
        set(value) {
            // Setting the same key again returns early, so a repeated bind neither clears nor
            // reloads.
            if (value == field) {
                return
            }

            field = value
            setImageBitmap(null)
            // The view model is fetched only on the first distinct set, so until then attach and
            // detach do nothing.
            if (viewModel == null) {
                viewModel =
                    ViewModelRegistry.instance.getViewModel(ProfileImageViewModel::class.java)
            }

            viewModel!!.addListener(this)
            viewModel!!.loadDetailImage(field)
        }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onNext(data: Any) {
        // With no metadata set, every result is ignored.
        val currentMetadata = metadata ?: return
        if (data is ViewModelResult) {
            if (currentMetadata != data.value)
                return

            val callback = data.callback
            if (callback === ProfileImageViewModel.CallbackType.UPDATE_DETAIL_IMAGE_READY) {
                runOnUiThread {
                    // Checked again on the UI thread because metadata may change between posting
                    // and running; on a cache miss the cleared image stays.
                    if (metadata == data.value) {
                        val bitmap = ProfileImageCache.getInstance().getProfileBitmap(metadata)
                        if (bitmap != null)
                            setImageBitmap(bitmap)
                    }
                }
            } else if (callback === ProfileImageViewModel.CallbackType.UPDATE_DETAIL_IMAGE_NONE) {
                runOnUiThread {
                    setImageResource(R.drawable.thumbnail_user_large01)
                }
            } else if (callback === ProfileImageViewModel.CallbackType.THUMBNAIL_CHANGED) {
                // Triggers a fresh load, whose READY or NONE result comes back through this
                // method.
                viewModel!!.loadDetailImage(metadata)
            }
        }
    }

    override fun onError(ex: Throwable) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (null != viewModel) {
            viewModel!!.addListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (null != viewModel) {
            viewModel!!.removeListener(this)
        }
    }
}
