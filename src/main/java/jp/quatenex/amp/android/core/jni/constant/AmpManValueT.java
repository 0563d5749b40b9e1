/*
 * Keys for manager values with codes 0 to 8, covering log level and log file, access network,
 * Wi-Fi SSID, video effects, PCM levels out and in, image size and the built-in AEC flag, plus
 * reserved 9.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpManValueT {
    AMP_MAN_VAL_LOG_LEVEL(0),
    AMP_MAN_VAL_ACCESS_NETWORK(1),
    AMP_MAN_VAL_WIFI_SSID(2),
    AMP_MAN_VAL_USING_VIDEO_EFX(3),
    AMP_MAN_VAL_GET_LOG_FILE(4),
    AMP_MAN_VAL_GET_PCM_LEVEL_OUT(5),
    AMP_MAN_VAL_GET_PCM_LEVEL_IN(6),
    AMP_MAN_VAL_GET_VIMGSZ(7),
    AMP_MAN_VAL_GET_DISABLE_BUILTIN_AEC(8),
    AMP_MAN_VAL_RESERVED(9);


    private final int value;

    private AmpManValueT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Null is returned for any code outside 0 to 9.
     */
    public static AmpManValueT convertEnum(int enumValue) {
        AmpManValueT[] values = AmpManValueT.class.getEnumConstants();
        for (AmpManValueT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
