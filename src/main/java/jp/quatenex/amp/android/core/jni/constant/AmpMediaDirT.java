/*
 * Media direction codes: transmit 1, receive 2, and both 0.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpMediaDirT {
    AMP_MEDIA_DIR_TX(1),
    AMP_MEDIA_DIR_RX(2),
    /**
     * Declared last, so its ordinal is 2 though its code is 0; convertEnum(0) still returns it
     * because matching uses getValue.
     */
    AMP_MEDIA_DIR_TXRX(0);


    private final int value;

    private AmpMediaDirT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static AmpMediaDirT convertEnum(int enumValue) {
        AmpMediaDirT[] values = AmpMediaDirT.class.getEnumConstants();
        for (AmpMediaDirT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
