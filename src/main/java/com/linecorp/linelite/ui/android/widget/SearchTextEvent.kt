/*
 * Event carrying the search box text, or null when the watcher got a null sequence.
 */
package com.linecorp.linelite.ui.android.widget

class SearchTextEvent(val text: String?) {
}
