/*
 * First stage of choosing a group avatar: it passes the ready image URI to the shared ImagePicker
 * along with the second-stage callback.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ContextErrorListener;
import com.linecorp.linelite.ui.android.imagepicker.ImagePicker;

final class GroupAvatarPickerCallback extends ContextErrorListener {
    /**
     * Package-visible so the second-stage callback reaches the activity through it.
     */
    final CreateGroupActivity activity;

    GroupAvatarPickerCallback(CreateGroupActivity aActivity, Context aCtx) {
        super(aCtx);
        activity = aActivity;
    }

    @Override
    public final void onImageReady(Uri aSelectedUri) {
        ImagePicker.getInstance().pickImage(aSelectedUri, new GroupAvatarResultCallback(this, activity));
    }
}
