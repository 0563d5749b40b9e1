/*
 * Sticker package settings screen built on a header grid. onCreate creates the adapter, subscribes
 * to three UI event-hub topics and starts an asynchronous refresh; onResume attaches a
 * StickerViewModel from the cache, and onPause detaches it. View model results come back through
 * onResult2, which replaces the adapter items or redraws them. Header buttons post events that
 * return through onEvent2 as download-all or edit actions. Tapping a package that is neither local
 * nor hidden marks it hidden and starts its download.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

import addon.headergrid.HeaderGridAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.analytics.GoogleAnalyticsTracker;
import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.main.sticker.StickerManager;
import com.linecorp.linelite.app.main.sticker.StickerSyncManager;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Type;
import com.linecorp.linelite.app.module.base.eventhub.EventListener;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel$CallbackType;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.network.NetworkNotAvailableException;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.binding.FieldId;
import com.linecorp.linelite.ui.android.common.FinishActivityRunnable;
import com.linecorp.linelite.ui.android.common.ItemViewProvider;
import app.ui.bitmap.UiUtil;

import java.util.ArrayList;

/**
 * 스티커 패키지 설정 화면
 */
public class SettingStickerActivity extends BaseActivity implements AdapterView.OnItemClickListener, EventListener {

	@FieldId(id=R.id.mysticker_gridview)
	GridView gridview;
	
	/**
	 * Package-private so DeleteAllTask can read its items; its contents are replaced each time the
	 * view model reports UPDATE_MY_STICKERS.
	 */
	HeaderGridAdapter headerAdapter;
	
	@FieldId(id=R.id.mysticker_empty_textview)
	TextView myStickerLoadingTextView;
	
	@FieldId(id=R.id.mysticker_empty_layout)
	LinearLayout layoutLoading;
	
