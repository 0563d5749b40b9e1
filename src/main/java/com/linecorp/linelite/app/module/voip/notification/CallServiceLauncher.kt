/*
 * Starts and stops AndromedaCallService through the application object, packing the mid, a display
 * name from CallUtil and a square notification icon into the start intent. Both public start
 * methods return early on a null mid and otherwise run the same steps; both stop methods target
 * the same service class, so either one ends a service launched by either start.
 */
package com.linecorp.linelite.app.module.voip.notification

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.linecorp.linelite.app.main.LineApplication
import app.notification.NotificationHelper
import com.linecorp.linelite.ui.android.notification.AndromedaCallService
import app.util.IntPair
import com.linecorp.linelite.app.module.voip.CallUtil
import app.ui.bitmap.UiUtil as UIUtil

object CallServiceLauncher {
    /**
     * The three extra keys are the names the service must use to read the values back; the bitmap
     * travels as a Parcelable inside the intent.
     */
    private fun startService(context: Context, mid: String, displayName: String?, bitmap: Bitmap) {
        val svcIntent = Intent(context, AndromedaCallService::class.java)
        svcIntent.putExtra("key_mid", mid)
        svcIntent.putExtra("key_display_name", displayName)
        svcIntent.putExtra("key_bitmap_profile", bitmap)
        // Starting an already-running service delivers this intent to the existing instance
        // instead of creating a second one.
        context.startService(svcIntent)
    }

    private fun stopService(context: Context) {
        val svcIntent = Intent(context, AndromedaCallService::class.java)
        // Stopping a service that is not running has no effect.
        context.stopService(svcIntent)
    }

    fun startCallService(mid: String?) {
        if (mid == null) return
        val application = LineApplication.getInstance()
        val displayName = CallUtil.getCallName(mid)
        // Width and height are the same converted 48dp value, giving a square target size for the
        // icon lookup.
        val targetParam = IntPair(UIUtil.dipToPx(48), UIUtil.dipToPx(48))
        val bitmap = NotificationHelper.getNotificationIcon(mid, targetParam)

        startService(application, mid, displayName, bitmap)
    }

    fun stopCallService() {
        val application = LineApplication.getInstance()
        stopService(application.applicationContext)
    }

    fun startCallServiceForTarget(mid: String?) {
        if (mid == null) return
        val application = LineApplication.getInstance()
        val displayName = CallUtil.getCallName(mid)
        val targetParam = IntPair(UIUtil.dipToPx(48), UIUtil.dipToPx(48))
        val bitmap = NotificationHelper.getNotificationIcon(mid, targetParam)

        startService(application, mid, displayName, bitmap)
    }

    fun stopCallServiceAll() {
        val application = LineApplication.getInstance()
        stopService(application.applicationContext)
    }

}
