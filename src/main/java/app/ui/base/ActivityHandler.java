/*
 * Delivers results and exceptions from any thread to a callback on the main thread. onResult and
 * onException each wrap their argument in a Message tagged through arg1 and send it to a Handler
 * bound to the main Looper. That Handler's handleMessage picks the matching callback method by
 * tag.
 */
package app.ui.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// BaseActivity 보조클래스
public class ActivityHandler
{
    // Inner Handler Callback
    public interface HandlerCallback
    {
        void onResult(Object t);
        void onException(Throwable t);
    }

    public final HandlerCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            // The tag is kept in arg1, not what; a message with any other arg1 value is dropped
            // without a call.
            switch(msg.arg1)
            {
                case RESULT_CODE:
                    ActivityHandler.this.callback.onResult(msg.obj);
                    break;
                case EXEPTION_CODE:
                    ActivityHandler.this.callback.onException((Throwable) msg.obj);
                    break;
            }
        }
    };

    public ActivityHandler(HandlerCallback callback)
    {
        this.callback = callback;
    }

    public final void onResult(Object t)
    {
        // Message.obtain takes a message from the platform pool instead of allocating one each
        // time.
        Message msg = Message.obtain();
        msg.arg1 = RESULT_CODE;
        msg.obj = t;
        this.handler.sendMessage(msg);
    }

    public final void onException(Throwable e)
    {
        Message msg = Message.obtain();
        msg.arg1 = EXEPTION_CODE;
        msg.obj = e;
        this.handler.sendMessage(msg);
    }

    private static final int RESULT_CODE = 1;
    private static final int EXEPTION_CODE = 2;
}
