/*
 * Trims surrounding whitespace from a search keyword and passes it to
 * SelectCountryActivity.search, so "  ja " searches "ja".
 */
package com.linecorp.linelite.ui.android.register

import com.linecorp.linelite.ui.android.widget.StringResultListener

class SearchKeywordListener(private val activity: SelectCountryActivity): StringResultListener {
    override fun onResult(keyword: String) {
        activity.search(keyword.trim())
    }
}
