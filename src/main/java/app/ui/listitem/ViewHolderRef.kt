/*
 * Keeps a reference to a RecyclerView view holder, exposed read-only as viewHolder.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView

class ViewHolderRef(id: Long, vh: RecyclerView.ViewHolder) {
    val viewHolder: RecyclerView.ViewHolder

    init {
        viewHolder = vh
    }
}
