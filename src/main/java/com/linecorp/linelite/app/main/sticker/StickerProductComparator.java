/*
 * Orders ChatRoom products by ascending unread count, using subtraction. Example: counts 3 and 5
 * give -2, so the 3 comes first.
 */
package com.linecorp.linelite.app.main.sticker;

import java.util.Comparator;

import jp.quatenex.talk.protocol.thriftv1.ChatRoom;

final class StickerProductComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        final ChatRoom p1 = (ChatRoom) o1;
        final ChatRoom p2 = (ChatRoom) o2;
        return (p1.getUnreadCount() - p2.getUnreadCount());
    }
}
