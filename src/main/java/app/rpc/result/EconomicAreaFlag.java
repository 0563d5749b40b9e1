package app.rpc.result;

/**
 * code is set explicitly, so reordering the constants changes ordinal() but not code.
 */
public enum EconomicAreaFlag {
    UNKNOWN(0),
    EUROPEAN_ECONOMIC_AREA(1);

    public final int code;

    EconomicAreaFlag(int code) {
        this.code = code;
    }
}
