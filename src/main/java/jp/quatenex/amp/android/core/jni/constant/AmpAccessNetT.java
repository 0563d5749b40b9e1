/*
 * Maps access network kinds to fixed int codes 0 to 6 and back, through getValue and the lookup in
 * convertEnum.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpAccessNetT {
    AMP_ACCESS_NET_UNDEF(0),
    AMP_ACCESS_NET_DISCONNECT(1),
    AMP_ACCESS_NET_ETHERNET(2),
    AMP_ACCESS_NET_WIFI(3),
    AMP_ACCESS_NET_2G(4),
    AMP_ACCESS_NET_3G(5),
    AMP_ACCESS_NET_4G(6);


    private final int value;

    private AmpAccessNetT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Scans every constant and returns the one whose code matches, or null if none does; 3 gives
     * AMP_ACCESS_NET_WIFI, 7 gives null.
     */
    public static AmpAccessNetT convertEnum(int enumValue) {
        AmpAccessNetT[] values = AmpAccessNetT.class.getEnumConstants();
        for (AmpAccessNetT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
