/*
 * Event carrying the code of the country tapped in a list.
 */
package com.linecorp.linelite.ui.android.chat

data class SelectedCountryItemEvent(
        val countryCode: String
)
