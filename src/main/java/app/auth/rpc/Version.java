package app.auth.rpc;

public enum Version {
    UNKNOWN(0),
    V1(1);

    public final int value;

    private Version(int i) {
        this.value = i;
    }

    /**
     * Only 0 and 1 map to constants. Any other value, for example 2, returns null.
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
