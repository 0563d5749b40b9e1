/*
 * Simulates one backspace press on the emoji layout's edit text by dispatching a DEL key down and
 * then up, then vibrates; it does nothing while no edit text is set.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import android.view.KeyEvent;

import com.linecorp.linelite.app.module.android.image.NotificationHelper;

final class BackspaceRunnable implements Runnable
{
    private EmojiLayout layout;

    BackspaceRunnable(EmojiLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public final void run()
    {
        if (layout.editText != null)
        {
            // Action 0 is ACTION_DOWN and 1 is ACTION_UP, so the pair makes one full key press.
            layout.editText.dispatchKeyEvent(new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0));
            layout.editText.dispatchKeyEvent(new KeyEvent(0, 0, 1, KeyEvent.KEYCODE_DEL, 0));
            NotificationHelper.vibrate(layout.getContext());
        }
    }
}
