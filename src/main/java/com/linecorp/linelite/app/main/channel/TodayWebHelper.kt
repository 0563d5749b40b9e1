/*
 * Builds the URL for the web Today menu and opens it, with availability depending on the account
 * region. The URL is the Today base address plus a region suffix for TW, TH or ID only, followed
 * by tracking parameters.
 */
package com.linecorp.linelite.app.main.channel

import android.content.Context
import com.linecorp.linelite.app.main.LiteUrl
import app.core.AppRuntime
import com.linecorp.linelite.app.main.settings.DevFlags
import com.linecorp.linelite.app.module.android.image.MediaFileUtil
import com.linecorp.linelite.app.module.store.PreferenceStore
import com.linecorp.linelite.ui.android.channel.WebTodayActivity

/**
 * handle logics for today menu in web
 */

object TodayWebHelper {

    @JvmStatic
    fun getTodayUrl(): String {
        var url = LiteUrl.TODAY.get()
        val builder = StringBuilder(url)
        val region = AppRuntime.lineAccountInfo.getRegion()?.toUpperCase()
        // For example, region th becomes TH and is appended, while JP adds nothing.
        val regionSection = when (region) {
            "TW" -> "TW"
            "TH" -> "TH"
            "ID" -> "ID"
            else -> ""
        }
        url = builder.append(regionSection).toString()

        return MediaFileUtil.addTrackingParams(url)
    }

    @JvmStatic
    fun openToday(context: Context) {
        context.startActivity(WebTodayActivity.createIntent(context))
        // The Today page is marked as displayed right after its activity is started.
        PreferenceStore.getInstance().markWebTodayDisplayed()
    }

    @JvmStatic
    fun isTodayEnabled(): Boolean {
        val region = AppRuntime.lineAccountInfo.getRegion()?.toUpperCase() ?: ""
        // TW, TH and ID enable the menu regardless of flags, and for other or missing regions the
        // developer flag decides.
        when (region) {
            "TW", "TH", "ID" -> {
                return true
            }
            else -> return DevFlags.mainTodayMenu.get()
        }
    }

}
