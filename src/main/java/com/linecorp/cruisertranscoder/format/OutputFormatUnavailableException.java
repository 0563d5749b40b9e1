/*
 * Unchecked exception carrying only a message about an unavailable output format.
 */
package com.linecorp.cruisertranscoder.format;

public class OutputFormatUnavailableException extends RuntimeException {
    public OutputFormatUnavailableException(final String message) {
        super(message);
    }
}
