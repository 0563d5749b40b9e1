/*
 * Saves chat font size 13, then refreshes the setting summaries; like the other font-size tasks,
 * it leaves the screen orientation untouched.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.store.PreferenceStore;

final class SetChatFontSizeSmallTask extends NamedRunnable {
    
    private SettingChatActivity activity;
    
    SetChatFontSizeSmallTask (SettingChatActivity activity, String name) {
        super(name);
        this.activity = activity;
    }
    
    @Override
    public final void run () {
        PreferenceStore.getInstance().setChatMessageFontSize(13);
        activity.refreshSummaries();
    }
    
}
