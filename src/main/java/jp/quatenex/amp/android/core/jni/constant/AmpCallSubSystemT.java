/*
 * Names the call subsystem as pure (0), PSTN (1) or test (2).
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpCallSubSystemT {
    AMP_CALL_SUBSYS_PURE(0),
    AMP_CALL_SUBSYS_PSTN(1),
    AMP_CALL_SUBSYS_TEST(2);


    private final int value;

    private AmpCallSubSystemT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Walks the three constants; codes outside 0 to 2, such as 3, give null.
     */
    public static AmpCallSubSystemT convertEnum(int enumValue) {
        AmpCallSubSystemT[] values = AmpCallSubSystemT.class.getEnumConstants();
        for (AmpCallSubSystemT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
