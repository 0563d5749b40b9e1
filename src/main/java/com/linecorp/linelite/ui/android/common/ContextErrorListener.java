/*
 * Base for image picker callbacks that need a Context to report errors, so subclasses get error
 * reporting for free.
 */
package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
import android.content.Context;

import com.linecorp.linelite.ui.android.imagepicker.ImagePickerCallback;
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerListener;

/**
 * ImagePickerCallback을 구현하면서 errorLIstener에서 toast나 dialog를 표시하고자 하는 경우
 */
public abstract class ContextErrorListener implements ImagePickerCallback, ImagePickerListener {
    private Context context;

    public ContextErrorListener(Context context) {
        this.context = context;
    }

    /**
     * Final, so every image error goes to the shared error dialog and subclasses cannot replace
     * that behaviour.
     */
    @Override
    public final void onImageError(Exception exception) {
        UiUtil.showErrorDialog(context, exception, null);
    }
}
