/*
 * Builds and opens the jobs web page. getJobsUrl picks the beta, RC or live base URL from the
 * DevSetting operation mode, checking beta first, then adds UTM parameters. openJobs only starts
 * WebJobsActivity, and isJobsEnabled reads a dev setting on each access.
 */
package com.linecorp.linelite.app.main.web

import android.content.Context
import android.content.Intent
import addon.dynamicgrid.UriUtil
import com.linecorp.linelite.app.main.settings.DevSetting
import com.linecorp.linelite.ui.android.channel.WebJobsActivity

object WebJobsLinks {

    private val betaUrl = "https://jobs.beta-service.example/"
    private val rcUrl = "https://jobs.rc-service.example/"
    private val liveUrl = "https://jobs.service.example/"

    @JvmStatic
    fun getJobsUrl(): String {
        val sb = StringBuilder()
        if (DevSetting.isBetaOperationMode()) {
            sb.append(betaUrl)
        } else if (DevSetting.isRcOperationMode()) {
            sb.append(rcUrl)
        } else {
            sb.append(liveUrl)
        }
        return UriUtil.appendUTM(sb.toString())
    }

    @JvmStatic
    fun openJobs(context: Context) {
        context.startActivity(Intent(context, WebJobsActivity::class.java))
    }

    @JvmStatic
    val isJobsEnabled: Boolean
        get() = DevSetting.enableIabJobs.value
}
