/*
 * Tells a GridLayoutManager how many columns each item spans.
 */
package app.list.adapter

import androidx.recyclerview.widget.GridLayoutManager

internal class SpanSizeLookup(private val layoutManager: GridLayoutManager
                              , private val adapter: ItemAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Positions past the end of items get one span. With spanCount 3, a FullSpanItem gets 3
        // and fills its row.
        if (adapter.items.size <= position) {
            return 1
        } else {
            return if (adapter.items[position] is FullSpanItem) layoutManager.spanCount else 1
        }
    }
}
