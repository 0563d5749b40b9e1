/*
 * Supplies a new, empty Profile each time a value store asks for an instance.
 */
package com.linecorp.linelite.app.main.contact;

import app.store.wrap.ValueCache;

import app.rpc.result.Profile;
import org.apache.thrift.TBase;

final class ProfileFactory implements ValueCache.ValueFactory {
    ProfileFactory() {
    }

    @Override
    public final TBase create() {
        return new Profile();
    }
}
