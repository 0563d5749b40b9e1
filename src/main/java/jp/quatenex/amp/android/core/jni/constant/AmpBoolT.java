/*
 * Pairs true and false with the int codes 1 and 0.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpBoolT {
    /**
     * Its ordinal is 0 but its code is 1, so convert with getValue, never ordinal().
     */
    AMP_TRUE(1),
    AMP_FALSE(0);


    private final int value;

    private AmpBoolT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Only 0 and 1 match; 2 gives null, not AMP_TRUE.
     */
    public static AmpBoolT convertEnum(int enumValue) {
        AmpBoolT[] values = AmpBoolT.class.getEnumConstants();
        for (AmpBoolT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
