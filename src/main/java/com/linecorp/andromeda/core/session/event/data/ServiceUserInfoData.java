package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.ServiceUserState;

/**
 * Describes the details of a Service user.
 */

@Keep
public class ServiceUserInfoData {
    /**
     * Maximum number of managed users.
     */
    static final public int MAX_USER_COUNT = 500;

    /**
     * These fields are not final, but there are no setters and only the constructor writes them in
     * this class, so an instance keeps its constructed values.
     */
    private String id;
    private ServiceUserState state;
    private MediaType media;
    private boolean hasUnsupportedMedia;

    @Keep
    public ServiceUserInfoData(String id, int state, int media, boolean hasUnsupportedMedia) {
        this.id = id;
        this.state = ServiceUserState.fromId(state);
        this.media = MediaType.fromId(media);
        this.hasUnsupportedMedia = hasUnsupportedMedia;
    }

    /**
     * Gets the id of the Service user.
     *
     * @return Id of the Service user.
     */
    public String getId() {
        return id;
    }

    /**
     * Gets the media of the Service user.
     *
     * @return Media of the Service user.
     */
    public MediaType getMedia() {
        return media;
    }

    /**
     * Gets the state of the Service user.
     *
     * @return State of the Service user.
     */
    public ServiceUserState getState() {
        return state;
    }

    /**
     * Indicates whether the Service user has media that is not supported on the current platform.
     */
    public boolean hasUnsupportedMedia() {
        return hasUnsupportedMedia;
    }

    @Override
    public String toString() {
        // Calls name() on both state and media, so this throws NullPointerException if either is
        // null; a null id just prints as "null".
        return "ServiceUserInfoData[" + state.name() + ", " + id + ", " + media.name() +
                ", " + hasUnsupportedMedia + "]";
    }
}
