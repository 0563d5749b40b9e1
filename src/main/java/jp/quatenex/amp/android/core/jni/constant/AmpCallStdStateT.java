package jp.quatenex.amp.android.core.jni.constant;

/**
 * COUNT's value 11 equals the number of constants declared before it. convertEnum(11) returns
 * COUNT, not null.
 */
public enum AmpCallStdStateT {
    AMP_CALL_STD_ST_DEFAULT(0),     // 기본 상태
    AMP_CALL_STD_ST_IDLE(1),       // 세션 및 통화 정보 초기화 상태
    AMP_CALL_STD_ST_O_TRYAUTH(2),   // Originator 서비스연결 시도중
    AMP_CALL_STD_ST_O_AUTHED(3),    // Originator 서비스연결 완료 상태
    AMP_CALL_STD_ST_WAIT_ACCEPT(4), // 상대방 응답 대기 상태
    AMP_CALL_STD_ST_T_TRYAUTH(5),   // Terminator 서비스연결 시도중
    AMP_CALL_STD_ST_T_AUTHED(6),    // Terminator 서비스연결 완료 상태
    AMP_CALL_STD_ST_NEWCALL(7),     // 통화연결 요청된 상태
    AMP_CALL_STD_ST_CONNECTED(8),   // 연결&대화 가능 상태
    AMP_CALL_STD_ST_TRY_BYE(9),     // BYE 중
    AMP_CALL_STD_ST_TRY_RELEASE(10),     // 릴리즈 중
    AMP_CALL_STD_ST_COUNT(11),
;


    private final int value;

    private AmpCallStdStateT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Values start at DEFAULT 0, so ordinal and value agree. Numbers outside 0 to 11 give null.
     */
    public static AmpCallStdStateT convertEnum(int enumValue) {
        AmpCallStdStateT[] values = AmpCallStdStateT.class.getEnumConstants();
        for (AmpCallStdStateT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
