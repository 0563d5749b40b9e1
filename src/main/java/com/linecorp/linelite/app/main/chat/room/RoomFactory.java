package com.linecorp.linelite.app.main.chat.room;

import app.store.wrap.ValueCache;

import app.rpc.result.Room;
import org.apache.thrift.TBase;

/**
 * Factory given to the room ThriftObjectCache. Each create() returns a new empty Room.
 */
final class RoomFactory implements ValueCache.ValueFactory {

	public final TBase create() {
		return new Room();
	}
}
