/*
 * Creates a new empty BuddyDetail on each call for the buddy detail cache.
 */
package com.linecorp.linelite.app.main.contact;

import app.store.wrap.ValueCache;

import app.rpc.result.BuddyDetail;
import org.apache.thrift.TBase;

final class BuddyDetailFactory implements ValueCache.ValueFactory {

	public final TBase create() {
		return new BuddyDetail();
	}
}
