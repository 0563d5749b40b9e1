/*
 * Maps voice complexity levels 0–4 to constants, and adds named aliases that reuse those same
 * values.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpVoiceComplexityLevelT {
	AMP_VOICECOMPLEXITY_LEVEL_0(0),
	AMP_VOICECOMPLEXITY_LEVEL_1(1),
	AMP_VOICECOMPLEXITY_LEVEL_2(2),
	AMP_VOICECOMPLEXITY_LEVEL_3(3),
	AMP_VOICECOMPLEXITY_LEVEL_4(4),
	
	/**
	 * These aliases duplicate the codes of LEVEL_0, LEVEL_3 and LEVEL_4, so getValue alone cannot
	 * tell them apart.
	 */
	AMP_VOICECOMPLEXITY_LEVEL_LOWEST(0),
	AMP_VOICECOMPLEXITY_LEVEL_GENERAL(3),
	AMP_VOICECOMPLEXITY_LEVEL_HIGHEST(4);
	
	private final int value;
	
	private AmpVoiceComplexityLevelT(int value)
	{
		this.value = value;
	}
	
	public final int getValue()
	{
		return value;
	}
	
	 /**
	  * The scan returns the first match in declaration order, so convertEnum(3) gives LEVEL_3,
	  * never GENERAL; aliases are never returned.
	  */
	 public static AmpVoiceComplexityLevelT convertEnum(int value) {
	        for(AmpVoiceComplexityLevelT e: AmpVoiceComplexityLevelT.class.getEnumConstants()){
	      	  if(e.value == value){
	      		  return e;
	      	  }   	  
	        }
	        return null;
	      }
}
