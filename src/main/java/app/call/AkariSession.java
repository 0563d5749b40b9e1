/*
 * Runs a group call over a LiveConnection in one of two roles, picked by the connection's sender
 * flag through isDisabled: a sender transmits and a non-sender receives. Media-state events from
 * the session drive the mediaType field and are turned into MediaType and VideoSessionEvent posts
 * on eventBus, which the listeners added by registerListener receive. Methods that touch
 * videoController read it under lock and do nothing, or return false or null, while it is absent.
 * Stream details and frame checks go to the native session API through NativeRegistry, keyed by
 * the stream engine's address.
 */
package app.call;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.linecorp.andromeda.Akari;
import com.linecorp.andromeda.Andromeda;
import com.linecorp.andromeda.AndromedaAnalytics;
import com.linecorp.andromeda.GroupAndromeda;
import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.core.AndromedaManager;
import com.linecorp.andromeda.core.GroupUserManager;
import com.linecorp.andromeda.core.UniverseCore;
import com.linecorp.andromeda.core.session.MediaStream;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.VideoResolution;
import com.linecorp.andromeda.core.session.constant.VideoTerminationCode;
import com.linecorp.andromeda.core.session.event.ServiceEvent;
import com.linecorp.andromeda.core.session.event.data.MediaStateEventData;

