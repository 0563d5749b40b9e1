/*
 * Keeps the chat input area in step with the soft keyboard. A show event marks a hide as pending,
 * updates the panels only when the reported height changes, and resets the sticker icon. The next
 * hide event chooses the button icon based on whether a sticker or emoji panel is open. Panels
 * stay visible if any of four input panels is showing; otherwise KeyboardHideTask is scheduled.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.image.KeyboardListener;
import app.ui.bitmap.UiUtil;

final class KeyboardVisibilityListener implements KeyboardListener {
    final ChatRoomActivity activity;
    /**
     * Set by each show and cleared by the first hide after it, so further hide events without a
     * show in between do nothing.
     */
    private boolean pendingHide;
    /**
     * Starts at 0, so the first show with a nonzero height always updates the panels, while a
     * repeated height skips that update.
     */
    private int lastHeight;
    
    KeyboardVisibilityListener(ChatRoomActivity activity) {
        this.activity = activity;
        pendingHide = false;
        lastHeight  = 0;
    }

    @Override
    public final void onKeyboardShown(int heightPixels) {
        pendingHide = true;
        
        if (lastHeight != heightPixels) {
            lastHeight = heightPixels;
            activity.setPanelsVisible(true, false);
        }
        
        activity.stickerButton.setImageResource(R.drawable.input_ic_sticker);
    }

    @Override
    public final void onKeyboardHidden() {
        if (pendingHide) {
            pendingHide = false;
            
            // The keyboard icon appears while a sticker or emoji panel stays open in place of the
            // keyboard.
            if (activity.stickerLayout.getVisibility() != View.VISIBLE
                    && activity.emojiLayout.getVisibility() != View.VISIBLE) {
                activity.stickerButton.setImageResource(R.drawable.input_ic_sticker);
            }
            else {
                activity.stickerButton.setImageResource(R.drawable.input_ic_keyboard);
            }
            
            if (activity.stickerLayout != null
                    && activity.stickerLayout.getVisibility() == View.VISIBLE) {
                activity.setPanelsVisible(true, false);
            }
            else if (activity.emojiLayout != null
                    && activity.emojiLayout.getVisibility() == View.VISIBLE) {
                activity.setPanelsVisible(true, false);
            }
            else if (activity.attachmentLayout != null
                    && activity.attachmentLayout.getVisibility() == View.VISIBLE) {
                activity.setPanelsVisible(true, false);
            }
            else if (activity.voiceRecorderLayout != null
                    && activity.voiceRecorderLayout.getVisibility() == View.VISIBLE) {
                activity.setPanelsVisible(true, false);
            }
            else {
                // With no panel open, the collapse runs on the UI thread after 100 ms rather than
                // at once.
                UiUtil.runOnUiThreadDelayed(new KeyboardHideTask(this), 100L);
            }
        }
    }
}
