/*
 * Runnable that stores screen display mode 2 in the preference store, then has the chat settings
 * screen reapply its screen orientation and refresh its summaries.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.store.PreferenceStore;

final class SetScreenDisplayMode2Task extends NamedRunnable {
    private SettingChatActivity chatActivity ;

    SetScreenDisplayMode2Task(SettingChatActivity chatActivity, String name) {
        super(name) ;
        this.chatActivity = chatActivity ;
    }

    @Override
    public final void run() {
        PreferenceStore.getInstance().setScreenDisplayMode(2);
        // The store is written first, so both follow-up calls run only after mode 2 is saved.
        this.chatActivity.applyScreenOrientation();
        this.chatActivity.refreshSummaries();
    }
}
