/*
 * Receives a picked image URI and passes it to the shared PickedImageProcessor, whose result goes
 * to an EditGroupImageResultHandler.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ErrorReportingCallback;
import com.linecorp.linelite.ui.android.imagepicker.PickedImageProcessor;

final class EditGroupImagePicker extends ErrorReportingCallback {
    final EditGroupActivity activity;

    EditGroupImagePicker(EditGroupActivity editGroupActivity, Context context) {
        super(context);
        this.activity = editGroupActivity;
    }

    @Override
    public final void onImageReady(Uri uri) {
        // The activity serves as the handler's Context for error reporting, and the handler
        // reaches the activity again through this object's field.
        PickedImageProcessor.getInstance().processImage(uri, new EditGroupImageResultHandler(this, this.activity));
    }
}
