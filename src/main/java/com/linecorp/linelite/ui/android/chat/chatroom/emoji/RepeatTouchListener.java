/*
 * Touch handler for a backspace view that deletes once on press and keeps deleting while the view
 * is held. On ACTION_DOWN it runs the layout's backspace runnable at once, marks the view pressed,
 * and starts a Timer. The timer posts the same runnable to the view, so each repeat runs on the
 * view's UI thread rather than the timer thread. Release, cancel or an outside touch clears the
 * pressed state and stops the timer. Every event is consumed.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

final class RepeatTouchListener implements View.OnTouchListener
{
    final EmojiLayout layout;
    private Timer repeatTimer;
    private ImageView backspaceView;
    
    RepeatTouchListener(EmojiLayout layout, ImageView backspaceView)
    {
        this.layout = layout;
        this.backspaceView = backspaceView;
        repeatTimer = null;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                layout.backspaceRunnable.run();
                backspaceView.setPressed(true);
                
                // Cancels any timer left from an earlier press so two timers never run together.
                stopRepeat();
                // Keep deleting while the button is held
                repeatTimer = new Timer();
                // With a delay of 400 and a period of 50 ms, holding for one second gives the
                // immediate delete plus 13 repeats, at 400, 450, … 1000 ms.
                repeatTimer.scheduleAtFixedRate(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        backspaceView.post(layout.backspaceRunnable);
                    }
                }, 400, 50);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                backspaceView.setPressed(false);
                stopRepeat();
                return true;
            case MotionEvent.ACTION_OUTSIDE:
                backspaceView.setPressed(false);
                
                stopRepeat();
                return true;
            default:
                // Other actions, such as a move, keep the repeat going while the point stays
                // within 0..width and 0..height; leaving the view stops the timer but leaves the
                // pressed state unchanged.
                final int x = (int)event.getX();
                final int y = (int)event.getY();
                if (x >= 0 && x <= v.getWidth() && y >= 0 && y <= v.getHeight())
                {
                    return true;
                }
                stopRepeat();
                return true;
        }
    }
    
    /**
     * Does nothing when no timer is active; nulling the field lets the next press start a fresh
     * timer.
     */
    private void stopRepeat()
    {
        if (repeatTimer != null)
        {
            repeatTimer.cancel();
            repeatTimer = null;
        }
    }
}
