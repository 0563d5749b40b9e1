/*
 * Runs one call instance from creation to release. The constructor registers it with the manager
 * and wires an audio session controller and a video controller to the session's streams.
 * startConnect and terminate do not act directly: they post Connect or Disconnect events through
 * the manager, and those come back through onEvent. onEvent validates the connection info, claims
 * the manager's single active slot and activates the session. cleanUp tears everything down in a
 * fixed numbered order. Each real state change goes through setState, is posted on this instance's
 * bus and is broadcast by the manager.
 */
package com.linecorp.andromeda.core;

import android.text.TextUtils;

import voip.audio.session.AudioSessionController;
import voip.audio.session.CallAudioSession;
import app.call.AbstractSession;
import app.call.SessionDispatcher;
import session.event.AndromedaEvent;
import session.event.SessionEventListener;
import session.holder.ValueHolder;
import app.connection.Activatable;
import session.jni.NativeRegistry;
import session.param.CallParams;
import session.param.ParamSet;
import app.video.source.VideoController;
import app.video.source.view.ViewFrameData;
import com.linecorp.andromeda.Andromeda;
import com.linecorp.andromeda.AndromedaAnalytics;
import com.linecorp.andromeda.AudioControl;
import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.audio.AudioManager;
import com.linecorp.andromeda.audio.AudioRoute;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.session.MediaStream;
import com.linecorp.andromeda.core.session.Session;
import com.linecorp.andromeda.core.session.VideoStream;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;
import com.linecorp.andromeda.core.session.constant.CallTerminationCode;
import com.linecorp.andromeda.video.VideoSource;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply the session (initSession, getSession, releaseSession), activation, handling of
 * a terminated call and any event type that is not a CommonEvent. The type parameters tie the
 * connection info type to the event type of the session it drives.
 */
public abstract class AndromedaCore<ConnInfo extends AbstractSession, ConnInfoProvider, Event extends ValueHolder> implements Andromeda<ConnInfo, ConnInfoProvider>, VideoControl, SessionEventListener {
    /**
     * Built as an EventDispatcher, so every new subscriber is handed the current state as soon as
     * it registers.
     */
    public final EventBus eventBus;
    public final int andromedaId;
    public final AndromedaManager manager;
    /**
     * Guards sessionController and videoController, which cleanUp sets to null. Methods here that
     * hold both monitors take this lock first and the controller second.
     */
    public final Object lock = new Object();
    public CallAudioSession sessionController;
    public VideoController videoController;
    /**
     * The tone resource id claimed during connect. cleanUp returns the id by looking up the
     * config's ParamSet, not by reading this field.
     */
    public int sessionKey;
    public Andromeda.State state = Andromeda.State.READY;
    /**
     * getDuration subtracts this from System.nanoTime, so it must hold a nanoTime reading. Zero
     * means the call has not started, and the duration then reads 0.
     */
    public long startTime = 0L;
    /**
     * Reported by getDuration once the state is DISCONNECTED or RELEASED, in place of a live
     * reading.
     */
    public int lastDuration = 0;
    /**
     * Stored first thing in cleanUp, so the RELEASED event and late subscribers of EventDispatcher
     * both see it.
     */
    public CallTerminationCode terminationCode = CallTerminationCode.UNDEFINED;
    public ConnInfo connInfo;

