/*
 * Is passed to the voice-call button's audio and phone permission request; when run, it starts an
 * audio call to the popup's mid from the dialog's context and then dismisses the popup.
 */
package app.dialog;

import com.linecorp.linelite.app.module.voip.CallType;
import com.linecorp.linelite.app.module.voip.CallUtil;

public class AudioCallRunnable implements Runnable {

    public final ButtonClickListener listener;

    public AudioCallRunnable(ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CallUtil.INSTANCE.startCall(listener.dialog.getContext(), listener.dialog.mid, CallType.AUDIO, false);
        listener.dialog.dismiss();
    }
}
