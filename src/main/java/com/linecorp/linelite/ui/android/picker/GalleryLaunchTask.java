/*
 * Option task that opens PickerActivity with request code 100, the same code
 * GalleryPicker.pickFromGallery uses.
 */
package com.linecorp.linelite.ui.android.picker;

import android.content.Context;

import app.util.NamedRunnable;
import com.linecorp.linelite.ui.android.common.PickerActivity;

/** 갤러리 선택 Task. */
final class GalleryLaunchTask extends NamedRunnable {
  /** context. */
  private Context context;

  /** Constructor of GalleryLaunchTask. */
  GalleryLaunchTask(GalleryPicker picker, String name, Context ctx) {
    super(name);
    this.context = ctx;
  }
  
  /** {@inheritDoc} */
  @Override
  public final void run() {
    // No callback is set here; pickImageChooser stores it on GalleryPicker before offering this
    // option.
    context.startActivity(PickerActivity.createIntent(context, 100));
  }
}
