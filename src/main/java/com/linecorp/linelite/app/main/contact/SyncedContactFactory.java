/*
 * Supplies a new, empty LocalContact each time the synced-contact store asks for a value instance.
 */
package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.module.store.impl.ThriftValueFactory;

import jp.quatenex.talk.protocol.thriftv1.LocalContact;
import org.apache.thrift.TBase;

final class SyncedContactFactory implements ThriftValueFactory {
    SyncedContactFactory() {
    }

    @Override
    public final TBase create() {
        return new LocalContact();
    }
}
