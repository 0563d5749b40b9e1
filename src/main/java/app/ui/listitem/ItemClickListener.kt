package app.ui.listitem

import android.view.View

class ItemClickListener(val holder: SearchMessageItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Reads dto and searchText at click time, not when the listener was made.
        holder.eventBus.post(SearchMessageClickEvent(holder.dto, holder.searchText))
    }
}
