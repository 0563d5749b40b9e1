/*
 * Deletes the confirmed item's urlId, then refreshes through UrlLinkRefreshListener on success.
 */
package com.linecorp.linelite.ui.android.voip

class UrlLinkDeleteTask(val itemEventActionTask: ItemEventActionTask) : Runnable {
    override fun run() {
        itemEventActionTask.fragment.viewModel.deleteGroupCallUrl(itemEventActionTask.event.urlId,
            UrlLinkRefreshListener(this, itemEventActionTask.fragment.context))
    }
}
