package com.linecorp.andromeda.core;

import android.support.annotation.NonNull;

import com.linecorp.andromeda.Andromeda;
import com.linecorp.andromeda.Andromeda.State;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.ConnectionListener;
import com.linecorp.andromeda.MediaControl;
import com.linecorp.andromeda.StatInfo;
import com.linecorp.andromeda.TerminationInfo;
import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.VideoSourceListener;
import com.linecorp.andromeda.core.AndromedaLifeCycleCallback.ActiveResult;
import com.linecorp.andromeda.core.call.CallController;
import com.linecorp.andromeda.core.loader.NativeLibLoader;
import com.linecorp.andromeda.video.VideoController;
import com.linecorp.andromeda.video.VideoSource;
import app.video.source.VideoSourceManager;
import com.linecorp.andromeda.video.VideoSourceType;
import com.linecorp.andromeda.video.view.VideoViewHost;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.quatenex.amp.android.core.AmpAudioController;
import jp.quatenex.amp.android.core.AmpKitManager;
import jp.quatenex.amp.android.core.audio.AmpAudioRoute;
import jp.quatenex.amp.android.core.jni.constant.AmpErrT;
import jp.quatenex.amp.android.core.jni.constant.AmpMioAudioEventT;
import jp.quatenex.amp.android.core.jni.constant.AmpSupportMediaType;
import jp.quatenex.amp.android.core.jni.constant.AmpTerminationCallT;

/**
 * Call state moves through READY, CONNECTING, CONNECTED, DISCONNECTED and RELEASED. Listeners are
 * held weakly, and state notifications fire only when the state actually changes.
 */
abstract class AndromedaBase implements Andromeda, VideoControl, MediaControl {

    protected VideoController videoController;
    protected AmpAudioController audioController;

    protected State state;
    private boolean videoEnabled;
    private final AndromedaLifeCycleCallback lifeCycleCallback;

    /**
     * These are weak references, so a listener with no other strong reference may vanish and is
     * then skipped. The list is created on the first add and dropped on release.
     */
    private List callbacks;

    protected AbstractCallParams callInfo;

    /**
     * Zero means the call has not started, and getHandle() then returns 0.
     */
    protected long startTimeNanos = 0;
    protected int duration = 0;

    protected final int callType;

    AndromedaBase(final int callType, final boolean videoEnabled,
                  final AndromedaLifeCycleCallback lifeCycleCallback) {
        this.state = State.READY;
        this.callType = callType;
        this.videoEnabled = videoEnabled;
        this.lifeCycleCallback = lifeCycleCallback;
    }

    /**
     * Invoked when the call is initialized.
     * @return If true, the call can be initiate.
     */
    final boolean initialize() {
        // Returns false without creating controllers when the callback refuses. Video needs both
        // the flag and the native library; otherwise videoEnabled is cleared, which makes start()
        // force audio-only.
        if (lifeCycleCallback.permitStart(this)) {
            audioController = new AmpAudioController();
            if (videoEnabled && NativeLibLoader.loadAndromeda()) {
                videoController = new VideoController();
                videoController.start(AndromedaCore.getInstance().getContext());
            } else {
                videoEnabled = false;
            }
            return true;
        }
        return false;
    }

    protected final boolean isVideoEnabled() {
        return videoEnabled;
    }

    final int getCallType() {
        return callType;
    }

    /**
     * Begin to start a connection.
     *
     * @return If it returns true, it means that the entire execution was successful
     */
    @Override
    public boolean start(@NonNull final AbstractCallParams param) {
        // Only a READY call can start, so a second start() returns false.
        if (state != State.READY) {
            return false;
        }

        // Both timestamps get the same current time.
        final long ts = AmpKitManager.getInstance().getCurrentTime();
        param.commonParams.preTimeStamp = ts;
        param.commonParams.postTimeStamp = ts;

        // Force audio only mode when video is disabled
        if (videoEnabled == false)
            param.commonParams.media = AmpSupportMediaType.AMP_SUPPORT_AUDIO;

        // Invalid params return false without terminating, and the call stays READY.
        return param.isValid() && startConnection(param);
    }

