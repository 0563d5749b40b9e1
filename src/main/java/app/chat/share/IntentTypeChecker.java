/*
 * Classifies a share Intent by its MIME type, which is captured once at construction along with
 * the action.
 */
package app.chat.share;

import android.content.Intent;

import app.util.StringUtil;

public class IntentTypeChecker {
    public String action;
    public String type;

    public IntentTypeChecker(Intent intent) {
        action = intent.getAction();
        type = intent.getType();
    }

    /**
     * An empty type returns false. Prefix matching lets "text/plain; charset=utf-8" count as text,
     * and "image/png" or "video/mp4" match the other two checks.
     */
    public boolean isText() {
        if (StringUtil.isEmpty(type)) {
            return false;
        }
        return type.startsWith("text/plain");
    }

    public boolean isImage() {
        if (StringUtil.isEmpty(type)) {
            return false;
        }
        return type.startsWith("image/");
    }

    public boolean isVideo() {
        if (StringUtil.isEmpty(type)) {
            return false;
        }
        return type.startsWith("video/");
    }
}
