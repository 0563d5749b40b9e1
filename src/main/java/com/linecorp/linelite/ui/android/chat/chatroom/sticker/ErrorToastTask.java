/*
 * Runnable that shows an error dialog for a stored Throwable, taking the Context from the grid
 * layout it holds, and does nothing else.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import app.ui.bitmap.UiUtil;

final class ErrorToastTask implements Runnable {
    private MelderelGridLayout layout;
    private Throwable error;

    ErrorToastTask(MelderelGridLayout melderelGridLayout, Throwable th) {
        this.layout = melderelGridLayout;
        this.error = th;
    }

    @Override
    public final void run() {
        UiUtil.showErrorDialog(this.layout.getContext(), this.error, null);
    }
}
