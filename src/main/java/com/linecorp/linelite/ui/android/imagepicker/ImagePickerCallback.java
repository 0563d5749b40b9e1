/*
 * Receives either the picked image's Uri or the error that stopped picking.
 */
package com.linecorp.linelite.ui.android.imagepicker;

import android.net.Uri;

public interface ImagePickerCallback
{
    public void onImageReady(Uri uri);
    public void onImageError(Exception ex);
}
