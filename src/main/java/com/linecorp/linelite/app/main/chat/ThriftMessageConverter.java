/*
 * Builds an outgoing Thrift Message2 from a local history entry. It maps the entry's history type
 * to a content type, derives the access level from the chat id, and carries over the sender, chat
 * id, content and metadata.
 */
package com.linecorp.linelite.app.main.chat;

import java.util.Hashtable;

import com.linecorp.linelite.ui.android.ExtFunKt;
import jp.quatenex.talk.protocol.thriftv1.AccessLevel;
import jp.quatenex.talk.protocol.thriftv1.ContentType;
import jp.quatenex.talk.protocol.thriftv1.Message2;

public final class ThriftMessageConverter {

    private static Hashtable typeIdMap = null;

    public static Message2 toThriftMessage(ChatHistoryDto chatHistory) {

        AccessLevel accessLevel = ExtFunKt.parseMidType(chatHistory.getChatId());
        
        // The type map is built under the class lock on the first call; later calls find it
        // non-null and reuse it.
        synchronized (ThriftMessageConverter.class) {
        if (typeIdMap == null) {
            typeIdMap = new Hashtable();
            typeIdMap.put(HistoryType.MESSAGE.getId(), ContentType.MESSAGE);
            typeIdMap.put(HistoryType.STICKER.getId(), ContentType.STICKER);
            typeIdMap.put(HistoryType.IMAGE.getId(), ContentType.IMAGE);
            typeIdMap.put(HistoryType.AUDIO.getId(), ContentType.AUDIO);
            typeIdMap.put(HistoryType.CONTACT.getId(), ContentType.CONTACT);
            typeIdMap.put(HistoryType.GIFT.getId(), ContentType.GIFT);
            typeIdMap.put(HistoryType.LINK.getId(), ContentType.LINK);
            typeIdMap.put(HistoryType.CALL.getId(), ContentType.CALL);
            typeIdMap.put(HistoryType.FILE.getId(), ContentType.FILE);
            
        }
        }
        HistoryType type = chatHistory.getType();

        // Types without an entry fall back to MESSAGE: an INVITE history is sent with the MESSAGE
        // content type, while STICKER maps to STICKER.
        ContentType contentType =
                typeIdMap.containsKey(type.getId()) ? (ContentType) typeIdMap.get(type.getId()) : ContentType.MESSAGE;

        Hashtable metaData = chatHistory.getContentMetaDataMap();
        
        // The remaining constructor fields are given null, zero or false.
        Message2 message2 =
                new Message2(chatHistory.getFromMid(),
                        chatHistory.getChatId(), accessLevel, null, 0L, 0L, chatHistory.getContent(),
                        null, false, contentType, metaData, null, (byte) 0, null);
        return message2;
    }
}
