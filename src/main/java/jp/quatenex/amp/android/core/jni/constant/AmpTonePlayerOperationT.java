/*
 * Maps tone player operation codes 0–2 (start, stop, play once) to constants, and maps raw ints
 * back with convertEnum.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpTonePlayerOperationT{
	AMP_TONE_PLAYER_OP_START(0),
	AMP_TONE_PLAYER_OP_STOP(1),
	AMP_TONE_PLAYER_OP_PLAY_ONETIME(2);
	
	private AmpTonePlayerOperationT(final int value){
		  this.value = value;
	  }
	  private final int value;
	  public final int getValue(){
		  return value;
	  }
	  /**
	   * Returns null for any int other than 0, 1 or 2.
	   */
	  public static AmpTonePlayerOperationT convertEnum(int value) {
        for(AmpTonePlayerOperationT e: AmpTonePlayerOperationT.class.getEnumConstants()){
      	  if(e.value == value){
      		  return e;
      	  }   	  
        }
        return null;
      }
}
