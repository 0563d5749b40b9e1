package com.linecorp.linelite.app.main.chat.room;

import com.linecorp.linelite.app.module.store.cache.ThriftFactory;

import jp.quatenex.talk.protocol.thriftv1.GroupRecord;
import org.apache.thrift.TBase;

/**
 * Factory given to the room ThriftObjectCache. Each create() returns a new empty GroupRecord.
 */
final class RoomFactory implements ThriftFactory {

	public final TBase create() {
		return new GroupRecord();
	}
}
