/*
 * Flips privacyAllowSecondaryDeviceLogin and returns the settings read afterwards. The value from
 * load(null) is negated into the object from fetch(), and updateSettingsAttributes2 is called with
 * an attribute set that holds only PRIVACY_ALLOW_SECONDARY_DEVICE_LOGIN. The settings loader then
 * syncs and load(null) is read again.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;

import java.util.Set;

import app.core.AppRuntime;
import app.job.CancelableJob;
import app.rpc.result.ChatAttribute;
import app.rpc.result.Settings2;
import app.rpc.result.SyncType;
import app.server.config.ChatAttributeSets;
import app.server.config.SettingsLoader;
import app.server.config.SettingsStore;
import app.util.ResultCallback;

public class ToggleSecondaryDeviceLoginTask extends CancelableJob {

    public ToggleSecondaryDeviceLoginTask(SettingsViewModel viewModel, ResultCallback callback) {
        super(callback);
    }

    @Override
    public Object compute() {
        Settings2 before = SettingsStore.getInstance().load(null);
        Settings2 settings = SettingsStore.getInstance().fetch();

        settings.privacyAllowSecondaryDeviceLogin = !before.privacyAllowSecondaryDeviceLogin;
        settings.setPrivacyAllowSecondaryDeviceLogin(true);

        final Set<ChatAttribute> attributes = ChatAttributeSets.attributeSetOf(ChatAttribute.PRIVACY_ALLOW_SECONDARY_DEVICE_LOGIN);
        AppRuntime.getThriftClientFactory().getTalkClient().updateSettingsAttributes2(0, attributes, settings);
        SettingsLoader.getInstance().fetch(SyncType.UNSPECIFIED);

        // Loaded after the sync, not the object passed to the update call.
        return SettingsStore.getInstance().load(null);
    }
}
