/*
 * Posted to the UI thread by MyProfileTextFilter when the ID is empty; it sets the profile
 * activity's ID text to the blue color resource.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.R;

final class LineIdBlueColorRunnable implements Runnable {
	
	private MyProfileTextFilter parent;
	
	LineIdBlueColorRunnable(MyProfileTextFilter parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		parent.activity.tvLineId.setTextColor(parent.activity.getResources().getColor(R.color.com_blue));
	}
	
}
