/*
 * Timer task that, on each tick, posts the owning emoji layout's backspace runnable to the main
 * thread, since the Timer runs it on its own thread.
 */
package app.chatroom.listeners.emoji;

import app.ui.bitmap.UiUtil;

import java.util.TimerTask;

public class EmojiRepeatTask extends TimerTask {

    public final EmojiTouchListener owner;

    public EmojiRepeatTask(EmojiTouchListener emojiTouchListener) {
        this.owner = emojiTouchListener;
    }

    @Override
    public void run() {
        UiUtil.runOnMainThread(this.owner.layout.backspaceRunnable);
    }

}
