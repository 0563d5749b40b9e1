/*
 * Makes an emoji backspace key repeat while held: a press deletes once and starts a Timer whose
 * EmojiRepeatTask deletes again every 50 ms after a 400 ms delay. Lifting, cancelling, or moving
 * the finger outside the view stops the repeat; timer holds the one running Timer, and cancelTimer
 * clears it.
 */
package app.chatroom.listeners.emoji;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.linecorp.linelite.ui.android.chat.chatroom.emoji.EmojiLayout;

import java.util.Timer;

public class EmojiTouchListener implements View.OnTouchListener {

    public final EmojiLayout layout;
    public final ImageView view;

    public Timer timer;

    public EmojiTouchListener(EmojiLayout layout, ImageView imageView) {
        this.layout = layout;
        this.view = imageView;
        this.timer = null;
    }

    /**
     * Does nothing when no timer runs; nulling the field lets the next press start a fresh Timer.
     */
    public final void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.layout.backspaceRunnable.run();
                this.view.setPressed(true);
                // Cancelling first keeps a repeated down event from leaving an earlier Timer
                // running.
                this.cancelTimer();
                // 누르고 있는 동안 400ms 후부터 50ms 간격으로 반복
                this.timer = new Timer();
                this.timer.scheduleAtFixedRate(new EmojiRepeatTask(this), 400, 50);
                break;
            }
            default: {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Bounds are in the view's own coordinates, so a move to x = -1 or past the width
                // stops repeating but leaves the key looking pressed until up.
                if (x < 0 || x > v.getWidth() || y < 0 || y > v.getHeight()) {
                    this.cancelTimer();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP: {
                this.view.setPressed(false);
                this.cancelTimer();
                break;
            }
        }

        // Consuming every event, including the down, keeps the rest of the gesture coming to this
        // listener.
        return true;
    }

}
