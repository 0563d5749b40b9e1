/*
 * Shows either the hidden or the blocked friend list, picked once from the boolean typeBlock
 * intent extra that the two factory methods set. onCreate chooses the title and texts for that
 * mode and asks SettingsViewModel to load the matching list. onResult2 then fills the
 * HeaderGridView adapter or shows the empty message. Taps on a row's button arrive as
 * UI_contact_hidden_block_edit_click events in onEvent2, which opens a two-option dialog. Any
 * contact change reported by ContactManager reloads the list. The event and contact listeners
 * registered in onCreate are removed in onDestroy, along with the view model.
 */
package com.linecorp.linelite.ui.android.setting.friend;

import addon.headergrid.HeaderGridView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.analytics.GoogleAnalyticsTracker;
import app.chat.contact.ContactManager;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Type;
import com.linecorp.linelite.app.module.base.eventhub.EventListener;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel.CallbackType;
import com.linecorp.linelite.app.module.base.util.ChangeListener;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.ui.android.binding.FieldId;
import com.linecorp.linelite.ui.android.common.ItemListAdapter;
import app.ui.bitmap.UiUtil;

import java.util.ArrayList;

public class SettingHiddenBlockFriendsActivity extends BaseActivity implements EventListener, ChangeListener {

    /**
     * Hidden mode uses false, which is also the default when the extra is missing.
     */
    public static Intent createHiddenListIntent(Context context) {
        final Intent intent = new Intent(context, SettingHiddenBlockFriendsActivity.class);
        intent.putExtra("typeBlock", false); // false : 숨김친구 / true : 차단할친구
        return intent;
    }

    public static Intent createBlockedListIntent(Context context) {
        final Intent intent = new Intent(context, SettingHiddenBlockFriendsActivity.class);
        intent.putExtra("typeBlock", true); // false : 숨김친구 / true : 차단할친구
        return intent;
    }

    @FieldId(id = R.id.setting_hidden_block_friend_tv_empty)
    TextView tvEmptyDesc;

    @FieldId(id = R.id.setting_hidden_block_friend_tv_desc)
    TextView tvDesc;

    @FieldId(id = R.id.setting_friend_list)
    HeaderGridView listView;

    /**
     * Holds the grid's rows; each non-empty list result replaces its items as a whole.
     */
    private ItemListAdapter adapter;

    boolean blockList; // false : 숨김친구 / true : 차단할친구

    SettingsViewModel settingsViewModel;
    ContactViewModel contactViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_hidden_block_friend);

        // A missing extra falls back to hidden mode.
        blockList = getIntent().getBooleanExtra("typeBlock", false);

        adapter = new ItemListAdapter(this);
        listView.setAdapter(adapter);

        // ContactViewModel is fetched with get rather than attached, so onDestroy does not detach
        // it. SettingsViewModel is attached, and onResult2 handles its events.
        contactViewModel = (ContactViewModel) ViewModelCache.getInstance().get(ContactViewModel.class);
        settingsViewModel = (SettingsViewModel) ViewModelCache.getInstance().attach(SettingsViewModel.class, this);

        if (blockList) {
            setTitle(StringResources.getString(332));
            tvDesc.setText(StringResources.getString(156));
            tvEmptyDesc.setText(StringResources.getString(252));

            settingsViewModel.loadBlockedFriends();
        } else {
            setTitle(StringResources.getString(356));
            tvDesc.setText(StringResources.getString(157));
            tvEmptyDesc.setText(StringResources.getString(253));

            settingsViewModel.loadHiddenFriends();

        }

        // Both listeners stay registered until onDestroy, so contact changes and row taps are
        // still handled while the screen is stopped.
        ContactManager.getInstance().getChangeNotifier().addListener(this);
        AppServices.getInstance().getEventHub().register(Category.UI, Type.UI_contact_hidden_block_edit_click, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics screen name follows the mode.
        GoogleAnalyticsTracker.getInstance().queueScreen(
                blockList ? "Settings_FriendsSetting_BlockedList" : "Settings_FriendsSetting_HiddenList");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppServices.getInstance().getEventHub().unregister(Category.UI, Type.UI_contact_hidden_block_edit_click, this);
        ContactManager.getInstance().getChangeNotifier().removeListener(this);
        
        ViewModelCache.getInstance().detach(settingsViewModel, this);
    }

    @Override
    public final void onResult2(Object result) {
        // Progress is dismissed for every result, ignored ones included.
        dismissProgress();
        if (result == null || !(result instanceof ViewModelEvent)) {
            return;
        }
        ViewModelEvent event = (ViewModelEvent) result;
        // Either list event is accepted in either mode; the grid and the empty text swap
        // visibility according to the list size.
        if (CallbackType.UPDATE_BLOCKED_FRIENDS_LIST == event.code || 
                CallbackType.UPDATE_HIDDEN_FRIENDS_LIST == event.code) {
            ArrayList contacts = (ArrayList) event.data;
            // An empty result hides the grid and shows the mode's empty text; the adapter keeps
            // its previous items in that case.
            if (contacts.isEmpty()) {
                listView.setVisibility(View.GONE);
                tvEmptyDesc.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.VISIBLE);
                tvEmptyDesc.setVisibility(View.GONE);
                adapter.setItems(contacts);
            }
        }
    }

    /**
     * The payload is the friend mid that HiddenBlockFriendItem publishes. The dialog's first
     * option depends on mode: UnblockFriendTask when blocked, HideFriendTask when hidden. The
     * second option is always BlockFriendTask, and all of them share one
     * HiddenFriendsClickHandler.
     */
    @Override
    public final void onEvent2(Category category, Type type, Object event) {
        final HiddenFriendsClickHandler clickHandler = new HiddenFriendsClickHandler(this, this);
        final String friendMid = (String) event;

        final NamedRunnable noButton;
        if (blockList) {
            noButton = new UnblockFriendTask(this, StringResources.getString(413), friendMid, clickHandler);
        } else {
            noButton = new HideFriendTask(this, StringResources.getString(195), friendMid, clickHandler);
        }
        final NamedRunnable yesButton = new BlockFriendTask(this, StringResources.getString(155), friendMid, clickHandler);
        
        UiUtil.showOptionDialog(this, new NamedRunnable[]{noButton, yesButton});
    }

    /**
     * Any contact change reloads the current mode's list with the same call onCreate uses.
     */
    @Override
    public final void onChanged(Object event) {
        if (blockList) {
            settingsViewModel.loadBlockedFriends();
        } else {
            settingsViewModel.loadHiddenFriends();
        }
    }
}