    /**
     * Materializes only when the manager is not released and the environment prepares. Otherwise
     * the state goes straight to RELEASED with both controllers null, so every controller-guarded
     * method does nothing.
     */
    public AndromedaCore(int andromedaId, AndromedaManager manager) {
        boolean materialized = false;
        this.andromedaId = andromedaId;
        this.manager = manager;
        this.eventBus = new EventDispatcher();

        // Runs before getSession is used below. Because it is called from this constructor, fields
        // a subclass sets in its own constructor are not yet assigned when it runs.
        initSession();
        // Manager onMaterialize
        UniverseCore.CoreManager managerImpl = (UniverseCore.CoreManager) manager;
        if (!managerImpl.released.get() && managerImpl.environment.prepare(UniverseCore.instance.context)) {
            AndromedaLog.log(AndromedaLog.Level.INFO, "Andromeda-" + andromedaId, "onMaterialize");
            // Registering in both maps under andromedaId lets dispatchEvent route events back to
            // onEvent, and lets cleanUp find and remove this instance later.
            managerImpl.cores.put(andromedaId, this);
            managerImpl.environment.dispatcher.listeners.put(andromedaId, this);
            onClose();
            materialized = true;
        }
        if (materialized) {
            MediaStream videoStream = getSession().videoStream;
            Environment environment = ((UniverseCore.CoreManager) manager).environment;
            // Whether the codec preferences report support is passed to the native video stream.
            // The native call is skipped when the registry is not loaded.
            boolean streamOption = (environment != null ? environment.codecPrefs : null).isSupported();
            if (NativeRegistry.isAvailable()) {
                NativeRegistry.get().sessionApi.setStreamOption(videoStream.engine.address, streamOption);
            }
            // The audio controller works on the manager's audio manager and the session's audio
            // stream. Audio methods below that read this field once act through it.
            sessionController = new CallAudioSession(((UniverseCore.CoreManager) manager).getAudioManager(), getSession().audioStream);
            Environment videoEnvironment = ((UniverseCore.CoreManager) manager).environment;
            VideoController controller = new VideoController(UniverseCore.instance.context,
                    (videoEnvironment != null ? videoEnvironment.platform.videoManager : null).sourceBlurFactor);
            videoController = controller;
            VideoStream stream = getSession().videoStream;
            // Binds the session's video stream to the controller, its outputs and its sink under
            // the controller's monitor. The binding is skipped if the controller is already
            // destroyed.
            synchronized (controller) {
                if (!controller.isDestroyed()) {
                    controller.stream = stream;
                    controller.outputs.updateStream(stream);
                    controller.sink.setStream(stream);
                }
            }
            // Lets source start and stop events reach onVideoUpdate and onVideoStopped on this
            // instance.
            videoController.setListener(new StreamListener());
        } else {
            setState(Andromeda.State.RELEASED);
        }
    }

    public abstract void initSession();

    @Override
    public int getDuration() {
        // For example, a startTime taken 90.7 seconds of nanoTime ago gives 90, because
        // TimeUnit.convert truncates toward zero.
        if (startTime > 0L) {
            Andromeda.State current = state;
            if (current != Andromeda.State.DISCONNECTED && current != Andromeda.State.RELEASED) {
                long now = System.nanoTime();
                return (int) TimeUnit.SECONDS.convert(now - startTime, TimeUnit.NANOSECONDS);
            }
            return lastDuration;
        }
        return 0;
    }

    @Override
    public void setMicMuted(boolean muted) {
        // MicMuteEvent is posted only when a controller exists, so after cleanUp a mute request
        // neither applies nor posts.
        synchronized (lock) {
            if (sessionController != null) {
                sessionController.setMicMuted(muted);
                eventBus.post(new AudioControl.MicMuteEvent(muted));
            }
        }
    }

    @Override
    public boolean isActive() {
        // True for every other state, such as REQUESTED, CONNECTING or CONNECTED.
        return state != Andromeda.State.READY && state != Andromeda.State.DISCONNECTED && state != Andromeda.State.RELEASED;
    }

    @Override
    public VideoSource getVideoSource() {
        synchronized (lock) {
            if (videoController != null) {
                return videoController.currentSource;
            }
        }
        return null;
    }

    @Override
    public boolean isMicMuted() {
        synchronized (lock) {
            return sessionController != null && sessionController.micMuted;
        }
    }

    @Override
    public void setSpeakerphoneOn(boolean on) {
        // The field is read once into a local, so a concurrent cleanUp setting it to null cannot
        // cause a null dereference between the check and the call.
        CallAudioSession sc = sessionController;
        if (sc != null) {
            sc.setSpeakerOn(on);
        }
    }

    @Override
    public Andromeda.State getState() {
        return state;
    }

    @Override
    public VideoControl.StreamInfo getStreamInfo() {
        synchronized (lock) {
            if (videoController != null) {
                return videoController.getStreamInfo();
            }
        }
        return null;
    }

    @Override
    public void startVideo() {
        synchronized (lock) {
            // With a controller, video is unmuted and started unless it was destroyed. Without
            // one, because materializing failed or cleanUp ran, only the subclass hook
            // onVideoUpdate runs.
            if (videoController != null) {
                synchronized (videoController) {
                    if (!videoController.isDestroyed()) {
                        videoController.muted = false;
                        // start sets started and attaches the current source.
                        videoController.start();
                    }
                }
            } else {
                onVideoUpdate();
            }
        }
    }

