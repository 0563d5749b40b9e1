/*
 * Sticker input panel. A tab click sets that tab's package on the sticker grid and shows it, the
 * setting and emoji buttons forward to a StickerMelderelCallback, and sticker clicks forward the
 * chosen sticker. It registers with StickerViewModel on construction and on every attach, removes
 * the listener on detach, and redraws the sticker grid on the UI thread for any view model event.
 * show selects the first tab by simulating a click on it.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelFactory;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelListener;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.StickerTabView;

/**
 * Sticker input panel with tabs, a sticker grid, a melderel grid and a description view. showLayout
 * keeps exactly one of those three visible.
 */
public class StickerMelderelLayout extends LinearLayout
	implements OnClickListener, ViewModelListener, StickerEventListener
{
	/**
	 * Assigned in the constructor and again on each attach, so reload can run as soon as the view
	 * is constructed.
	 */
	StickerViewModel viewModel;
	LinearLayout tabContainer;
    private TextView descriptionView;
    StickerGridLayout stickerGrid;
    private MelderelGridLayout melderelGrid;
	
    private ImageView settingButton;
    
	// event
	private StickerMelderelCallback callback;
	
	public StickerMelderelLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		inflate(getContext(), R.layout.layout_sticker_input, this);
		setClickable(true);
		
        this.settingButton = (ImageView) findViewById(R.id.sticker_layout_btn_setting);
        this.settingButton.setOnClickListener(this);
        findViewById(R.id.sticker_layout_btn_emoji).setOnClickListener(this);
        
        this.tabContainer = (LinearLayout) findViewById(R.id.sticker_tab_container);
        this.descriptionView = (TextView) findViewById(R.id.sticker_layout_description);
        
        this.stickerGrid = (StickerGridLayout) findViewById(R.id.sticker_grid_layout);
        // Sticker taps come back to this panel through onStickerClick.
        this.stickerGrid.listener = this;
        this.melderelGrid = (MelderelGridLayout) findViewById(R.id.melderel_grid_layout);
        // Leaves the melderel package grid with no item-click listener.
        this.melderelGrid.packageGrid.setOnItemClickListener(null);

        // The field has no initializer, so this registers during construction; onAttachedToWindow
        // registers again.
        if(this.viewModel == null)
        {
        	this.viewModel = ViewModelFactory.getInstance().getAndRegister(StickerViewModel.class, this);
        }
	}
	
	public final void reload()
	{
		this.viewModel.refresh();
	}

	@Override
	public final void onStickerClick(StickerClickEvent sticker)
	{
		// Needs both a callback and a non-null event; otherwise the click is dropped.
		if(this.callback != null && sticker != null)
		{
			this.callback.onStickerSelected(sticker.sticker);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		// Tabs are handled before the id switch: every child of tabContainer is deselected first,
		// so only the clicked tab ends up selected.
		if(v instanceof StickerTabView)
		{
			StickerTabView tab = (StickerTabView) v;
			for(int i=0; i<this.tabContainer.getChildCount(); i++)
			{
				View child = this.tabContainer.getChildAt(i);
				child.setSelected(false);
			}
			tab.setSelected(true);
			this.stickerGrid.setStickerPackage(tab.getStickerPackage());
			showLayout(LayoutType.STICKER);
			return;
		}
		
		
		switch (v.getId())
		{
		case R.id.sticker_layout_btn_setting :
			if(this.callback != null)
			{
				this.callback.onSettingClick();
			}
			break;
        case R.id.sticker_layout_btn_emoji :
        	if(this.callback != null) 
        	{
        		this.callback.onEmojiClick();
        	}
        	break;
		}
	}

	@Override
	public final void onResult(final Object obj)
	{
		// Any ViewModelEvent, whatever its code, leads only to a redraw of the sticker grid.
		if(obj != null && obj instanceof ViewModelEvent)
		{
			UiUtil.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					StickerMelderelLayout.this.stickerGrid.invalidate();
				}
			});
		}
	}
	
	@Override
	public final void onError(final Throwable throwable)
	{
		// Errors are shown only while the panel is visible.
		if(getVisibility() != View.VISIBLE)
			return;
		
		UiUtil.showError(getContext(), throwable);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Replaces the field on every attach; detach removes the listener and keeps the reference.
		this.viewModel = ViewModelFactory.getInstance().getAndRegister(StickerViewModel.class, this);
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		if(this.viewModel != null)
		{
			this.viewModel.removeListener(this);
		}
	}

	public final void setCallback(StickerMelderelCallback callback)
	{
		this.callback = callback;
	}

	public final void show()
	{
		// Acts only when the panel was not already visible, so repeated calls don't reselect the
		// first tab.
		if(getVisibility()!=VISIBLE)
		{
			setVisibility(VISIBLE);
			// Runs onClick's tab branch, which sets that tab's package and shows the sticker grid;
			// with no tabs, getChildAt(0) is null and this throws NullPointerException.
			this.tabContainer.getChildAt(0).performClick();
		}
	}

	public final void hide()
	{
		if(getVisibility()!=GONE)
		{
			setVisibility(GONE);
		}
	}

	public final void showLayout(LayoutType layoutType)
	{
		// Exactly one of the three views becomes visible; a null type hides all three.
		this.stickerGrid.setVisibility(LayoutType.STICKER == layoutType ? View.VISIBLE : View.GONE);
		this.melderelGrid.setVisibility(LayoutType.MELDEREL == layoutType ? View.VISIBLE : View.GONE);
		this.descriptionView.setVisibility(LayoutType.DESCRIPTION == layoutType ? View.VISIBLE : View.GONE);
	}

	enum LayoutType
	{
		STICKER, MELDEREL, DESCRIPTION
	}
}
