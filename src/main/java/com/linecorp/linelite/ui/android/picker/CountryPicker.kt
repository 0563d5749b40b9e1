/*
 * Stores the launcher's callback, opens the picker screen, and later hands the chosen country code
 * to that callback.
 */
package com.linecorp.linelite.ui.android.picker

import android.content.Context
import com.linecorp.linelite.ui.android.common.PickerActivity

object CountryPicker {
    
    private lateinit var callback : CountryCallback
    
    @JvmStatic
    fun launch(context : Context, callback : CountryCallback) {
        this.callback = callback
        context.startActivity(PickerActivity.createIntent(context, 601))
    }
    
    @JvmStatic
    fun deliver(countryCode : String) {
        // Throws if called before launch, since the callback is still unset.
        callback.onCountrySelected(countryCode)
    }
}
