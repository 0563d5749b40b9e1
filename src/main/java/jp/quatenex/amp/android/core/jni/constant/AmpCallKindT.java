/*
 * Marks a call as generic (0) or fake (1).
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpCallKindT {
    AMP_CALL_KIND_GENERIC(0),
    AMP_CALL_KIND_FAKE(1);


    private final int value;

    private AmpCallKindT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Any code but 0 or 1 returns null instead of falling back to AMP_CALL_KIND_GENERIC.
     */
    public static AmpCallKindT convertEnum(int enumValue) {
        AmpCallKindT[] values = AmpCallKindT.class.getEnumConstants();
        for (AmpCallKindT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
