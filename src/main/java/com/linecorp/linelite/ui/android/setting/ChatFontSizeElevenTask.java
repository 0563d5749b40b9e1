/*
 * Named task that, when run, saves 11 as the chat message font size, then has the chat settings
 * activity refresh its summaries so the new size shows.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.store.PreferenceStore;

final class ChatFontSizeElevenTask extends NamedRunnable {
	private SettingChatActivity activity;
	ChatFontSizeElevenTask(SettingChatActivity activity, String tag){
		super(tag);
		this.activity = activity;
	}
	@Override
	public final void run() {
		PreferenceStore.getInstance().setChatMessageFontSize(11);
		activity.refreshSummaries();
	}
}
