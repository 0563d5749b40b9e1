/*
 * Refreshes the notification settings screen when a result arrives; error handling is inherited
 * from ErrorDialogController.
 */
package com.linecorp.linelite.ui.android.setting

import android.content.Context
import com.linecorp.linelite.app.module.base.util.ErrorDialogController

class SettingNotificationUpdateCallback(private val activity: SettingNotificationActivity, context: Context) : ErrorDialogController(context) {
    override fun onResult(result: Any?) {
        activity.updateViews()
    }
}
