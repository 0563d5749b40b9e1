/*
 * Handler that carries view-model outcomes to its looper thread: postResult and postException tag
 * a pooled Message's arg1 with 1 or 2, and handleMessage dispatches on that tag to the callback's
 * onResult2 or onException.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.os.Handler;
import android.os.Message;

final class MvvmHandler extends Handler {

    private final MvvmCallback callback;
    
    MvvmHandler(MvvmCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages with any other arg1 value are ignored.
        switch(msg.arg1) {
        case 1: // 결과
            callback.onResult2(msg.obj);
            break;
        case 2: // 예외
            // The cast relies on postException having put a Throwable in obj.
            callback.onException( (Throwable) msg.obj);
            break;
        }
    }

    public final void postResult(Object result) {
        // Message.obtain reuses a pooled message instead of allocating one.
        Message msg = Message.obtain();
        msg.arg1 = 1;
        msg.obj = result;
        sendMessage(msg);
    }

    public final void postException(Throwable exception) {
        Message msg = Message.obtain();
        msg.arg1 = 2;
        msg.obj = exception;
        sendMessage(msg);
    }

}
