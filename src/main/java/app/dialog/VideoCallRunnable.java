/*
 * Is passed to the video-call button's audio, phone and camera permission request; when run, it
 * starts a video call to the popup's mid from the dialog's context and then dismisses the popup.
 */
package app.dialog;

import com.linecorp.linelite.app.module.voip.CallType;
import com.linecorp.linelite.app.module.voip.CallUtil;

public class VideoCallRunnable implements Runnable {

    public final ButtonClickListener listener;

    public VideoCallRunnable(ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CallUtil.INSTANCE.startCall(listener.dialog.getContext(), listener.dialog.mid, CallType.VIDEO, false);
        listener.dialog.dismiss();
    }
}
