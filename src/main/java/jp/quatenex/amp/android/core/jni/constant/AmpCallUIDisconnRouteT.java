/*
 * Records which UI route ended a call: the button (0) or the CALLKIT route (1).
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpCallUIDisconnRouteT {
    AMP_CALL_UI_DISCONN_ROUTE_BUTTON(0),
    AMP_CALL_UI_DISCONN_ROUTE_CALLKIT(1);


    private final int value;

    private AmpCallUIDisconnRouteT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Only 0 and 1 are known codes; any other value returns null rather than a default route.
     */
    public static AmpCallUIDisconnRouteT convertEnum(int enumValue) {
        AmpCallUIDisconnRouteT[] values = AmpCallUIDisconnRouteT.class.getEnumConstants();
        for (AmpCallUIDisconnRouteT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
