/*
 * Flips the incoming-call notification setting on the server, then refetches settings and returns
 * the stored copy to the callback.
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

public class NotificationCallToggleTask extends CancelableJob {
    public NotificationCallToggleTask(SettingsViewModel viewModel, ResultCallback callback) {
        super(callback);
    }

    @Override
    public Object compute() {
        Settings2 settings = SettingsStore.getInstance().fetch();
        // XOR with true inverts the fetched value, so true becomes false and false becomes true.
        settings.notificationIncomingCall ^= true;
        settings.setNotificationIncomingCall(true);
        Set<ChatAttribute> attributes = ChatAttributeSets.attributeSetOf(ChatAttribute.NOTIFICATION_INCOMING_CALL);
        // Sends the whole fetched settings object, with NOTIFICATION_INCOMING_CALL as the only
        // attribute named.
        AppRuntime.getThriftClientFactory().getClient().updateSettingsAttributes2(0, attributes, settings);
        // The refetch runs before load, so the returned settings are read after the update call.
        SettingsLoader.getInstance().fetch(SyncType.UNSPECIFIED);
        return SettingsStore.getInstance().load(null);
    }
}
