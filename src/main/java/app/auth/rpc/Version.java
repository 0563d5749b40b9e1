/*
 * Thrift enum with two versions, UNKNOWN = 0 and V1 = 1. findByValue maps a wire integer back to
 * its constant.
 */
package app.auth.rpc;

public enum Version implements org.apache.thrift.TEnum {
    UNKNOWN(0),
    V1(1);

    public final int value;

    private Version(int i) {
        this.value = i;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any integer other than 0 or 1, such as 2, yields null rather than UNKNOWN.
     */
    public static Version findByValue(int i) {
        if (i == 0) {
            return UNKNOWN;
        }
        if (i != 1) {
            return null;
        }
        return V1;
    }
}
