/*
 * Handles a tap on a category tab whose tag holds its Integer index. It saves the index as the
 * recent tab, takes the category key at that position in the panel set's keyOrder, loads that
 * key's list into the adapter, marks only that tab selected and queues a scroll back to the top.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import android.view.View;

import app.emoji.RecentEmojiList;
import com.linecorp.linelite.app.main.emoji.EmojiService;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import app.ui.bitmap.UiUtil;

import java.util.ArrayList;

final class EmojiTabClickListener implements View.OnClickListener {
    final EmojiLayout layout;

    EmojiTabClickListener(EmojiLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        // Tags must be Integers matching keyOrder positions, or the cast or lookup fails.
        final Integer index = (Integer) v.getTag();
        PreferenceStore.getInstance().setRecentEmojiTabIndex(index);
    
        RecentEmojiList categories = EmojiService.instance.getPanelSet();
        ArrayList<String> items = categories.valuesByKey.get(categories.keyOrder.get(index));
        layout.adapter.setItems(items);
    
        for (int i = 0; i < layout.tabContainer.getChildCount(); i++) {
            View button = layout.tabContainer.getChildAt(i);
            // The Integer unboxes here, so the comparison is by value.
            button.setSelected(i == index);
        }
    
        UiUtil.runOnMainThread(new ScrollToTopTask(this));
    }
}
