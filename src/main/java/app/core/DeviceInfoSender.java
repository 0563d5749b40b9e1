/*
 * Runs as a job that reports an app update to the server through a Thrift notifyUpdated call. The
 * call carries the last fetched operation revision, the device info and two hashed identifiers.
 * currentVersion is recorded as the sent version only after the call returns without an error, so
 * a failed attempt leaves the stored value unchanged. When the previously sent version is 1.5 or
 * older, the job also queues a settings refresh. Every exception, including a server ErrorInfo, is
 * logged and not rethrown.
 */
package app.core;

import app.rpc.result.Client;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.executor.PurgeableJob;
import app.job.holder.DaoRefreshJobHolder;
import app.notify.DeviceInfo;
import app.prefs.PrefKeys;
import app.server.config.ServerConfigStore;
import app.server.config.SettingsLoader;
import app.server.config.SettingsSyncTask;
import app.rpc.result.ErrorInfo;
import app.rpc.result.NotifyUpdatedArgs;
import app.rpc.result.NotifyUpdatedResult;
import app.util.StringUtil;
import app.util.Version;
import org.apache.thrift.TServiceClient;

/**
 * Job that tells the server the app was updated, sending the device info
 * and hashed device identifiers, and then stores the current version as sent.
 */
public final class DeviceInfoSender extends PurgeableJob {
    /**
     * The version last reported; when empty or null, the settings refresh check is skipped.
     */
    public final String sentVersion;
    public final String currentVersion;

    public DeviceInfoSender(String jobName, String sentVersion, String currentVersion) {
        super(jobName);
        this.sentVersion = sentVersion;
        this.currentVersion = currentVersion;
    }

    @Override
    public void run() {
        try {
            LOG.infoFormat("DeviceInfoSender", "sent=" + sentVersion + ", current=" + currentVersion);
            DeviceInfo provider = AppRuntime.getDeviceInfoProvider();

            long rev = PrefKeys.lastFetchOperationRevisionIdV8.getValue();

            // Send the notifyUpdated call and wait for its result.
            Client client = AppRuntime.getThriftClientFactory().create();

            app.rpc.result.DeviceInfo args = provider.buildDeviceInfo();
            String udid = provider.getHashedAndroidId();
            String deviceId = provider.getHashedDeviceId();

            NotifyUpdatedArgs notifyArgs = new NotifyUpdatedArgs();
            notifyArgs.lastRev = rev;
            // For a primitive Thrift field, the set flag marks lastRev as present so it is written
            // even when it equals the default.
            notifyArgs.setLastRevIsSet(true);
            notifyArgs.deviceInfo = args;
            notifyArgs.udidHash = udid;
            notifyArgs.oldUdidHash = deviceId;

            // send and receive use the same method name; receive fills result from the server's
            // reply.
            client.send("notifyUpdated", notifyArgs);
            NotifyUpdatedResult result = new NotifyUpdatedResult();
            client.receive(result, "notifyUpdated");
            ErrorInfo error = result.error;
            if (error != null) {
                // Throwing sends control to the catch below, so the version is not recorded.
                throw error;
            }
            // success
            LOG.infoFormat("DeviceInfoSender", "api call success");

            PrefKeys.deviceInfoSentVersion.setValue(currentVersion);
            LOG.infoFormat("DeviceInfoSender", "DeviceInfoSender update current version success");

            LOG.infoFormat("DeviceInfoSender", "App Update. " + sentVersion + " ==> " + currentVersion);

            // Updates from version 1.5 or older refresh the settings
            if (!StringUtil.isEmpty(sentVersion)) {
                Version v = Version.parse(sentVersion);
                // For example, 1.5.3 (major 1, minor 5) and 0.9 trigger a refresh, while 1.6 and
                // 2.0 do not.
                if (v.major < 1 || (v.major == 1 && v.minor <= 5)) {
                    SettingsLoader loader = SettingsLoader.getInstance();
                    DaoRefreshJobHolder.getDaoRefreshJobManager().execute(new SettingsSyncTask(loader, "SettingsRefresh"));
                }
            }
        } catch (Exception e) {
            LOG.logFullException(e, "");
        }
    }
}