    @Override
    public boolean isSpeakerphoneOn() {
        CallAudioSession sc = sessionController;
        return sc != null && sc.speakerOn;
    }

    @Override
    public boolean isRecording() {
        CallAudioSession sc = sessionController;
        return sc != null && sc.recording;
    }

    @Override
    public void terminate(final CallTerminationCode code) {
        synchronized (lock) {
            // Before a connect is under way, cleanup happens at once on the caller's thread.
            // Otherwise a Disconnect event carrying the code goes through the manager and reaches
            // onEvent, which hands the code to onCallTerminated.
            if (state == Andromeda.State.REQUESTED || state == Andromeda.State.READY) {
                cleanUp(code, null);
            } else {
                AndromedaEvent disconnect = new AndromedaEvent<>(andromedaId, CommonEvent.Disconnect);
                disconnect.payload = code;
                ((UniverseCore.CoreManager) manager).dispatchEvent(disconnect);
            }
        }
    }

    @Override
    public void setLocalSink(ViewFrameData frameData) {
        synchronized (lock) {
            if (videoController != null) {
                videoController.addTxOutput(frameData);
            }
        }
    }

    @Override
    public final void onEvent(final AndromedaEvent event) {
        boolean consumed = false;
        if (event.type instanceof CommonEvent) {
            consumed = true;
            switch ((CommonEvent) event.type) {
                case Disconnect:
                    Object payload = event.payload;
                    if (payload instanceof CallTerminationCode) {
                        onCallTerminated((CallTerminationCode) payload);
                    }
                    break;
                case Connect:
                    boolean connected = false;
                    if (event.payload instanceof AbstractSession) {
                        AbstractSession info = (AbstractSession) event.payload;
                        Session.User user = info.session;
                        // All four user fields must be non-null and the version positive, so a
                        // version of 0 fails validation.
                        boolean userValid = user.userId != null && user.zone != null && user.token != null
                                && user.deviceId != null && user.version > 0;
                        if (AndromedaCoreLogger.isCoreLogEnabled()) {
                            AndromedaLog.log(AndromedaLog.Level.INFO, "Session User", "validation : " + userValid);
                        }
                        if (userValid) {
                            CallParams config = info.getConfig();
                            // TextUtils.isEmpty treats null and "" alike, so each of token, key
                            // and region must be non-empty, and config.isComplete must also agree.
                            boolean valid = config.endpoint != null && !TextUtils.isEmpty(config.token)
                                    && !TextUtils.isEmpty(config.key) && !TextUtils.isEmpty(config.region)
                                    && config.isComplete();
                            if (AndromedaCoreLogger.isCoreLogEnabled()) {
                                AndromedaLog.log(AndromedaLog.Level.DEBUG, "Connection Param", "validation : " + valid);
                            }
                            connected = valid;
                        }

                        // Invalid user or params end the instance with UNDEFINED before it touches
                        // the active slot.
                        if (!connected) {
                            cleanUp(CallTerminationCode.UNDEFINED, null);
                            if (AndromedaCoreLogger.isCoreLogEnabled()) {
                                AndromedaLog.log(AndromedaLog.Level.INFO, "Andromeda-" + andromedaId,
                                        "connect : connection info is invalid [ " + info.toString() + " ]");
                            }
                            break;
                        }

                        // Manager onActive
                        UniverseCore.CoreManager managerImpl = (UniverseCore.CoreManager) manager;
                        AndromedaLog.log(AndromedaLog.Level.INFO, "Andromeda-" + andromedaId, "onActive");
                        // A cached activeId with no registered core is reset to -1, which frees
                        // the slot.
                        AndromedaCore activeCore = managerImpl.cores.get(managerImpl.activeId);
                        if (activeCore == null) {
                            managerImpl.activeId = -1;
                        }
                        AndromedaManager.ActiveResult ad;
                        // FORBID if the manager is released. If another instance holds the slot
                        // and that instance is already DISCONNECTED, this one is queued in
                        // waitingIds as WAIT; otherwise FORBID. A free slot starts the environment
                        // once and is taken, giving PERMIT.
                        if (managerImpl.released.get()) {
                            ad = AndromedaManager.ActiveResult.FORBID;
                        } else if (managerImpl.activeId > 0) {
                            if (activeCore.state == Andromeda.State.DISCONNECTED) {
                                managerImpl.waitingIds.add(andromedaId);
                                ad = AndromedaManager.ActiveResult.WAIT;
                            } else {
                                ad = AndromedaManager.ActiveResult.FORBID;
                            }
                        } else {
                            if (!managerImpl.environmentStarted) {
                                managerImpl.environment.start();
                                managerImpl.environmentStarted = true;
                            }
                            managerImpl.activeId = andromedaId;
                            ad = AndromedaManager.ActiveResult.PERMIT;
                        }

                        // Reset so that only the PERMIT path, through activate, can report
                        // success.
                        connected = false;
                        if (ad == AndromedaManager.ActiveResult.PERMIT) {
                            // Reads this.connInfo, which startConnect set before posting the
                            // event, rather than the event payload.
                            onConnectionInfo(this.connInfo.getConfig());
                            AudioManager am = managerImpl.getAudioManager();
                            ParamSet lookupKey = this.connInfo.getConfig().paramSet;
                            // A ParamSet already mapped reuses its id. Otherwise the first
                            // recycled id is taken, or a new native tone resource is added. For
                            // example, with pendingToneIds [3, 5], id 3 is taken and mapped, and
                            // cleanUp later appends it back.
                            int idx = am.tones.indexOfValue(lookupKey);
                            int toneId;
                            if (idx < 0) {
                                if (am.pendingToneIds.isEmpty()) {
                                    toneId = NativeRegistry.get().audioBackend.addToneResource(null);
                                } else {
                                    toneId = am.pendingToneIds.remove(0);
                                }
                                am.tones.put(toneId, lookupKey);
                            } else {
                                toneId = am.tones.keyAt(idx);
                            }
                            sessionKey = toneId;
                            connected = activate();
                        }
                        // WAIT keeps the instance alive in the queue until the active one cleans
                        // up. FORBID, or a failed activate, ends it with UNDEFINED.
                        if (!connected && ad != AndromedaManager.ActiveResult.WAIT) {
                            cleanUp(CallTerminationCode.UNDEFINED, null);
                        }
                        if (AndromedaCoreLogger.isCoreLogEnabled()) {
                            AndromedaLog.log(AndromedaLog.Level.INFO, "Andromeda-" + andromedaId,
                                    "connect : [" + connected + "] result [" + ad + "]");
                        }
                    }
                    break;
            }
        }
        if (!consumed) {
            handleOtherEvent(event);
        }
    }

