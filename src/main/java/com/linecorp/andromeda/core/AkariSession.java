/*
 * Runs a one-to-one call on top of the group call core, with params choosing the path. When params
 * report video available, audio is only prepared for receiving and no participant video is
 * requested. Otherwise outgoing audio is started and the target participant's video is requested
 * at VGA once it is available. Service and media-state callbacks from the core drive the requests
 * and the switch between audio-only and audio-video, and view calls go to the video controller
 * under stateLock.
 */
package com.linecorp.andromeda.core;

import android.net.Uri;
import android.text.TextUtils;

import androidx.core.uri.a;

import com.linecorp.andromeda.Akari;
import com.linecorp.andromeda.AkariEventSubscriber;
import com.linecorp.andromeda.AkariParams;
import com.linecorp.andromeda.Andromeda;
import com.linecorp.andromeda.AndromedaAnalytics;
import session.event.AndromedaEvent;
import com.linecorp.andromeda.GroupAndromeda;
import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.core.GroupUserManager.VideoRequest;
import com.linecorp.andromeda.core.session.MediaStream;
import com.linecorp.andromeda.core.session.constant.MediaState;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.VideoResolution;
import com.linecorp.andromeda.core.session.constant.VideoTerminationCode;
import com.linecorp.andromeda.core.session.event.ServiceEvent;
import com.linecorp.andromeda.core.session.event.data.MediaStateEventData;
import com.linecorp.andromeda.data.AndromedaEventData;
import com.linecorp.andromeda.video.view.AVideoView;

import org.json.JSONException;
import org.json.JSONObject;

public final class AkariSession extends GroupAndromedaCore<AndromedaEvent, Object> implements Akari {

    /**
     * Set once the participants-update path succeeds in requesting video and never cleared, so
     * later updates do not request again.
     */
    private boolean videoStarted = false;

    AkariSession(int sessionId, AndromedaManager core) {
        super(sessionId, core);
    }

    @Override
    public Andromeda.Type getType() {
        return Andromeda.Type.Akari;
    }

    /**
     * Null params count as no video available, which selects the outgoing-audio path everywhere in
     * this class.
     */
    private boolean isVideoAvailable() {
        return params == null ? false : params.isVideoAvailable();
    }

    @Override
    final boolean startAudioSession() {
        // The outgoing stream starts only after the base session reports a successful start, and
        // only on the path without video.
        final boolean sessionStarted = super.startAudioSession();
        if (sessionStarted) {
            if (!isVideoAvailable()) {
                super.startOutgoingStream();
            }
        }
        return sessionStarted;
    }

    @Override
    protected void setVideoEnabled(boolean videoEnabled) {
        if (!isVideoAvailable()) {
            audioController.refresh();
        }
        super.setVideoEnabled(videoEnabled);
    }

    @Override
    protected void onAudioStreamStart() {
        // With video available, only the receive direction is prepared and nothing is started;
        // otherwise transmit is both prepared and started, and the stop callbacks below undo only
        // that second case.
        if (isVideoAvailable()) {
            audioController.prepareStream(MediaStream.Direction.RX);
        } else {
            audioController.prepareStream(MediaStream.Direction.TX);
            audioController.startStream(MediaStream.Direction.TX);
        }
    }

    @Override
    protected void onAudioStreamStop() {
        if (!isVideoAvailable()) {
            audioController.stopStream(MediaStream.Direction.TX);
        }
    }

    // ///////////////////////////////////////
    // Akari impl
    // ///////////////////////////////////////

    @Override
    public boolean attachParticipantView(String targetId, AVideoView videoView) {
        // Every view and stream call reads videoController under stateLock, so a null controller
        // yields false, no action or null.
        synchronized (stateLock) {
            return videoController != null &&
                    videoController.attachView(videoView, targetId);
        }
    }

    @Override
    public void detachParticipantView(String targetId, AVideoView videoView) {
        synchronized (stateLock) {
            if (videoController != null) {
                videoController.detachView(videoView, targetId);
            }
        }
    }

    @Override
    public boolean isParticipantPaused(String targetId) {
        synchronized (stateLock) {
            return videoController != null && videoController.isPaused(targetId);
        }
    }

    @Override
    public VideoControl.StreamInfo getParticipantStreamInfo(String uuid) {
        synchronized (stateLock) {
            return videoController != null ? videoController.getStreamInfo(uuid) : null;
        }
    }

    @Override
    public AkariParams getParams() {
        return params;
    }

    // ///////////////////////////////////////
    // Spit video when feasible
    // ///////////////////////////////////////

    @Override
    public void requestParticipantVideo() {
        // Unlike the participants-update path, this ignores the one-shot flag and never sets it,
        // so it can request video again.
        sendVideoToParticipant();
    }

