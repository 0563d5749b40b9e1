/*
 * Hosts the voice-recording panel: a guide text, a duration text, a mic image and a circular
 * progress view with a maximum of 1000. Touches on the mic image go to a VoiceRecordTouchListener
 * that receives this layout. The public flags, recorder and timer are shared with that listener.
 * resetUi returns the panel to idle, stopRecorder tears down the recorder and timer, and
 * hideRecorder chains both with deleting the output file before hiding the view.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.widget.CircularProgressView;

import constant.LiteColor;
import constant.LiteThemeColor;

import app.res.Localization;
import app.chat.attachment.VoiceRecordTouchListener;

import java.io.File;

public class VoiceRecorderLayout extends LinearLayout {

    /**
     * Created on the constructing thread; timerRunnable is posted here and removed in
     * stopRecorder.
     */
    public Handler handler = new Handler();
    public RecorderListener listener;
    public Runnable timerRunnable;

    public TextView guideText;
    public TextView durationText;
    public ImageView micImage;
    public CircularProgressView progressView;
    /**
     * Non-null only while a recording is set up; stopRecorder releases it and sets it back to
     * null.
     */
    public MediaRecorder recorder;
    public File outputFile;

    public long startTime = 0;
    public long duration = 0;

    public boolean isRecording = false;
    public boolean canShowCancelHint = false;
    public boolean recordingStarted = false;
    /** The pointer of the current press is over the mic image: releasing it sends. */
    public boolean pointerInside = false;
    /** The ten-minute limit stopped the recording; the limit message stays shown. */
    public boolean timeLimitReached = false;

    public VoiceRecorderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_voice_recorder, this);
        guideText = (TextView) findViewById(R.id.vr_tv_guide_message);
        durationText = (TextView) findViewById(R.id.vr_tv_duration);
        micImage = (ImageView) findViewById(R.id.vr_iv_mic);
        progressView = (CircularProgressView) findViewById(R.id.vr_pb_circular);
        progressView.setMaxProgress(1000);
        // With animation off, each setProgress shows its value at once.
        progressView.setDisableAnimation(true);

        micImage.setOnTouchListener(new VoiceRecordTouchListener(VoiceRecorderLayout.this));

        // reset
        VoiceRecorderLayout.this.stopRecorder();
        if (outputFile != null) {
            outputFile.delete();
        }

        resetUi();
        LiteThemeColor.BG2.applyBg(findViewById(R.id.layout_background));
    }

    /**
     * Clears isRecording, canShowCancelHint, recordingStarted and timeLimitReached, but leaves
     * pointerInside as it is.
     */
    public void resetUi() {
        guideText.setText(Localization.getMessage(70));
        LiteColor.CHAT_VOICE_RECORD_GUIDE.apply(false, new View[]{guideText});
        durationText.setVisibility(View.INVISIBLE);
        micImage.setImageResource(R.drawable.chatroom_ic_voice_record01);
        progressView.setProgress(0);
        isRecording = false;
        canShowCancelHint = false;
        recordingStarted = false;
        timeLimitReached = false;
    }

    public void hideRecorder() {
        stopRecorder();

        if (outputFile != null) {
            outputFile.delete();
        }
        resetUi();

        if (getVisibility() != View.GONE) {
            setVisibility(View.GONE);
        }
    }

    /** Same as hideRecorder, under the name the other input layouts use. */
    public void hide() {
        hideRecorder();
    }

    public void showRecordingHint() {
        // Compares against the current text so repeated calls do not reset the text and color;
        // this hint passes true to the color apply, the others pass false.
        if (!guideText.getText().equals(Localization.getMessage(124))) {
            guideText.setText(Localization.getMessage(124));
            LiteColor.CHAT_VOICE_RECORD_GUIDE.apply(true, new View[]{guideText});
        }
    }

    public void showCancelHint() {
        // The cancel hint appears only after canShowCancelHint has been set, and resetUi clears
        // that flag.
        if (!guideText.getText().equals(Localization.getMessage(71)) && canShowCancelHint) {
            guideText.setText(Localization.getMessage(71));
            LiteColor.CHAT_VOICE_RECORD_GUIDE.apply(false, new View[]{guideText});
        }
    }

    public void stopRecorder() {
        // Pending timer ticks are removed first so none run after the recorder is gone.
        handler.removeCallbacks(timerRunnable);
        if (recorder != null) {
            // stop, reset and release run in that order; if any of them throws, the output file is
            // deleted, and finally always nulls the recorder so a second call does nothing.
            try {
                recorder.stop();
                recorder.reset();
                recorder.release();
            } catch (Exception e) {
                outputFile.delete();
            } finally {
                recorder = null;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unlike hideRecorder, detaching only stops the recorder: the output file and the UI state
        // are left as they are.
        stopRecorder();
    }

    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; setListener only stores the instance.
     */
    public interface RecorderListener {
    }

}
