/*
 * Checked exception for a cancelled transcode; its four constructors mirror Exception's, so
 * callers must declare or catch it.
 */
package com.linecorp.cruisertranscoder.exception;

public class TranscodingCancelException extends Exception {

    public TranscodingCancelException() {
        super();
    }

    public TranscodingCancelException(final String message) {
        super(message);
    }

    public TranscodingCancelException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public TranscodingCancelException(final Throwable cause) {
        super(cause);
    }
}
