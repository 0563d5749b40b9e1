/*
 * Holds a single reserved config type with code 0.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpManConfigTypeT {
    AMP_MAN_CONFIG_TYPE_RESERVED(0);


    private final int value;

    private AmpManConfigTypeT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * With one constant, only 0 converts, to AMP_MAN_CONFIG_TYPE_RESERVED; every other code
     * returns null.
     */
    public static AmpManConfigTypeT convertEnum(int enumValue) {
        AmpManConfigTypeT[] values = AmpManConfigTypeT.class.getEnumConstants();
        for (AmpManConfigTypeT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
