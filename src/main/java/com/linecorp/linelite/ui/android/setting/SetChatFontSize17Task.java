/*
 * Runnable that saves 17 as the chat message font size in the preference store returned by
 * getInstance, then refreshes the owning chat settings screen.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.store.PreferenceStore;

final class SetChatFontSize17Task extends NamedRunnable {
    private SettingChatActivity chatActivity ;

    SetChatFontSize17Task(SettingChatActivity chatActivity, String name) {
        super(name) ;
        this.chatActivity = chatActivity ;
    }

    @Override
    public final void run() {
        PreferenceStore.getInstance().setChatMessageFontSize(17);
        // Refresh runs after the write, so the summaries are redrawn once size 17 is stored.
        this.chatActivity.refreshSummaries();
    }
}
