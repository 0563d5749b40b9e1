/*
 * Lists either blocked or hidden friends in a two-column grid. The "typeBlock" intent extra picks
 * the list. onCreate asks SettingsViewModel to load that list and subscribes to the view model,
 * the contact cache notifier and the UI event hub; onDestroy removes all three. A contact-cache
 * notification reloads the list. A hidden/blocked edit-click event opens a two-item menu for the
 * clicked contact, and each item's success reloads the list. Loaded lists reach onResult, which
 * shows either the grid or the empty-list text.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager;

import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import app.list.adapter.ItemAdapter;
import app.event.EventHubListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.UnhideContactTask;
import app.viewmodel.task.SetContactDeleteFlagTask;
import app.util.Callback2;
import app.util.NamedRunnable;
import app.util.ResultCallback;
import app.util.LoadingErrorListener;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.res.Localization;
import app.chat.contact.ContactCache;
import app.core.AppRuntime;

import java.util.ArrayList;

public class SettingHiddenBlockFriendsActivity extends BaseActivity implements
	EventHubListener,
	Callback2{

	@FieldViewId(R.id.setting_friend_list)
	public RecyclerView listView;

	@FieldViewId(R.id.setting_hidden_block_friend_tv_desc)
	public TextView tvDesc;

	@FieldViewId(R.id.setting_hidden_block_friend_tv_empty)
	public TextView tvEmptyDesc;

	public ContactViewModel contactViewModel;
	public SettingsViewModel settingsViewModel;

	/**
	 * Fixed in onCreate from the intent, defaulting to the hidden list. It decides titles, texts
	 * and which load call every reload makes.
	 */
	public boolean isBlockList;
	public ItemAdapter friendsAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_hidden_block_friend);

		Intent intent = getIntent();
		isBlockList = intent.getBooleanExtra("typeBlock", false);

		friendsAdapter = new ItemAdapter();
		// Stable IDs let the RecyclerView keep item views steady when a reload replaces the items.
		friendsAdapter.setHasStableIds(true);
		listView.setAdapter(friendsAdapter);
		listView.setLayoutManager(new AutoSpanGridLayoutManager(this, 0, 2));

		contactViewModel = ViewModelRegistry.instance.getViewModel(ContactViewModel.class);
		// Subscribed in onCreate rather than onResume, so list results also arrive while the
		// screen is paused.
		SettingsViewModel viewModelTmp = ViewModelRegistry.instance.getViewModel(SettingsViewModel.class);
		viewModelTmp.addListener(this);
		settingsViewModel = viewModelTmp;

		// Each mode sets its own title, description and empty text, then starts the matching load.
		// The result comes back through onResult.
		if (isBlockList) {
			setTitle(Localization.getMessage(459));
			tvDesc.setText(Localization.getMessage(166));
			tvEmptyDesc.setText(Localization.getMessage(342));
			settingsViewModel.loadBlockedFriends();
		} else {
			setTitle(Localization.getMessage(493));
			tvDesc.setText(Localization.getMessage(167));
			tvEmptyDesc.setText(Localization.getMessage(343));
			settingsViewModel.loadHiddenFriends();
		}

		// The contact-cache subscription drives onResult2. The event-hub subscription delivers
		// menu clicks to onEvent2.
		ContactCache.getInstance().notifier.addListener(this);
		AppRuntime.getEventHub().register(EventHub.Category.UI, EventHub.Type.UI_contact_hidden_block_edit_click, this);

		LiteThemeColor.BG2.applyBg(tvDesc);
		LiteThemeColor.FG2.apply(tvDesc);
	}

	@Override
	public void onDestroy(){
		super.onDestroy();

		// Unsubscribes in the reverse order of onCreate. The null check covers a view model that
		// was never assigned.
		AppRuntime.getEventHub().unregister(EventHub.Category.UI, EventHub.Type.UI_contact_hidden_block_edit_click, this);
		ContactCache.getInstance().notifier.removeListener(this);
		if (settingsViewModel != null) {
			settingsViewModel.removeListener(this);
		}
	}


	@Override
	public void onResult2(Object callerData) {
		if (isBlockList) {
			settingsViewModel.loadBlockedFriends();
		} else {
			settingsViewModel.loadHiddenFriends();
		}
	}

	@Override
	public void onEvent2(EventHub.Category category, EventHub.Type eventType, Object data) {
		// Shared by every menu action. A successful unblock, unhide or delete reloads whichever
		// list is shown.
		final ResultCallback callback = new LoadingErrorListener(this) {
			@Override
			public void onSuccess(Object obj) {
				if (isBlockList) {
					settingsViewModel.loadBlockedFriends();
				} else {
					settingsViewModel.loadHiddenFriends();
				}
			}
		};

		// If data isn't String, then will throw class cast Exception
		final String contactMid = (String) data;
		// The first entry is unblock in block mode and unhide in hidden mode. The second entry
		// always sets the contact's delete flag.
		NamedRunnable[] menuContents = new NamedRunnable[2];
		if (isBlockList) {
			menuContents[0] = new NamedRunnable(Localization.getMessage(637)) {
				@Override
				public void run() {
					// Unblock goes through a view-model method; unhide and delete are queued as
					// tasks on the contact executor.
					contactViewModel.unblockContact(contactMid, callback);
				}
			};
		} else {
			menuContents[0] = new NamedRunnable(Localization.getMessage(246)) {
				@Override
				public void run() {
					UnhideContactTask unhideTask = new UnhideContactTask(contactViewModel, callback, contactMid);
					contactViewModel.executor.execute(unhideTask);
				}
			};
		}
		menuContents[1] = new NamedRunnable(Localization.getMessage(165)) {
			@Override
			public void run() {
				SetContactDeleteFlagTask deleteTask = new SetContactDeleteFlagTask(contactViewModel, callback, contactMid);
				contactViewModel.executor.execute(deleteTask);
			}
		};
		// The dialog shows the entries' names, and choosing one runs that entry.
		UiUtil.showOptionDialog(this, menuContents);
	}

	@Override
	public void onResult(Object value) {
		// The progress dialog is dismissed for every result, including ones ignored below.
		dismissProgressDialog();

		if (value == null || !(value instanceof ViewModelResult)) {
			return;
		}
		ViewModelResult result =  (ViewModelResult) value;
		if (SettingsViewModel.CallbackType.UPDATE_BLOCKED_FRIENDS_LIST == result.callback
				|| SettingsViewModel.CallbackType.UPDATE_HIDDEN_FRIENDS_LIST == result.callback) {
			// Both list callbacks are assumed to carry an ArrayList. The same grid shows blocked
			// or hidden items depending on the mode.
			ArrayList items = (ArrayList) result.value;
			// An empty list hides the grid and shows the mode's empty text instead of an empty
			// grid.
			if (items.isEmpty()) {
				listView.setVisibility(View.GONE);
				tvEmptyDesc.setVisibility(View.VISIBLE);
				return;
			}

			listView.setVisibility(View.VISIBLE);
			tvEmptyDesc.setVisibility(View.GONE);
			friendsAdapter.setItems(items);
		}
	}

}
