/*
 * Pairs a holder with an id; the id is only a constructor parameter and is not kept as a property.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView

class ViewHolderEntry(id: Long, val viewHolder: RecyclerView.ViewHolder)
