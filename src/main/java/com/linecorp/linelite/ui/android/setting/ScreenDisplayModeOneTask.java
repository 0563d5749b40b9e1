/*
 * Named task that stores screen display mode 1, then has the chat settings activity apply the
 * screen orientation and refresh its summaries, in that order.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.store.PreferenceStore;

final class ScreenDisplayModeOneTask extends NamedRunnable {
	private SettingChatActivity activity;
	
	ScreenDisplayModeOneTask(SettingChatActivity activity, String tag){
		super(tag);
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		PreferenceStore.getInstance().setScreenDisplayMode(1);
		activity.applyScreenOrientation();
		activity.refreshSummaries();
	}
	
}
