/*
 * First stage of changing the group picture. The Uri delivered here is passed back to
 * ImagePicker.pickImage, whose result goes to EditGroupUploadImageCallback. The activity field
 * lets that second stage reach the screen.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ContextErrorListener;
import com.linecorp.linelite.ui.android.imagepicker.ImagePicker;

final class EditGroupPickImageCallback extends ContextErrorListener
{
    final EditGroupActivity activity;

    EditGroupPickImageCallback(EditGroupActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onImageReady(Uri uri)
    {
        ImagePicker.getInstance().pickImage(uri,
                new EditGroupUploadImageCallback(this, activity));
    }
}
