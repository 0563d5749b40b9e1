/*
 * Declares a multi-user call that adds participant lookup and capacity to the base call and
 * per-user video control. It also defines the user model and the event types a GroupEventListener
 * receives. Each wrapper class around a user collection exists because EventBus dispatches by
 * event class, so all-users, state and video-state updates can reach different handlers. Every
 * listener method runs on the main thread, and callSessionEvent is always queued behind the main
 * thread's pending work.
 */
package com.linecorp.andromeda;

import org.greenrobot.eventbus.ThreadMode;

import app.connection.ConnectionBase;

import com.linecorp.andromeda.audio.AudioRoute;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.VideoResolution;

import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;

/**
 * ConnInfo is handed on to Andromeda, whose bound is Activatable, so ConnectionBase must extend or
 * implement Activatable.
 */
public interface GroupAndromeda<ConnInfo extends ConnectionBase, ConnInfoProvider extends Object> extends Andromeda<ConnInfo, ConnInfoProvider>, VideoControl.Group {

    interface User {

        /**
         * onCalling is true for CONNECTED and CONNECTED_UNKNOWN_USER and false only for
         * DISCONNECTED, so a user whose id is unknown still counts as in the call.
         */
        enum State {
            CONNECTED(true),
            DISCONNECTED(false),
            CONNECTED_UNKNOWN_USER(true);

            public final boolean onCalling;

            State(boolean onCalling) {
                this.onCalling = onCalling;
            }
        }

        /**
         * connected is true for BUFFERING, PLAYING and PAUSED and false for UNAVAILABLE and
         * AVAILABLE, so a paused stream still counts as connected.
         */
        enum VideoState {
            UNAVAILABLE(false), AVAILABLE(false), BUFFERING(true), PLAYING(true), PAUSED(true);

            public final boolean connected;

            VideoState(boolean connected) {
                this.connected = connected;
            }
        }

        String getId();

        State getState();

        VideoState getVideoState();

        VideoResolution getResolution();

        boolean isSpeaking();

        boolean isVideoEnabled();

        boolean isMicMuted();

        /** Whether the user has video that can be shown. */
        boolean isVideoAvailable();

        /** Whether frames of the user's video are arriving. */
        boolean hasVideoFrame();

        /** Whether the user paused the video. */
        boolean isVideoPaused();
    }

    class AllUsers {
        /**
         * The constructor stores the caller's collection as given, without copying it, so later
         * changes to that collection show through.
         */
        public final Collection<User> users;

        public AllUsers(Collection<User> users) {
            this.users = users;
        }
    }

    class MediaTypeUsers {
        public final Collection<User> users;

        public MediaTypeUsers(Collection<User> users) {
            this.users = users;
        }
    }

    class StateUsers {
        public final Collection<User> users;

        public StateUsers(Collection<User> users) {
            this.users = users;
        }
    }

    class VideoStateUsers {
        public final Collection<User> users;

        public VideoStateUsers(Collection<User> users) {
            this.users = users;
        }
    }

    final class UserResolution {

        public final String userId;
        public final VideoResolution resolution;

        public UserResolution(String userId, VideoResolution resolution) {
            this.userId = userId;
            this.resolution = resolution;
        }
    }

    abstract class GroupEventListener {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void userEvent(AllUsers allUsers) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void userStateEvent(StateUsers stateUsers) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void userVideoStateEvent(VideoStateUsers videoStateUsers) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void videoSessionEvent(VideoSessionEvent videoSessionEvent) {

        }

        /**
         * MAIN_ORDERED always queues delivery on the main thread, even when the event is posted
         * from it. As a result, the poster never runs the handler inline, and call state updates
         * keep their posting order.
         */
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void callSessionEvent(CallSessionInfo callSessionInfo) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void streamInfoEvent(StreamInfoEvent streamInfoEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void streamSourceEvent(StreamChangeEvent streamChangeEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void videoSourceEvent(VideoSourceEvent videoSourceEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void pauseEvent(PauseEvent pauseEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void firstFrameEvent(FirstFrameEvent firstFrameEvent) {

        }

        /**
         * Handlers here and below subscribe by type, so any AudioRoute, MediaType or AccessNetwork
         * value posted on the bus reaches the matching handler.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void audioRouteEvent(AudioRoute route) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void micMuteEvent(MicMuteEvent micMuteEvent) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void mediaTypeEvent(MediaType mediaType) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void accessNetworkEvent(AccessNetwork accessNetwork) {

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void videoDisconnectEvent(VideoDisconnectEvent videoDisconnectEvent) {

        }
    }

    int getUserCount();

    User getUser(String userId);

    Collection<User> getUsers();

    int getCapacity();
}