    public abstract boolean handleOtherEvent(AndromedaEvent event);

    @Override
    public boolean connect(ConnInfo info) {
        // The cast is unchecked. An Activatable that is not an AbstractSession fails here.
        return startConnect((ConnInfo) (AbstractSession) info, false);
    }

    /**
     * The isPending path is how cleanUp of the previous active instance resumes a queued one,
     * whose state is still CONNECTING. READY is always accepted, CONNECTING only when pending, and
     * any other state returns false.
     */
    public boolean startConnect(ConnInfo connInfo, boolean isPending) {
        // preTimeStamp is stamped even when the state check below refuses the connect.
        connInfo.getConfig().preTimeStamp = ((UniverseCore.CoreManager) manager).getCurrentTime();

        synchronized (lock) {
            if (state != Andromeda.State.READY && (!isPending || state != Andromeda.State.CONNECTING)) {
                return false;
            }
        }

        connInfo.getConfig().postTimeStamp = ((UniverseCore.CoreManager) manager).getCurrentTime();

        synchronized (lock) {
            // connInfo must be set before the Connect event is dispatched, since the PERMIT path
            // reads the field. On a pending retry the state is already CONNECTING, so onConnecting
            // posts nothing again.
            setConnInfo(connInfo);
            onConnecting();
            AndromedaEvent event = new AndromedaEvent<>(andromedaId, CommonEvent.Connect);
            event.payload = connInfo;
            ((UniverseCore.CoreManager) manager).dispatchEvent(event);
            return true;
        }
    }

    public void onConnectionInfo(CallParams params) {
    }

