/*
 * Singleton that opens PickerActivity for file, folder or document picks with request codes 401,
 * 402 and 403. It keeps the caller's PickerCallback until the result comes back through onResult.
 * Only one callback is held, so starting a new pick replaces the previous one.
 */
package com.linecorp.linelite.ui.android.picker;

import android.content.Context;

import com.linecorp.linelite.ui.android.common.PickerActivity;

import java.util.ArrayList;

public final class PickerLauncher {
  
  private static PickerLauncher instance = new PickerLauncher();
  
  /** callback. */
  private PickerCallback callback = null;
  
  /** Constructor of PickerLauncher. */
  private PickerLauncher() {}
  
  /**
   * getter for instance.
   * @return PickerLauncher
   */
  public static PickerLauncher getInstance() {
    return instance;
  }
  
  
  ////////////////////////////////////////////////////
  // methods
  
  /** Picker 실행 (요청 401). */
  public final void pickFile(Context context, PickerCallback callback) {
    // The callback is stored before startActivity, so it is in place when onResult runs.
    this.callback = callback;
    context.startActivity(PickerActivity.createIntent(context, 401));
  }

  /** Picker 실행 (요청 402). */
  public final void pickFolder(Context context, PickerCallback callback) {
    this.callback = callback;
    context.startActivity(PickerActivity.createIntent(context, 402));
  }

  /** Picker 실행 (요청 403). */
  public final void pickDocument(Context context, PickerCallback callback) {
    this.callback = callback;
    context.startActivity(PickerActivity.createIntent(context, 403));
  }
    
  /**
   * Activity Result.
   * @param entities entries
   */
  public final void onResult(ArrayList entities) {
    // If no pick was started, the result list is dropped.
    if (callback != null) {
      // By default setItems forwards to onPicked, so an implementor that overrides either name
      // receives the list.
      callback.setItems(entities);
    }
  }

  /** getter. 
   * @return callback */
  public final PickerCallback getCallback() {
    return this.callback;
  }
  
}
