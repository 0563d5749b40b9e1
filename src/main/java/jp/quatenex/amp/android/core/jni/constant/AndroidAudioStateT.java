/*
 * Maps the audio open/closed states 0 and 1 to constants, with convertEnum for the reverse lookup.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AndroidAudioStateT{
	STATE_CLOSED(0),
	STATE_OPENED(1);
	
	private AndroidAudioStateT(final int value){
		  this.value = value;
	  }
	  private final int value;
	  public final int getValue(){
		  return value;
	  }
	  /**
	   * Any int other than 0 or 1 returns null.
	   */
	  public static AndroidAudioStateT convertEnum(int value) {
        for(AndroidAudioStateT e: AndroidAudioStateT.class.getEnumConstants()){
      	  if(e.value == value){
      		  return e;
      	  }   	  
        }
        return null;
      }
	  
}
