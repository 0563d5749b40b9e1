/*
 * Classifies a share intent by the action and MIME type it captures at construction. The type
 * checks use prefixes: "image/png" counts as an image and "text/plain; charset=utf-8" as text,
 * while "text/html" matches none of them.
 */
package com.linecorp.linelite.ui.android.share;

import android.content.Intent;

import com.linecorp.linelite.app.module.base.util.StringUtils;

public final class ShareIntentParser {

    private String action;
    private String type;

    public ShareIntentParser( final Intent intent ) {
        action = intent.getAction();
        type   = intent.getType();
    }

    public final boolean isValidShare() {
        // Valid only when the type is non-empty and falls into the image, text or video category.
        return !StringUtils.isEmpty( type ) && ( isImageShare() || isTextShare() || isVideoShare() );
    }

    public final boolean isTextShare() {
        if( StringUtils.isEmpty( type ) ) {
            return false;
        }
        return type.startsWith("text/plain");
    }

    public final boolean isImageShare() {
        if( StringUtils.isEmpty( type ) ) {
            return false;
        }
        return type.startsWith( "image/" );
    }

    public final boolean isVideoShare() {
        if( StringUtils.isEmpty( type ) ) {
            return false;
        }
        return type.startsWith( "video/" );
    }

    public final boolean isSendAction() {
        // Compares the action with ACTION_SEND only, so any other action returns false.
        return Intent.ACTION_SEND.equals( action );
    }
}
