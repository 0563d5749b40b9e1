/*
 * Tells a GridLayoutManager how many columns each adapter position takes: FullSpanItem entries
 * fill the row, every other item takes one column.
 */
package com.linecorp.linelite.ui.android.listing

import androidx.recyclerview.widget.GridLayoutManager

class FullSpanSizeLookup(
    private val layoutManager: GridLayoutManager,
    private val adapter: ListingAdapter): GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val items = adapter.items
        val item = items[position]
        if (item is FullSpanItem) {
            // spanCount is read on each lookup, so a changed column count is picked up.
            return layoutManager.spanCount
        }
        return 1
    }
}
