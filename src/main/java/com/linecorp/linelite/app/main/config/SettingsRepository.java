/*
 * Fetches the account settings from the talk service and hands them to SettingsDao to be stored.
 * fetchSettings does the work on the calling thread, while refreshAsync queues a
 * SettingsRefreshTask on the DAO-refresh executor that calls back into fetchSettings. The single
 * instance is created lazily on first getInstance call and bound to the SettingsDao singleton.
 */
package com.linecorp.linelite.app.main.config;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.operation.FetchOperationException;
import com.linecorp.linelite.app.module.base.executor.jobs.DaoRefreshHolder;

import jp.quatenex.talk.protocol.thriftv1.Settings2;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;

/**
 * Get settings from server and store to dao
 */
public final class SettingsRepository {

    private static SettingsRepository instance;
    public static SettingsRepository getInstance() {
        if (instance == null) {
            instance = new SettingsRepository(SettingsDao.getInstance());
        }
        return instance;
    }

    private SettingsDao dao;

    private SettingsRepository(SettingsDao dao) {
        this.dao = dao;
    }

    public void refreshAsync() {
        // Failures in the queued task are only logged, so callers get no error from this path.
        DaoRefreshHolder.getExecutor().execute(new SettingsRefreshTask(this, "SettingsRefresh"));
    }

    public Settings2 fetchSettings() throws FetchOperationException {
        // A new talk-service client is made on each call; the request is sent before the reply is
        // read.
        TalkServiceClient client = AppRuntime.getThriftClientFactory().createTalkService();
        client.sendGetSettings();
        Settings2 settings = client.getSettings();
        // The DAO skips the write and the listener notice when the fetched record equals the
        // stored one.
        dao.saveSettings(settings);
        return settings;
    }

}
