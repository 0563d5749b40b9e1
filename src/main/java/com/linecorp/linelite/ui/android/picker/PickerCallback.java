package com.linecorp.linelite.ui.android.picker;

import java.util.ArrayList;

/**
 * PickerCallback interface.
 */
public interface PickerCallback {
  /** set items. */
  void setItems(ArrayList entries);
  
  /** get title. */
  String getTitle();
  
  /** get count. */
  int getCount();
  
  /** get items. */
  ArrayList getItems();
}
