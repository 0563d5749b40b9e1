/*
 * Turns contact syncing on for the friend settings screen by passing a task to the contacts
 * permission request. That task queues a ToggleSyncContactsTask with value true on the view
 * model's executor. Its success callback updates the checkbox and visibility the same way
 * FriendSettingCallback does, then starts a contact sync.
 */
package app.setting.auth;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.ui.android.common.LitePermissionTool;
import com.linecorp.linelite.ui.android.setting.SettingFriendActivity;

import app.util.LoadingErrorListener;
import app.viewmodel.task.ToggleSyncContactsTask;

import app.rpc.result.Settings2;

public class FriendSettingLauncher implements Runnable {
    public final SettingFriendActivity activity;

    public FriendSettingLauncher(final SettingFriendActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        LitePermissionTool.instance.requestContacts(activity, new Runnable() {

            @Override
            public void run() {
                final SettingsViewModel viewModel = activity.viewModel;

                // Anonymous LoadingErrorListener bound to the activity; only onSuccess is
                // overridden.
                LoadingErrorListener callback = new LoadingErrorListener(activity) {

                    @Override
                    public void onSuccess(Object result) {
                        if (result instanceof Settings2) {
                            Settings2 settingsValue = (Settings2) result;
                            activity.btnAddFriendAutomatically.checkbox.setChecked(settingsValue.privacySyncContacts);
                            activity.updateAddFriendVisibility(settingsValue);
                            // The sync starts only after the toggle result arrives, and only when
                            // that result is a Settings2.
                            activity.syncContacts();
                        }
                    }
                };
                viewModel.executor.execute(new ToggleSyncContactsTask(viewModel, callback, true));
            }
        });
    }

}