    @Override
    public void pauseVideo() {
        // The controller is muted and stopped under its own monitor. onVideoUpdate runs whether or
        // not a controller exists.
        synchronized (lock) {
            if (videoController != null) {
                synchronized (videoController) {
                    if (!videoController.isDestroyed()) {
                        videoController.muted = true;
                        // stop clears started and detaches the current source.
                        videoController.stop();
                    }
                }
            }
            onVideoUpdate();
        }
    }

    public boolean isVideoPausedInternal() {
        boolean paused;
        // Reads the paused flag under both monitors, in lock-then-controller order. Returns false
        // when there is no controller.
        synchronized (lock) {
            if (videoController == null) {
                return false;
            }
            synchronized (videoController) {
                paused = videoController.paused;
            }
        }
        return paused;
    }

    @Override
    public boolean isVideoPaused() {
        boolean paused;
        // Same reading as isVideoPausedInternal: paused under both monitors, false when there is
        // no controller.
        synchronized (lock) {
            if (videoController == null) {
                return false;
            }
            synchronized (videoController) {
                paused = videoController.paused;
            }
        }
        return paused;
    }

    @Override
    public void stopVideo() {
        synchronized (lock) {
            if (videoController != null) {
                synchronized (videoController) {
                    // Acts only when not yet paused, so a second call does nothing. It stops the
                    // current source and resets the primary output to front-facing, but leaves
                    // started as it was.
                    if (!videoController.isDestroyed() && !videoController.paused) {
                        videoController.paused = true;
                        VideoSource source = videoController.currentSource;
                        if (source != null) {
                            source.stop();
                        }
                        videoController.outputs.primaryEntry.setFrontFacing(true);
                    }
                }
            }
        }
    }

    public void onVideoUpdate() {
    }

    @Override
    public void onAccessNetworkChanged(final AccessNetwork type) {
        eventBus.post(type);
    }

    @Override
    public void resumeVideo() {
        synchronized (lock) {
            if (videoController != null) {
                videoController.resume();
            }
        }
    }

    @Override
    public boolean isVideoRunning() {
        synchronized (lock) {
            if (videoController != null) {
                return videoController.started;
            }
        }
        return false;
    }

    public void onConnecting() {
        // Posts and broadcasts only on an actual change, so repeated calls produce a single event.
        if (setState(Andromeda.State.CONNECTING)) {
            eventBus.post(new Andromeda.CallSessionInfo(Andromeda.State.CONNECTING));
            ((UniverseCore.CoreManager) manager).broadcastState(this);
        }
    }

    public void onConnected() {
        // Like onConnecting: a repeated CONNECTED state posts nothing.
        if (setState(Andromeda.State.CONNECTED)) {
            eventBus.post(new Andromeda.CallSessionInfo(Andromeda.State.CONNECTED));
            ((UniverseCore.CoreManager) manager).broadcastState(this);
        }
    }

    public void onVideoStopped() {
    }

    public abstract boolean activate();

    @Override
    public void setVideoSource(VideoSource source) {
        synchronized (lock) {
            if (videoController != null) {
                synchronized (videoController) {
                    if (!videoController.isDestroyed()) {
                        // While started, a different source replaces the current one by stopping
                        // the old and starting the new, and the same source is simply started
                        // again. While not started, the source is only stored, and a later start
                        // attaches it.
                        if (videoController.started) {
                            VideoSource current = videoController.currentSource;
                            if (current != source) {
                                videoController.stopSource(current);
                                videoController.currentSource = source;
                                videoController.startSource(source);
                            } else {
                                videoController.startSource(source);
                            }
                        } else {
                            videoController.currentSource = source;
                        }
                    }
                }
            }
        }
    }

    public void setConnInfo(ConnInfo connInfo) {
        this.connInfo = connInfo;
    }

    public void onDisconnected() {
        // Skipped when already DISCONNECTED, so cleanUp after a remote disconnect does not post
        // twice.
        if (setState(Andromeda.State.DISCONNECTED)) {
            eventBus.post(new Andromeda.CallSessionInfo(Andromeda.State.DISCONNECTED));
            ((UniverseCore.CoreManager) manager).broadcastState(this);
        }
    }

    public abstract void onCallTerminated(CallTerminationCode code);

