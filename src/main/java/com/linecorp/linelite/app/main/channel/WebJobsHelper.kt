/*
 * Provides the jobs web URL for the current operation mode and opens the jobs screen, with menu
 * visibility controlled by a developer flag.
 */
package com.linecorp.linelite.app.main.channel

import android.content.Context
import android.content.Intent
import com.linecorp.linelite.app.main.settings.DevFlags
import com.linecorp.linelite.app.module.android.image.MediaFileUtil
import com.linecorp.linelite.ui.android.channel.WebJobsActivity

object WebJobsHelper {

    private val betaJobsUrl = "https://jobs.web-beta.example/"
    private val rcJobsUrl = "https://jobs.web-rc.example/"
    private val realJobsUrl = "https://jobs.web.example/"

    @JvmStatic
    fun getJobsUrl(): String {
        val url = buildString {
            // Beta mode is checked before RC, and any other mode uses the real host; tracking
            // parameters are appended afterwards.
            if (DevFlags.isBetaOperationMode()) {
                append(betaJobsUrl)
            } else if (DevFlags.isRcOperationMode()) {
                append(rcJobsUrl)
            } else {
                append(realJobsUrl)
            }
        }

        return MediaFileUtil.addTrackingParams(url)
    }

    @JvmStatic
    fun openJobs(context: Context) {
        // The activity is started without passing the jobs URL in the intent.
        context.startActivity(Intent(context, WebJobsActivity::class.java))
    }

    @JvmStatic
    fun isJobsMenuEnabled(): Boolean {
        return DevFlags.iabJobs.get()
    }

}
