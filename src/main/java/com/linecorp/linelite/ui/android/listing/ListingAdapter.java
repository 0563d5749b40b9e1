/*
 * A RecyclerView adapter over a list of binder items, where each item's class carries a
 * RecyclerItemViewMarker annotation naming a layout resource and a view holder class.
 * getItemViewType reads that annotation, returns the layout id as the view type and records the
 * holder class in a shared map. onCreateViewHolder looks that class up, inflates the layout and
 * builds the holder reflectively. onBindViewHolder then hands the holder to the item's bind.
 * RecyclerView asks for a position's view type before creating a holder of that type, so the map
 * is always filled first.
 */
package com.linecorp.linelite.ui.android.listing;

import app.chat.api.AppUtilKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.CommonUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

public final class ListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled lazily by getItemViewType and keyed by layout id, so if two annotations share a
     * layout id, the first holder class seen wins.
     */
    private HashMap<Integer, Class<? extends RecyclerView.ViewHolder>> layoutIdToViewHolderClass = new HashMap<>();
    private ArrayList<RecyclerItemBinder> items = new ArrayList<>();

    /**
     * Logs and returns null if inflation or reflection fails, for example when the holder class
     * has no public constructor taking a single View.
     */
    private static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int layoutId, Class viewHolderClass) {
        try {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            Constructor constructor = viewHolderClass.getConstructor(View.class);
            return (RecyclerView.ViewHolder) constructor.newInstance(view);
        } catch (Exception e) {
            LOG.exception(e);
        }

        return null;
    }

    /**
     * Returns the live list, not a copy, and changes made through it are not announced to the
     * RecyclerView.
     */
    public ArrayList<RecyclerItemBinder> getItems() {
        return items;
    }

    public void setItems(ArrayList<RecyclerItemBinder<?>> items) {
        // Copies the items into a raw-typed list so they fit the field's type.
        ArrayList<RecyclerItemBinder> finalItems = new ArrayList<>();
        for (RecyclerItemBinder<?> item : items) {
            finalItems.add(item);
        }
        this.items = finalItems;
        notifyDataSetChanged();
    }

    public void addItemsToTop(ArrayList<RecyclerItemBinder> items) {
        // Keeps the new items' order at the front: adding 3 items moves the old item 0 to position
        // 3.
        this.items.addAll(0, items);
        notifyItemRangeInserted(0, items.size());
    }

    public void removeFirstItem() {
        // Removing from an empty list is a no-op.
        if (items.size() <= 0) {
            return;
        }

        items.remove(0);
        notifyItemRemoved(0);
    }

    /**
     * Compares by position and key only. An item that is not a ListingItem on either side makes
     * the lists differ, and two empty lists count as equal.
     */
    public boolean isSameItemList(ArrayList<RecyclerItemBinder<?>> newItems) {
        if (items.size() != newItems.size()) {
            return false;
        }

        for (int i = 0; i < items.size(); i++) {
            Object oldItem = items.get(i);
            Object newItem = newItems.get(i);
            ListingItem oldListingItem = oldItem instanceof ListingItem ? (ListingItem) oldItem : null;
            ListingItem newListingItem = newItem instanceof ListingItem ? (ListingItem) newItem : null;

            if (CommonUtils.hasNull(oldListingItem, newListingItem)) {
                return false;
            }

            if (!AppUtilKt.equalsNullable(oldListingItem.getKey(), newListingItem.getKey())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public long getItemId(int i) {
        Object object = this.items.get(i);
        // A ListingItem's id is its key's hashCode, and other items fall back to the default id.
        return object instanceof ListingItem ? ((ListingItem) object).getKey().hashCode()
                : super.getItemId(i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerItemBinder item = items.get(position);
        RecyclerItemViewMarker annotation = item.getClass().getAnnotation(RecyclerItemViewMarker.class);
        // An item class without the annotation fails here, before any holder is created.
        if (annotation == null) {
            LOG.error("Add RecyclerItemViewMarker annotation to item view = " + item.getClass().getName());
            throw new RuntimeException(
                    "Add RecyclerItemViewMarker annotation to item view = " + item.getClass().getName());
        }

        int layoutId = annotation.layoutId();

        // Registers the holder class the first time a layout id is seen, so onCreateViewHolder can
        // find it.
        if (!layoutIdToViewHolderClass.containsKey(layoutId)) {
            layoutIdToViewHolderClass.put(layoutId, annotation.viewHolderClass());
        }

        return layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Guards against a view type that never went through getItemViewType.
        if (!layoutIdToViewHolderClass.containsKey(viewType)) {
            throw new RuntimeException("Add RecyclerItemViewMarker annotation to item view. layoutId= " + viewType);
        }

        Class<?> viewHolderClass = layoutIdToViewHolderClass.get(viewType);
        return createViewHolder(parent, viewType, viewHolderClass);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerItemBinder item = items.get(position);
        // A raw call, so the item's bind receives whatever holder class was registered for its
        // layout id.
        item.bind(holder);
    }
}
