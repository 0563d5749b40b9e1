/*
 * Ticks while a voice message records, updating the layout's progress, hints and elapsed time.
 * Each run recomputes the duration from the layout's startTime and reposts itself on the layout's
 * handler. It ticks every 10 ms during the first second, then on half-second boundaries. It stops
 * reposting once the ten-minute cap is passed.
 */
package app.chat.attachment;

import android.os.SystemClock;
import android.view.View;

import com.linecorp.linelite.ui.android.chat.chatroom.VoiceRecorderLayout;

import constant.LiteColor;

import app.res.Localization;
import app.util.DateFormatter;

public class VoiceRecordTimer implements Runnable
{
    public final VoiceRecorderLayout layout;
    /**
     * Makes the one-second step, which sets canShowCancelHint, fills the progress and picks a
     * hint, happen only once per timer.
     */
    public boolean guideShown;

    public VoiceRecordTimer(VoiceRecorderLayout layout)
    {
        this.layout = layout;
        this.guideShown = false;
    }

    @Override
    public void run()
    {
        layout.duration = SystemClock.uptimeMillis() - layout.startTime;
        if (layout.duration < 1000L)
        {
            // Progress advances every 10 ms until the first second is reached

            layout.progressView.setProgress((int)layout.duration);
            layout.handler.postDelayed(this, 10);
        }
        else
        {
            if (layout.duration >= 1000L && !guideShown)
            {
                layout.canShowCancelHint = true;
                guideShown = true;
                layout.progressView.setProgress(1000);

                if (layout.pointerInside)
                    layout.showCancelHint();
                else
                    layout.showRecordingHint();
            }

            if (layout.duration > 600000L)
            {
                // Stop at the ten-minute limit

                layout.timeLimitReached = true;
                layout.stopRecorder();
                layout.durationText.setText(DateFormatter.formatDurationMillis(600000L));
                // The limit message is set and colored only when the guide text does not already
                // show it.
                if (!layout.guideText.getText().equals(Localization.getMessage(125)))
                {
                    layout.guideText.setText(Localization.getMessage(125));
                    LiteColor.CHAT_VOICE_RECORD_GUIDE.apply(true, new View[]{layout.guideText});
                }
                return;
            }

            // Refresh the duration at the next half-second boundary

            layout.durationText.setText(DateFormatter.formatDurationMillis(layout.duration));
            // Aligns the next tick to a multiple of 500 ms: at 1234 ms the remainder is 234, so it
            // waits 266 ms and runs at 1500.
            long delayMillis = 500 - layout.duration % 500;
            layout.handler.postDelayed(this, delayMillis);
        }
    }
}