    /**
     * A second call finds both controllers null and no tone mapped. It posts no second RELEASED
     * event, because setState reports no change.
     */
    public final void cleanUp(CallTerminationCode code, AndromedaAnalytics analytics) {
        // Stored before anything else, so listeners reacting to DISCONNECTED and to RELEASED both
        // see the code.
        this.terminationCode = code;
        if (state != Andromeda.State.DISCONNECTED) {
            // 1. Disconnected state
            onDisconnected();
        }

        AndromedaLog.log(AndromedaLog.Level.INFO, "Andromeda-" + andromedaId, "CleanUp start");

        synchronized (lock) {
            // 2. CallSession Release
            if (sessionController != null) {
                // Only an activated session with an opened controller gets messages. MSG_CHECK
                // is removed first so a queued one cannot run after MSG_CLOSE.
                if (sessionController.activated) {
                    AudioSessionController audioSessionController = sessionController.audioCore.getSession();
                    synchronized (audioSessionController.lock) {
                        if (audioSessionController.opened) {
                            audioSessionController.handler.removeMessages(AudioSessionController.MSG_CHECK);
                            audioSessionController.handler.sendEmptyMessage(AudioSessionController.MSG_CLOSE);
                        }
                    }
                }
                // Cleared even when the session was never activated, which turns every audio call
                // on this instance into a no-op.
                sessionController = null;
            }

            // 3. Video Stop
            if (videoController != null) {
                // The controller is destroyed before its listener is cleared.
                videoController.destroy();
                videoController.setListener(null);
                videoController = null;
            }
        }

        // 4. Session release, tone id return
        releaseSession();

        // Moves the tone id back to pendingToneIds, so the next connect with a new ParamSet reuses
        // it instead of allocating another native resource.
        ConnInfo connInfo = this.connInfo;
        if (connInfo != null && connInfo.getConfig() != null && this.connInfo.getConfig().paramSet != null) {
            AudioManager am = ((UniverseCore.CoreManager) manager).getAudioManager();
            ParamSet lookupKey = this.connInfo.getConfig().paramSet;
            int idx = am.tones.indexOfValue(lookupKey);
            if (idx >= 0) {
                am.pendingToneIds.add(am.tones.keyAt(idx));
                am.tones.removeAt(idx);
            }
        }

        // 5. Manager onInactive: hands the active slot to the next waiting instance
        UniverseCore.CoreManager managerImpl = (UniverseCore.CoreManager) manager;
        AndromedaLog.log(AndromedaLog.Level.INFO, "Andromeda-" + andromedaId, "onInactive");
        // The instance holding the slot frees it and hands it to the first queued id whose core is
        // still registered; ids with no core are dropped. If nothing resumes, the environment is
        // stopped. An instance that was only waiting simply leaves the queue.
        if (managerImpl.activeId == andromedaId) {
            managerImpl.activeId = -1;
            boolean resumed = false;
            while (!resumed && !managerImpl.waitingIds.isEmpty()) {
                int nextId = managerImpl.waitingIds.remove(0);
                AndromedaCore next = managerImpl.cores.get(nextId);
                if (next != null) {
                    next.startConnect(next.connInfo, true);
                    resumed = true;
                }
            }
            if (!resumed && managerImpl.environmentStarted) {
                managerImpl.environment.stop();
                managerImpl.environmentStarted = false;
            }
        } else if (managerImpl.waitingIds.contains(andromedaId)) {
            // Integer.valueOf selects List.remove(Object), removing this id rather than the
            // element at index andromedaId.
            managerImpl.waitingIds.remove(Integer.valueOf(andromedaId));
        }

        // 6. Manager onDematerialize
        AndromedaLog.log(AndromedaLog.Level.INFO, "Andromeda-" + andromedaId, "onDematerialize");
        // After these removals the dispatcher no longer routes events to this instance.
        managerImpl.cores.remove(andromedaId);
        SessionDispatcher hub = managerImpl.environment.dispatcher;
        SessionEventListener listener = hub.listeners.get(andromedaId);
        // onReset runs before the listener entry is removed.
        if (listener != null) {
            listener.onReset();
        }
        hub.listeners.remove(andromedaId);
        // Once the manager is released and its last core is gone, message 0 is sent to the
        // manager's handler after 10 seconds.
        if (managerImpl.released.get() && managerImpl.cores.size() == 0) {
            managerImpl.handler.sendEmptyMessageDelayed(0, 10000L);
        }

        AndromedaLog.log(AndromedaLog.Level.INFO, "Andromeda-" + andromedaId, "CleanUp end");
        // The RELEASED event carries the termination code and the analytics passed in, which may
        // be null.
        if (setState(Andromeda.State.RELEASED)) {
            if (AndromedaCoreLogger.isCoreLogEnabled()) {
                AndromedaLog.log(AndromedaLog.Level.INFO, "Andromeda-" + andromedaId, "term code - " + code);
            }
            eventBus.post(new Andromeda.CallSessionInfo(Andromeda.State.RELEASED, code, analytics));
            ((UniverseCore.CoreManager) manager).broadcastState(this);
        }
    }

