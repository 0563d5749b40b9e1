/*
 * Labels a call as unknown, outgoing or incoming with the codes 0, 1 and 2.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpCallDirectionT {
    AMP_CALLDIR_UNKNOWN(0),
    AMP_CALLDIR_OUTGOING(1),
    AMP_CALLDIR_INCOMING(2);


    private final int value;

    private AmpCallDirectionT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Returns null for any code outside 0 to 2, not AMP_CALLDIR_UNKNOWN; for example 5 yields
     * null.
     */
    public static AmpCallDirectionT convertEnum(int enumValue) {
        AmpCallDirectionT[] values = AmpCallDirectionT.class.getEnumConstants();
        for (AmpCallDirectionT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
