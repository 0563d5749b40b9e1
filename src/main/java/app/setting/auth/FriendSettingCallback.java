/*
 * Applies a loaded Settings2 result to the friend settings screen. It sets the automatic
 * add-friend checkbox from privacySyncContacts and updates the related visibility.
 */
package app.setting.auth;

import android.content.Context;

import com.linecorp.linelite.ui.android.setting.SettingFriendActivity;

import app.util.LoadingErrorListener;

import app.rpc.result.Settings2;

public class FriendSettingCallback extends LoadingErrorListener {
    public final SettingFriendActivity activity;

    public FriendSettingCallback(SettingFriendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // Results of any other type are ignored; onError is not overridden, so failures use the
        // LoadingErrorListener handling.
        if (result instanceof Settings2) {
            Settings2 settingsValue = (Settings2) result;
            activity.btnAddFriendAutomatically.checkbox.setChecked(settingsValue.privacySyncContacts);
            activity.updateAddFriendVisibility(settingsValue);
        }
    }

}
