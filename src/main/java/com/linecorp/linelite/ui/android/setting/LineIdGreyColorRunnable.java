/*
 * Posted to the UI thread by MyProfileTextFilter when an ID is present; it sets the profile
 * activity's ID text to the light grey color resource.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.R;

final class LineIdGreyColorRunnable implements Runnable {
	
	private MyProfileTextFilter parent;
	
	LineIdGreyColorRunnable(MyProfileTextFilter parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		parent.activity.tvLineId.setTextColor(parent.activity.getResources().getColor(R.color.com_lightgrey));
	}
	
}
