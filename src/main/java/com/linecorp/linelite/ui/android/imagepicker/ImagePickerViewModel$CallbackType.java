package com.linecorp.linelite.ui.android.imagepicker;

import com.evernote.android.job.q;

/**
 * Message types the thumbnail job dispatches to report whether a bitmap was loaded.
 */
public enum ImagePickerViewModel$CallbackType
implements q {

    UPDATE_LOAD_BITMAP,
    UPDATE_FAIL_TO_LOAD_BITMAP;

}