	/**
	 * Reassigned from ViewModelCache on each onResume and detached in onPause; package-private so
	 * DeleteAllTask can call it.
	 */
	StickerViewModel viewModel;
	
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, SettingStickerActivity.class);
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
		// context such as an application or service context.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(StringResources.getString(380));
		setContentView(R.layout.activity_setting_sticker);
		
		headerAdapter = new HeaderGridAdapter(this);
		gridview.setAdapter(headerAdapter);
		gridview.setOnItemClickListener(this);

		myStickerLoadingTextView.setText(StringResources.getString(403));
		
		// These three subscriptions are removed one by one in onDestroy, so any topic added here
		// must be removed there too, or the hub keeps a reference to a destroyed activity.
		AppServices.getInstance().getEventHub().addListener(EventHub$Category.UI, EventHub$Type.UI_sticker_download_all, this);
		AppServices.getInstance().getEventHub().addListener(EventHub$Category.UI, EventHub$Type.UI_sticker_edit, this);
		AppServices.getInstance().getEventHub().addListener(EventHub$Category.UI, EventHub$Type.UI_sticker_package_updated, this);
		
		// Runs once per creation, separate from the per-resume syncIfStale check in onResume.
		StickerSyncManager.getInstance().refreshAllAsync();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppServices.getInstance().getEventHub().removeListener(EventHub$Category.UI, EventHub$Type.UI_sticker_download_all, this);
		AppServices.getInstance().getEventHub().removeListener(EventHub$Category.UI, EventHub$Type.UI_sticker_edit, this);
		AppServices.getInstance().getEventHub().removeListener(EventHub$Category.UI, EventHub$Type.UI_sticker_package_updated, this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		viewModel = (StickerViewModel) ViewModelCache.getInstance().attach(StickerViewModel.class, this);
		
		// With store sync enabled, the grid is shown and my stickers are loaded at once. Otherwise
		// the grid stays hidden behind the loading layout until an UPDATE_MY_STICKERS result calls
		// showStickerGrid.
		if(StickerManager.getInstance().isStoreSyncEnabled()) {
			showStickerGrid();
			viewModel.loadMyStickers();
		} else {
			gridview.setVisibility(View.GONE);
			layoutLoading.setVisibility(View.VISIBLE);
			StickerSyncManager.getInstance().syncIfStale();
		}
		
		GoogleAnalyticsTracker.getInstance().queueScreen("Settings_StickerSetting");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		ViewModelCache.getInstance().detach(viewModel, this);
	}
	
	private void showStickerGrid() {
		gridview.setVisibility(View.VISIBLE);
		layoutLoading.setVisibility(View.GONE);
	}

	/**
	 * Dispatches view model events. A new sticker list replaces the adapter items and reveals the
	 * grid, and a status change only redraws. A completed download or a deletion triggers
	 * loadMyStickers, which comes back here as UPDATE_MY_STICKERS.
	 */
	@Override
	public final void onResult2(Object result) {
		if(result == null || !(result instanceof ViewModelEvent)) {
			return;
		}
		
		final ViewModelEvent event = (ViewModelEvent)result;
		if(event.code == StickerViewModel$CallbackType.UPDATE_MY_STICKERS) {
			headerAdapter.setItems((ArrayList) event.data);
			showStickerGrid();
		} else if (event.code == StickerViewModel$CallbackType.UPDATE_PACKAGE_STATUS) {
			headerAdapter.notifyDataSetChanged();
		} else if (event.code == StickerViewModel$CallbackType.UPDATE_PACKAGE_DOWNLOAD_COMPLETE || event.code == StickerViewModel$CallbackType.UPDATE_PACKAGE_DELETED) {
			viewModel.loadMyStickers();
		}
	}

	/**
	 * Invalidates the grid first. A missing network shows a dialog whose OK runs
	 * FinishActivityRunnable and closes the screen; other errors go to BaseActivity's handling.
	 */
	@Override
	public void onException(Throwable e) {
		headerAdapter.notifyDataSetInvalidated();
		if (e instanceof NetworkNotAvailableException) {
			UiUtil.showAskOk(this, StringResources.getString(167), new FinishActivityRunnable(this));
		} else {
			super.onException(e);
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		// The package comes from the clicked view's tag, not from the position, so views whose tag
		// is not a StickerPackageItem are ignored.
		Object obj = view.getTag();
		if (obj instanceof StickerPackageItem) {
			StickerPackageItem packageItem = (StickerPackageItem) obj;
			final long packageId = packageItem.getPackageId();
			
			// Local packages need no download, and hidden ones include packages marked by an
			// earlier tap below, so both return early and a second tap cannot start a duplicate
			// download.
			if (StickerManager.getInstance().isLocalPackage(packageId)) {
				return;
			} else if(StickerManager.getInstance().isHidden(packageId)){
				return;
			}
			
			if (!LineApplication.isOnline()) {
				UiUtil.showAskOk(this, StringResources.getString(167), null);
				return;
			}
			try {
				AppServices.getInstance().getPrefs().checkExternalStorage();
			} catch (ExternalStorageException e) {
				UiUtil.showErrorDialog(this, e, null);
				return;
			} 
			
			// The package is marked hidden before the download starts so the early return above
			// blocks repeat taps; notifyDataSetChanged then redraws the grid with the new state.
			StickerManager.getInstance().setHidden(packageId, true);
			viewModel.downloadPackage(packageId);
			headerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onEvent2(EventHub$Category category, EventHub$Type topic, Object param) {
		switch (topic) {
			// Uses the same online and storage checks as onItemClick, then requests a download for
			// each listed package that is not local; unlike onItemClick, it neither checks nor
			// sets the hidden flag.
			case UI_sticker_download_all:
				if (!LineApplication.isOnline()) {
					UiUtil.showAskOk(this, StringResources.getString(167), null);
					return;
				}
				try {
					AppServices.getInstance().getPrefs().checkExternalStorage();
				} catch (ExternalStorageException e) {
					UiUtil.showErrorDialog(this, e, null);
					return;
				}
				
				for (ItemViewProvider downloadItem : (ArrayList<ItemViewProvider>) headerAdapter.getItems()) {
					StickerPackageItem packageItem = (StickerPackageItem) downloadItem;
					if (!StickerManager.getInstance().isLocalPackage(packageItem.getPackageId())) {
						viewModel.downloadPackage(packageItem.getPackageId());
					}
				}
				break;
			// Posted by the Downloaded header's button in StickerHeaderUiItem.
			case UI_sticker_edit:
				Intent intent = SettingStickerEditActivity.createIntent(this);
				startActivity(intent);
				break;
			case UI_sticker_package_updated:
				viewModel.loadMyStickers();
				break;
			default:
				break;
		}
	}
	
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// With developer debug enabled, a long press on Back offers one DeleteAll option backed by
		// DeleteAllTask; in every case the event still goes to the superclass.
		if(DevSettings.developerDebug.isEnabled()) {
			if (KeyEvent.KEYCODE_BACK == keyCode) {
				NamedRunnable[] items = {
						new DeleteAllTask(this, "DeleteAll"),
				};
				UiUtil.showOptionDialog(this, items);
			}
		}
		
		return super.onKeyLongPress(keyCode, event);
	}
}
