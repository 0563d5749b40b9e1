/*
 * Fills a ViewHolder of type T with one row's data when the adapter binds it.
 */
package app.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemBinder<T extends RecyclerView.ViewHolder> {
  void bind(T viewHolder);
}