    private boolean sendVideoToParticipant() {
        // Returns false at each unmet condition: video available in params, null or empty target
        // id, unknown participant, participant video not AVAILABLE, or a null result from
        // requestVideo.
        if (isVideoAvailable()) {
            return false;
        }

        final String targetId = params == null ? null : params.getTargetId();
        if (TextUtils.isEmpty(targetId)) {
            return false;
        }

        final GroupAndromeda.User participant = userManager.getUser(targetId);
        if (participant == null ||
                participant.getVideoState() != GroupAndromeda.User.VideoState.AVAILABLE) {
            return false;
        }

        final VideoRequest videoRequest = new VideoRequest();
        videoRequest.add(targetId, VideoResolution.VGA);
        if (userManager.requestVideo(videoRequest.build()) == null) {
            return false;
        }

        // Returns true once the request was accepted, even when no video controller exists to
        // select the user.
        synchronized (stateLock) {
            if (videoController != null) {
                videoController.selectUser(participant.getUserId(), participant.isSpeaking());
            }
            return true;
        }
    }

    @Override
    public void dispatchEvent(AkariEventSubscriber sub) {
        eventDispatcher.a(sub);
    }

    @Override
    protected void onServiceEvent(ServiceEvent serviceEvent) {
        switch (serviceEvent.type) {
            case PARTICIPANTS_UPDATE:
                // If the target is not yet AVAILABLE, the first update returns false and the flag
                // stays clear, so the next update retries; after one success every later update is
                // skipped.
                if (!videoStarted) {
                    if (sendVideoToParticipant()) {
                        videoStarted = true;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMediaState(MediaStateEventData eventData) {
        MediaState state = eventData.state;
        if (state == null) {
            return;
        }

        switch (state) {
            case READY:
                // notify availability of audio and video
                if (updateMediaType(MediaType.AUDIO_VIDEO)) {
                    eventDispatcher.b(MediaType.AUDIO_VIDEO);
                }
                eventDispatcher.b(new VideoControl.VideoSessionEvent(VideoControl.VideoSessionEvent.State.Ready));
                break;

            case CONNECTED:
                eventDispatcher.b(new VideoControl.VideoSessionEvent(VideoControl.VideoSessionEvent.State.Connected));
                break;

            case DISCONNECT:
                eventDispatcher.b(new VideoControl.VideoSessionEvent(VideoControl.VideoSessionEvent.State.Disconnected));
                break;

            case RELEASED:
                // stop the outgoing stream
                if (!isVideoAvailable()) {
                    audioController.stopStream(MediaStream.Direction.TX);
                }
                // notify to audio only
                if (eventData.terminationCode != VideoTerminationCode.AUDIO && updateMediaType(MediaType.AUDIO)) {
                    eventDispatcher.b(MediaType.AUDIO);
                }
                eventDispatcher.b(new VideoControl.VideoSessionEvent(VideoControl.VideoSessionEvent.State.Released, eventData.terminationCode));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onAppData(String data) {
        eventDispatcher.b(new Akari.MessageEvent(Akari.MessageEvent.Type.MessageReceived, data));
    }

    // ///////////////////////////////////////
    // Handle start/stop video
    // ///////////////////////////////////////

    private MediaType mediaType = MediaType.AUDIO_VIDEO;
    /**
     * Returns true only on a real change. For example, AUDIO_VIDEO then AUDIO calls stopVideo2 and
     * returns true, while a repeated AUDIO returns false and calls nothing.
     */
    private boolean updateMediaType(MediaType newType) {
        if (mediaType != newType) {
            mediaType = newType;
            if (newType == MediaType.AUDIO_VIDEO) {
                startVideo2();
            } else {
                stopVideo2();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onEventData(AndromedaEventData eventData) {
        String androidResourceFQN = "android.resource://" + UniverseCore.requireInstance().getAppContext().getPackageName() + '/';
        a uriSet = eventData.soundUris;
        // A missing holder is created and written back into eventData; only null entries are
        // filled, so supplied URIs are kept.
        if (uriSet == null) {
            uriSet = new a();
        }
        uriSet.c = uriSet.c == null ?
                Uri.parse(androidResourceFQN + "2131230720") : uriSet.c;
        uriSet.d = uriSet.d == null ?
                Uri.parse(androidResourceFQN + "2131230722") : uriSet.d;
        eventData.soundUris = uriSet;
    }

    @Override
    protected AndromedaAnalytics createAnalytics(String serial) {
        final JSONObject allParams = new JSONObject();
        // Default analytics values go in first, then lt: LM when params report video available, L
        // otherwise, including for null params.
        AndromedaEventData.getDefault().putAnalytics(allParams);
        try {
            allParams.put("lt", isVideoAvailable() ? "LM" : "L");
        } catch (JSONException ignored) {
        }

        return new AndromedaAnalytics(serial, allParams.toString());
    }
}
