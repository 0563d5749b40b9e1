package app.text;

import app.util.LogBuilder;

/**
 * The builder steps of LogBuilder for log and error texts, with the one-piece starts and the
 * "label, number, separator" start that socket and packet logs use.
 */
public final class StringBuilders extends LogBuilder {

    private StringBuilders() {
    }

    /** A builder holding first, ready for the next appends. */
    public static StringBuilder create(String first) {
        return new StringBuilder(first);
    }

    /** Same as create. */
    public static StringBuilder startBuilder(String first) {
        return new StringBuilder(first);
    }

    /** A builder holding label, then value, then separator, e.g. "writeLen=" 12 ", ". */
    public static StringBuilder builderWith(String label, int value, String separator) {
        return new StringBuilder(label).append(value).append(separator);
    }
}