    public abstract void releaseSession();

    public abstract Session<Event> getSession();

    @Override
    public final void onAudioRouteChanged(final AudioRoute route) {
        // Both directions are reconfigured with route-specific codes before the route is posted.
        // Nothing is posted when there is no controller.
        CallAudioSession sc = sessionController;
        if (sc != null) {
            sc.audioStream.configure(MediaStream.Direction.TX, sc.routeToCode(route, MediaStream.Direction.TX));
            sc.audioStream.configure(MediaStream.Direction.RX, sc.routeToCode(route, MediaStream.Direction.RX));
            eventBus.post(route);
        }
    }

    /**
     * Always assigns, and returns whether the value differed. Callers use the result so each state
     * is posted and broadcast once.
     */
    public final boolean setState(Andromeda.State state) {
        boolean changed = this.state != state;
        this.state = state;
        if (changed && AndromedaCoreLogger.isCoreLogEnabled()) {
            AndromedaLog.log(AndromedaLog.Level.INFO, "Andromeda-" + andromedaId, "state - " + state);
        }
        return changed;
    }

    @Override
    public void setRecording(boolean recording) {
        final CallAudioSession sc = sessionController;
        if (sc != null) {
            // The flag is stored on the controller, then native PCM events are switched for both
            // directions of the audio stream's engine.
            sc.recording = recording;
            AudioSessionController audioSessionController = sc.audioCore.getSession();
            NativeRegistry.get().sessionApi.setPcmEventEnabled(sc.audioStream.engine.address, MediaStream.Direction.TXRX.id, recording);
        }
    }

    @Override
    public void setRemoteSink(ViewFrameData frameData) {
        synchronized (lock) {
            if (videoController != null) {
                // Releases the frame from the primary output only while a controller exists.
                videoController.outputs.primaryEntry.releaseFrame(frameData);
                AndromedaLog.log(AndromedaLog.Level.DEBUG, "VideoController", "Remove tx output : " + frameData.toString());
            }
        }
    }

    @Override
    public AudioControl.PcmLevel getPcmLevel() {
        // Without the native registry, the returned PcmLevel is left as constructed. getSession
        // must not return null here.
        MediaStream audioStream = getSession().audioStream;
        AudioControl.PcmLevel level = new AudioControl.PcmLevel();
        if (NativeRegistry.isAvailable()) {
            NativeRegistry.get().sessionApi.getPcmLevel(audioStream.engine.address, level);
        }
        return level;
    }

    /**
     * The two event types that onEvent handles itself rather than passing to handleOtherEvent.
     */
    public enum CommonEvent {
        Connect, Disconnect
    }

    /**
     * As an inner class it reaches the owning instance's bus and hooks, so video source events
     * surface on that call's subscribers.
     */
    public class StreamListener implements VideoController.VideoEventListener {
        /** Posts a video source event on the call's event bus. */
        public void post(Object event) {
            eventBus.post(event);
        }

        /** A source opened: the send state now reports a source. */
        public void onStarted() {
            onVideoUpdate();
        }

        /** A source closed: the send state now reports none. */
        public void onStopped() {
            onVideoStopped();
        }
    }

    /**
     * The replay goes through post, so every subscriber already registered receives the current
     * state again, not only the new one.
     */
    public class EventDispatcher extends EventBus {
        @Override
        public void register(Object subscriber) {
            super.register(subscriber);
            // A new subscriber receives the current state right away
            Andromeda.State current = AndromedaCore.this.state;
            // The termination code is included only for RELEASED and is null otherwise. Analytics
            // is always null in the replay.
            post(new Andromeda.CallSessionInfo(current,
                    current == Andromeda.State.RELEASED ? AndromedaCore.this.terminationCode : null, null));
        }
    }
}
