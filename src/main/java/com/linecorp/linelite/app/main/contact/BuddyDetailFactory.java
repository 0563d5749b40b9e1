package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.module.store.cache.ThriftFactory;

import app.rpc.result.BuddyDetail;
import org.apache.thrift.TBase;

/**
 * Factory for the buddy detail store. create() returns a new empty BuddyDetail.
 */
final class BuddyDetailFactory implements ThriftFactory {

	public final TBase create() {
		return new BuddyDetail();
	}
}
