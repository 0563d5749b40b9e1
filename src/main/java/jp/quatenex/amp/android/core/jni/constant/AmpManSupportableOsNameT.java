/*
 * Enumerates supportable operating systems with codes 0 to 4 and a reserved code 5.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpManSupportableOsNameT {
    AMP_MAN_SUPP_OS_IOS(0),
    AMP_MAN_SUPP_OS_AND(1),
    AMP_MAN_SUPP_OS_MAC(2),
    AMP_MAN_SUPP_OS_WIN(3),
    AMP_MAN_SUPP_OS_WNP(4),
    AMP_MAN_SUPP_OS_RESERVED(5);


    private final int value;

    private AmpManSupportableOsNameT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Returns the constant whose code matches, so 1 gives AMP_MAN_SUPP_OS_AND; codes above 5 or
     * below 0 give null.
     */
    public static AmpManSupportableOsNameT convertEnum(int enumValue) {
        AmpManSupportableOsNameT[] values = AmpManSupportableOsNameT.class.getEnumConstants();
        for (AmpManSupportableOsNameT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
