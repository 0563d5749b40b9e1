/*
 * Decides where and when the Today web page is offered. todayUrl joins a base address, taken from
 * a dev-setting override or a default, with a region suffix and UTM parameters. openToday starts
 * WebTodayActivity and records the display time. shouldShowTodayPrompt compares that time against
 * fixed checkpoints at 09:00 and 18:00.
 */
package com.linecorp.linelite.app.main.web

import android.content.Context
import android.content.Intent
import addon.dynamicgrid.UriUtil
import app.core.AppRuntime
import com.linecorp.linelite.app.main.settings.DevSetting
import com.linecorp.linelite.app.module.base.util.StringUtils
import com.linecorp.linelite.app.module.store.PreferenceStore
import com.linecorp.linelite.ui.android.channel.WebTodayActivity
import java.util.Calendar

object WebTodayLinks {

    @JvmStatic
    val todayUrl: String
        get() {
            val sb = StringBuilder()
            val setting = DevSetting.WEB_TODAY_URL
            // An empty override falls back to the default base.
            if (StringUtils.isEmpty(setting.value)) {
                sb.append("https://today.service.example/")
            } else {
                sb.append(setting.value)
            }

            // The region is upper-cased first, so only ID, TH and TW in any case are appended. Any
            // other or null region appends nothing.
            val country = when (AppRuntime.lineAccountInfo.getRegion()?.toUpperCase()) {
                "ID" -> "ID"
                "TH" -> "TH"
                "TW" -> "TW"
                else -> ""
            }

            sb.append(country)

            return UriUtil.appendUTM(sb.toString())
        }

    @JvmStatic
    fun openToday(context: Context) {
        context.startActivity(Intent(context, WebTodayActivity::class.java))
        PreferenceStore.getInstance().updateLastDisplayedWebTodayTime()
    }

    @JvmStatic
    val isTodayRegion: Boolean
        get() {
            // These three regions always qualify; any other region depends on enableMainTodayMenu.
            when (AppRuntime.lineAccountInfo.getRegion()?.toUpperCase()) {
                "ID", "TH", "TW" -> return true
            }
            return DevSetting.enableMainTodayMenu.value
        }

    @JvmStatic
    fun shouldShowTodayPrompt(): Boolean {
        val prefs = PreferenceStore.getInstance()
        val lastDisplayedWebTodayTime = prefs.lastDisplayedWebTodayTime
        val currentTime = Calendar.getInstance().time.time

        val calCheckStart = Calendar.getInstance().apply {
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.MILLISECOND, 0)
            this.set(Calendar.HOUR_OF_DAY, 9)
        }
        val startTime = calCheckStart.time.time

        val calCheckEnd = Calendar.getInstance().apply {
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.MILLISECOND, 0)
            this.set(Calendar.HOUR_OF_DAY, 18)
        }
        val endTime = calCheckEnd.time.time

        val calYesterdayEnd = Calendar.getInstance().apply {
            this.set(Calendar.SECOND, 0)
            this.set(Calendar.MINUTE, 0)
            this.set(Calendar.MILLISECOND, 0)
            this.set(Calendar.HOUR_OF_DAY, 18)
        }
        // Holds the same instant as calCheckEnd minus exactly 24 hours.
        val yesterdayEndTime = calYesterdayEnd.time.time - 24 * 60 * 60 * 1000

        // Because the checks use strict less-than, a display recorded exactly at a checkpoint
        // counts as covering it.
        if (currentTime > startTime && lastDisplayedWebTodayTime < startTime) {
            return true
        }

        if (currentTime > endTime && lastDisplayedWebTodayTime < endTime) {
            return true
        }

        return if (currentTime < startTime && lastDisplayedWebTodayTime < yesterdayEndTime) {
            true
        } else false

    }
}
