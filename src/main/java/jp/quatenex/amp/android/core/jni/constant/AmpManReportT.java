/*
 * Kinds of manager report: exception, network, mic and speaker availability with codes 0 to 3,
 * plus reserved 4.
 */
package jp.quatenex.amp.android.core.jni.constant;

/**
 * Serves as the type argument of onManagerReport in AmpJNICallback.
 */
public enum AmpManReportT {
    AMP_MAN_RPT_EXCEPTION(0),
    AMP_MAN_RPT_NETWORK(1),
    AMP_MAN_RPT_MIC_AVAILABLE(2),
    AMP_MAN_RPT_SPK_AVAILABLE(3),
    AMP_MAN_RPT_RESERVED(4);


    private final int value;

    private AmpManReportT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static AmpManReportT convertEnum(int enumValue) {
        AmpManReportT[] values = AmpManReportT.class.getEnumConstants();
        for (AmpManReportT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
