/*
 * SettingsDao hands this factory to its ThriftObjectStore; create returns a new, empty Settings2
 * on every call.
 */
package com.linecorp.linelite.app.main.config;

import app.store.wrap.ValueCache;

import app.rpc.result.Settings2;
import org.apache.thrift.TBase;

final class SettingsEntityFactory implements ValueCache.ValueFactory {
    SettingsEntityFactory() {
    }

    @Override
    public final TBase create() {
        return new Settings2();
    }
}
