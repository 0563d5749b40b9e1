/*
 * Keeps one pending callback: pickCountryCode stores it and opens PickerActivity, and
 * deliverCountryCode later passes the picked value to it.
 */
package com.linecorp.linelite.ui.android.picker

import android.content.Context
import com.linecorp.linelite.ui.android.common.PickerActivity
import app.callback.ResultCallback as PickerCallback

object ListPickerManager {
    /**
     * Aliased ResultCallback, not this package's PickerCallback interface.
     */
    private lateinit var callback: PickerCallback

    @JvmStatic
    fun pickCountryCode(context: Context, callback: PickerCallback) {
        this.callback = callback
        context.startActivity(PickerActivity.createIntent(context, 601))
    }

    @JvmStatic
    fun deliverCountryCode(countryCode: String) {
        // Throws if no pick was started; a newer pick replaces the callback.
        callback.onResult(countryCode)
    }
}
