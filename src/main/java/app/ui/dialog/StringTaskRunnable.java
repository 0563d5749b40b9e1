/*
 * Runnable that shows text as a toast.
 */
package app.ui.dialog;

import app.ui.bitmap.UiUtil;

public final class StringTaskRunnable implements Runnable {

    public final String text;

    public StringTaskRunnable(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        UiUtil.showToast(text);
    }
}
