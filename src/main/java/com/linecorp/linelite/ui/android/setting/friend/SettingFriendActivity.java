/*
 * Friend settings screen. It shows the auto-add toggle, a manual contact-sync row with the last
 * sync time, the allow-add-by-others toggle, and links to the hidden and blocked friend lists.
 * SettingsViewModel is attached in onResume and detached in onPause. Each toggle sends a request
 * whose callback (AutoAddCheckCallback, AutoAddEnabledCallback or AllowAddFriendCallback) writes
 * the returned settings back into the checkboxes. Turning auto-add on goes through a confirmation
 * dialog and AutoAddFriendRunnable, and that path ends in requestContactSync. The package-private
 * fields and methods are read by those callback classes.
 */
package com.linecorp.linelite.ui.android.setting.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.analytics.GoogleAnalyticsTracker;
import com.linecorp.linelite.app.main.contact.MyProfileCache;
import com.linecorp.linelite.app.main.config.SettingsDao;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel.CallbackType;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo2;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.ui.android.binding.FieldId;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.SettingButtonListItem03;
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem01;
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem02;
import com.linecorp.linelite.ui.android.widget.SettingListItem01;

import java.util.Locale;

import jp.quatenex.talk.protocol.thriftv1.SettingsStruct;

public class SettingFriendActivity extends BaseActivity implements View.OnClickListener {
    
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SettingFriendActivity.class);
        return intent;
    }

    @FieldId(id = R.id.setting_friend_add_friends_automatically_checkbox)
    SettingCheckableListItem01 btnAddFriendAutomatically;

    @FieldId(id = R.id.setting_friend_add_friend_from_local_contact)
    SettingButtonListItem03 btnAddFriendFromLocalContact;

    @FieldId(id = R.id.setting_friend_allow_add_friend_from_other_users_checkbox)
    SettingCheckableListItem02 btnAllowAddFriendFromOtherUsers;

    @FieldId(id = R.id.setting_friend_hidden_friend_list)
    SettingListItem01 btnHiddenFriendsList;

    @FieldId(id = R.id.setting_friend_block_friend_list)
    SettingListItem01 btnBlockFriendsList;

    /**
     * Reassigned from ViewModelCache.attach on every onResume.
     */
    SettingsViewModel settingsViewModel;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_friend);
        getActionBar().setTitle(StringResources.getString(353));
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        // Paired with the detach in onPause, so every return to this screen attaches again.
        settingsViewModel = (SettingsViewModel) ViewModelCache.getInstance().attach(SettingsViewModel.class, this);

        btnAddFriendAutomatically.title.setText(StringResources.getString(326));

        btnAddFriendFromLocalContact.setOnClickListener(this);
        btnAddFriendFromLocalContact.title.setText(StringResources.getString(328));
        btnAddFriendFromLocalContact.content01.setText(getSyncTimeText());
        btnAddFriendFromLocalContact.content02.setText(StringResources.getString(327));
        btnAddFriendFromLocalContact.button.setBackgroundResource(R.drawable.list_ic_reset);
        // The icon button is resized to 21 dp square, converted to pixels. invalidate then asks
        // for a redraw with the new background.
        ViewGroup.LayoutParams lp =  btnAddFriendFromLocalContact.button.getLayoutParams();
        lp.width = UiUtil.dpToPx(21);
        lp.height = UiUtil.dpToPx(21);
        btnAddFriendFromLocalContact.button.setLayoutParams(lp);
        btnAddFriendFromLocalContact.button.invalidate();

        btnAllowAddFriendFromOtherUsers.title.setText(StringResources.getString(329));
        btnAllowAddFriendFromOtherUsers.content.setText(StringResources.getString(330));

        // The starting checkbox states come from locally stored settings. If none are stored, the
        // checkboxes keep their current state and the sync row's visibility is left unchanged.
        SettingsStruct settings = SettingsDao.getInstance().loadSettings();
        if (settings != null) {
            btnAddFriendAutomatically.checkBox.setChecked(settings.isAddFriendAutomatically());
            btnAllowAddFriendFromOtherUsers.checkBox.setChecked(settings.isAllowAddFriendFromOtherUsers());
            updateContactSyncVisibility(settings);
        }
        btnAddFriendAutomatically.setOnClickListener(this);
        btnAllowAddFriendFromOtherUsers.setOnClickListener(this);

        btnHiddenFriendsList.title.setText(StringResources.getString(356));
        btnHiddenFriendsList.setOnClickListener(this);

        btnBlockFriendsList.title.setText(StringResources.getString(332));
        btnBlockFriendsList.setOnClickListener(this);

        GoogleAnalyticsTracker.getInstance().queueScreen("Settings_FriendsSetting");
    }
    
    /**
     * Returns the fallback string when no sync time is stored (0). Otherwise it formats the stored
     * millisecond value as year/month/day followed by a 24-hour hour:minute, in the pattern
     * YYYY/MM/DD HH:MM, using the default time zone.
     */
    private static String getSyncTimeText() {
        long time = PreferenceStore.getInstance().getLatestSettingsFriendsSyncContactTime();
        if (time == 0) {
            return StringResources.getString(254);
        } else {
            return String.format(Locale.ENGLISH, "%1$tY/%1$tm/%1$td %1$tR", time);
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();

        ViewModelCache.getInstance().detach(settingsViewModel, this);
    }

    @Override
    public final void onResult2(Object result) {
        if (result == null || !(result instanceof ViewModelEvent)) {
            return;
        }
        ViewModelEvent event = (ViewModelEvent) result;
        // Only the sync event is handled: it re-reads the stored sync time into the row's first
        // content line.
        if (CallbackType.UPDATE_FRIEND_SYNC_CONTACT == event.code) {
            btnAddFriendFromLocalContact.content01.setText(getSyncTimeText());
        }
    }

    /**
     * Server time in milliseconds until which a new enable request is ignored. A value of 0 lets
     * the first tap through.
     */
    private long lastToggleTime = 0;

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, which matches each row's @FieldId.
        switch (v.getId()) {
            case R.id.setting_friend_add_friend_from_local_contact:
                // While no profile is cached, the tap is ignored and no sync is requested.
                if (MyProfileCache.getInstance().getProfile() != null) {
                    requestContactSync();
                }
                break;
            case R.id.setting_friend_add_friends_automatically_checkbox:
                // The checkbox's current state picks the direction. Checked turns syncing off at
                // once with no dialog; unchecked asks for confirmation first. In both cases the
                // checked state is later set from the settings returned to the callback.
                if (btnAddFriendAutomatically.checkBox.isChecked()) {
                    settingsViewModel.setSyncContactsEnabled(false, new AutoAddCheckCallback(this, this));
                } else {
                    // 최근 상태 변경으로부터 5초 이내에 호출되었는지 체크.
                    long currentTime = ConnectionInfo2.getInstance().getServerTime();

                    // Example: a first tap at server time 100000 passes (100000 > 0) and sets the
                    // limit to 105000. A tap at 103000 fails both tests (103000 <= 105000, and
                    // 100000 <= 103000), so it is ignored. A tap at 106000 passes. If the clock
                    // jumps back to 90000, the second test (100000 > 90000) lets the tap through.
                    if (currentTime > lastToggleTime || // 현재시간이 lastToggle 시간보다 클 경우 
                            (lastToggleTime - 5000) > currentTime) { // 서버 시간이 과거 시간으로 변경되었을 때
                        lastToggleTime = currentTime + 5000;

                        // The dialog text is one of two strings, chosen by
                        // addon.dynamicgrid.d.f(). OK runs AutoAddFriendRunnable, and cancel has
                        // no action.
                        UiUtil.showOkCancelDialog(this, addon.dynamicgrid.d.f() ? StringResources.getString(319) :
                            StringResources.getString(354), new AutoAddFriendRunnable(this), null);
                    }
                }
                break;
            case R.id.setting_friend_allow_add_friend_from_other_users_checkbox:
                // The view model picks the new value; the checkbox follows the settings returned
                // to AllowAddFriendCallback.
                settingsViewModel.toggleSearchByPhoneNumber(new AllowAddFriendCallback(this, this));
                break;
            case R.id.setting_friend_hidden_friend_list:
                // Both list rows open the same activity; the intent's typeBlock extra selects
                // hidden or blocked mode.
                startActivity(SettingHiddenBlockFriendsActivity.createHiddenListIntent(this));
                break;
            case R.id.setting_friend_block_friend_list:
                startActivity(SettingHiddenBlockFriendsActivity.createBlockedListIntent(this));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the local-contact sync row and its divider only while automatic adding is on. GONE
     * removes both from the layout, so no gap is left.
     */
    final void updateContactSyncVisibility(SettingsStruct settings) {
        btnAddFriendFromLocalContact.setVisibility(settings.isAddFriendAutomatically() ? View.VISIBLE : View.GONE);
        findViewById(R.id.divider_under_setting_friend_add_friend_from_local_contact).setVisibility(
                settings.isAddFriendAutomatically() ? View.VISIBLE : View.GONE);
    }

    /**
     * Called from the sync row and from AutoAddEnabledCallback. It shows a toast first; onResult2
     * updates the time text when UPDATE_FRIEND_SYNC_CONTACT arrives.
     */
    final void requestContactSync() {
        UiUtil.showToast(StringResources.getString(205));
        settingsViewModel.updateFriendSyncContact();
    }
}
