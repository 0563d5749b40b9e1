/*
 * Maps video bitrate control modes 0–2 to constants, and maps ints back through convertEnum.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpVideoBrControlT{
	AMP_VIDEO_BR_CONTROL_LOWEST(0),
	AMP_VIDEO_BR_CONTROL_HIGHEST(1),
	AMP_VIDEO_BR_CONTROL_AUTO(2); // initial-value

	private AmpVideoBrControlT(final int value){
		  this.value = value;
	 }
	
	private final int value;
	public final int getValue(){
		return value;
	}
	/**
	 * Scans the constants in order; an int such as 3 matches none and yields null.
	 */
	public static AmpVideoBrControlT convertEnum(int value) {
		for(AmpVideoBrControlT e: AmpVideoBrControlT.class.getEnumConstants()){
      	  if(e.value == value){
      		  return e;
      	  }   	  
        }
        return null;
      }
}
