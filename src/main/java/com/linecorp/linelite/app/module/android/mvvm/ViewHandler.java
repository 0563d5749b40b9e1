/*
 * Moves results and exceptions onto this handler's thread: dispatchValue and dispatchError tag a
 * pooled Message with arg1 1 or 2, and handleMessage routes it to the ViewCallback.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.os.Handler;
import android.os.Message;

final class ViewHandler extends Handler {
    
    private final ViewCallback callback;
    
    ViewHandler(ViewCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        // Messages with any other arg1 are dropped silently.
        switch (msg.arg1) {
        case 1: // 결과
            callback.onResult(msg.obj);
            break;
        case 2: // 예외
            // The cast holds for messages sent through dispatchError, the sender of code 2 here.
            callback.onException((Throwable)msg.obj);
            break;
        default:
            break;
        }
    }

    public final void dispatchValue(Object value) {
        Message message = Message.obtain();
        message.arg1 = 1;
        message.obj = value;
        sendMessage(message);
    }
    
    public final void dispatchError(Throwable throwable) {
        Message message = Message.obtain();
        message.arg1 = 2;
        message.obj = throwable;
        sendMessage(message);
    }
}
