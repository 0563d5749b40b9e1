package jp.quatenex.line.android.e2ee;

/**
 * Version of the end-to-end encryption scheme a key or message uses. The number is what is stored
 * with keys and sent in a message's "e2eeVersion" metadata; the order is the one the encryption
 * code switches on (V1 first, V2 second).
 */
public enum E2EESpecVersion {
    V1(1),
    V2(2),
    UNKNOWN(0);

    private final int version;

    E2EESpecVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    /**
     * The version with this number, or UNKNOWN for a number no version has.
     */
    public static E2EESpecVersion toSpecVersion(int version) {
        for (E2EESpecVersion specVersion : values()) {
            if (specVersion.version == version) {
                return specVersion;
            }
        }
        return UNKNOWN;
    }
}
