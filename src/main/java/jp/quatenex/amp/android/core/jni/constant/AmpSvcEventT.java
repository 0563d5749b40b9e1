/*
 * Names the service events by integer codes 0 to 7, converted both ways through getValue and
 * convertEnum.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcEventT  {
	AMP_SVC_EVT_STATE(0),
	AMP_SVC_EVT_EXCEPTION(1),
	AMP_SVC_EVT_PARTICIPANTS_UPDATE(2),
	AMP_SVC_EVT_REM_VID_CHANGED_SEND_STATE(3),
	AMP_SVC_EVT_REM_VID_FRAME_FIRST(4),
	AMP_SVC_EVT_REM_APP_STR_DATA(5),
	AMP_SVC_EVT_MEDIA(6),
	AMP_SVC_EVT_REQ_VID_FAIL(7);
	
	private final int value;
	
    private AmpSvcEventT(final int value) { this.value = value; }
    public final int getValue() { return value; }
    
    /**
     * Scans all eight constants in order and returns null for any code outside 0 to 7.
     */
    public static AmpSvcEventT convertEnum(int v) {
    	for(AmpSvcEventT e : AmpSvcEventT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
    }
    
}
