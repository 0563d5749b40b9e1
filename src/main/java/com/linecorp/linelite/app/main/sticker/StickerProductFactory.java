/*
 * Gives the Thrift-backed product store in StickerProductManager a new empty ChatRoom each time
 * that store asks for a TBase instance.
 */
package com.linecorp.linelite.app.main.sticker;

import com.linecorp.linelite.app.module.store.cache.ThriftFactory;

import jp.quatenex.talk.protocol.thriftv1.ChatRoom;

import org.apache.thrift.TBase;

final class StickerProductFactory implements ThriftFactory {
    @Override
    public final TBase create() {
        return new ChatRoom();
    }
}