import app.connection.LiveConnection;
import app.connection.LiveConnectionInfo;
import session.jni.NativeRegistry;
import app.media.tone.ToneSource;
import app.media.tone.UriToneSource;
import session.param.CallParams;
import session.param.ParamSet;
import app.video.source.view.ViewFrameData;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AkariSession extends GroupCall<LiveConnection, Object> implements Akari {

    public boolean hasConnected;
    public MediaType mediaType;

    /**
     * Returns false until connection info is set, and otherwise the connection's sender flag; the
     * audio and media-state handlers branch on this to choose between the transmit and receive
     * directions.
     */
    public boolean isDisabled() {
        LiveConnectionInfo conn = (LiveConnectionInfo) connInfo;
        if(conn == null){
            return false;
        }
        return conn.isSender();
    }

    public AkariSession(int andromedaId, AndromedaManager manager) {
        super(andromedaId, manager);
        hasConnected = false;
        mediaType = MediaType.AUDIO_VIDEO;
    }

    /**
     * Asks for HD 720p video from the single user whose id is the connection key. It returns false
     * for a sender, an empty key, an unknown user, a user whose video is not AVAILABLE, or a null
     * request result.
     */
    public final boolean enableRemoteVideo() {
        if (isDisabled()) return false;
        LiveConnectionInfo conn = (LiveConnectionInfo) connInfo;
        String userId = conn == null ? null : conn.getConnectionKey();
        if (TextUtils.isEmpty(userId)){
            return false;
        }

        GroupAndromeda.User src = userManager.getUser(userId);
        if (src == null || src.getVideoState() != GroupAndromeda.User.VideoState.AVAILABLE) {
            return false;
        }

        // The map always holds exactly one entry, so the request set carries one UserResolution,
        // for example (connection key, HD_720P).
        Map<String, VideoResolution> remoteResolutionMap = new HashMap<>();
        remoteResolutionMap.put(userId, VideoResolution.HD_720P);
        Set<GroupAndromeda.UserResolution> resolutionSet = new HashSet<>();
        for (Map.Entry<String, VideoResolution> entry : remoteResolutionMap.entrySet())
            resolutionSet.add(new GroupAndromeda.UserResolution(entry.getKey(), entry.getValue()));
        Set<GroupUserManager.VideoRequest> request =
                userManager.requestVideoResolution(Collections.unmodifiableSet(resolutionSet));
        if (request == null) {
            return false;
        } else {
            // On success the user's video output is muted or unmuted to match whether that user is
            // currently speaking.
            synchronized (lock) {
                if (videoController != null) {
                    videoController.setMute(src.getId(), src.isSpeaking());
                }
            }
            return true;
        }
    }

    /**
     * Returns true only when the type actually changes, and callers post the new type to eventBus
     * only in that case. Example: AUDIO followed by AUDIO returns false, so a repeated state posts
     * nothing.
     */
    public final boolean setMediaType(MediaType mediaType) {
        if (this.mediaType != mediaType) {
            this.mediaType = mediaType;
            if (mediaType == MediaType.AUDIO_VIDEO){
                stopLocalVideo();
            }else{
                synchronized (lock) {
                    if (videoController != null) {
                        videoController.stop();
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void attachVideoSink(String userId, ViewFrameData sink) {
        // Sinks attached while no video controller exists are dropped and are not kept for later.
        synchronized (lock) {
            if (videoController == null) {
                return;
            }
            videoController.addRxOutputTo(sink, userId);
        }
    }

    @Override
    public void detachVideoSink(String userId, ViewFrameData sink) {
        synchronized (lock) {
            if (videoController == null) {
                return;
            }
            videoController.removeRxOutput(sink, userId);
        }
    }

    @Override
    public void registerListener(MessageListener listener){
        eventBus.register(listener);
    }

    @Override
    public void onConnectionInfo(CallParams callParams) {
        Context context = UniverseCore.instance.context;
        String soundRootDir = new StringBuilder("android.resource://")
                .append(context.getPackageName())
                .append("/")
                .toString();

        // A missing paramSet is replaced by a new one and written back below, so callParams always
        // ends up holding a paramSet whose dataParam is non-null.
        ParamSet paramSet =
                callParams.paramSet == null ? new ParamSet() : callParams.paramSet;

        ToneSource dataParam = paramSet.dataParam;
        // A caller-supplied dataParam is kept; only a null one is replaced by a UriToneSource
        // under the package resource root.
        if (dataParam == null) {
            dataParam =
                    new UriToneSource(Uri.parse(soundRootDir + "2131427330"));
        }
        paramSet.dataParam = dataParam;

        callParams.paramSet = paramSet;
    }

    @Override
    public LiveConnectionInfo getConnectionInfo() {
        return (LiveConnectionInfo) connInfo;
    }

    @Override
    public boolean activate() {
        boolean activate = super.activate();
        // A viewer (not disabled) sends no video: it is paused once activation succeeded.
        if(activate && !isDisabled()){
            pauseVideo();
        }
        return activate;
    }

    @Override
    public Andromeda.Type getType() {
        return Andromeda.Type.Akari;
    }

    @Override
    public void release() {
        releaseSession();
    }

    @Override
    public AndromedaAnalytics createAnalytics(String version) {
        JSONObject json = new JSONObject();
        ((UniverseCore.CoreManager) manager).getAudioManager().fillStats(json);
        try {
            json.put("lt", isDisabled() ? "LM" : "L");
        } catch (JSONException ignored) {
        }
        return new AndromedaAnalytics(version, json.toString());
    }

    @Override
    public VideoControl.StreamInfo getPeerStreamInfo(String userId) {
        // Returns null when there is no controller, no stream, no native registry, or an empty
        // userId. Otherwise a new StreamInfo is filled in place by the native call for that user.
        synchronized (lock) {
            if (videoController == null) {
                return null;
            }

            MediaStream stream = videoController.stream;
            VideoControl.StreamInfo streamInfo = null;
            if (stream != null) {
                if (NativeRegistry.isAvailable() && !TextUtils.isEmpty(userId)) {
                    streamInfo = new VideoControl.StreamInfo();
                    NativeRegistry.get().sessionApi.updateUserStreamInfo(stream.engine.address, userId,
                            streamInfo);
                }
            }
            return streamInfo;
        }
    }

    @Override
    public void onEventProcessed(ServiceEvent event) {
        // Remote video is requested only once, on the first event of this kind.
        if (event.type.ordinal() == 2) {
            // hasConnected is set only when enableRemoteVideo succeeds, so a failed request is
            // tried again on the next event of this type.
            if (!hasConnected && enableRemoteVideo())
                hasConnected = true;
        }
    }

    @Override
    public void setVideoMode(boolean enableVideo) {
        // A non-sender mutes its microphone both in the system audio manager and in the session
        // controller; setTarget is applied in either role.
        if (!isDisabled()) {
            sessionController.audioCore.systemAudioManager.setMicrophoneMute(true);
            sessionController.setMicMuted(true);
        }
        sessionController.setTarget(enableVideo);
    }

    @Override
    public boolean hasVideo(String userId) {
        // Returns false unless a controller, a stream, the native registry and a non-empty userId
        // are all present. In that case the native API reports whether a frame from that user
        // exists.
        synchronized (lock) {
            if (videoController == null) {
                return false;
            }
            MediaStream stream = videoController.stream;
            boolean hasVideo = false;
            if (stream != null) {
                if (NativeRegistry.isAvailable() && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userId)) {
                    hasVideo = NativeRegistry.get().sessionApi.hasRemoteUserFrame(stream.engine.address, userId);
                }
            }
            return hasVideo;
        }
    }

    @Override
    public void onRemoteVideoDisconnected(String userId){
        // A lost remote video feed reaches the registered MessageListeners as a MessageReceived
        // event that carries the user's id.
        eventBus.post(new MessageEvent(MessageEvent.Type.MessageReceived, userId));
    }

    @Override
    public void onAudioStarted() {
        // A sender turns off its receive direction. A non-sender turns off its transmit direction
        // and then calls startDirection on it, in that order.
        if (isDisabled()) {
            sessionController
                    .setDirectionEnabled(MediaStream.Direction.RX, false);
        } else {
            sessionController
                    .setDirectionEnabled(MediaStream.Direction.TX, false);
            sessionController
                    .startDirection(MediaStream.Direction.TX);
        }
    }

    @Override
    public void onAudioStopped() {
        // Only a non-sender stops its transmit direction, matching the startDirection call in
        // onAudioStarted.
        if (!isDisabled()) {
            sessionController.stopDirection(MediaStream.Direction.TX);
        }
    }

    @Override
    public void onMediaStateChanged(MediaStateEventData eventData) {
        if (eventData.state == null) {
            return;
        }

        VideoTerminationCode videoTerminationCode;
        // State ordinals 0 to 3 map to the Ready, Connected, Disconnected and Released session
        // events; any other ordinal posts nothing.
        switch (eventData.state.ordinal()) {
            case 0:
                // The changed media type is posted before the Ready event, and only if it actually
                // changed.
                if(setMediaType(MediaType.AUDIO_VIDEO)){
                    eventBus.post(MediaType.AUDIO_VIDEO);
                }
                eventBus.post(new VideoControl.VideoSessionEvent(VideoControl.VideoSessionEvent.State.Ready));
                break;
            case 1:
                eventBus.post(new VideoControl.VideoSessionEvent(VideoControl.VideoSessionEvent.State.Connected));
                break;
            case 2:
                eventBus.post(new VideoControl.VideoSessionEvent(VideoControl.VideoSessionEvent.State.Disconnected));
                break;
            case 3:
                // On release, a non-sender stops its transmit direction before any media type
                // change or event is posted.
                if (!isDisabled()) {
                    sessionController
                            .stopDirection(MediaStream.Direction.TX);
                }

                videoTerminationCode = eventData.videoTerminationCode;
                // The type switches to AUDIO unless the termination code is AUDIO, while the
                // Released event, which carries that code, is always posted.
                if (videoTerminationCode != VideoTerminationCode.AUDIO) {
                    if(setMediaType(MediaType.AUDIO)){
                        eventBus.post(MediaType.AUDIO);
                    }
                }
                eventBus.post(new VideoControl.VideoSessionEvent(VideoControl.VideoSessionEvent.State.Released, eventData.videoTerminationCode));
                break;
        }
    }
}
