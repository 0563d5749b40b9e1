/*
 * Runnable that shows or hides the chat room's chat list container with a VisibilityToggler, using
 * the flag it was built with.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.ui.android.widget.VisibilityToggler;

final class SidebarVisibilityTask implements Runnable {
    /**
     * The listener is kept so run can reach the activity's chat list container.
     */
    private SidebarEventListener parent;
    private boolean visible;

    SidebarVisibilityTask(SidebarEventListener parent, boolean visible) {
        this.parent = parent;
        this.visible = visible;
    }

    @Override
    public final void run() {
        (new VisibilityToggler(this.parent.activity.chatlist_container)).setVisible(this.visible);
    }
}
