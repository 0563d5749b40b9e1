/*
 * A runtime-visible class annotation that tells the adapter which layout to inflate and which view
 * holder class to build from the inflated View.
 */
package com.linecorp.linelite.ui.android.listing;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface RecyclerItemViewMarker {
    Class<? extends RecyclerView.ViewHolder> viewHolderClass();
    int layoutId();
}
