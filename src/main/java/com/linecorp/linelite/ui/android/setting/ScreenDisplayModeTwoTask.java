/*
 * Named task that stores screen display mode 2, then has the chat settings activity apply the
 * screen orientation and refresh its summaries, in that order.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.store.PreferenceStore;

final class ScreenDisplayModeTwoTask extends NamedRunnable {
	private SettingChatActivity activity;
	ScreenDisplayModeTwoTask(SettingChatActivity activity, String tag){
		super(tag);
		this.activity = activity;
	}
	@Override
	public final void run() {
		PreferenceStore.getInstance().setScreenDisplayMode(2);
		activity.applyScreenOrientation();
		activity.refreshSummaries();
	}
}
