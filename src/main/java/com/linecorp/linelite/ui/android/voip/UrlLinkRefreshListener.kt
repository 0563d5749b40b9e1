package com.linecorp.linelite.ui.android.voip

import android.content.Context

import app.util.LoadingErrorListener

class UrlLinkRefreshListener(
    val createTask: UrlLinkCreateTask,
    context: Context?
) : LoadingErrorListener(context!!) {

    /**
     * The list reloads only after the delete succeeds. Failures are not handled here.
     */
    override fun onSuccess(result: Any?) {
        createTask.itemEventActionTask.fragment.refreshCallList()
    }
}
