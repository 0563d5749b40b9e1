/*
 * Click listener for a folder row that posts a PlaceholderItemOne on the owner item's event bus.
 */
package com.linecorp.linelite.ui.android.listing.recycleritem

import android.view.View

internal class OaFolderClickListener(private val owner: OaFolderItem): View.OnClickListener {
    override fun onClick(v: View?) {
        owner.eventBus.post(app.ui.listitem.PlaceholderItemOne())
    }
}
