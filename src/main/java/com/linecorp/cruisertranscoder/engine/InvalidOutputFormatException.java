package com.linecorp.cruisertranscoder.engine;

/**
 * Thrown when the muxer output format uses a codec or profile that is not
 * supported, for example a non-baseline h264 profile.
 *
 * Unlike {@code OutputFormatUnavailableException}, this exception reports
 * a problem with the format itself.
 */

public class InvalidOutputFormatException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it. The message should name the rejected mime type or
     * profile.
     */
    public InvalidOutputFormatException(final String message) {
        super(message);
    }
}
