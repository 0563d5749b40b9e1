/*
 * Implemented by items that return a row view, given a context and a possibly recycled view.
 */
package com.linecorp.linelite.ui.android.common;

import android.content.Context;
import android.view.View;

public abstract interface ViewCreator {
  public abstract View createView(Context paramContext, View paramView);
}
