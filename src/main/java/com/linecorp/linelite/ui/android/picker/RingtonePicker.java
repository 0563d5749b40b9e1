/*
 * Singleton that opens PickerActivity with request code 201 to choose a ringtone and passes the
 * chosen uri to an ImagePickerCallback. It also offers a static helper that turns a ringtone uri
 * string into its display title.
 */
package com.linecorp.linelite.ui.android.picker;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.ui.android.common.PickerActivity;
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerCallback;

/**
 * 링톤 선택을 위한 클래스
 */
public final class RingtonePicker {
  
  private static RingtonePicker instance = new RingtonePicker();
  
  /** callback. */
  private ImagePickerCallback callback = null;
  
  private RingtonePicker() {}
  
  /**
   * getter for instance.
   * @return RingtonePicker
   */
  public static RingtonePicker getInstance() {
    return instance;
  }
  
  public static String getRingtoneTitle(Context context, String uri) {
    // A null or empty uri gives an empty title without calling RingtoneManager.
    if (StringUtils.isEmpty(uri)) {
      return "";
    }
    
    // Any exception is logged and gives an empty title, including the one thrown when getRingtone
    // returns null.
    try {
      Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse(uri));
      return ringtone.getTitle(context);
    } catch (Exception e) {
      LOG.error(e);
      return "";
    }
  }
  
  ////////////////////////////////////////////////////
  // methods
  
  /** uri choose. */
  public final void pickRingtone(Context context, ImagePickerCallback callback) {
    // This replaces any earlier callback; onResult delivers only to the one set last.
    this.callback = callback;
    context.startActivity(PickerActivity.createIntent(context, 201));
  }

  /**
   * uri selected.
   * @param uri 
   */
  public final void onResult(Uri uri) {
    // A result that arrives before any pickRingtone call is ignored.
    if (callback != null) {
      callback.onImageReady(uri);
    }
  }
  
}
