/*
 * Receives the result of an image pick started from the notification settings screen. It saves the
 * chosen URI as the notification sound and refreshes that screen.
 */
package com.linecorp.linelite.ui.android.setting

import android.net.Uri
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerListener
import com.linecorp.linelite.app.module.store.PreferenceStore

class SettingNotificationImageListener(private val activity: SettingNotificationActivity) : ImagePickerListener {

    override fun onImageError(ex: Exception) {
        UIUtil.showError(activity, ex)
    }

    override fun onImageReady(uri: Uri?) {
        // A null URI changes nothing, so the stored sound and the views stay as they were.
        if (uri != null) {
            PreferenceStore.getInstance().setNotificationSoundUri(uri.toString())
            activity.updateViews()
        }
    }
}
