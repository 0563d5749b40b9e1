package com.linecorp.linelite.ui.android.picker;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.PickerActivity;
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerCallback;

/**
 * 파일 콘텐츠에 관한 Picker를 실행하기 위한 클래스
 */
public final class UriPickerLauncher {
  
  /**
   * Shared instance; pickImage overwrites the callback, so only the most recent caller is
   * notified.
   */
  private static UriPickerLauncher instance = new UriPickerLauncher();
  
  /** callback. */
  private ImagePickerCallback callback = null;
  
  /** Constructor of UriPickerLauncher. */
  private UriPickerLauncher() {}
  
  /**
   * getter for instance.
   * @return UriPickerLauncher
   */
  public static UriPickerLauncher getInstance() {
    return instance;
  }
  
  
  ////////////////////////////////////////////////////
  // methods
  
  /** Picker 실행 (요청 301). */
  public final void pickImage(Context context, ImagePickerCallback callback) {
    this.callback = callback;
    context.startActivity(PickerActivity.createIntent(context, 301));
  }

  /**
   * Activity Result.
   * @param uri 선택한 uri
   */
  public final void onResult(Uri uri) {
    // Ignored when no pick has registered a callback.
    if (callback != null) {
      callback.onImageReady(uri);
    }
  }
  
}
