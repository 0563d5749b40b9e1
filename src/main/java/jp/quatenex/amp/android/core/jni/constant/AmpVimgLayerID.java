/*
 * Holds the video image layer IDs, which are only the thumbnail layer 0, plus a reverse lookup
 * from int.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpVimgLayerID {
	AMP_VIMGLAYER_0_THUMBNAIL(0);

	private final int value;
	private AmpVimgLayerID(int value) {
		this.value = value;
	}
	
	public final int getValue() {
		return value;
	}

	/**
	 * Only 0 resolves; every other int returns null.
	 */
	public static AmpVimgLayerID convertEnum(int value) {
		for(AmpVimgLayerID e: AmpVimgLayerID.class.getEnumConstants()){
      	  if(e.value == value){
      		  return e;
      	  }   	  
        }
        return null;
      
	}

}
