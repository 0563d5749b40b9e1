package com.linecorp.linelite.app.main.config;

import com.linecorp.linelite.app.module.store.impl.ThriftValueFactory;

import jp.quatenex.talk.protocol.thriftv1.Settings2;
import org.apache.thrift.TBase;

/**
 * Supplies a fresh, empty Settings2 on every create call for the settings store.
 */
final class SettingsEntityFactory implements ThriftValueFactory {
    SettingsEntityFactory() {
    }

    @Override
    public final TBase create() {
        return new Settings2();
    }
}
