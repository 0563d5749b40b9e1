/*
 * Holds one chat's encryption state in public fields: a fixed chat id, plus a usable flag, current
 * key id and content-type set that callers may reassign. toString prints all four in one bracketed
 * line.
 */
package jp.quatenex.line.android.e2ee;

import java.util.Set;

import app.chat.api.AppUtilKt;

public final class ChatEncryptionState {
    /**
     * Only chatId is final; the other three fields can be changed in place after construction.
     */
    public final String chatId;
    public boolean usable;
    public int currentKeyId;
    public Set contentTypes;

    public ChatEncryptionState(String chatId, boolean usable, int currentKeyId, Set contentTypes) {
        this.chatId = chatId;
        this.usable = usable;
        this.currentKeyId = currentKeyId;
        this.contentTypes = contentTypes;
    }

    @Override
    public final String toString() {
        // contentTypes is printed through joinMessageTypes, not through the set's own toString.
        return (new StringBuilder()).append("[chatId=").append(chatId).append(", usable=").append(usable).append(", currentKeyId=").append(currentKeyId).append(", contentTypes=").append(AppUtilKt.joinMessageTypes(contentTypes)).append("]").toString();
    }
}
