/*
 * Click handler that finishes the given activity regardless of the clicked view.
 */
package com.linecorp.linelite.ui.android.channel

import android.view.View

class GroupNoteCloseListener(private val activity: WebGroupNoteActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
