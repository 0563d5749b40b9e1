/*
 * Maps video image size indices 0–3 (QCIF, QVGA, VGA, thumbnail) to constants, with a reverse
 * lookup by int.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpVimgSzIdxT {
	AMP_VIMGSZ_QCIF(0),
	AMP_VIMGSZ_QVGA(1),
	AMP_VIMGSZ_VGA(2),
	AMP_VIMGSZ_THUMBNAIL(3);

	private final int value;
	private AmpVimgSzIdxT(int value) {
		this.value = value;
	}
	
	public final int getValue() {
		return value;
	}
	
    /**
     * Returns null for any index outside 0–3.
     */
    public static AmpVimgSzIdxT convertEnum(int value) {
        for(AmpVimgSzIdxT e: AmpVimgSzIdxT.class.getEnumConstants()){
      	  if(e.value == value){
      		  return e;
      	  }   	  
        }
        return null;
      }
}
