/*
 * Handles press-to-record voice messages on the recorder layout. A press checks storage and active
 * calls, creates the output file, and starts a VoiceRecordTimer and a MediaRecorder. A move tracks
 * whether the pointer is inside the view. A release or cancel stops recording and either queues
 * the file for sending or deletes it. The layout's fields are state shared with the timer, and
 * pointerInside, canShowCancelHint and duration decide what a release does. Every path returns
 * false.
 */
package app.chat.attachment;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;
import com.linecorp.linelite.app.module.voip.ChatLiveSession;
import com.linecorp.linelite.app.module.voip.FreeCallSession;
import com.linecorp.linelite.app.module.voip.GroupCallSession;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.chat.chatroom.VoiceRecorderLayout;

import java.io.File;
import java.io.IOException;

import app.call.type.GroupCallManager;
import app.core.AppRuntime;
import app.res.Localization;
import app.ui.bitmap.UiUtil;
import app.util.FileUtil;
import app.viewmodel.task.SendAudioMessageTask;

public class VoiceRecordTouchListener implements View.OnTouchListener
{
    public final VoiceRecorderLayout recorderLayout;

    public VoiceRecordTouchListener(VoiceRecorderLayout layout)
    {
        this.recorderLayout = layout;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            {
                recorderLayout.pointerInside = true;
                try
                {
                    // The returned path is unused; the call is made for its
                    // ExternalStorageException, which shows a dialog and ends the press before any
                    // file or recorder exists.
                    AppRuntime.getPathProvider().getTempFileRootPath();
                }
                catch (ExternalStorageException e)
                {
                    UiUtil.showExceptionDialog(recorderLayout.getContext(), e, null);
                    return false;
                }

                // Recording is refused while a call session is active
                boolean inCall = false;
                // A free call counts only while in progress; group call and chat live sessions
                // count by status ordinal: 1 or 2 for a group call, 0 to 2 for chat live.
                FreeCallSession freeCall = GroupCallManager.INSTANCE.getFreeCallSession();
                if (freeCall != null && freeCall.isInProgress())
                    inCall = true;
                else
                {
                    GroupCallSession groupCall = GroupCallManager.INSTANCE.getGroupCallSession();
                    if (groupCall != null)
                    {
                        int ordinal = groupCall.getStatus().ordinal();
                        if (ordinal == 1 || ordinal == 2)
                            inCall = true;
                    }
                    if (!inCall)
                    {
                        ChatLiveSession chatLive = GroupCallManager.INSTANCE.getChatLiveSession();
                        if (chatLive != null)
                        {
                            int ordinal = chatLive.getStatus().ordinal();
                            if (ordinal == 0 || ordinal == 1 || ordinal == 2)
                                inCall = true;
                        }
                    }
                }

                if (inCall)
                {
                    UiUtil.informDialog(recorderLayout.getContext(), Localization.getMessage(38));
                    break;
                }

                try
                {
                    recorderLayout.outputFile = FileUtil.createVoiceRecordFile();
                }
                catch (IOException e)
                {
                    LOG.logFullException(e, "");
                    // When the file cannot be created, the mic control is disabled, the guide
                    // shows an error and nothing is recorded.
                    recorderLayout.micImage.setClickable(false);
                    recorderLayout.micImage.setFocusable(false);
                    recorderLayout.micImage.setEnabled(false);
                    recorderLayout.guideText.setText(Localization.getMessage(179));
                    return false;
                }

                recorderLayout.guideText.setText("");
                recorderLayout.durationText.setVisibility(View.VISIBLE);
                recorderLayout.durationText.setText("00:00");
                recorderLayout.micImage.setImageResource(R.drawable.chatroom_ic_voice_record02);
                // A fresh timer is made for each press, and startTime is set just before it is
                // posted with no delay, so the first tick reads a duration near zero.
                recorderLayout.timerRunnable = new VoiceRecordTimer(recorderLayout);
                recorderLayout.startTime = SystemClock.uptimeMillis();
                recorderLayout.handler.postDelayed(recorderLayout.timerRunnable, 0);

                recorderLayout.recorder = new MediaRecorder();
                // MediaRecorder needs the audio source before the output format and the format
                // before the encoder; this gives mono AAC at 16384 bits per second in an MPEG-4
                // file.
                recorderLayout.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorderLayout.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorderLayout.recorder.setOutputFile(recorderLayout.outputFile.getAbsolutePath());
                recorderLayout.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorderLayout.recorder.setAudioEncodingBitRate(16384);
                recorderLayout.recorder.setAudioChannels(1);
                try
                {
                    recorderLayout.recorder.prepare();
                    recorderLayout.recorder.start();
                }
                catch (Exception e)
                {
                    // If prepare or start fails, the layout's stop routine runs and an error
                    // dialog is shown.
                    recorderLayout.stopRecorder();
                    LOG.logFullException(e, "");
                    UiUtil.informDialog(recorderLayout.getContext(), Localization.getMessage(179));
                }
                break;
            }

            case MotionEvent.ACTION_MOVE:
                // The pointer counts as outside once it leaves the view's bounds, for example an x
                // of -5 or a y greater than the height.
                if (event.getX() < 0 || event.getY() < 0 || event.getX() > v.getWidth() || event.getY() > v.getHeight())
                {
                    // Hints change only before the time limit, so the limit message set by the
                    // timer stays on screen.
                    if (!recorderLayout.timeLimitReached)
                        recorderLayout.showRecordingHint();
                    if (recorderLayout.pointerInside)
                        recorderLayout.pointerInside = false;
                }
                else
                {
                    if (!recorderLayout.timeLimitReached)
                        recorderLayout.showCancelHint();
                    if (!recorderLayout.pointerInside)
                        recorderLayout.pointerInside = true;
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recorderLayout.stopRecorder();
                // A recording is sent only if the pointer ended inside the view and
                // canShowCancelHint is set, which the timer does at one second; otherwise the file
                // is deleted.
                if (recorderLayout.pointerInside && recorderLayout.canShowCancelHint)
                {
                    VoiceRecorderLayout.RecorderListener listener = recorderLayout.listener;
                    String duration = String.valueOf(recorderLayout.duration);
                    String path = recorderLayout.outputFile.getAbsolutePath();
                    // The layout's listener is cast to VoiceRecorderListener to reach its
                    // activity; any other listener type throws ClassCastException.
                    ChatRoomActivity activity = ((VoiceRecorderListener) listener).activity;
                    ChatRoomViewModel viewModel = activity.activeViewModel;
                    SendAudioMessageTask task = new SendAudioMessageTask(viewModel, activity.scrollToBottomResultHandler, path, duration);
                    viewModel.taskQueue.enqueue(task);
                    // outputFile is cleared once its path is handed to the task, so the layout no
                    // longer points at the sent file.
                    recorderLayout.outputFile = null;
                }
                else
                {
                    File file = recorderLayout.outputFile;
                    // outputFile stays null when a call blocks the press that follows a sent
                    // recording, and this check covers that case.
                    if (file != null)
                        file.delete();
                }
                recorderLayout.resetUi();
                break;

        }
        return false;
    }
}
