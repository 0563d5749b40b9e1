/*
 * Declares video control for calls: starting, stopping, pausing and resuming video, and choosing a
 * video source and the sinks that show local and remote frames. Group adds per-user sinks, and
 * Personal adds the own-stream view. StreamInfo carries a stream's size, rotation, device id and
 * type, and the event classes report stream, pause, first-frame, session and source changes to the
 * listeners in GroupAndromeda and Hubble. Group events name the user they concern, while Personal
 * events say only whether the stream is the local one or the peer's.
 */
package com.linecorp.andromeda;

import androidx.annotation.Keep;

import app.video.source.view.ViewFrameData;

import com.linecorp.andromeda.core.session.constant.VideoTerminationCode;
import com.linecorp.andromeda.core.session.event.data.VideoFrameEventData;
import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoSource;
import com.linecorp.andromeda.video.VideoType;

public interface VideoControl {

    VideoSource getVideoSource();

    StreamInfo getStreamInfo();

    void startVideo();

    void stopVideo();

    void pauseVideo();

    void resumeVideo();

    boolean isVideoRunning();

    boolean isVideoPaused();

    void setVideoSource(VideoSource videoSource);

    void setRemoteSink(ViewFrameData videoSink);

    void setLocalSink(ViewFrameData videoSink);

    class StreamInfo {
        @Keep
        private int width = 0;
        @Keep
        private int height = 0;
        @Keep
        private int id = 0;
        /**
         * Rotation of the picture, normalized as Rotation.fromNormalized reads it (0 to 3); at 90
         * or 270 degrees the getters swap width and height.
         */
        @Keep
        private int rotation = 0;

        /**
         * Set by the event constructor or by setType; the other constructors leave it UNKNOWN.
         */
        private VideoType type = VideoType.UNKNOWN;

        public StreamInfo() {
        }

        /**
         * Leaves id at 0 and type UNKNOWN. Width and height are stored as given, and only the
         * getters account for rotation.
         */
        public StreamInfo(final int width, final int height, final int rotation) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }

        /**
         * Copies size, device id and type from the event, while rotation keeps its default of 0.
         */
        public StreamInfo(VideoFrameEventData event) {
            width = event.width;
            height = event.height;
            id = event.deviceId;
            type = event.deviceType;
        }

        public int getHeight() {
            return isQuarterTurn() ? width : height;
        }

        /**
         * For example, a 640x480 stream whose rotation maps to ORIENTATION_90 gives a getWidth of
         * 480 and a getHeight of 640. At any other rotation, both getters return the stored
         * values.
         */
        public int getWidth() {
            return isQuarterTurn() ? height : width;
        }

        private boolean isQuarterTurn() {
            final Rotation r = Rotation.fromNormalized(rotation);
            return r == Rotation.ORIENTATION_90 || r == Rotation.ORIENTATION_270;
        }

        @Keep
        public void setType(int result) {
            // The int is mapped through VideoType.fromId, so what an unknown id yields depends on
            // that method.
            this.type = VideoType.fromId(result);
        }

        @Override
        public String toString() {
            // Prints the stored width and height, not the rotated ones, so the 640x480 example
            // above shows w=640, h=480 even at a quarter turn.
            return "w=" + width + ", h=" + height;
        }
    }

    interface Group extends VideoControl {
        void attachVideoSink(String userId, ViewFrameData videoSink);

        void detachVideoSink(String userId, ViewFrameData videoSink);

        boolean hasVideo(String userId);

        StreamInfo getPeerStreamInfo(String userId);

        /**
         * The private constructor lets only classes nested in VideoControl extend Event, so the
         * set of group video events is fixed to those below.
         */
        abstract class Event {
            public enum Target {
                MY_STREAM, PARTICIPANT
            }

            public final Target target;

            public final String userId;

            private Event(Target target, String userId) {
                this.target = target;
                this.userId = userId;
            }
        }

        final class PauseEvent extends Event {

            public final boolean paused;

            public PauseEvent(Target target, String userId, boolean paused) {
                super(target, userId);
                this.paused = paused;
            }
        }

        final class StreamChangeEvent extends Event {

            public final StreamInfo streamInfo;

            public StreamChangeEvent(Target target, String userId, StreamInfo streamInfo) {
                super(target, userId);
                this.streamInfo = streamInfo;
            }
        }

        final class StreamInfoEvent extends Event {

            public final StreamInfo streamInfo;

            public StreamInfoEvent(Target target, String userId, StreamInfo streamInfo) {
                super(target, userId);
                this.streamInfo = streamInfo;
            }
        }

        final class FirstFrameEvent extends Event {
            public FirstFrameEvent(Target target, String userId) {
                super(target, userId);
            }
        }

        /**
         * The target is fixed to PARTICIPANT, so only the user id varies.
         */
        final class VideoDisconnectEvent extends Event {
            public VideoDisconnectEvent(String userId) {
                super(Target.PARTICIPANT, userId);
            }
        }
    }

    interface Personal extends VideoControl {
        StreamInfo getOwnStreamInfo();

        void setVideoSink(ViewFrameData videoSink);

        boolean isVideoEnabled();

        /**
         * Works like Group.Event but without a user id, because here the target alone says whose
         * stream it is.
         */
        abstract class Event {
            public enum Target {
                MY_STREAM, PEER_STREAM
            }

            public final Target target;

            private Event(Target target) {
                this.target = target;
            }
        }

        final class PauseEvent extends Event {
            public final boolean paused;

            public PauseEvent(Target target, boolean paused) {
                super(target);
                this.paused = paused;
            }
        }

        final class StreamChangeEvent extends Event {
            public final StreamInfo streamInfo;

            public StreamChangeEvent(Target target, StreamInfo streamInfo) {
                super(target);
                this.streamInfo = streamInfo;
            }
        }

        final class FirstFrameEvent extends Event {
            /**
             * The target is fixed to PEER_STREAM, so a first-frame event here always concerns the
             * peer's video.
             */
            public FirstFrameEvent() {
                super(Target.PEER_STREAM);
            }
        }

        final class StreamInfoEvent extends Event {
            public final StreamInfo streamInfo;

            public StreamInfoEvent(Target target, StreamInfo streamInfo) {
                super(target);
                this.streamInfo = streamInfo;
            }
        }
    }

    class VideoSessionEvent {
        public enum State {
            Ready, Connected, Disconnected, Released
        }

        public final State state;
        public final VideoTerminationCode terminationCode;

        /**
         * Leaves terminationCode null, so readers must check it.
         */
        public VideoSessionEvent(State state) {
            this.state = state;
            terminationCode = null;
        }

        public VideoSessionEvent(State state, VideoTerminationCode terminationCode) {
            this.state = state;
            this.terminationCode = terminationCode;
        }
    }

    /**
     * Pairs the source with what happened to it: Opened, Closed or OpenFailed.
     */
    class VideoSourceEvent {
        public enum State {
            Opened, Closed, OpenFailed
        }

        public final VideoSource videoSource;
        public final State state;

        public VideoSourceEvent(State state, VideoSource videoSource) {
            this.state = state;
            this.videoSource = videoSource;
        }
    }
}
