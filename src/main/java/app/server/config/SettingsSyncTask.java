/*
 * Runs one settings fetch as a background job with an UNSPECIFIED sync reason, logging failures
 * instead of passing them on.
 */
package app.server.config;

import app.executor.ForwardPurgeableJob;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.rpc.result.SyncType;

public class SettingsSyncTask extends ForwardPurgeableJob {
    public final SettingsLoader loader;

    public SettingsSyncTask(SettingsLoader loader, String taskName) {
        super(taskName);
        this.loader = loader;
    }

    @Override
    public void run() {
        try {
            loader.fetch(SyncType.UNSPECIFIED);
        } catch (Exception e) {
            // Only Exception subclasses are caught here, so an Error thrown through sneakyThrow
            // still ends the job.
            LOG.logFullException(e, "");
        }
    }
}
