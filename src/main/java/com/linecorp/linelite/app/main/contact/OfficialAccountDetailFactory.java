/*
 * Supplies a new, empty BuddyDetail each time a value store asks for an instance.
 */
package com.linecorp.linelite.app.main.contact;

import app.store.wrap.ValueCache;

import app.rpc.result.BuddyDetail;
import org.apache.thrift.TBase;

final class OfficialAccountDetailFactory implements ValueCache.ValueFactory {
    OfficialAccountDetailFactory() {
    }

    @Override
    public final TBase create() {
        return new BuddyDetail();
    }
}
