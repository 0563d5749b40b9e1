/*
 * OK action of the voice-call confirm dialog: it asks the view model for a TTS call and sends the
 * outcome to a TtsCallback bound to the verify activity.
 */
package com.linecorp.linelite.ui.android.register;

final class RequestTtsRunnable implements Runnable {
    final VerifyPhoneClickListener parentClickListener;

    RequestTtsRunnable(VerifyPhoneClickListener parentClickListener) {
        this.parentClickListener = parentClickListener;
    }

    @Override
    public final void run() {
        parentClickListener.activity.registerViewModel.requestTtsCall(new TtsCallback(this, parentClickListener.activity));
    }
}
