/*
 * Step that KeyboardVisibilityListener schedules when the keyboard hides and no input panel is
 * open; it collapses the panels with setPanelsVisible(false, false).
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

final class KeyboardHideTask implements Runnable {
    private KeyboardVisibilityListener listener;
    
    KeyboardHideTask(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        listener.activity.setPanelsVisible(false, false);
    }
}
