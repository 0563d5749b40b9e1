/*
 * Creates a new empty ContactDetails on each call; MyProfileCache hands it to its
 * ThriftObjectCache.
 */
package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.module.store.cache.ThriftFactory;

import jp.quatenex.talk.protocol.thriftv1.ContactDetails;
import org.apache.thrift.TBase;

final class MyProfileFactory implements ThriftFactory {

	public final TBase create() {
		return new ContactDetails();
	}
}
