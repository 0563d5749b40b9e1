package app.rpc.result;

/**
 * value is the numeric code, ordinal plus one: ALL is 2.
 */
public enum Visibility implements org.apache.thrift.TEnum {
    NONE(1),
    ALL(2);
    
    public final int value;

    private Visibility(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this wire value, or null when the value is unknown. */
    public static Visibility findByValue(int value) {
        for (Visibility constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
