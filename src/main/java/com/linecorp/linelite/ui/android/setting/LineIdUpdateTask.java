/*
 * Given to the confirmation dialog as its action, it sends the callback's stored ID to
 * registerUserid with a LineIdUpdateFinisher attached.
 */
package com.linecorp.linelite.ui.android.setting;

public class LineIdUpdateTask implements Runnable {
    public final LineIdCheckCallback callback;

    public LineIdUpdateTask(LineIdCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LineIdCheckCallback cb = this.callback;
        cb.activity.profileViewModel.registerUserid(cb.lineId, new LineIdUpdateFinisher(this, cb.context));
    }
}
