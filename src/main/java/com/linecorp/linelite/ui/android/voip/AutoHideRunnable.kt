package com.linecorp.linelite.ui.android.voip

import android.view.View
import app.ui.bitmap.UiUtil as UIUtil

internal class AutoHideRunnable(private val view: FreeCallVideoView) : Runnable {

    override fun run() {
        // Only hide once the deadline has passed; a later tap may have pushed it back.
        if (view.autoHideDeadline < System.currentTimeMillis()) {
            // Hiding the controls brings the watermark back, the reverse of what a tap does, so
            // the two never show together.
            UIUtil.setViewsVisibility(View.INVISIBLE, view.layoutCallingButtons, view.btnSwitchCamera)
            UIUtil.setViewsVisibility(View.VISIBLE, view.ivWatermark)
        }
    }
}
