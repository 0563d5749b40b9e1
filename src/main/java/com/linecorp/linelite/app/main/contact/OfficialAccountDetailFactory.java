package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.module.store.impl.ThriftValueFactory;

import app.rpc.result.BuddyDetail;
import org.apache.thrift.TBase;

/**
 * Supplies a new empty BuddyDetail whenever the detail store asks for one.
 */
final class OfficialAccountDetailFactory implements ThriftValueFactory {
    OfficialAccountDetailFactory() {
    }

    @Override
    public final TBase create() {
        return new BuddyDetail();
    }
}
