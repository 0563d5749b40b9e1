/*
 * Lists the video call termination codes that pass through JNI as ints. Each constant holds a
 * fixed code, read by getValue, and convertEnum maps a raw int back to a constant. Codes 51–90 and
 * 151–190 are user-defined blocks.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpTerminationVideoT{
	AMP_TERM_VIDEO_UNDEFINED(0),
	//	This
	AMP_TERM_VIDEO_THIS(1),
	
	AMP_TERM_VIDEO_THIS_USER_START(51),
	AMP_TERM_VIDEO_THIS_USER_END(90),
	// video 대역 부족으로 통화를 끊은 경우
	AMP_TERM_VIDEO_USER_PRIORITY(99),
	
	
	AMP_TERM_VIDEO_AUDIO(100),
	AMP_TERM_VIDEO_PEER(101),
	AMP_TERM_VIDEO_PEER_DECLINE_VIDEO(102),
	
	AMP_TERM_VIDEO_PEER_NOT_SUPPORTED(103),
	AMP_TERM_VIDEO_PEER_APP_OLD(104),
	
	AMP_TERM_VIDEO_PEER_USER_START(151),
	AMP_TERM_VIDEO_PEER_USER_END(190),	
	
	AMP_TERM_VIDEO_PEER_EUNKNOWN(191),
	AMP_TERM_VIDEO_PEER_ENO_MEDIA_PACKET(192),
	AMP_TERM_VIDEO_PEER_EMEDIA_CONNECT_FAIL(193),
	AMP_TERM_VIDEO_PEER_ETURN_OVERLOAD(194),
	
	AMP_TERM_VIDEO_SERV_NOT_EXIST_CALLEE(300),
	AMP_TERM_VIDEO_SERV_INVALID_SIP_MSG(301),
	AMP_TERM_VIDEO_SERV_INTERNAL_SERVER_ERROR(302),
	AMP_TERM_VIDEO_SERV_MEDIA_TIMEOUT(303),
	
	AMP_TERM_VIDEO_ERROR_UNKNOWN(601),
	AMP_TERM_VIDEO_ERROR_NO_MEDIA_PACKET_FROM_PEER(602),
	AMP_TERM_VIDEO_ERROR_MEDIA_CONNECT_FAIL(603),
	AMP_TERM_VIDEO_ERROR_TURN_OVERLOAD(604),	
	AMP_TERM_VIDEO_ERROR_SEND_FAIL(605),
	AMP_TERM_VIDEO_ERROR_START_VIDEO_NO_RESPONSE(606), // startVideo에 대해 peer로 부터 응답(accept/decline)이 안오는 경우
	AMP_TERM_VIDEO_ERROR_CALL_TSX_DOES_NOT_EXIST(607), // tsx error
	AMP_TERM_VIDEO_ERROR_SC_TSX_TRANSPORT(608); 		  // sc error
	
	private AmpTerminationVideoT(final int value){
		  this.value = value;
	  }
	  private final int value;
	  public final int getValue(){
		  return value;
	  }
	  
	  /**
	   * Stays -1 until setUserDefineCode runs; convertEnum never writes it, so converting 75 does
	   * not record 75 here.
	   */
	  private int userDefineCode = -1; 
	  /**
	   * Enum constants are singletons, so a value stored here is seen through every reference to
	   * that constant until it is overwritten.
	   */
	  public final void setUserDefineCode(int userDefineCode){
		  this.userDefineCode = userDefineCode;
	  }
	  public final int getUserDefineCode(){
		  return userDefineCode;
	  }
	  
	  /**
	   * The range checks run before the exact-match scan, so 75 returns THIS_USER_START, 160
	   * returns PEER_USER_START, and the END constants (90, 190) are never returned.
	   */
	  public static AmpTerminationVideoT convertEnum(int value) {
		// user-defined ranges map to their START constant
		if (value >= AMP_TERM_VIDEO_THIS_USER_START.getValue() && value <= AMP_TERM_VIDEO_THIS_USER_END.getValue()) {
			return AMP_TERM_VIDEO_THIS_USER_START;
		}else if (value >= AMP_TERM_VIDEO_PEER_USER_START.getValue() && value <= AMP_TERM_VIDEO_PEER_USER_END.getValue()) {
			return AMP_TERM_VIDEO_PEER_USER_START;
		}
		
        // Any other code with no exact match, such as 200, returns null, which callers must
        // handle.
        for(AmpTerminationVideoT e: AmpTerminationVideoT.class.getEnumConstants()){
      	  if(e.value == value){
      		  return e;
      	  }   	  
        }
        return null;
      }
}