    /**
     * Begin to start a connection.
     * @param param The valid {@link AbstractCallParams}
     * @return If it returns true, it means that the entire execution was successful
     */
    final boolean startConnection(final AbstractCallParams param) {
        // Stored before the permission check, so it is set even when the start fails.
        this.callInfo = param;
        boolean success = false;
        final ActiveResult activeResult = lifeCycleCallback.getActiveResult(this);
        if (activeResult == ActiveResult.PERMIT) {
            // This hook runs only when the start is permitted, immediately before connect.
            beforeConnect();
            final AmpErrT err = getController().connect(param.userInfo, param.commonParams, audioController,
                    videoController);
            if (err == AmpErrT.AMP_ERR_SUCCESS) {
                success = true;
            }
        }
        if (success) {
            notifyConnecting();
        } else {
            // Any failure terminates the call, which notifies listeners and releases resources.
            // Only FORBID reports AMP_TERM_CALL_THIS.
            if (activeResult != ActiveResult.FORBID) {
                terminate(AmpTerminationCallT.AMP_TERM_CALL_UNDEFINED, null);
            } else {
                terminate(AmpTerminationCallT.AMP_TERM_CALL_THIS, null);
            }
        }
        return success;
    }

    /**
     * Hang up the call.
     * @param info The {@link TerminationInfo}
     */
    @Override
    public final void terminate(@NonNull final TerminationInfo info) {
        // A live controller handles termination. Without one, a REQUEST call is terminated with
        // listener notifications, a READY call is released silently, and other states are left
        // unchanged.
        if (getCurrentController() != null) {
            getCurrentController().terminate(info);
        } else if (state == State.REQUEST) {
            terminate(info.terminationCall, null);
        } else if (state == State.READY) {
            release();
        }
    }

    /**
     * Check the current connection state.
     * @return Check the Andromeda activation status.
     */
    @Override
    public final boolean isActive() {
        return state != State.READY
                && state != State.DISCONNECTED
                && state != State.RELEASED;
    }

    /**
     * Returns the elapsed time of a call.
     * @return Seconds since the call started, 0 if it has not started
     */
    @Override
    public final int getHandle() {
        // Counts whole seconds, truncated, so a call started 2.7 s ago gives 2. After disconnect
        // the stored duration is returned instead.
        return (startTimeNanos > 0 ? (state == State.DISCONNECTED || state == State.RELEASED ?
                duration : (int)TimeUnit.SECONDS.convert(
                        System.nanoTime() - startTimeNanos, TimeUnit.NANOSECONDS)) : 0);
    }

    /**
     * Returns the current state of a call.
     * @return The {@link State}
     */
    @Override
    @NonNull
    public final State getState() {
        return state;
    }

    private boolean setState(final State state) {
        synchronized (this) {
            // True only on an actual change, so each notify method fires its listeners once per
            // transition.
            boolean ret = (this.state != state);
            this.state = state;
            return ret;
        }
    }

    final void notifyConnecting() {
        if (setState(State.CONNECTING)) {
            if (callbacks != null) {
                WeakReference ref;
                ConnectionListener l;
                for (Iterator iter = callbacks.iterator(); iter.hasNext();) {
                    ref = (WeakReference)iter.next();
                    if (ref != null) {
                        l = (ConnectionListener)ref.get();
                        if (l != null) {
                            // CONNECTING is reported through onConnected2.
                            l.onConnected2();
                        }
                    }
                }

            }
        }
    }

    final void notifyConnected() {
        if (setState(State.CONNECTED)) {
            if (callbacks != null) {
                WeakReference ref;
                ConnectionListener l;
                for (Iterator iter = callbacks.iterator(); iter.hasNext();) {
                    ref = (WeakReference)iter.next();
                    if (ref != null) {
                        l = (ConnectionListener)ref.get();
                        if (l != null) {
                            l.onReady();
                        }
                    }
                }

            }
        }
    }

