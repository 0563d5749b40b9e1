/*
 * Base for list items that build their own row view. createView reuses the passed view only if it
 * was inflated for this exact item class, which it checks through a class tag. It then tags the
 * view with the item itself, injects annotated views into the item's fields, and lets the subclass
 * fill them.
 */
package com.linecorp.linelite.ui.android.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.linecorp.linelite.R;

public abstract class BindableItem implements ViewCreator {
  protected abstract int layoutId();
  
  public final View createView(Context paramContext, View sourceView) {
    View targetView = sourceView;
    if ((targetView == null) || (targetView.getTag(R.id.tag_item_class) != getClass())) {
      targetView = LayoutInflater.from(paramContext).inflate(layoutId(), null);
      targetView.setTag(R.id.tag_item_class, getClass());
    }
    targetView.setTag(this);
    ViewInjector.bindViews(this, targetView);
    bindView( targetView );
    return targetView;
  }
  
  protected abstract void bindView(View view);
}
