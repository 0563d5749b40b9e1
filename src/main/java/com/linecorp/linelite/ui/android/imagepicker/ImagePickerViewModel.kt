/*
 * A view-model store whose lock serializes picker loading, with two callback types for bitmap load
 * success and failure.
 */
package com.linecorp.linelite.ui.android.imagepicker

import app.viewmodel.ViewModelCallback
import app.viewmodel.ViewModelStore

class ImagePickerViewModel : ViewModelStore() {
    enum class CallbackType : ViewModelCallback {
        UPDATE_LOAD_BITMAP,

        UPDATE_FAIL_TO_LOAD_BITMAP
    }
}
