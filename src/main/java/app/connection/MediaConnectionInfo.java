package app.connection;

import com.linecorp.andromeda.core.session.constant.MediaType;

/**
 * Read-only view of a call's kind, media type and encryption flag.
 */
public interface MediaConnectionInfo extends Activatable {
    boolean isFake();

    MediaType getMediaType();

    boolean isEncrypted();

    /** True when the local user placed the call. */
    boolean isOutgoing();
}
