/*
 * Shows one of several mutually exclusive panels for a sticker tab: a sticker grid, a plain
 * description, a download prompt, a loading panel or a download progress panel. setPackageId
 * stores the package, picks the panel with getPackageLayoutType from StickerManager state, and
 * then queues a history load (id 0) or a grid load (downloaded package) on the StickerViewModel's
 * task queue. Results come back through onNext, which switches to the main thread and then either
 * recomputes the panel or fills the grid adapter. The view model listener and the event hub
 * registration are removed in onDetachedFromWindow.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import app.chat.sticker.event.StickerItem;
import app.chat.sticker.event.StickerItemClickListener;
import app.chat.sticker.event.StickerListAdapter;
import app.core.AppRuntime;
import app.event.EventHubListener;
import app.res.Localization;
import app.sticker.StickerManager;
import app.sticker.StickerProductCache;
import app.ui.bitmap.UiUtil;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.LoadStickerGridTask;
import app.viewmodel.task.StickerHistoryLoader;

import java.util.ArrayList;

public class StickerGridLayout extends RelativeLayout implements View.OnClickListener, ViewModelListener, EventHubListener {

	public interface OnStickerSelectedListener {
		public void onStickerSelected(StickerItem stickerItem);
	}

	public static enum StickerGridType {
		DESCRIPTION, PACKAGE, PACKAGE_EXPIRED, SUGGEST_DOWNLOAD, DOWNLOADING, LOADING
	}


	public OnStickerSelectedListener listener;

	public ProgressBar downloadingProgressBar;
	public TextView downloadingPercentTextView;
	public LinearLayout downloadingLayout;
	public TextView downloadingTextView;

	public RelativeLayout descriptionOnlyLayout;
	public TextView descriptionTextView;

	/**
	 * Starts as null, so the first setPackageLayoutType call always differs from it and sets every
	 * panel's visibility.
	 */
	public StickerGridType layoutType;

	// not downloaded
	public LinearLayout suggestDownloadLayout;
	public Button suggestDownloadButton;
	public TextView suggestDownloadTextView;

	public RelativeLayout loadingLayout;
	public TextView loadingDescriptionTextView;

	public GridView stickerGridView;

	/**
	 * 0 means the sticker history rather than a real package; onClick only starts a download for
	 * positive ids.
	 */
	public long packageId = 0;

	public StickerListAdapter stickerAdapter;

	public StickerViewModel stickerViewModel;

	public StickerGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		View view = RelativeLayout.inflate(context, R.layout.layout_sticker_gridview, this);

		stickerAdapter = new StickerListAdapter(getContext());
		stickerGridView = (GridView)view.findViewById(R.id.sticker_gridview);
		stickerGridView.setAdapter(stickerAdapter);
		stickerGridView.setOnItemClickListener(new StickerItemClickListener(this));

		descriptionOnlyLayout = (RelativeLayout)view.findViewById(R.id.sticker_description_only_layout);
		descriptionTextView = (TextView)view.findViewById(R.id.sticker_description_textview);

		suggestDownloadLayout = (LinearLayout)view.findViewById(R.id.layout_suggest_download);
		suggestDownloadTextView = (TextView)view.findViewById(R.id.tv_suggest_download);
		suggestDownloadTextView.setText(Localization.getMessage(621));

		suggestDownloadButton = (Button)view.findViewById(R.id.btn_suggest_download);
		suggestDownloadButton.setOnClickListener(this);
		suggestDownloadButton.setText(Localization.getMessage(75));

		loadingLayout = (RelativeLayout)view.findViewById(R.id.sticker_loading_layout);
		loadingDescriptionTextView = (TextView)view.findViewById(R.id.sticker_loading_description_textview);
		loadingDescriptionTextView.setText(Localization.getMessage(273));

		downloadingLayout = (LinearLayout)view.findViewById(R.id.layout_downloading);
		downloadingTextView = (TextView)view.findViewById(R.id.tv_downloading);
		downloadingTextView.setText(Localization.getMessage(170));

		downloadingProgressBar = (ProgressBar)view.findViewById(R.id.pb_downloading);
		downloadingPercentTextView = (TextView)view.findViewById(R.id.tv_downloading_percent);

		// The listener is removed again in onDetachedFromWindow.
		stickerViewModel = ViewModelRegistry.instance.getViewModel(StickerViewModel.class);
		stickerViewModel.addListener(this);
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		stickerViewModel.addListener(this);
		// Paired with the unregister in onDetachedFromWindow so the hub holds no reference to a
		// detached view.
		AppRuntime.getEventHub().register(EventHub.Category.Etc, EventHub.Type.Etc_sent_sticker_by_other_device, this);
	}

	@Override
	public void onClick(View v) {
		// Checks run in order: network, then external storage, then the package id; each failed
		// check shows a dialog and returns without downloading.
		if (v.getId() == R.id.btn_suggest_download) {
			if (!LineApplication.isOnline()) {
				UiUtil.askOk(getContext(), null, Localization.getMessage(175), null, null);
				return;
			}

			try {
				AppRuntime.getDeviceInfoProvider().checkExternalStorage();
			} catch (ExternalStorageException e) {
				UiUtil.showExceptionDialog(getContext(), e, null);
				return;
			}

			if (packageId > 0) {
				stickerViewModel.downloadPackage(packageId);
			}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stickerViewModel.removeListener(this);
		AppRuntime.getEventHub().unregister(EventHub.Category.Etc, EventHub.Type.Etc_sent_sticker_by_other_device, this);
	}

	@Override
	public void onError(Throwable error) {
	}

	@Override
	public void onEvent(EventHub.Category category, EventHub.Type type, Object data) {
		// Only the history view (id 0) reacts to a sticker sent from another device, by reloading
		// the history; package grids ignore the event.
		if (packageId != 0) return;
		stickerViewModel.taskQueue.enqueue(new StickerHistoryLoader(stickerViewModel, stickerViewModel));
	}
	
	@Override
	public void onNext(final Object data) {
		// The body changes views, so it is posted to the main thread whatever thread delivered the
		// result.
		UiUtil.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (data instanceof ViewModelResult) {
					ViewModelResult result = (ViewModelResult)data;
					ViewModelCallback callback = result.callback;
					// Status changes, finished downloads and deletions all recompute the panel
					// from the current StickerManager state rather than trusting the callback.
					if (callback ==  StickerViewModel.CallbackType.UPDATE_PACKAGE_STATUS) {
						setPackageLayoutType(getPackageLayoutType());
					} else if (callback == StickerViewModel.CallbackType.UPDATE_PACKAGE_DOWNLOAD_COMPLETE) {
						setPackageLayoutType(getPackageLayoutType());
					} else if (callback == StickerViewModel.CallbackType.UPDATE_PACKAGE_DELETED) {
						setPackageLayoutType(getPackageLayoutType());
					} else if (callback == StickerViewModel.CallbackType.UPDATE_PACKAGE_DOWNLOAD_PROGRESS) {
						// The value is the boxed id of the package whose download advanced;
						// progress for other packages is ignored.
						long progressId = (Long)result.value;
						if (packageId == progressId) {
							updateDownloadProgress();
						}

					} else if (callback == StickerViewModel.CallbackType.UPDATE_STICKER_HISTORY_LIST_UI_ITEM) {
						ArrayList<StickerItem> stickerItems = (ArrayList<StickerItem>)result.value;

						// An empty history shows the description panel instead of an empty grid.
						if (stickerItems.isEmpty()) {
							final String description = Localization.getMessage(625);
							descriptionTextView.setText(description);
							setPackageLayoutType(StickerGridType.DESCRIPTION);
						} else {
							setStickerListUiItems(stickerItems);
						}
					}
				}
			}
		});

	}

	public long getPackageId() {
		return packageId;
	}

	/**
	 * Order matters: an error flag wins even over a finished download. For example, a package that
	 * is downloaded but flagged with an error gets SUGGEST_DOWNLOAD, a clean downloaded one gets
	 * PACKAGE, and one still in progress gets DOWNLOADING.
	 */
	public StickerGridType getPackageLayoutType() {
		// package id 0 shows the sticker history
		if (packageId == 0) {
			return StickerGridType.PACKAGE;
		}
		StickerProductCache prefs = StickerManager.instance.prefs;
		boolean packageError;
		// The flag is stored as a string under the key "<id>_packageError" and read while holding
		// the cache's lock; a missing key falls back to "false", and Boolean.valueOf treats
		// anything but a case-insensitive "true" as false.
		synchronized (prefs) {
			packageError = Boolean.valueOf(prefs.store.getString(packageId + "_packageError", String.valueOf(false)));
		}

		if (packageError) {
			return StickerGridType.SUGGEST_DOWNLOAD;
		} else if (StickerManager.instance.isDownloaded(packageId)) {
			return StickerGridType.PACKAGE;
		} else if (StickerManager.instance.isInProgress(packageId)) {
			return StickerGridType.DOWNLOADING;
		} else {
			return StickerGridType.SUGGEST_DOWNLOAD;
		}
	}

	public void setOnStickerGridLayoutListener(OnStickerSelectedListener listener) {
		this.listener = listener;
	}

	public void setPackageId(long packageId) {
		this.packageId = packageId;
		// The panel is set first so the switch below sees the new layoutType.
		setPackageLayoutType(getPackageLayoutType());

		if (0 == this.packageId) {
			stickerViewModel.taskQueue.enqueue(new StickerHistoryLoader(stickerViewModel, stickerViewModel));
		} else {
			switch (layoutType) {
			case PACKAGE:
				stickerViewModel.taskQueue.enqueue(new LoadStickerGridTask(stickerViewModel, stickerViewModel, packageId));
				break;
			case DOWNLOADING:
				updateDownloadProgress();
				break;
			// SUGGEST_DOWNLOAD queues nothing and waits for the download button.
			default:
				break;
			}
		}
		// Scrolls the grid back to the first item so a new package does not open at the old scroll
		// position.
		stickerGridView.setSelection(0);
	}

	public void setPackageLayoutType(StickerGridType layoutType) {
		// Repeating the current type does nothing, so the adapter is not cleared again.
		if (this.layoutType == layoutType) return;

		this.layoutType = layoutType;
		descriptionOnlyLayout.setVisibility(layoutType == StickerGridType.DESCRIPTION ? View.VISIBLE : View.GONE);
		stickerGridView.setVisibility(layoutType == StickerGridType.PACKAGE ? View.VISIBLE : View.GONE);
		suggestDownloadLayout.setVisibility(layoutType == StickerGridType.SUGGEST_DOWNLOAD ? View.VISIBLE : View.GONE);
		loadingLayout.setVisibility(layoutType == StickerGridType.LOADING ? View.VISIBLE : View.GONE);
		downloadingLayout.setVisibility(layoutType == StickerGridType.DOWNLOADING ? View.VISIBLE : View.GONE);

		// Refreshes the progress views from StickerManager's progress map for every state except
		// DOWNLOADING; with no entry for this package they reset to 0 and blank text.
		if (layoutType != StickerGridType.DOWNLOADING) updateDownloadProgress();
		// Drops the old items so a previous package's stickers are not shown when the grid becomes
		// visible again before the new load finishes.
		if (layoutType != StickerGridType.PACKAGE) {
			stickerAdapter.items = new ArrayList<StickerItem>();
			stickerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * A null list is ignored. Items are set before the switch to PACKAGE, and the grid is only
	 * cleared when a non-PACKAGE type is set, so the new items stay.
	 */
	public void setStickerListUiItems(ArrayList<StickerItem> items) {
		if (items != null) {
			stickerAdapter.items = items;
			stickerAdapter.notifyDataSetChanged();
			setPackageLayoutType(StickerGridType.PACKAGE);
		}
	}

	public final void updateDownloadProgress() {
		// A missing entry shows 0 with blank text; an entry of 42 sets the bar to 42 and the text
		// to "42%".
		Integer progress = StickerManager.instance.progressMap.get(packageId);

		if (progress != null) {
			downloadingProgressBar.setProgress(progress);
			downloadingPercentTextView.setText(progress + "%");
		} else {
			downloadingProgressBar.setProgress(0);
			downloadingPercentTextView.setText("");
		}
	}
}