    final void notifyDisconnected() {
        if (setState(State.DISCONNECTED)) {
            if (callbacks != null) {
                WeakReference ref;
                ConnectionListener l;
                for (Iterator iter = callbacks.iterator(); iter.hasNext();) {
                    ref = (WeakReference)iter.next();
                    if (ref != null) {
                        l = (ConnectionListener)ref.get();
                        if (l != null) {
                            // Disconnection is reported through onError with the current duration.
                            l.onError(this.duration);
                        }
                    }
                }

            }
        }
    }

    final void terminate(final AmpTerminationCallT code, final StatInfo info) {
        // The order is DISCONNECTED (onError), then RELEASED (onTerminated), then release(). This
        // step is skipped when the call is already DISCONNECTED, so onError is not sent twice.
        if (state != State.DISCONNECTED) {
            notifyDisconnected();
        }
        if (setState(State.RELEASED)) {
            if (callbacks != null) {
                WeakReference ref;
                ConnectionListener l;
                for (Iterator iter = callbacks.iterator(); iter.hasNext();) {
                    ref = (WeakReference)iter.next();
                    if (ref != null) {
                        l = (ConnectionListener)ref.get();
                        if (l != null) {
                            l.onTerminated(code, this.duration, info);
                        }
                    }
                }

            }
        }
        release();
    }

    /**
     * Release the resources.
     */
    private void release() {
        // Teardown order is audio, video, the current controller, listeners, and then the
        // lifecycle callbacks. Listeners are dropped before the lifecycle callbacks fire.
        if (audioController != null) {
            audioController.release();
            audioController = null;
        }
        if (videoController != null) {
            videoController.stop();
            videoController = null;
        }
        final CallController controller = getCurrentController();
        if (controller != null) {
            controller.release();
        }
        if (callbacks != null) {
            callbacks.clear();
            callbacks = null;
        }

        // Both lifecycle callbacks fire here, back to back.
        lifeCycleCallback.onCallStarted(this);
        lifeCycleCallback.onCallEnded(this);
    }

    /**
     * Set up the connection state listener.
     * @param l The {@link ConnectionListener}
     */
    @Override
    public final void setConnectionListener(final ConnectionListener l) {
        if (callbacks == null) {
            callbacks = new ArrayList();
        }
        // Duplicates are not checked, so adding a listener twice notifies it twice. After
        // release() a new list is started.
        callbacks.add(new WeakReference(l));
    }

    /**
     * Apply a {@link BaseEvent}.
     * @param event The {@link BaseEvent}
     */
    abstract void applyConfig(BaseEvent event);

    /**
     * Handle a {@link FrameRect}.
     * @param rect The {@link FrameRect}
     */
    void onSessionConfig(FrameRect rect) {}

    protected final void notifyMediaType(final MediaType mType) {
        // Sent on every call, regardless of state.
        if (callbacks != null) {
            WeakReference ref;
            ConnectionListener l;
            for (Iterator iter = callbacks.iterator(); iter.hasNext();) {
                ref = (WeakReference)iter.next();
                if (ref != null) {
                    l = (ConnectionListener)ref.get();
                    if (l != null) {
                        l.onMediaTypeChanged2(mType);
                    }
                }
            }
        }
    }

    final void applyRoute(final AmpAudioRoute route) {
        if (audioController != null) {
            audioController.applyAudioRoute(route);
            // Listeners receive mute true only for the SPEAKER route. Nothing happens once audio
            // is released.
            final boolean mute = route == AmpAudioRoute.SPEAKER;
            if (callbacks != null) {
                WeakReference ref;
                ConnectionListener l;
                for (Iterator iter = callbacks.iterator(); iter.hasNext();) {
                    ref = (WeakReference)iter.next();
                    if (ref != null) {
                        l = (ConnectionListener)ref.get();
                        if (l != null) {
                            l.onMuteChanged(mute);
                        }
                    }
                }

            }
        }
    }

    /**
     * Change the mute state of a microphone.
     * @param mute If true, mute the microphone
     */
    @Override
    public final void setMuted(final boolean mute) {
        // Before initialize() or after release(), these audio methods do nothing or return false.
        if (audioController != null) {
            audioController.setMicMute(mute);
        }
    }

