/*
 * A ThriftFactory whose create returns a new, empty Settings object on each call.
 */
package com.linecorp.linelite.app.main.config;

import com.linecorp.linelite.app.module.store.thrift.ThriftFactory;

import jp.quatenex.talk.protocol.thriftv1.Settings;

final class SettingsStoreFactory
    implements ThriftFactory
{

    SettingsStoreFactory()
    {
    }

    @Override
    public final org.apache.thrift.TBase create()
    {
        return new Settings();
    }
}
