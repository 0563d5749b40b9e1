/*
 * Tab title text that switches between the selected and normal text styles and theme colours
 * whenever its selected state is set.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.linecorp.linelite.R;

import constant.LiteThemeColor;

public class ShareTabTextView extends TextView {

	public ShareTabTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public void setSelected(boolean selected) {
		if(selected) {
	    	// The theme colour is applied after setTextAppearance, so it overrides any colour that
	    	// the style sets.
	    	this.setTextAppearance(getContext(), R.style.text_tab_title_selected);
			LiteThemeColor.FG1.apply(this);
	    } else {
	    	this.setTextAppearance(getContext(), R.style.text_tab_title_normal);
			LiteThemeColor.FG3.apply(this);
	    }
		super.setSelected(selected);
	}

}
