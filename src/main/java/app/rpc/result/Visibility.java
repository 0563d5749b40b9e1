package app.rpc.result;

/**
 * value is the numeric code, ordinal plus one: ALL is 2.
 */
public enum Visibility {
    NONE(1),
    ALL(2);
    
    public final int value;

    private Visibility(int value) {
        this.value = value;
    }
}
