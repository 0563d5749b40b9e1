/*
 * Turns touches on the backspace icon into a single deletion plus auto-repeat. A down event runs
 * the layout's backspaceRunnable at once, shows the icon pressed and starts a Timer whose
 * RepeatTask fires after 400 ms and then every 50 ms, so holding for one second deletes about 14
 * characters. Up, cancel or outside events unpress the icon and stop the timer. Moves keep
 * repeating while the finger stays inside the view.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Timer;

final class BackspaceTouchListener implements View.OnTouchListener {
    final EmojiLayout layout;
    private ImageView icon;
    /**
     * Null whenever no repeat is running.
     */
    private Timer repeatTimer;

    BackspaceTouchListener(EmojiLayout layout, ImageView icon) {
        this.layout = layout;
        this.icon = icon;
        this.repeatTimer = null;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent ev) {
        switch (ev.getAction()) {
        // Down state
        case MotionEvent.ACTION_DOWN:
            layout.backspaceRunnable.run();
            icon.setPressed(true);
            // Cancels any timer left from an earlier press so two timers never delete at once.
            stopRepeat();
            
            repeatTimer = new Timer();
            repeatTimer.scheduleAtFixedRate(new RepeatTask(this), 400, 50);
            return true;
            
        case MotionEvent.ACTION_OUTSIDE:
        case MotionEvent.ACTION_CANCEL:
            icon.setPressed(false);
            break;

        // Up state
        case MotionEvent.ACTION_UP:
            icon.setPressed(false);
            break;

        // Other actions, e.g. move: keep repeating while inside the view
        default:
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // Coordinates are relative to the view and the bounds are inclusive; leaving them
            // stops the repeat.
            if (x >= 0 && x <= view.getWidth() && y >= 0 && y <= view.getHeight()) {
                return true;
            }
            break;
        }

        // not pressed
        stopRepeat();
        // Every path returns true, so this listener keeps receiving the whole gesture.
        return true;
    }
    
    /**
     * Stops the repeating backspace.
     */
    private void stopRepeat() {
        if (repeatTimer != null) {
            repeatTimer.cancel();
            repeatTimer = null;
        }
    }
}
