package com.linecorp.linelite.ui.android.picker;

import java.util.ArrayList;

/**
 * PickerCallback interface.
 */
public interface PickerCallback {
  /** set items. */
  default void setItems(ArrayList entries) { onPicked(entries); }
  
  /** get title. */
  String getTitle();
  
  /** get count. */
  default int getCount() { return getLimit(); }
  
  /** get items. */
  default ArrayList getItems() { return getSelectedItems(); }

  // The same three under the names the member pickers implement; each implementor overrides one
  // name of each pair and the other name forwards to it.
  default void onPicked(ArrayList<String> mids) { setItems(mids); }

  default int getLimit() { return getCount(); }

  default ArrayList<String> getSelectedItems() { return getItems(); }
}
