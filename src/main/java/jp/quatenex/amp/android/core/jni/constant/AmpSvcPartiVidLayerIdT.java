/*
 * Identifies participant video layers by codes 0 to 3, and the layer number in each name equals
 * its code.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcPartiVidLayerIdT  {
	AMP_SVC_PARTI_VID_LAYER_0_THUMBNAIL(0),
	AMP_SVC_PARTI_VID_LAYER_1_QVGA(1),
	AMP_SVC_PARTI_VID_LAYER_2_VGA(2),
	AMP_SVC_PARTI_VID_LAYER_3_720P(3);
	
	private final int value;
	
	private AmpSvcPartiVidLayerIdT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Returns null for codes below 0 or above 3.
	 */
	public static AmpSvcPartiVidLayerIdT convertEnum(int v) {
		for(AmpSvcPartiVidLayerIdT e : AmpSvcPartiVidLayerIdT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}
}
