package com.linecorp.linelite.ui.android.common;

import android.content.Context;
import android.net.Uri;

/**
 * A ContextErrorListener that can also take the raw Uri a picker returns. A subclass overrides
 * onUriPicked to process the pick itself, or onImageReady to take the image as it is.
 */
public abstract class ErrorReportingCallback extends ContextErrorListener {

    public ErrorReportingCallback(Context context) {
        super(context);
    }

    /** The picker's result; unless overridden, the picked image is used as it is. */
    public void onUriPicked(Uri uri) {
        onImageReady(uri);
    }

    /** Nothing by default: a subclass that overrides onUriPicked handles the pick there. */
    @Override
    public void onImageReady(Uri uri) {
    }
}
