/*
 * Classifies a share intent by its action and MIME type; the share screen uses it once to reject
 * unsupported content and again on the share button to pick the image, text or video path.
 */
package com.linecorp.linelite.ui.android.share;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linelite.app.module.base.util.StringUtils;

public final class ShareIntentChecker {

    private Context context;
    private Intent intent;

    private String action;
    private String mimeType;

    public ShareIntentChecker(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;

        this.action = intent.getAction();
        this.mimeType = intent.getType();
    }

    public final boolean isShareable() {
        // Example: "image/png" passes through isImage; "application/pdf" or a missing type gives
        // false.
        return !StringUtils.isEmpty(mimeType) && (isImage() || isText() || isVideo());
    }

    public final boolean isText() {
        if (StringUtils.isEmpty(mimeType)) {
            return false;
        }
        // A prefix test, so a type with parameters such as "text/plain; charset=utf-8" also counts
        // as text, while "text/html" does not.
        return mimeType.startsWith("text/plain");
    }

    public final boolean isImage() {
        if (StringUtils.isEmpty(mimeType)) {
            return false;
        }
        return mimeType.startsWith("image/");
    }

    public final boolean isVideo() {
        if (StringUtils.isEmpty(mimeType)) {
            return false;
        }
        return mimeType.startsWith("video/");
    }

    public final boolean isSendAction() {
        return Intent.ACTION_SEND.equals(action);
    }
}
