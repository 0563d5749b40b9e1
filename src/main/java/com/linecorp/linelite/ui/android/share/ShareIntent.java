/*
 * Records an incoming intent's action and MIME type and sorts the share into image or plain text.
 */
package com.linecorp.linelite.ui.android.share;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linelite.app.module.base.util.StringUtils;

public final class ShareIntent {
    private String action;
    private String mimeType;

    public ShareIntent(Context context, Intent intent) {
        this.action = intent.getAction();
        this.mimeType = intent.getType();
    }

    public final boolean isShareable() {
        // A null or empty type is never shareable; "image/png" is, "text/html" is not.
        return !StringUtils.isEmpty(this.mimeType) && (isImageType() || isTextType());
    }

    public final boolean isTextType() {
        // Prefix match, so "text/plain; charset=utf-8" also counts as text.
        return StringUtils.isEmpty(this.mimeType) ? false : this.mimeType.startsWith("text/plain");
    }

    public final boolean isImageType() {
        return StringUtils.isEmpty(this.mimeType) ? false : this.mimeType.startsWith("image/");
    }

    public final boolean isSendAction() {
        // Only the single-item SEND action matches, not SEND_MULTIPLE.
        return "android.intent.action.SEND".equals(this.action);
    }
}
