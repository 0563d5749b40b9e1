/*
 * Mutable record of a chat's end-to-end encryption state: the chat id, whether the key is usable,
 * the current key id, a set of content types, the spec version and a sequence number. Every field
 * except chatId can be reassigned. toString renders the record for logs, joining the content types
 * through AppUtilKt.
 */
package app.e2ee.message;

import app.rpc.result.ContentType;

import app.chat.api.AppUtilKt;

import java.util.Set;

import jp.quatenex.line.android.e2ee.E2EESpecVersion;

public class MessageKeyInfo {

    public final String chatId;
    public boolean usable;
    public int currentKeyId;
    public Set<ContentType> contentTypes;
    public E2EESpecVersion specVersion;
    public long sequenceNumber;

    /** A usable key means end-to-end encryption is on for the chat. */
    public boolean isEnabled() {
        return usable;
    }

    public MessageKeyInfo(String chatId, boolean usable, int currentKeyId, Set<ContentType> contentTypes, E2EESpecVersion specVersion, long sequenceNumber) {
        this.chatId = chatId;
        this.usable = usable;
        this.currentKeyId = currentKeyId;
        this.contentTypes = contentTypes;
        this.specVersion = specVersion;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public String toString() {
        // specVersion must be non-null here, otherwise getVersion throws NullPointerException
        // while the string is being built.
        return new StringBuilder("[").append("chatId=").append(chatId).append(", usable=").append(usable).append(", currentKeyId=").append(currentKeyId)
                .append(", contentTypes=").append(AppUtilKt.joinMessageTypes(contentTypes)).append(", specVersion=").append(specVersion.getVersion())
                .append(", sequenceNumber=").append(sequenceNumber).append("]").toString();
    }
}
