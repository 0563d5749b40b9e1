/*
 * Handler callback that performs AmpAudioManager's deferred release when a MESSAGE_STOP_DELAY
 * message arrives, and reports every other message as unhandled.
 */
package jp.quatenex.amp.android.core.audio;

import android.os.Handler;
import android.os.Message;

final class StopMessageCallback  implements Handler.Callback {
    private AmpAudioManager manager;
    StopMessageCallback(AmpAudioManager manager) {
        this.manager = manager;
    }
    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == AmpAudioManager.MESSAGE_STOP_DELAY) {
            manager.release();
            return true;
        }
        return false;
    }
}
