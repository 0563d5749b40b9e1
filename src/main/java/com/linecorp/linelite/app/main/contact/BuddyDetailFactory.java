package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.module.store.cache.ThriftFactory;

import jp.quatenex.talk.protocol.thriftv1.BuddyDetail;
import org.apache.thrift.TBase;

/**
 * Factory for the buddy detail store. create() returns a new empty BuddyDetail.
 */
final class BuddyDetailFactory implements ThriftFactory {

	public final TBase create() {
		return new BuddyDetail();
	}
}
