// Stand-in for net.ellerton.japng.error.PngException (japng, served by no registry):
// the error a PNG/APNG decode raises, with a numeric code.
package net.ellerton.japng.error;

public class PngException extends Exception {
    private final int code;

    public PngException(int code, String message) {
        super(message);
        this.code = code;
    }

    public PngException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
