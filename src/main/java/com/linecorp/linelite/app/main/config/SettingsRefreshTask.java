/*
 * Runs one settings fetch from the server as a named background task, which
 * SettingsRepository.refreshAsync queues. Any exception from the fetch is logged here and not
 * rethrown.
 */
package com.linecorp.linelite.app.main.config;

import com.linecorp.linelite.app.module.base.executor.NameBasedForwardPurgeTask;
import com.linecorp.linelite.app.module.base.log.LOG;

final class SettingsRefreshTask extends NameBasedForwardPurgeTask {
    private SettingsRepository repository;

    SettingsRefreshTask(SettingsRepository settingsRepository, String jobName) {
        super(jobName);
        this.repository = settingsRepository;
    }

    @Override
    public final void run() {
        // The fetch also saves the result through the DAO, so nothing needs to be returned from
        // here.
        try {
            this.repository.fetchSettings();
        } catch (Exception e) {
            LOG.exception(e);
        }
    }
}
