/*
 * Reloads the fragment's list after a delete succeeds; a null context throws at construction.
 */
package com.linecorp.linelite.ui.android.voip

import android.content.Context

import app.util.LoadingErrorListener

class UrlLinkRefreshListener(
    val deleteTask: UrlLinkDeleteTask,
    context: Context?
) : LoadingErrorListener(context!!) {

    override fun onSuccess(result: Any?) {
        deleteTask.itemEventActionTask.fragment.refreshCallList()
    }
}
