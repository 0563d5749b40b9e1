package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.module.store.impl.ThriftValueFactory;

import jp.quatenex.talk.protocol.thriftv1.Profile;
import org.apache.thrift.TBase;

/**
 * Supplies a new empty Profile each time the profile store asks for one.
 */
final class ProfileFactory implements ThriftValueFactory {
    ProfileFactory() {
    }

    @Override
    public final TBase create() {
        return new Profile();
    }
}
