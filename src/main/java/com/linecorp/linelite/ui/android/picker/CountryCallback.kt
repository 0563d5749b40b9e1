/*
 * Receives the country code chosen in the country picker flow.
 */
package com.linecorp.linelite.ui.android.picker

interface CountryCallback {
    fun onCountrySelected(countryCode: String)
}