    /**
     * Check a microphone is muted.
     * @return Mute state of microphone
     */
    @Override
    public final boolean isMuted() {
        return audioController != null && audioController.isMicMuted();
    }

    /**
     * Select a speaker.
     * @param enable If true, use builtin the speaker
     * @return The result of the selection
     */
    @Override
    public final boolean setEnabled(final boolean enable) {
        return audioController != null && audioController.setSpeakerOn(enable);
    }

    /**
     * Check the selected speaker.
     * @return If true, use builtin the speaker
     */
    @Override
    public final boolean isSpeakerOn() {
        return audioController != null && audioController.isSpeakerOn();
    }

    abstract void onAudioEvent(AmpMioAudioEventT type);

    /**
     * Start the local camera capture.
     */
    @Override
    public final void startCapture() {
        if (videoController != null) {
            videoController.onForeground();
        }
    }

    /**
     * Stop the local camera capture.
     */
    @Override
    public final void stopCapture() {
        if (videoController != null) {
            videoController.onBackground();
        }
    }

    /**
     * Pause to send video.
     */
    @Override
    public final void pauseVideo2() {
        if (videoController != null) {
            videoController.pauseSending();
        }
    }

    /**
     * Resume to send video.
     */
    @Override
    public final void resumeVideo2() {
        if (videoController != null) {
            videoController.resumeSending();
        }
    }

    /**
     * Select a video source.
     * @param src The {@link VideoSource}
     * @return If true, the video source is successfully changed
     */
    @Override
    public final boolean selectSource(final VideoSource src) {
        return videoController != null && videoController.setSource(src);
    }

    /**
     * Retrieve the current video source.
     * @return Current {@link VideoSource}
     */
    @Override
    public final VideoSource getCurrentSource() {
        if (videoController != null) {
            return videoController.getSource();
        }
        return null;
    }

    /**
     * Set up to the video source listener.
     * @param l The {@link VideoSourceListener}
     */
    @Override
    public final void setVideoSourceListener(final VideoSourceListener l) {
        if (videoController != null) {
            videoController.addListener(l);
        }
    }

    /**
     * Check whether send to the video stream or not.
     * @return true if the video is suspended
     */
    @Override
    public final boolean isRunning() {
        if (videoController != null) {
            return videoController.isSuspended();
        }
        return false;
    }

    /**
     * Check the size of the local stream.
     * @return true if the local stream has a positive width and height
     */
    @Override
    public final boolean isMirrored() {
        if (videoController != null) {
            final StreamInfo info = videoController.getLocalStreamInfo();
            if (info != null) {
                return info.getHeight() > 0 && info.getWidth() > 0;
            }
        }
        return false;
    }

    /**
     * Attach a local video view.
     * @param view The {@link VideoViewHost}
     * @return If true, the view is successfully attached
     */
    @Override
    public final boolean setRenderer(final VideoViewHost view) {
        if (videoController != null) {
            return videoController.attachLocalView(view);
        }
        return false;
    }

    /**
     * Retrieve the current streaming video information.
     * @return The {@link StreamInfo}
     */
    @Override
    public final StreamInfo getStreamInfo() {
        if (videoController != null) {
            return videoController.getLocalStreamInfo();
        }
        return null;
    }

    /**
     * Retrieve the installed video source list.
     * @param type The {@link VideoSourceType}
     * @return The {@link VideoSource} array
     */
    @Override
    public final VideoSource[] getSources(final VideoSourceType type) {
        // Rescans cameras on every call, and works without a video controller.
        VideoSourceManager.getInstance().scanCameras();
        return VideoSourceManager.getInstance().getSources(type);
    }

    /**
     * Called only after PERMIT, right before connect().
     */
    protected void beforeConnect() {}

    /**
     * Retrieve the registered {@link CallController}.
     * @return The {@link CallController}
     */
    abstract CallController getController();

    /**
     * Retrieve the current {@link CallController}.
     * @return The {@link CallController}
     */
    abstract CallController getCurrentController();
}
