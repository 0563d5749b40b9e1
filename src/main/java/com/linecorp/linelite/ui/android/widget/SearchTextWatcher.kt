/*
 * Text watcher that posts a SearchTextEvent with the new text after every change, and posts
 * nothing while the action bar's eventBus is null.
 */
package com.linecorp.linelite.ui.android.widget

import app.ui.bitmap.TextWatcherAdapter

class SearchTextWatcher(private val actionBar: MainActionBarNew) : TextWatcherAdapter() {

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    actionBar.eventBus?.post(SearchTextEvent(s?.toString()))
  }
}
