/*
 * Lazily created singleton that fetches Settings from the server and saves them through
 * SettingsDao. refresh queues a SettingsRefreshTask on the settings executor, while fetchSettings
 * makes the call on the caller's thread.
 */
package com.linecorp.linelite.app.main.config;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.executor.pool.SettingsExecutor;

import jp.quatenex.talk.protocol.thriftv1.AuthServiceClient;
import jp.quatenex.talk.protocol.thriftv1.Settings;

import org.apache.thrift.TException;

public final class SettingsService
{

    private static SettingsService instance = null;
    private SettingsDao dao;

    public static SettingsService getInstance()
    {
        if (instance == null)
        {
            instance = new SettingsService(SettingsDao.getInstance());
        }
        return instance;
    }

    private SettingsService(SettingsDao settingsdao)
    {
        dao = settingsdao;
    }

    public final void refresh()
    {
        SettingsExecutor.getInstance().execute(new SettingsRefreshTask(this, "SettingsRefresh"));
    }

    public final Settings fetchSettings()
        throws TException
    {
        AuthServiceClient authserviceclient = AppRuntime.getThriftClientFactory().createTalkService();
        authserviceclient.sendGetSettings();
        Settings settings = authserviceclient.getSettings();
        // Saved only after getSettings returns, so a TException from the call leaves the stored
        // copy unchanged.
        dao.saveSettings(settings);
        return settings;
    }
}
