/*
 * Class-level marker linking an ItemBinder class to its row layout and ViewHolder class.
 */
package app.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention lets ItemAdapter read the marker with getAnnotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemViewMarker {
  /**
   * Used both as the layout to inflate and as the RecyclerView view type.
   */
  int layoutId();

  Class<? extends RecyclerView.ViewHolder> viewHolderClass();
}
