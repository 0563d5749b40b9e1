/*
 * Lets a list item fill in a view holder of its matching type.
 */
package com.linecorp.linelite.ui.android.listing;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerItemBinder<T extends RecyclerView.ViewHolder> {
    void bind(T t);
}
