/*
 * On any tap, posts a PlaceholderItemOne event on the event bus of the folder item it was created
 * for.
 */
package app.ui.listitem

import android.view.View

class OaFolderClickListener(private val owner: OaFolderItem) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.eventBus.post(PlaceholderItemOne())
    }
}
