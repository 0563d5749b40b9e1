/*
 * Simulates one press of the delete key on the layout's input field by dispatching a matching down
 * and up KeyEvent, then calls NotificationHelper.vibrate with the layout's context;
 * BackspaceTouchListener and RepeatTask both invoke it through the layout's backspaceRunnable.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import android.view.KeyEvent;
import android.widget.EditText;

import com.linecorp.linelite.app.module.android.image.NotificationHelper;

/**
 * Sends a backspace key press to the input field.
 */
final class BackspaceTask implements Runnable {
    private EmojiLayout layout;

    BackspaceTask(EmojiLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        EditText inputField = layout.inputField;
        // With no input field nothing happens, not even the vibrate call.
        if (inputField != null) {
            KeyEvent backspace = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0);
            inputField.dispatchKeyEvent(backspace);
            
            // The up event completes the press begun above, so the field sees a full keystroke.
            KeyEvent backspace1 = new KeyEvent(0L, 0L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, 0);
            inputField.dispatchKeyEvent(backspace1);
            
            NotificationHelper.vibrate(layout.getContext());
        }
    }
}
