/*
 * Result codes the image picker view model receives about thumbnail loads.
 */
package com.linecorp.linelite.ui.android.imagepicker;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum ImagePickerViewModel$CallbackType
implements CallbackCode {

    UPDATE_LOAD_BITMAP,
    UPDATE_FAIL_TO_LOAD_BITMAP;

}
