/*
 * Tab underline that grows thicker and darker when selected, and thinner and lighter otherwise, by
 * changing its layout height and background.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.linecorp.linelite.R;

import constant.LiteThemeColor;

import app.ui.bitmap.UiUtil;

public class ShareTabUnderlineView extends View {

	public ShareTabUnderlineView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	@Override
	public void setSelected(boolean selected) {
		ViewGroup.LayoutParams params = this.getLayoutParams();
		// Example: 1.5 dip when selected and 0.67 dip otherwise, converted to pixels. Reading
		// layout params needs the view to be in a parent already.
		params.height = selected ? UiUtil.dipToPxDeprecated(1.5f) :UiUtil.dipToPxDeprecated(0.67f);
	
		if(selected) {
			this.setBackgroundColor(getResources().getColor(R.color.com_darkgrey));
			// The theme background applied next replaces the resource colour set on the line
			// before.
			LiteThemeColor.FG2.applyBg(this);
		} else {
			this.setBackgroundColor(getResources().getColor(R.color.div_lightgrey));
			LiteThemeColor.BG2.applyBg(this);
		}

		// setLayoutParams is what makes the new height take effect.
		this.setLayoutParams(params);
		super.setSelected(selected);
	}

}
