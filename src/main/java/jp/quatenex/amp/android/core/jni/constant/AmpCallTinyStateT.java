package jp.quatenex.amp.android.core.jni.constant;

/**
 * Numbering differs from AmpCallStdStateT: CONNECTED is 7 here but 8 there, so raw state numbers
 * from the two types cannot be compared.
 */
public enum AmpCallTinyStateT {
    AMP_CALL_TINY_ST_DEFAULT(0),         // 기본 상태
    AMP_CALL_TINY_ST_IDLE(1),            // 세션 및 통화 정보 초기화 상태
    AMP_CALL_TINY_ST_O_TRY_AUTH(2),      // Originator 는 서비스연결 시도중
    AMP_CALL_TINY_ST_O_WAIT_ACCEPT(3),   // Originator 는 상대방 응답 대기 중
    AMP_CALL_TINY_ST_T_TRY_AUTH(4),      // Terminator 는 서비스연결 시도중
    AMP_CALL_TINY_ST_T_NEW_CALL(5),      // Terminator 는 상대(단말)로 부터 통화요청 된 상태
    AMP_CALL_TINY_ST_T_ACCEPTED(6),      // Terminator 는 통화요청을 수락한 상태
    AMP_CALL_TINY_ST_CONNECTED(7),       // 연결&대화 가능 상태
    AMP_CALL_TINY_ST_TRY_BYE(8),         // BYE 중
    AMP_CALL_TINY_ST_TRY_RELEASE(9),     // 릴리즈 중
    /**
     * Its value 10 equals the count of states above it. convertEnum(10) still returns it.
     */
    AMP_CALL_TINY_ST_COUNT(10);


    private final int value;

    private AmpCallTinyStateT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static AmpCallTinyStateT convertEnum(int enumValue) {
        AmpCallTinyStateT[] values = AmpCallTinyStateT.class.getEnumConstants();
        for (AmpCallTinyStateT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
