package app.ui.listitem

import android.view.View

internal class ItemClickListener(val holder: SearchMessageItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Reads dto and searchText at click time, not when the listener was made.
        holder.eventBus.post(SearchMessageItemClickEvent(holder.dto, holder.searchText))
    }
}
