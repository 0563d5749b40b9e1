/*
 * Option task that opens PickerActivity with request code 101, the same code
 * GalleryPicker.pickFromCamera uses.
 */
package com.linecorp.linelite.ui.android.picker;

import android.content.Context;

import app.util.NamedRunnable;
import com.linecorp.linelite.ui.android.common.PickerActivity;

/** 카메라 선택 Task. */
final class CameraLaunchTask extends NamedRunnable {
  /** context. */
  private Context context;

  /** Constructor of CameraLaunchTask. */
  CameraLaunchTask(GalleryPicker picker, String name, Context ctx) {
    super(name);
    this.context = ctx;
  }
  
  /** {@inheritDoc} */
  @Override
  public final void run() {
    // No callback is set here; pickImageChooser stores it on GalleryPicker before offering this
    // option.
    context.startActivity(PickerActivity.createIntent(context, 101));
  }
}
