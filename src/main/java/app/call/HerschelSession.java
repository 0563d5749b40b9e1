/*
 * Runs a group call over a GroupConnection and keeps a mediaType that starts as AUDIO and is then
 * taken from the connection in setConnInfo. Asking for a different media type sends a VIDEO_START
 * or VIDEO_END command to the session, but the field itself changes only when the resulting
 * media-state event arrives through onMediaStateChanged and changeMediaType. The microphone mute
 * state is shared with the service through featureShareMicMute requests once the call is
 * CONNECTED. Media and video-session changes are posted on eventBus to the listeners added by
 * registerListener.
 */
package app.call;

import android.content.Context;
import android.net.Uri;

import com.linecorp.andromeda.Andromeda;
import com.linecorp.andromeda.GroupAndromeda;
import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.core.AndromedaManager;
import com.linecorp.andromeda.core.GroupUserManager;
import com.linecorp.andromeda.core.UniverseCore;
import com.linecorp.andromeda.core.session.Session;
import com.linecorp.andromeda.core.session.command.ServiceCommand;
import com.linecorp.andromeda.core.session.constant.FeatureShareRequest$Type;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.VideoTerminationCode;
import com.linecorp.andromeda.core.session.event.data.MediaStateEventData;
import com.linecorp.andromeda.core.session.event.data.ServiceStateEventData;

import app.andromeda.MediaGroupSession;
import session.request.param.SessionIdRequest;
import app.connection.ConnectionBase;
import app.connection.GroupConnection;
import app.connection.GroupConnectionContract;
import app.media.tone.ToneSource;
import app.media.tone.UriToneSource;
import session.param.CallParams;
import session.param.ParamSet;
import app.video.source.view.ViewFrameData;

import java.util.Set;

public class HerschelSession extends GroupCall<GroupConnection, Object> implements MediaGroupSession {

    public MediaType mediaType;

    public HerschelSession(int sid, AndromedaManager manager) {
        super(sid, manager);
        mediaType = MediaType.AUDIO;
    }

    @Override
    public void setMicMuted(boolean muted) {
        super.setMicMuted(muted);

        // Sent after the parent has applied the change, so the request reflects the new
        // mic state: SET when muted, UNSET when not.
        sendMicMuteRequest();
    }

    @Override
    public void onServiceConnected(ServiceStateEventData conInfo) {
        // The start time comes from the monotonic nanoTime clock, and the service's e2ee flag is
        // copied into the connection config so that later readers of enableE2ee see the service's
        // value.
        startTime = System.nanoTime();

        ((ConnectionBase) connInfo).getConfig().enableE2ee = conInfo.e2ee;

        // The local mute state is sent first, then a FETCH request asks for the shared mic state.
        sendMicMuteRequest();

        // 마이크 상태 요청
        session.featureShareMicMute(
                new Session.FeatureShareMicMuteRequest(FeatureShareRequest$Type.FETCH.id, null));
    }

    public final void sendMicMuteRequest() {
        // Calls made while the call is not CONNECTED send nothing; the state is not queued.
        if (this.state == Andromeda.State.CONNECTED) {
            session.featureShareMicMute(
                    new Session.FeatureShareMicMuteRequest(
                            (isMicMuted() ?
                                    FeatureShareRequest$Type.SET :
                                    FeatureShareRequest$Type.UNSET).id,
                            null));
        }
    }

