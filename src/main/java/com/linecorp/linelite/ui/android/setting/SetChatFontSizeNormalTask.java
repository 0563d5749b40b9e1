/*
 * Saves chat font size 15, then refreshes the setting summaries; like the other font-size tasks,
 * it leaves the screen orientation untouched.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.store.PreferenceStore;

final class SetChatFontSizeNormalTask extends NamedRunnable {
    
    private SettingChatActivity activity;
    
    SetChatFontSizeNormalTask (SettingChatActivity activity, String name) {
        super(name);
        this.activity = activity;
    }
    
    @Override
    public final void run () {
        PreferenceStore.getInstance().setChatMessageFontSize(15);
        activity.refreshSummaries();
    }
    
}
