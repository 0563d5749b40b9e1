/*
 * Sizes the chat content container around the keyboard area. When visible, it sets the container
 * height so that its bottom sits one stored keyboard height above the bottom of the window.
 * Otherwise it resets the sticker icon and restores the activity's saved layout params.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.widget.LinearLayout;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import app.ui.bitmap.UiUtil;

final class LayoutAdjustTask implements Runnable {
    private ChatRoomActivity activity;
    private boolean          visible;
    
    LayoutAdjustTask(ChatRoomActivity activity, boolean visible) {
        this.activity = activity;
        this.visible  = visible;
    }
    
    @Override
    public final void run() {
        if (visible) {
            // 2 is Configuration.ORIENTATION_LANDSCAPE, which selects the landscape keyboard
            // height from preferences.
            boolean landscape = activity.getResources().getConfiguration().orientation == 2;
            int keyboardHeight;
            if (landscape) {
                keyboardHeight = PreferenceStore.getInstance().getSoftwareKeyboardHeightLandscape();
            }
            else {
                keyboardHeight = PreferenceStore.getInstance().getSoftwareKeyboardHeight();
            }
            
            // A stored height of 0 falls back to 240dp converted to pixels.
            if (keyboardHeight == 0) {
                keyboardHeight = UiUtil.dpToPx(240);
            }
            int[] location = new int[2];
            activity.contentContainer.getLocationOnScreen(location);
            
            int rootViewHeight = activity.getWindow().getDecorView().getRootView().getHeight();
            // Example: a 1920px root view, a container top at 200px and an 800px keyboard give a
            // 920px content height. The -1 width below is MATCH_PARENT.
            int contentHeight  = rootViewHeight - location[1] - keyboardHeight;
            if (activity.contentContainer.getLayoutParams().height != contentHeight) {
                activity.contentContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, contentHeight));
            }
        }
        else {
            activity.stickerButton.setImageResource(R.drawable.input_ic_sticker);
            // Compared by reference, so the saved params are applied again only when a different
            // params object is in place.
            if (activity.contentContainer.getLayoutParams() != activity.layoutParams) {
                activity.contentContainer.setLayoutParams(activity.layoutParams);
            }
        }
    }
}