    /**
     * Stores the new type and stops the matching video path, returning true only on a real change
     * so that callers post each change once.
     */
    public final boolean changeMediaType(MediaType mediaType) {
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
    public final void registerListener(FeatureShareListener listener) {
        eventBus.register(listener);
    }

    @Override
    public void attachVideoSink(String userId, ViewFrameData sink) {
        // Sinks attached while no video controller exists are dropped.
        if (videoController != null) {
            videoController.addRxOutputTo(sink, userId);
        }
    }

    @Override
    public void detachVideoSink(String userId, ViewFrameData sink) {
        if (videoController != null) {
            videoController.removeRxOutput(sink, userId);
        }
    }

    @Override
    public void onConnectionInfo(CallParams callParams) {
        Context context = UniverseCore.instance.context;
        String soundRootDir = new StringBuilder("android.resource://")
                .append(context.getPackageName())
                .append("/")
                .toString();

        // A missing paramSet is created and written back. dataParam and screenParam are each kept
        // if given, and each defaults on its own to a UriToneSource under the package resource
        // root.
        ParamSet paramSet =
                callParams.paramSet == null ? new ParamSet() : callParams.paramSet;

        ToneSource dataParam = paramSet.dataParam;
        if (dataParam == null) {
            dataParam = new UriToneSource(Uri.parse(soundRootDir + "2131427330"));
        }
        paramSet.dataParam = dataParam;

        ToneSource screenParam = paramSet.screenParam;
        if (screenParam == null) {
            screenParam = new UriToneSource(Uri.parse(soundRootDir + "2131427330"));
        }
        paramSet.screenParam = screenParam;

        callParams.paramSet = paramSet;
    }

    @Override
    public GroupConnectionContract getConnInfo() {
        return (GroupConnectionContract) connInfo;
    }

    @Override
    public MediaType getMediaType() {
        return mediaType;
    }

    @Override
    public Andromeda.Type getType() {
        return Andromeda.Type.Herschel;
    }

    @Override
    public void setMediaType(MediaType mediaType) {
        // Only issues a command when the requested type differs and the call is CONNECTED;
        // mediaType itself stays unchanged here. Ordinal 0 sends VIDEO_END with a SessionIdRequest
        // carrying the THIS termination id, ordinal 1 sends VIDEO_START, and any other ordinal
        // sends nothing.
        if (mediaType != this.mediaType && state == Andromeda.State.CONNECTED) {
            switch (mediaType.ordinal()) {
                case 0:
                    ServiceCommand command = new ServiceCommand(ServiceCommand.Type.VIDEO_END);
                    SessionIdRequest params = new SessionIdRequest();
                    params.sessionId = VideoTerminationCode.THIS.id;
                    command.handler = params;
                    session.executeCommand(command);
                    break;
                case 1:
                    session.executeCommand(new ServiceCommand(ServiceCommand.Type.VIDEO_START));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setConnInfo(GroupConnection info) {
        // Called through the compiler's bridge method of the generic setConnInfo, which throws
        // ClassCastException if info is not a GroupConnection.
        connInfo = info;
        // The media type is overwritten from the connection info each time it is set, so it starts
        // out matching the connection.
        mediaType = info.connectionInfo.mediaType;
    }


    @Override
    public boolean updateFeatureSet(Set<GroupAndromeda.UserResolution> set) {
        // The request result, which may be null, is passed to handleVideoConnectionStateChange,
        // and true is returned only when it is non-null.
        Set<GroupUserManager.VideoRequest> requests = userManager.requestVideoResolution(set);
        handleVideoConnectionStateChange(requests);
        return requests != null;
    }

    @Override
    public void onMediaStateChanged(MediaStateEventData eventData) {
        if (eventData.state == null) {
            return;
        }

        VideoTerminationCode videoTerminationCode;
        // State ordinals 0 to 3 map to the Ready, Connected, Disconnected and Released events,
        // just as the media type is updated; unlike a transmitting role, no direction is stopped
        // on release.
        switch (eventData.state.ordinal()) {
            case 0:
                if (changeMediaType(MediaType.AUDIO_VIDEO)){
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
                videoTerminationCode = eventData.videoTerminationCode;
                // The type switches to AUDIO unless the termination code is AUDIO, while the
                // Released event, which carries that code, is always posted.
                if (videoTerminationCode != VideoTerminationCode.AUDIO) {
                    if (changeMediaType(MediaType.AUDIO)) {
                        eventBus.post(MediaType.AUDIO);
                    }
                }
                eventBus.post(new VideoControl.VideoSessionEvent(VideoControl.VideoSessionEvent.State.Released, eventData.videoTerminationCode));
                break;
        }
    }
}
