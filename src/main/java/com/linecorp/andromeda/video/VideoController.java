/*
 * Drives local capture and remote video rendering around a native controller instance that is
 * created together with the object. Public calls record intent in flags (startRequested, paused,
 * streaming, running) and in the requested source, then post messages to a handler on a dedicated
 * HandlerThread. changeSource detaches the current source and attaches a new one to a cached
 * per-type VideoInputChannel, which it wires with effects and outputs. Remote video is shown
 * through RemoteIn objects: one for local capture, one for the peer, and one per user id drawn
 * from a pool. stop tears all of this down and leaves the controller uninitialized, after which
 * most methods return early.
 */
package com.linecorp.andromeda.video;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.common.NativeInstanceReleaser;
import com.linecorp.andromeda.common.ObjectPool;
import com.linecorp.andromeda.core.session.MediaStream;
import com.linecorp.andromeda.core.session.VideoStream;
import com.linecorp.andromeda.video.egl.EffectGroup;
import com.linecorp.andromeda.video.egl.EglFilter;
import com.linecorp.andromeda.video.egl.TextureProducer;
import com.linecorp.andromeda.video.in.FrameConsumer;
import com.linecorp.andromeda.video.in.RemoteIn;
import com.linecorp.andromeda.video.in.VideoInput;
import com.linecorp.andromeda.video.in.VideoInputChannel;
import com.linecorp.andromeda.video.out.LocalOutput;
import com.linecorp.andromeda.video.out.OutputCallback;
import com.linecorp.andromeda.video.out.PixelOutput;
import com.linecorp.andromeda.video.out.ViewOutput;
import com.linecorp.andromeda.video.source.RemoteSource;
import com.linecorp.andromeda.video.source.VideoSource;
import com.linecorp.andromeda.video.view.AVideoView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VideoController
{

    /**
     * Resolved by reflection in the static block and handed to NativeInstanceReleaser; it stays
     * null if the lookup throws.
     */
    private static Method releaseMethod;
    /**
     * True on KitKat or later. When false, no LocalOutput or PixelOutput is created and channels
     * run in buffer mode.
     */
    private static boolean sdkSupported;

    /**
     * Destroys a native controller instance. This is the method given to the releaser, and
     * finalize also calls it directly when registration was declined.
     */
    public static void releaseNativeInstance(final long nativeInstance)
    {
        nDestroyInstance(nativeInstance);
    }

    /**
     * Delivers render and source events to the registered listener on the handler chosen in
     * setListener. It is package-visible so that changeSource can reach it.
     */
    final ListenerDispatcher listeners = new ListenerDispatcher();

    // Video rendering
    private VideoStream videoStream;
    /**
     * RemoteIn for the local capture view, created lazily by attachCaptureView.
     */
    private RemoteIn localRemoteIn;
    /**
     * RemoteIn for the peer, created lazily by getPeerRemoteIn.
     */
    private RemoteIn peerRemoteIn;

    /**
     * Filters, effect groups and overlays are added to a channel in applySource and removed again
     * in detachSource.
     */
    private List<EglFilter> localEffects = new ArrayList<EglFilter>();
    private List<EffectGroup<? extends EglFilter>> effectGroups = new ArrayList<EffectGroup<? extends EglFilter>>();
    private List<EglFilter> overlayEffects = new ArrayList<EglFilter>();

    /**
     * The source currently attached to a channel, or null. It is set only after a successful
     * attach and is cleared first in detachSource.
     */
    VideoSource currentSource;
    /**
     * The source the caller wants. It is posted to the handler while streaming, and startSending
     * compares it with currentSource to decide whether to post again.
     */
    private VideoSource requestedSource;
    /**
     * Holds at most one channel per source type. Channels are created on first use and reused
     * across source changes until stop releases them.
     */
    final Map<VideoSource.Type, VideoInputChannel> producers = new EnumMap<VideoSource.Type, VideoInputChannel>(
        VideoSource.Type.class);
    /**
     * One pooled RemoteIn per user id, kept until stop returns them all to the pool.
     */
    private final Map<String, RemoteIn> userRemoteIns = new HashMap<String, RemoteIn>();

    /**
     * View outputs, added to a channel on attach and removed on detach alongside the local output.
     */
    private final Map<AVideoView, ViewOutput> viewOutputs = new HashMap<AVideoView, ViewOutput>();

    private final VideoFrameListener frameListener = new VideoFrameListener();
    private final OutputCallback surfaceCallback = new SurfaceCallback(this);

    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;

    /**
     * initialized makes most public methods return early after stop. startRequested remembers
     * startStreaming across pauses. streaming is set by startSending and cleared by stopSending.
     * running tracks pauseRendering and resumeRendering. paused blocks sending.
     */
    private boolean initialized = false;
    private boolean startRequested = false;
    private boolean streaming = false;
    private boolean running = true;
    private boolean paused = false;

    private final SourceListener sourceListener = new SourceChangeListener(this);

    /**
     * Created during field initialization, before the constructor body runs. It must stay declared
     * before releaseOnFinalize, which reads it, because field initializers run in textual order.
     */
    final long nativeInstance = this.nCreateInstance();
    /**
     * True when the releaser declined the registration; in that case finalize destroys the native
     * instance itself.
     */
    private final boolean releaseOnFinalize =
        !NativeInstanceReleaser.getInstance().register(this, this.nativeInstance, releaseMethod);

    private ObjectPool<RemoteIn> remoteInPool;
    ObjectPool<ViewOutput> outputPool;

    /**
     * Handler on the AVWThread thread created in the constructor; all source and render-update
     * messages go through it.
     */
    Handler handler;
    LocalOutput localOutput;
    PixelOutput pixelOutput;

    private OrientationSensor orientationSensor;

    static {
        // A failed lookup leaves releaseMethod null rather than failing class initialization.
        try {
            releaseMethod = VideoController.class.getDeclaredMethod("releaseNativeInstance", long.class);
        } catch (Exception e) {
            releaseMethod = null;
        }
        sdkSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public VideoController(final Context context)
    {
        if (this.initialized) {
            return;
        }
        this.initialized = true;

        this.frameListener.setDirection(MediaStream.Direction.TXRX);

        // videoStream is still null during construction, so the frame listener starts with handle
        // 0 until setVideoStream supplies a real one.
        final VideoStream videoStream = this.videoStream;
        this.frameListener.setVideoStream(videoStream != null ? videoStream.nativeHandle : 0);

        // User views draw their RemoteIn objects from one pool, while ViewOutputs come from a
        // second pool with its own factory and release listener.
        this.remoteInPool = new ObjectPool<RemoteIn>(new RemoteInFactory(this));
        this.remoteInPool.setListener(new QrCodeLoginResultListener(this));
        this.outputPool = new ObjectPool<ViewOutput>(new ViewOutputFactory(this), 20, 5);
        this.outputPool.setListener(new ReleaseListener(this));

        // HandlerCallback receives the messages sent to this thread in the order they were posted;
        // posted runnables such as StopRunnable run directly.
        final HandlerThread handlerThread = new HandlerThread("AVWThread");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), new HandlerCallback(this));

        // Below KitKat the texture outputs are skipped, so localOutput and pixelOutput stay null.
        if (sdkSupported == true) {
            this.localOutput = new LocalOutput();
            this.localOutput.setFrameListener(this.frameListener);
            this.localOutput.setCallback(this.surfaceCallback);

            this.pixelOutput = new PixelOutput(VideoPixelFormat.I420);
            this.pixelOutput.setFrameListener(this.frameListener);
        }

        // The sensor is given an OrientationListener, and the current rotation is read once here
        // and pushed to the frame listener.
        this.orientationSensor = new OrientationSensor(context, new OrientationListener(this));
        this.orientationSensor.enable();
        this.setRotation(this.orientationSensor.getRotation());
    }

    @Override
    protected final void finalize() throws Throwable
    {
        super.finalize();

        // Destroys the native instance here only when the releaser did not take it, and skips a
        // zero handle.
        if (this.releaseOnFinalize == true && this.nativeInstance != 0) {
            releaseNativeInstance(this.nativeInstance);
        }
    }

    public final void stop()
    {
        if (this.initialized == false) {
            return;
        }

        // reset runs first, so sending stops and the remote inputs are flushed while the channels
        // still exist.
        this.reset();

        this.notifyRenderUpdate();

        this.requestedSource = null;

        if (this.localRemoteIn != null) {
            this.localRemoteIn.release();
        }
        if (this.peerRemoteIn != null) {
            this.peerRemoteIn.release();
        }
        // Each user input goes back to the pool before both the map and the pool are cleared.
        for (final RemoteIn remoteIn : this.userRemoteIns.values()) {
            this.remoteInPool.release(remoteIn);
        }
        this.userRemoteIns.clear();
        this.remoteInPool.clear();

        // These outputs exist only when sdkSupported is true, as in the constructor.
        if (sdkSupported == true) {
            this.localOutput.release();
            this.pixelOutput.release();
        }

        // Because producers is emptied, the next applySource creates new channels from the source
        // output.
        for (final VideoInputChannel channel : this.producers.values()) {
            channel.release();
        }
        this.producers.clear();

        // The frame listener is unhooked from the stream, and setVideoStream will not hook it
        // again while initialized is false.
        this.frameListener.setVideoStream(0);

        this.orientationSensor.disable();
        this.orientationSensor = null;

        // Posted last, so it runs after every message queued above, including the render update
        // posted at the start of stop.
        this.handler.post(new StopRunnable(this));
        this.initialized = false;
    }

    // Public methods

    public final void setVideoStream(final VideoStream videoStream)
    {
        // The native controller always receives the new handle, or 0 for null. The frame listener
        // is updated only while initialized, because stop unhooked it.
        this.videoStream = videoStream;
        if (videoStream != null) {
            this.nSetVideoStream(this.nativeInstance, videoStream.nativeHandle);
            if (this.initialized == true) {
                this.frameListener.setVideoStream(videoStream.nativeHandle);
            }
        } else {
            this.nSetVideoStream(this.nativeInstance, 0);
            if (this.initialized == true) {
                this.frameListener.setVideoStream(0);
            }
        }
    }

    /**
     * A null listener clears the dispatcher. Otherwise events go through the controller's handler,
     * or, when there is none, through a new handler on the caller's looper or the main looper.
     */
    public final void setListener(final RenderListener listener)
    {
        Handler handler = this.handler;
        if (listener != null) {
            if (handler == null) {
                Looper looper = Looper.myLooper();
                if (looper == null) {
                    looper = Looper.getMainLooper();
                }

                if (looper != null) {
                    handler = new Handler(looper);
                } else {
                    handler = null;
                }
            }

            if (handler != null) {
                this.listeners.setListener(listener, handler);
                return;
            }
        }

        this.listeners.clearListener();
    }

    public final void setRequestedSource(final VideoSource requestedSource)
    {
        // Uses reference comparison, so requesting the same source again does nothing. While not
        // streaming, the value is only stored and startSending posts it later. While streaming,
        // null posts a render update and any other source posts message 30 carrying it.
        if (this.requestedSource != requestedSource) {
            this.requestedSource = requestedSource;
            if (this.streaming == true) {
                if (requestedSource == null) {
                    this.notifyRenderUpdate();
                } else {
                    final Message message = this.handler.obtainMessage();
                    message.what = 30;
                    message.obj = requestedSource;
                    this.handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Message 10 carries the source to the handler thread.
     */
    private void sendSourceMessage(final VideoSource videoSource)
    {
        final Message message = this.handler.obtainMessage();
        message.what = 10;
        message.obj = videoSource;
        this.handler.sendMessage(message);
    }

    /**
     * Posts message 20 with no payload. stop, stopSending and setRequestedSource use it to signal
     * a render update.
     */
    final void notifyRenderUpdate()
    {
        final Message message = this.handler.obtainMessage();
        message.what = 20;
        this.handler.sendMessage(message);
    }

    // Source handling

    private boolean applySource(final VideoSource videoSource)
    {
        // Attaches the source's output to the channel for its type, reusing a cached channel or
        // creating one from the output, and returns whether the attach succeeded.
        final SourceOutput output = videoSource.getOutput();
        VideoInputChannel channel = this.producers.get(videoSource.getType());
        if (channel == null) {
            channel = output.createChannel();
            this.producers.put(videoSource.getType(), channel);
        }
        // Buffer mode is used exactly when sdkSupported is false.
        channel.setBufferMode(sdkSupported == false);

        // The source listener is installed before attaching and removed again on failure, so a
        // rejected output keeps no listener.
        output.setListener(this.sourceListener);
        if (output.attach(channel)) {
            this.currentSource = videoSource;

            // The frame listener takes the channel's direction and orientation, and its source id
            // is increased on every successful attach.
            this.frameListener.setSourceDirection(channel.getDirection());
            this.frameListener.setSourceOrientation(channel.getOrientation());
            this.frameListener.increaseSourceId();
            this.frameListener.enableOrientation(true);

            // Effects go onto the channel in a fixed order: local filters, then effect groups,
            // then overlays. Every NotifyingFilter, whether a filter, a group or a filter inside a
            // group, also has its non-null notification added.
            for (final EglFilter filter : this.localEffects) {
                channel.addFilter(filter);
                if (filter instanceof NotifyingFilter) {
                    final androidx.core.app.d notification = ((NotifyingFilter) filter).getNotification();
                    if (notification != null) {
                        channel.addNotification(notification);
                    }
                }
            }

            for (final EffectGroup<? extends EglFilter> group : this.effectGroups) {
                channel.addEffectGroup(group);
                if (group instanceof NotifyingFilter) {
                    final androidx.core.app.d notification = ((NotifyingFilter) group).getNotification();
                    if (notification != null) {
                        channel.addNotification(notification);
                    }
                }
                for (final EglFilter filter : group.getFilters()) {
                    if (filter instanceof NotifyingFilter) {
                        final androidx.core.app.d notification = ((NotifyingFilter) filter).getNotification();
                        if (notification != null) {
                            channel.addNotification(notification);
                        }
                    }
                }
            }

            for (final EglFilter filter : this.overlayEffects) {
                channel.addOverlay(filter);
            }

            // Below KitKat, non-texture sources feed frames straight to frameListener. Otherwise
            // any frame consumer is cleared and frames go to the local output and to every view
            // output.
            if (sdkSupported == false
                && channel.getSourceType() != TextureProducer.SourceType.TEXTURE) {
                channel.setFrameConsumer(this.frameListener);
            } else {
                channel.setFrameConsumer((FrameConsumer) null);
                channel.addOutput(this.localOutput);
                for (final ViewOutput viewOutput : this.viewOutputs.values()) {
                    channel.addOutput(viewOutput);
                }
            }

            // The channel starts paused or running to match the current rendering state.
            if (this.running == true) {
                channel.resume();
            } else {
                channel.pause();
            }
            return true;
        } else {
            output.setListener((SourceListener) null);
        }
        return false;
    }

    final VideoSource detachSource()
    {
        // Undoes applySource for the current source and returns that source, or null when none was
        // attached. The channel stays cached in producers.
        final VideoSource videoSource = this.currentSource;
        if (videoSource != null) {
            this.currentSource = null;

            videoSource.getOutput().setListener((SourceListener) null);
            videoSource.getOutput().detach();

            final VideoInputChannel channel = this.producers.get(videoSource.getType());
            if (channel != null) {
                // Outputs are removed under the same condition applySource used to add them, and
                // pixelOutput is removed here as well.
                if (sdkSupported == true
                    || channel.getSourceType() == TextureProducer.SourceType.TEXTURE) {
                    channel.removeOutput(this.localOutput);
                    channel.removeOutput(this.pixelOutput);
                }
                channel.setFrameConsumer((FrameConsumer) null);
                // A channel that pauseRendering paused is resumed here on its way out.
                channel.resume();

                for (final ViewOutput viewOutput : this.viewOutputs.values()) {
                    channel.removeOutput(viewOutput);
                }

                for (final EglFilter filter : this.overlayEffects) {
                    channel.removeOverlay(filter);
                }

                for (final EglFilter filter : this.localEffects) {
                    channel.removeFilter(filter);
                    if (filter instanceof NotifyingFilter) {
                        final androidx.core.app.d notification = ((NotifyingFilter) filter).getNotification();
                        if (notification != null) {
                            channel.removeNotification(notification);
                        }
                    }
                }

                for (final EffectGroup<? extends EglFilter> group : this.effectGroups) {
                    channel.removeEffectGroup(group);
                    if (group instanceof NotifyingFilter) {
                        final androidx.core.app.d notification = ((NotifyingFilter) group).getNotification();
                        if (notification != null) {
                            channel.removeNotification(notification);
                        }
                    }
                    for (final EglFilter filter : group.getFilters()) {
                        if (filter instanceof NotifyingFilter) {
                            final androidx.core.app.d notification = ((NotifyingFilter) filter).getNotification();
                            if (notification != null) {
                                channel.removeNotification(notification);
                            }
                        }
                    }
                }
            }
        }
        return videoSource;
    }

    /**
     * Replaces the current source and reports the outcome to the listeners.
     */
    static void changeSource(final VideoController controller, final VideoSource videoSource)
    {
        // Detaching happens before applying, so a failed change leaves no source attached. For
        // example, with A attached and B failing, listeners get sourceStopped(A) and then
        // sourceFailed(B).
        final VideoSource previousSource = controller.detachSource();
        if (controller.applySource(videoSource)) {
            controller.listeners.notifySourceChanged(videoSource);
            return;
        }
        if (previousSource != null) {
            controller.listeners.notifySourceStopped(previousSource);
        }
        controller.listeners.notifySourceFailed(videoSource);
    }

    // Public methods

    public final VideoSource getRequestedSource()
    {
        return this.requestedSource;
    }

    private VideoInput getActiveProducer()
    {
        final VideoSource currentSource = this.currentSource;
        if (currentSource != null) {
            return this.producers.get(currentSource.getType());
        }
        return null;
    }

    // Public methods

    public final synchronized void unpauseStream()
    {
        // Sending resumes only if startStreaming was called and reset has not cleared that request
        // since.
        this.paused = false;
        if (this.startRequested == true) {
            this.startSending();
        }
    }

    public final synchronized void pauseStream()
    {
        // startRequested is kept, so unpauseStream can restart sending later.
        this.paused = true;
        this.stopSending();
    }

    public final synchronized void pauseRendering()
    {
        // Returns early when stopped or when rendering is already paused, so repeated calls pause
        // only once.
        if (this.initialized == false) {
            return;
        }
        if (this.running == false) {
            return;
        }

        this.running = false;
        if (this.localRemoteIn != null) {
            // The local input's blur flag becomes the inverse of streaming: false while streaming,
            // true otherwise.
            this.localRemoteIn.setBlurEnabled(this.streaming == false);
        }

        final VideoInput activeProducer = this.getActiveProducer();
        if (activeProducer != null) {
            activeProducer.pause();
        }
    }

    public final synchronized void resumeRendering()
    {
        if (this.initialized == false) {
            return;
        }
        if (this.running == true) {
            return;
        }

        // Resuming always sets the local input's blur flag back to true.
        this.running = true;
        if (this.localRemoteIn != null) {
            this.localRemoteIn.setBlurEnabled(true);
        }

        final VideoInput activeProducer = this.getActiveProducer();
        if (activeProducer != null) {
            activeProducer.resume();
        }
    }

    public final boolean canSend()
    {
        // False only when paused and not streaming. For example, after pauseStream stops sending,
        // this returns false until unpauseStream is called.
        return this.streaming == true || this.paused == false;
    }

    public final boolean isRendering()
    {
        return this.running;
    }

    public final synchronized void startStreaming()
    {
        if (this.initialized == false) {
            return;
        }

        // The request is recorded even while paused, so unpauseStream can act on it later.
        this.startRequested = true;
        if (this.paused == false) {
            this.startSending();
        }
    }

    public final void reset()
    {
        // Clears the start request and the pause, stops sending, and flushes the output of every
        // remote input. If rendering had been paused, it resumes the active producer before
        // marking rendering as running.
        synchronized (this) {
            if (this.initialized == false) {
                return;
            }
            this.startRequested = false;
            this.paused = false;
            this.stopSending();

            if (this.localRemoteIn != null) {
                this.localRemoteIn.flushOutput();
                this.localRemoteIn.setBlurEnabled(true);
            }

            if (this.peerRemoteIn != null) {
                this.peerRemoteIn.flushOutput();
                this.peerRemoteIn.setBlurEnabled(true);
            }

            for (final RemoteIn remoteIn : this.userRemoteIns.values()) {
                remoteIn.flushOutput();
            }
            if (this.running == false && this.getActiveProducer() != null) {
                this.getActiveProducer().resume();
            }
            this.running = true;
        }
    }

    private void startSending()
    {
        if (this.initialized == false) {
            return;
        }
        // Skips only when already streaming the requested source. If the request changed in the
        // meantime, for example current A and requested B, the new source is posted again.
        if (this.streaming == true && this.requestedSource == this.currentSource) {
            return;
        }

        this.streaming = true;

        if (this.localRemoteIn != null) {
            this.localRemoteIn.setBlurEnabled(this.running);
        }

        final VideoSource requestedSource = this.requestedSource;
        if (requestedSource != null) {
            this.sendSourceMessage(requestedSource);
        }
    }

    private void stopSending()
    {
        if (this.initialized == false) {
            return;
        }
        // Does nothing unless sending is active, so the render update is posted once per stop.
        if (this.streaming == false) {
            return;
        }

        this.streaming = false;

        if (this.localRemoteIn != null) {
            this.localRemoteIn.setBlurEnabled(true);
        }

        this.notifyRenderUpdate();
    }

    // Native methods

    private native long nCreateInstance();

    private static native void nDestroyInstance(final long nativeInstance);

    private native void nSetVideoStream(final long nativeInstance, final long nativeVideoStream);

    private RemoteIn getPeerRemoteIn()
    {
        // Created on first use with the PEER source. setRemoteEnabled also calls this, so the peer
        // input can exist without any attached view.
        if (this.peerRemoteIn == null) {
            this.peerRemoteIn = new RemoteIn(this.nativeInstance, this.outputPool);
            this.peerRemoteIn.setSource(RemoteSource.PEER);
        }
        return this.peerRemoteIn;
    }

    public final boolean attachCaptureView(final AVideoView holder)
    {
        if (this.initialized == false) {
            return false;
        }

        // Created on first attach with the ME source. Its blur flag starts false only when
        // streaming while rendering is paused.
        if (this.localRemoteIn == null) {
            this.localRemoteIn = new RemoteIn(this.nativeInstance, this.outputPool);
            this.localRemoteIn.setSource(RemoteSource.ME);
            this.localRemoteIn.setBlurEnabled(this.streaming == false || this.running);
        }
        // The result of addView decides success, and the view's hash code in the log identifies
        // it.
        if (this.localRemoteIn.addView(holder)) {
            AndromedaLog.info("VideoController", "succeed : attach capture render view - Holder : " + holder.hashCode());
            return true;
        }
        AndromedaLog.info("VideoController", "fail : attach capture render view - Holder : " + holder.hashCode());
        return false;
    }

    public final void detachCaptureView(final AVideoView holder)
    {
        if (this.initialized == false) {
            return;
        }

        if (this.localRemoteIn != null) {
            this.localRemoteIn.removeView(holder);
            AndromedaLog.info("VideoController", "detach capture render view - Holder : " + holder.hashCode());
        }
    }

    public final boolean attachPeerView(final AVideoView holder)
    {
        if (this.initialized == false) {
            return false;
        }

        if (this.getPeerRemoteIn().addView(holder) == true) {
            AndromedaLog.info("VideoController", "succeed : attach peer render view - Holder : " + holder.hashCode());
            return true;
        }
        AndromedaLog.info("VideoController", "fail : attach peer render view - Holder : " + holder.hashCode());
        return false;
    }

    public final boolean attachUserView(final AVideoView holder, final String userId)
    {
        // A null or empty user id is rejected before the pool is touched.
        if (this.initialized == false || TextUtils.isEmpty(userId) == true) {
            return false;
        }

        RemoteIn remoteIn = this.userRemoteIns.get(userId);
        // The first view for a user takes a RemoteIn from the pool, and a null from acquire fails
        // the attach. Once taken, the RemoteIn stays mapped to that user even if addView then
        // fails.
        if (remoteIn == null) {
            remoteIn = this.remoteInPool.acquire();
            if (remoteIn == null) {
                AndromedaLog.info(
                    "VideoController",
                    "fail : attach user render view - Mid : " + userId + ", Holder : "
                        + holder.hashCode());
                return false;
            }
            remoteIn.setSourceAndUserId(RemoteSource.ID, userId);
            this.userRemoteIns.put(userId, remoteIn);
        }

        if (remoteIn.addView(holder) == true) {
            AndromedaLog.info("VideoController", "succeed : attach user render view - Mid : " + userId + ", Holder : "
                + holder.hashCode());
            return true;
        }
        AndromedaLog.info("VideoController", "fail : attach user render view - Mid : " + userId + ", Holder : "
            + holder.hashCode());
        return false;
    }

    public final void detachUserView(final AVideoView holder, final String userId)
    {
        if (this.initialized == false || TextUtils.isEmpty(userId) == true) {
            return;
        }

        // Removing the last view keeps the user's RemoteIn mapped; it only returns to the pool in
        // stop.
        final RemoteIn remoteIn = this.userRemoteIns.get(userId);
        if (remoteIn != null) {
            remoteIn.removeView(holder);
            AndromedaLog.info("VideoController", "detach user render view - Mid : " + userId + ", Holder : "
                + holder.hashCode());
        }
    }

    public final void setRemoteEnabled(final String userId, final boolean enabled)
    {
        // A null or empty user id addresses the peer input, creating it if needed. An unknown user
        // id is ignored.
        if (TextUtils.isEmpty(userId) == true) {
            this.getPeerRemoteIn().setBlurEnabled(enabled);
        } else {
            final RemoteIn remoteIn = this.userRemoteIns.get(userId);
            if (remoteIn != null) {
                remoteIn.setBlurEnabled(enabled);
            }
        }
    }

    public final VideoControl.StreamInfo getCaptureStreamInfo()
    {
        if (this.localRemoteIn != null) {
            return this.localRemoteIn.getStreamInfo();
        }
        return null;
    }

    public final VideoControl.StreamInfo getPeerStreamInfo()
    {
        if (this.peerRemoteIn != null) {
            return this.peerRemoteIn.getStreamInfo();
        }
        return null;
    }

    public final VideoControl.StreamInfo getUserStreamInfo(final String userId)
    {
        // Unknown user ids, including null, give null.
        final RemoteIn remoteIn = this.userRemoteIns.get(userId);
        if (remoteIn != null) {
            return remoteIn.getStreamInfo();
        }
        return null;
    }

    public final boolean hasCaptureVideo()
    {
        // Video counts as present only when both dimensions are positive, so 640x0 gives false.
        // Without a local input the result is also false.
        final VideoControl.StreamInfo streamInfo = this.getCaptureStreamInfo();
        if (streamInfo != null) {
            final int width = streamInfo.getWidth();
            final int height = streamInfo.getHeight();
            return width > 0 && height > 0;
        }
        return false;
    }

    public final boolean hasUserVideo(final String userId)
    {
        final VideoControl.StreamInfo streamInfo = this.getUserStreamInfo(userId);
        if (streamInfo != null) {
            final int width = streamInfo.getWidth();
            final int height = streamInfo.getHeight();
            return width > 0 && height > 0;
        }
        return false;
    }

    private void setRotation(final Rotation rotation)
    {
        this.frameListener.setDeviceRotation(rotation);
    }

}
