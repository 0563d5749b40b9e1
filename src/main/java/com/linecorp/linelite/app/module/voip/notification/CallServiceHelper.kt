package com.linecorp.linelite.app.module.voip.notification

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.linecorp.linelite.app.main.LineApplication
import app.notification.NotificationHelper
import com.linecorp.linelite.ui.android.notification.AndromedaCallService
import app.util.IntPair
import com.linecorp.linelite.app.module.voip.CallUtil
import app.ui.bitmap.UiUtil as UIUtil

object CallServiceHelper {

    fun start(targetId: String?) {
        if (targetId == null) return

        val app = LineApplication.getInstance()
        val displayName: String = CallUtil.getCallName(targetId)
        val profileIcon = NotificationHelper.getNotificationIcon(targetId, IntPair(UIUtil.dpToPx(48), UIUtil.dpToPx(48)))

        val context = app as Context
        val intent = Intent(context, AndromedaCallService::class.java)
        intent.putExtra("key_mid", targetId)
        intent.putExtra("key_display_name", displayName)
        intent.putExtra("key_bitmap_profile", profileIcon as Parcelable)
        context.startService(intent)
    }

    fun stop() {
        val app = LineApplication.getInstance()
        val context = app.applicationContext
        context.stopService(Intent(context, AndromedaCallService::class.java))
    }
}
