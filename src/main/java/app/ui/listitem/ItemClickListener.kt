/*
 * Posts a click event carrying the item's message and search text to its bus.
 */
package app.ui.listitem

import android.view.View

internal class ItemClickListener(val item: SearchMessageItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.eventBus.post(SearchMessageItemClickEvent(item.dto, item.searchText))
    }
}
