/*
 * Maps tone descriptor codes 0–5 to constants, with convertEnum turning a raw int back into its
 * constant.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpToneDescriptT{
	AMP_TONE_DESC_TRYING(0),
	AMP_TONE_DESC_UNAVAILABLE(1),
	AMP_TONE_DESC_RB(2), // repeat busy
	AMP_TONE_DESC_RING(3),
	AMP_TONE_DESC_END(4), // wait 5 sec and play end-tone
	AMP_TONE_DESC_END_THIS(5); // play end-tone
	
	private AmpToneDescriptT(final int value){
		  this.value = value;
	  }
	  private final int value;
	  public final int getValue(){
		  return value;
	  }
	  /**
	   * Linear scan over the constants; any value outside 0–5 returns null.
	   */
	  public static AmpToneDescriptT convertEnum(int value) {
        for(AmpToneDescriptT e: AmpToneDescriptT.class.getEnumConstants()){
      	  if(e.value == value){
      		  return e;
      	  }   	  
        }
        return null;
      }
}
