/*
 * A panel that shows one of three views, chosen by setGridType: a package grid, a download
 * suggestion with a button, or a download progress display. It gets a MelderelViewModel from
 * ViewModelFactory and listens to it only while attached to a window. The suggest button calls
 * loadStickerPackage and switching to PACKAGE calls downloadMelderel. A download-complete event
 * calls downloadMelderel, a load-complete event switches to PACKAGE, and an error shows a message
 * and falls back to SUGGEST_DOWNLOAD, all posted through UiUtil.runOnUiThread.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.listener.ResultListener;
import com.linecorp.linelite.app.main.melderel.MelderelPackageDto;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelFactory;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelListener;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MelderelLoadResult;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MelderelViewModel;
import com.linecorp.linelite.app.module.resource.StringResource;
import app.ui.bitmap.UiUtil;

public class MelderelGridLayout extends RelativeLayout implements OnClickListener, ViewModelListener
{
	private ResultListener presenter = new QrCodeLoginResultListener(this);
	
	/**
	 * ui
	 */
	GridView packageGrid;
	MelderelGridAdapter packageAdapter;
	private RelativeLayout suggestDownloadLayout;
	private TextView suggestDescription;
	private Button suggestDownloadButton;
	private RelativeLayout downloadingLayout;
	private TextView downloadingDescription;
	/**
	 * Reset to 0, and percentageText to empty, whenever the grid leaves DOWNLOADING.
	 */
	ProgressBar progressBar; // update to percentage
	TextView percentageText;
	
	/**
	 * null until the first setGridType, so that first call always applies its visibility.
	 */
	GridType gridType; // melderel layout flag
	private MelderelViewModel viewModel;
	
	public MelderelGridLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// inflate attaches the layout to this view, so the lookups below search this view's
		// children.
		View layout = inflate(context, R.layout.layout_melderel_gridview, this);
		
		// package grid
		this.packageGrid = (GridView) layout.findViewById(R.id.melderel_gridview);
		this.packageAdapter = new MelderelGridAdapter(getContext());
		this.packageGrid.setAdapter(this.packageAdapter);
		
		// suggest download layout (can download button)
		this.suggestDownloadLayout = (RelativeLayout) layout.findViewById(R.id.melderel_suggest_download_layout);
		
		this.suggestDescription = (TextView) layout.findViewById(R.id.melderel_suggest_download_upper_description_textview);
		this.suggestDescription.setText(StringResource.getString(434));
		
		this.suggestDownloadButton = (Button) layout.findViewById(R.id.melderel_suggest_download_button);
		this.suggestDownloadButton.setOnClickListener(this);
		this.suggestDownloadButton.setText(StringResource.getString(60));
		
		// downloading progress layout
		this.downloadingLayout = (RelativeLayout) layout.findViewById(R.id.melderel_downloading_progress_layout);
		this.downloadingDescription = (TextView) layout.findViewById(R.id.melderel_downloading_upper_description_textview);
		this.downloadingDescription.setText(StringResource.getString(149));
		
		this.progressBar = (ProgressBar) layout.findViewById(R.id.melderel_downloading_progressbar);
		this.percentageText = (TextView) layout.findViewById(R.id.melderel_downloading_percentage_textview);
		
		// melderel viewmodel
		this.viewModel = ViewModelFactory.getInstance().get(MelderelViewModel.class);
	}
	
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Paired with removeListener on detach, so a detached view receives no view model events.
		this.viewModel.addListener(this);
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		this.viewModel.removeListener(this);
	}
	
	public final void setGridType(GridType type)
	{
		// Repeating the current type returns here, so PACKAGE starts downloadMelderel only when it
		// is newly entered. A null type before any type is set does nothing; after that, null
		// hides all three views.
		if(this.gridType == type)
			return;
		
		this.gridType = type;
		
		// Each view is visible only for its own type, so at most one of the three shows.
		this.packageGrid.setVisibility(GridType.PACKAGE.equals(type) ? VISIBLE : GONE);
		this.suggestDownloadLayout.setVisibility(GridType.SUGGEST_DOWNLOAD.equals(type) ? VISIBLE : GONE);
		this.downloadingLayout.setVisibility(GridType.DOWNLOADING.equals(type) ? VISIBLE : GONE);
		if(GridType.DOWNLOADING != type)
		{
			this.progressBar.setProgress(0);
			this.percentageText.setText("");
		}
		
		if(GridType.PACKAGE.equals(type))
		{
			MelderelPackageDto dto = null;
			
			// start load melderel
			this.viewModel.downloadMelderel(dto.getPackageId(), dto.getPackageVer());
		}
	}
	
	@Override
	public void onClick(View v)
	{
		// Only the suggest button has a case; clicks from any other id are ignored.
		switch (v.getId())
		{
		case R.id.melderel_suggest_download_button :
			
			MelderelPackageDto dto = null;
    		// start download
			this.viewModel.loadStickerPackage(dto.getPackageId(), dto.getPackageVer());
			break;
		}
	}
	
	@Override
	public final void onError(final Throwable throwable)
	{
		// The message and the switch back to SUGGEST_DOWNLOAD both run on the UI thread, which
		// brings the download button back.
		UiUtil.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				UiUtil.showError(getContext(), throwable);
				setGridType(GridType.SUGGEST_DOWNLOAD);
			}
		});
		
	}

	@Override
	public final void onResult(Object obj)
	{
		// Results that are not a ViewModelEvent, and events with other codes, change nothing.
		if(obj instanceof ViewModelEvent)
		{
			final ViewModelEvent viewModelCallback = (ViewModelEvent) obj;
			
			// check callback variable
        	if(viewModelCallback.code == MelderelViewModel.MelderelCallbackCode.UPDATE_DOWNLOAD_COMPLETE)
        	{
        		UiUtil.runOnUiThread(new Runnable()
        		{
        			public void run()
        			{
        				viewModel.downloadMelderel(((MelderelPackageDto) null).getPackageId(), ((MelderelPackageDto) null).getPackageVer());
        			}
        		});
        	}
        	else if(viewModelCallback.code == MelderelViewModel.MelderelCallbackCode.UPDATE_LOAD_COMPLETE)
        	{
        		// The payload of this code must be a MelderelLoadResult; anything else throws
        		// ClassCastException.
        		MelderelLoadResult loadResult = (MelderelLoadResult) viewModelCallback.payload;
        		// A load-complete event whose package id or version differs from the compared
        		// values returns without switching views.
        		if(loadResult.packageId != ((MelderelPackageDto) null).getPackageId() || loadResult.packageVersion != ((MelderelPackageDto) null).getPackageVer())
        			return;
        		
        		UiUtil.runOnUiThread(new Runnable()
        		{
        			public void run()
        			{
        				setGridType(GridType.PACKAGE);
        			}
        		});
        	}
		}
	}

	/**
	 * In setGridType each value makes exactly one of the three views visible.
	 */
	public enum GridType
	{
		PACKAGE, SUGGEST_DOWNLOAD, DOWNLOADING
	}
}
