/*
 * Receives either the Uri of a finished image or the exception that stopped it.
 */
package com.linecorp.linelite.ui.android.imagepicker;

import android.net.Uri;

public interface ImagePickerListener {
    void onImageReady(Uri uri);

    void onImageError(Exception exc);
}
