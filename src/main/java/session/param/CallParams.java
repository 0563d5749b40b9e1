package session.param;

import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.Protocol;
import com.linecorp.andromeda.core.session.constant.VideoBitrateMode;

/**
 * Connection info of one call or service session, built by the app.connection builders and copied
 * into the session parameters (Session.SessionParam) when the session is opened. The defaults
 * match SessionParam's: audio/video supported, DEFAULT bitrate mode.
 */
public class CallParams {
    /** The media the call or service is opened with. */
    public MediaType mediaType;
    /** Client description sent to the server: client, version, "Android OS", then ";MA". */
    public String userAgent;
    public Protocol protocol;
    public String commParam;
    public long preTimeStamp;
    public long postTimeStamp;
    public boolean enableE2ee;
    public String regAppType;
    public boolean supportAudioVideo = true;
    public VideoBitrateMode videoBitrateMode = VideoBitrateMode.DEFAULT;

    /** The peer or service to connect to; PLANET uses the id alone, other protocols id@host. */
    public String targetId;
    public String targetHost;

    /** Relay server of the call, as given by the call route. */
    public String endpoint;
    public String token;
    public String key;
    public String region;

    /** Tone resources; BaseCallCore.onConnectionInfo() fills in the missing ones. */
    public ParamSet tones;
    public ParamSet paramSet;

    /** Reason code sent with a VIDEO_END or disconnect command. */
    public int terminationCode;

    public boolean isE2eeEnabled() {
        return enableE2ee;
    }

    public void setE2eeEnabled(boolean enabled) {
        enableE2ee = enabled;
    }

    public boolean isValid() {
        return mediaType != null;
    }

    /**
     * Whether the info names whom to connect to; checked with the route fields before connect.
     */
    public boolean isComplete() {
        return isValid() && targetId != null && targetId.length() > 0;
    }

    @Override
    public String toString() {
        return "CallParams[media=" + mediaType + ", protocol=" + protocol + ", target=" + targetId
                + (targetHost == null ? "" : "@" + targetHost) + ", region=" + region
                + ", e2ee=" + enableE2ee + "]";
    }
}
