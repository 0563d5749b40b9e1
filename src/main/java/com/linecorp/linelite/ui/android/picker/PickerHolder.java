/*
 * Eagerly created singleton reached through getInstance. It holds a private image-picker callback
 * field, and its private constructor stops other instances.
 */
package com.linecorp.linelite.ui.android.picker;

import com.linecorp.linelite.ui.android.imagepicker.ImagePickerCallback;

public final class PickerHolder {
  
  private static PickerHolder instance = new PickerHolder();
  
  /** callback. */
  private ImagePickerCallback callback = null;
  
  
  /** Constructor of PickerHolder. */
  private PickerHolder() {}
  
  /**
   * getter for instance.
   * @return PickerHolder
   */
  public static PickerHolder getInstance() {
    return instance;
  }
}
