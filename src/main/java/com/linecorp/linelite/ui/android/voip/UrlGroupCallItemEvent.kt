/*
 * Carries an item's title, urlId and pressed button to UrlGroupCallListFragment.onEvent.
 */
package com.linecorp.linelite.ui.android.voip

data class UrlGroupCallItemEvent(val title: String, val urlId: String, val buttonType: ButtonType) {
    enum class ButtonType {
        ITEM_LONG_CLICK, EDIT, URL, START, SHARE, LINK
    }
}
