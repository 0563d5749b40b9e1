/*
 * Friend settings screen. It shows toggles for automatic friend adding and phone-number search, a
 * row for re-syncing local contacts, and links to the hidden and blocked friend lists. onResume
 * fetches the shared SettingsViewModel, registers as its listener and fills every row from
 * localized messages and the stored Settings2. onPause unregisters it. Clicks queue view-model
 * tasks on that model's executor or open SettingHiddenBlockFriendsActivity. onResult refreshes the
 * last-sync date when the view model reports a contact sync.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.ui.android.common.LitePermissionTool;
import com.linecorp.linelite.ui.android.widget.SettingButtonListItem03;
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem01;
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem02;
import com.linecorp.linelite.ui.android.widget.SettingListItem01;

import app.annotations.FieldViewId;
import app.setting.auth.FriendSettingCallback;
import app.setting.auth.FriendSettingLauncher;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.ToggleSyncContactsTask;
import app.viewmodel.task.TogglePrivacySearchByPhoneTask;
import app.viewmodel.task.SyncFriendContactsJob;
import app.util.StringUtil;
import app.util.LoadingErrorListener;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.chat.contact.ProfileCache;
import app.server.config.SettingsStore;
import app.prefs.PrefKeys;
import app.res.Localization;
import app.rpc.result.Settings2;

import java.util.Locale;
import java.util.Set;

public class SettingFriendActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stored sync time meaning no sync has happened yet; getSyncDateText shows a fixed message
     * instead of a date.
     */
    public static final int NO_VALUE = 0;

    @FieldViewId(R.id.setting_friend_add_friends_automatically_checkbox)
    public SettingCheckableListItem01 btnAddFriendAutomatically;

    @FieldViewId(R.id.setting_friend_add_friend_from_local_contact)
    public SettingButtonListItem03 btnAddFriendFromLocalContact;

    @FieldViewId(R.id.setting_friend_allow_add_friend_from_other_users_checkbox)
    public SettingCheckableListItem02 btnAllowAddFriendFromOtherUsers;

    @FieldViewId(R.id.setting_friend_hidden_friend_list)
    public SettingListItem01 btnHiddenFriendsList;

    @FieldViewId(R.id.setting_friend_block_friend_list)
    public SettingListItem01 btnBlockFriendsList;

    /**
     * End of the current five-second window in which repeated enable clicks are ignored. It starts
     * at 0, so the first click with a positive time always passes.
     */
    public long lastAddFriendCheckTime = 0L;

    /**
     * Set in onResume. onClick and syncContacts use it without a null check, so they depend on
     * onResume having run first.
     */
    public SettingsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_friend);
        setTitle(Localization.getMessage(490));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration happens on every resume and is undone in onPause, so results arrive only
        // while the screen is in the foreground.
        SettingsViewModel viewModelTmp = ViewModelRegistry.instance.getViewModel(SettingsViewModel.class);
        viewModelTmp.addListener(this);
        viewModel = viewModelTmp;

        btnAddFriendAutomatically.tvTitle.setText(Localization.getMessage(454));

        btnAddFriendFromLocalContact.setOnClickListener(this);
        btnAddFriendFromLocalContact.tvTitle.setText(Localization.getMessage(456));
        btnAddFriendFromLocalContact.tvContent01.setText(getSyncDateText());
        btnAddFriendFromLocalContact.tvContent02.setText(Localization.getMessage(455));
        btnAddFriendFromLocalContact.button.setBackgroundResource(R.drawable.list_ic_reset);
        // Resizes the reset icon to 21 dip square; invalidate redraws it with the new bounds.
        ViewGroup.LayoutParams buttonLayoutParam = btnAddFriendFromLocalContact.button.getLayoutParams();
        buttonLayoutParam.width  = UiUtil.dipToPxLegacy(21);
        buttonLayoutParam.height = UiUtil.dipToPxLegacy(21);
        btnAddFriendFromLocalContact.button.setLayoutParams(buttonLayoutParam);
        btnAddFriendFromLocalContact.button.invalidate();

        btnAllowAddFriendFromOtherUsers.tvTitle.setText(Localization.getMessage(457));
        btnAllowAddFriendFromOtherUsers.tvContent.setText(Localization.getMessage(458));

        // For a verified account both toggles and the local-contact row are hidden. Otherwise
        // their states come from the stored settings. If nothing is stored, the checkboxes keep
        // their layout defaults.
        if (AppRuntime.isAccountVerified()) {
            UiUtil.hideAll(btnAddFriendAutomatically, btnAddFriendFromLocalContact, btnAllowAddFriendFromOtherUsers);
        } else {
            Settings2 settings = SettingsStore.getInstance().load(null);
            if (settings != null) {
                btnAddFriendAutomatically.checkbox.setChecked(settings.privacySyncContacts);
                btnAllowAddFriendFromOtherUsers.checkbox.setChecked(settings.privacySearchByPhoneNumber);
                updateAddFriendVisibility(settings);
            }
        }
        // Listeners are attached in both branches, even when the rows are hidden.
        btnAddFriendAutomatically.setOnClickListener(this);
        btnAllowAddFriendFromOtherUsers.setOnClickListener(this);

        btnHiddenFriendsList.tvTitle.setText(Localization.getMessage(493));
        btnHiddenFriendsList.setOnClickListener(this);

        btnBlockFriendsList.tvTitle.setText(Localization.getMessage(459));
        btnBlockFriendsList.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (viewModel != null) {
            viewModel.removeListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_friend_add_friends_automatically_checkbox:
                // When the checkbox reads as checked, the click turns contact sync off straight
                // away with no confirmation. Turning it on goes through the throttle and the
                // dialog below.
                if (btnAddFriendAutomatically.checkbox.isChecked()) {
                    ToggleSyncContactsTask syncTask = new ToggleSyncContactsTask(viewModel, new FriendSettingCallback(this, this), false);
                    viewModel.executor.execute(syncTask);
                    return;
                }

                long latestAddFriendCheckTimeCopy = AppUtilKt.getClockSkew();
                // Ignores the click when the current time falls within [lastAddFriendCheckTime -
                // 5000, lastAddFriendCheckTime]. Example: a click at 10000 sets the limit to
                // 15000, a click at 12000 is dropped, and a click at 16000 passes and moves the
                // limit to 21000. A time earlier than the window start also passes.
                if (latestAddFriendCheckTimeCopy <= lastAddFriendCheckTime
                        && ((lastAddFriendCheckTime - 5000L) <= latestAddFriendCheckTimeCopy)) {
                    return;
                }
                lastAddFriendCheckTime = latestAddFriendCheckTimeCopy + 5000L;

                // The region is upper-cased with Locale.ROOT so that lowercase codes still match
                // the stored EEA set. An empty region skips the lookup and gets the non-EEA
                // message.
                String isoCode = AppRuntime.getLineAccountInfo().getRegion();
                boolean isEeaCountry = false;
                if (!StringUtil.isEmpty(isoCode)) {
                    Set<String> countryCodes = PrefKeys.eeaCountries.get();
                    isEeaCountry = countryCodes.contains(isoCode.toUpperCase(Locale.ROOT));
                }

                UiUtil.askOkCancel(this, null,
                        Localization.getMessage(isEeaCountry ? 427 : 491),
                        new FriendSettingLauncher(this), null);
                break;

            case R.id.setting_friend_add_friend_from_local_contact:
                // Contact access is requested first. The sync runs only after permission is
                // granted and a profile is cached.
                LitePermissionTool.instance.requestContacts(this, new Runnable() {
                    @Override
                    public void run() {
                        // sync only once the profile is available
                        if (ProfileCache.getInstance().getProfile(null) != null) {
                            syncContacts();
                        }
                    }
                });
                break;

            case R.id.setting_friend_allow_add_friend_from_other_users_checkbox:
                // Updates the checkbox from the Settings2 the server returns, so its state follows
                // the server value rather than the local tap.
                LoadingErrorListener privacyCallback = new LoadingErrorListener(this) {
                    @Override
                    public void onSuccess(Object result) {
                        if (result instanceof Settings2) {
                            Settings2 response =  (Settings2) result;
                            btnAllowAddFriendFromOtherUsers.checkbox.setChecked(response.privacySearchByPhoneNumber);
                        }
                    }
                };
                TogglePrivacySearchByPhoneTask privacyTask = new TogglePrivacySearchByPhoneTask(viewModel, privacyCallback);
                viewModel.executor.execute(privacyTask);
                break;

            case R.id.setting_friend_hidden_friend_list:
                Intent hidden = new Intent(this, SettingHiddenBlockFriendsActivity.class);
                // The same activity serves both lists; the "typeBlock" extra selects which one it
                // loads.
                hidden.putExtra("typeBlock", false);
                startActivity(hidden);
                break;
            case R.id.setting_friend_block_friend_list:
                Intent block = new Intent(this, SettingHiddenBlockFriendsActivity.class);
                block.putExtra("typeBlock", true);
                startActivity(block);
                break;
        }
    }


    public final String getSyncDateText() {
        long lastSyncTime = PrefKeys.latestSettingsFriendsSyncContactTime.get();
        // A zero time gives a "never synced" message. Any other value is read as epoch
        // milliseconds and formatted as year/month/day followed by 24-hour hours:minutes, in the
        // default time zone.
        return (lastSyncTime == NO_VALUE
                ? Localization.getMessage(345)
                : String.format(Locale.ENGLISH, "%1$tY/%1$tm/%1$td %1$tR", lastSyncTime));
    }

    /**
     * Shows a toast first, then queues the contact sync job on the view model's executor, passing
     * the view model in both of its arguments.
     */
    public void syncContacts() {
        UiUtil.showToast(Localization.getMessage(273));
        SyncFriendContactsJob syncJob = new SyncFriendContactsJob(viewModel, viewModel);
        viewModel.executor.execute(syncJob);
    }

    @Override
    public void onResult(Object resultObj) {
        if (resultObj == null || !(resultObj instanceof ViewModelResult)) {
            return;
        }
        ViewModelResult result =  (ViewModelResult) resultObj;
        // Only a contact-sync update refreshes the date text; every other callback type is
        // ignored.
        if (SettingsViewModel.CallbackType.UPDATE_FRIEND_SYNC_CONTACT == result.callback) {
            btnAddFriendFromLocalContact.tvContent01.setText(getSyncDateText());
            return;
        }
    }

    /**
     * The local-contact row appears only while contact sync is enabled. Here it is applied only
     * during onResume.
     */
    public void updateAddFriendVisibility(Settings2 setting) {
        btnAddFriendFromLocalContact.setVisibility(setting.privacySyncContacts ? View.VISIBLE : View.GONE);
    }

}
