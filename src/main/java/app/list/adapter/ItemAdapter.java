/*
 * RecyclerView adapter whose rows are ItemBinder objects. Each binder's class carries an
 * ItemViewMarker giving its layout id and ViewHolder class. getItemViewType uses that layout id as
 * the view type and records the holder class, and onCreateViewHolder later inflates the layout and
 * builds the holder by reflection. Each binder then fills the holder in bind.
 */
package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public ArrayList<ItemBinder> items;
  /**
   * Filled lazily by getItemViewType; RecyclerView asks for a view type before creating a holder
   * for it.
   */
  public HashMap<Integer, Class<? extends RecyclerView.ViewHolder>> viewTypeClasses;
  /**
   * Set by lists whose rows may be reordered by dragging; this adapter attaches no drag helper
   * itself.
   */
  public boolean mIsDragable = false;

  public interface Identifiable {
    String getKey();
  }

  public ItemAdapter() {
    this.items = new ArrayList<>();
    this.viewTypeClasses = new HashMap<>();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public final long getItemId(int position) {
    ItemBinder item = items.get(position);
    if (item instanceof Identifiable) {
      Identifiable unique = (Identifiable) item;
      return unique.getKey().hashCode();
    } else {
      return RecyclerView.NO_ID;
    }
  }

  /**
   * Throws for a binder class without ItemViewMarker. Two binder classes that share a layoutId
   * share the first holder class recorded for it.
   */
  @Override
  public int getItemViewType(int position) {
    Class<? extends ItemBinder> itemClass = items.get(position).getClass();
    ItemViewMarker annotation = itemClass.getAnnotation(ItemViewMarker.class);
    if (annotation != null) {
      int layoutId = annotation.layoutId();
      if (!viewTypeClasses.containsKey(layoutId)) {
        viewTypeClasses.put(layoutId, annotation.viewHolderClass());
      }
      return layoutId;
    } else {
      String errorMessage = "Add RecyclerItemViewMarker annotation to item view = " +
          items.get(position).getClass().getName();
      LOG.log(LOG.LEVEL.WARN, errorMessage);
      throw new RuntimeException(errorMessage);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    ItemBinder item = items.get(position);
    item.bind(viewHolder);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Reaching here with an unrecorded type means no marked item produced it.
    if (!viewTypeClasses.containsKey(viewType)) {
      throw new RuntimeException("Add RecyclerItemViewMarker annotation to item view. " +
          "layoutId= " + viewType);
    }

    Class<? extends RecyclerView.ViewHolder> viewHolderClass = viewTypeClasses.get(viewType);
    RecyclerView.ViewHolder viewHolder = null;
    try {
      // The holder class needs a public constructor taking one View. If reflection or inflation
      // fails, the error is logged and null is returned.
      Constructor<? extends RecyclerView.ViewHolder> constructor = viewHolderClass.getConstructor(View.class);
      View adapterView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
      viewHolder = constructor.newInstance(adapterView);
    } catch (Exception e) {
      LOG.logFullException(e, "");
    }
    return viewHolder;
  }

  public void removeItem(int position) {
    // Out-of-range positions are ignored without notifying the view.
    if (0 <= position && position < getItemCount()) {
      items.remove(position);
      notifyItemRangeRemoved(position, 1);
    }
  }

  public void setItems(ArrayList<ItemBinder<?>> items) {
    // Copies the list, so later changes to the caller's list don't reach the adapter.
    this.items = new ArrayList<>(items);
    notifyDataSetChanged();
  }
}
