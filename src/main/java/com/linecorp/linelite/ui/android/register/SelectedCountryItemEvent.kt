/*
 * Carries the country code of a tapped country row to bus subscribers.
 */
package com.linecorp.linelite.ui.android.register

data class SelectedCountryItemEvent(val countryCode:String)
