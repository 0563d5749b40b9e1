/*
 * Declares a one-to-one call with media type and bandwidth queries, network info, and peer and own
 * video stream checks. Its listener base class has handlers that EventBus calls for call state,
 * audio, video, message and feature share events. Event subclasses carry only their class, while
 * the pause, stream and first-frame events come from VideoControl.Personal. The default methods
 * build small checks on top of the abstract getters, so an implementation gets them without extra
 * code.
 */
package com.linecorp.andromeda;

import org.greenrobot.eventbus.ThreadMode;

import app.connection.MediaConnectionInfo;

import com.linecorp.andromeda.audio.AudioRoute;
import com.linecorp.andromeda.audio.BandWidth;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.event.data.FeatureShareEventData;
import com.linecorp.andromeda.core.session.event.data.FeatureShareMicEventData;
import com.linecorp.andromeda.core.session.event.data.FeatureShareResultEventData;
import com.linecorp.andromeda.video.source.CameraVideoSource;
import com.linecorp.andromeda.video.VideoSource;

import org.greenrobot.eventbus.Subscribe;

/**
 * Andromeda is extended as a raw type, so its generic methods use their erasure; for example,
 * connect takes any Activatable.
 */
public interface Hubble extends Andromeda, VideoControl.Personal {
    /**
     * The constructor ignores its argument and no field holds a type, so subscribers can tell
     * these events apart by class alone.
     */
    abstract class Event {
        public enum Type {
            Message, StreamUnstable, AccessNetwork
        }

        public Event(Type type) {
        }
    }

    /**
     * Inside this class, Type names MessageEvent.Type, which shadows Event.Type. The constructor
     * stores neither it nor message and always passes Event.Type.Message up.
     */
    class MessageEvent extends Event {
        public MessageEvent(Type type, String message) {
            super(Event.Type.Message);
        }

        public enum Type {
            MessageReceived, NegotiateMessageReceived, NegotiateMessageCompleted, NegotiateMessageFailed
        }
    }

    class StreamUnstableEvent extends Event {

        public StreamUnstableEvent() {
            // Here Type is the inherited Event.Type, since this class declares no enum of its own.
            super(Type.StreamUnstable);
        }
    }

    class AccessNetworkEvent extends Event {

        public enum Type {
            Reconnecting, Reconnected
        }

        public enum State {
            Local, Remote
        }

        /**
         * Type and State here are this class's own enums, and neither argument is stored.
         */
        public AccessNetworkEvent(Type type, State state) {
            super(Event.Type.AccessNetwork);
        }
    }

    abstract class HubbleEventListener {
        /**
         * MAIN_ORDERED always queues the call on the main thread, even when the event is posted
         * from it, so call state handlers never run inside the poster.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void callSessionEvent(CallSessionInfo event) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void audioRouteEvent(AudioRoute route) {

        }

        /**
         * BACKGROUND runs the handler on the posting thread when that thread is not the main one,
         * and otherwise on the EventBus background thread. PCM handlers must therefore not touch
         * views and should return quickly.
         */
        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void pcmEvent(PcmData pcmData) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void streamInfoEvent(StreamInfoEvent streamInfoEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void streamSourceEvent(StreamChangeEvent streamChangeEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void micMuteEvent(MicMuteEvent micMuteEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void firstFrameEvent(FirstFrameEvent firstFrameEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void videoSessionEvent(VideoSessionEvent videoSessionEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void pauseEvent(PauseEvent pauseEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void messageEvent(MessageEvent messageEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void streamUnstableEvent(StreamUnstableEvent streamUnstableEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void accessNetworkEvent(AccessNetworkEvent accessNetworkEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void videoSourceEvent(VideoSourceEvent videoSourceEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void mediaTypeEvent(MediaType mediaType) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void bandwidthEvent(BandWidth bandWidth) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void featureShareEvent(FeatureShareEventData featureShareEventData) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void featureShareMicEvent(FeatureShareMicEventData featureShareMicEventData) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void featureShareResultEvent(FeatureShareResultEventData featureShareResultEventData) {

        }
    }

    boolean supportsMediaType(MediaType mediaType);

    MediaType getMediaType();

    BandWidth getBandWidth();

    boolean isRecordingActive();

    boolean isSpeakerOn();

    MediaConnectionInfo getNetworkInfo();

    /** Answers an incoming call: queued on the engine's event thread (see HubbleCore). */
    void disconnect();

    void addListener(HubbleEventListener hubbleEventListener);

    /** Whether the peer's video stream is present and has a renderer. */
    boolean hasPeerStream();

    /** Info of the peer's video stream, or null while there is none. */
    VideoControl.StreamInfo getPeerStreamInfo();

    /** Whether the peer has paused or blocked its video. */
    boolean isPeerVideoPaused();

    /** The connection of the call: direction, media type, encryption. */
    default MediaConnectionInfo getConnectionInfo() {
        // This is plain delegation, so both getters return the same object.
        return getNetworkInfo();
    }

    /** Whether the own video stream has frames, i.e. its stream info is known. */
    default boolean hasMyVideoFrame() {
        // Goes through VideoControl.Personal.getOwnStreamInfo, where null means there is no own
        // stream info yet.
        return getOwnStreamInfo() != null;
    }

    /** Closes the camera when the video source is one. */
    default void closeCamera() {
        final VideoSource source = getVideoSource();
        // instanceof is false for null and for other source types, so nothing happens unless the
        // current source is a camera.
        if (source instanceof CameraVideoSource) {
            ((CameraVideoSource) source).closeCamera();
        }
    }
}
