/*
 * Turns notifications on or off by sending the inverse of the stored notificationEnable flag to
 * the server. It then refetches settings and returns the stored copy to the callback.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import java.util.Set;

import app.job.CancelableJob;
import app.rpc.result.ChatAttribute;
import app.rpc.result.Settings2;
import app.rpc.result.SyncType;
import app.util.ResultCallback;
import app.core.AppRuntime;
import app.server.config.ChatAttributeSets;
import app.server.config.SettingsLoader;
import app.server.config.SettingsStore;

public class NotificationEnableToggleTask extends CancelableJob {
    public NotificationEnableToggleTask(SettingsViewModel viewModel, ResultCallback callback) {
        super(callback);
    }

    @Override
    public Object compute() {
        // A fresh Settings2 carries only this field, and NOTIFICATION_ENABLE in the attribute set
        // names it as the field sent.
        Settings2 settings = new Settings2();
        settings.notificationEnable = !SettingsStore.getInstance().load(null).notificationEnable;
        settings.setNotificationEnable(true);
        Set<ChatAttribute> attributes = ChatAttributeSets.attributeSetOf(ChatAttribute.NOTIFICATION_ENABLE);
        AppRuntime.getThriftClientFactory().getClient().updateSettingsAttributes2(0, attributes, settings);
        // The refetch runs before load, so the returned settings are read after the update call.
        SettingsLoader.getInstance().fetch(SyncType.UNSPECIFIED);
        return SettingsStore.getInstance().load(null);
    }
}
