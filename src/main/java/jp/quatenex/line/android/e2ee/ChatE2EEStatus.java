/*
 * Mutable record of one chat's end-to-end encryption status: a usability flag, the current key id
 * and a set of content types, with a toString for logs. Only chatId is final, and the set is
 * stored as passed.
 */
package jp.quatenex.line.android.e2ee;

import java.util.Set;

import app.chat.api.AppUtilKt;

public final class ChatE2EEStatus {
    public final String chatId;
    public boolean usable;
    public int currentKeyId;
    public Set contentTypes;

    public ChatE2EEStatus(String chatId, boolean usable, int currentKeyId, Set contentTypes) {
        this.chatId = chatId;
        this.usable = usable;
        this.currentKeyId = currentKeyId;
        this.contentTypes = contentTypes;
    }

    @Override
    public final String toString() {
        // contentTypes is formatted with joinMessageTypes for the log string.
        return "[chatId=" + chatId + ", usable=" + usable + ", currentKeyId=" + currentKeyId + ", contentTypes=" + AppUtilKt.joinMessageTypes(contentTypes) + "]";
    }

}
