/*
 * Runnable that saves 15 as the chat message font size in the preference store returned by
 * getInstance, then refreshes the owning chat settings screen.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.store.PreferenceStore;

final class SetChatFontSize15Task extends NamedRunnable {
    private SettingChatActivity chatActivity ;

    SetChatFontSize15Task(SettingChatActivity chatActivity, String name) {
        super(name) ;
        this.chatActivity = chatActivity ;
    }

    @Override
    public final void run() {
        PreferenceStore.getInstance().setChatMessageFontSize(15);
        // Refresh runs after the write, so the summaries are redrawn once size 15 is stored.
        this.chatActivity.refreshSummaries();
    }
}
