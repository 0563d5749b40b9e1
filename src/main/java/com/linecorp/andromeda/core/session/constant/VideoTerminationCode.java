/*
 * Lists reasons a video session ends as integer codes in separate numeric bands (under 100, the
 * 100s, the 300s and the 600s), and fromId maps a code back to its constant by exact match.
 */
package com.linecorp.andromeda.core.session.constant;

public enum VideoTerminationCode {
    UNDEFINED(0),

    THIS(1),
    /**
     * THIS_USER_START and THIS_USER_END mark only the ends of the 51 to 90 band, and fromId
     * matches ids exactly, so fromId(60) returns null; the same holds for 151 to 190.
     */
    THIS_USER_START(51), // (51 – 90)
    THIS_USER_END(90),

    USER_PRIORITY(99),
    AUDIO(100),
    PEER(101),
    PEER_DECLINE_VIDEO(102),
    PEER_NOT_SUPPORTED(103),
    PEER_APP_OLD(104),

    PEER_USER_START(151), // (151 ~ 190)
    PEER_USER_END(190),

    PEER_EUNKNOWN(191),
    PEER_ENO_MEDIA_PACKET(192),
    PEER_EMEDIA_CONNECT_FAIL(193),
    PEER_ETURN_OVERLOAD(194),
    PEER_ENO_VIDEO_SOURCE(195),

    SERV_NOT_EXIST_CALLEE(300), // Callee does not exist
    SERV_INVALID_SIP_MSG(301), // Bad SIP request
    SERV_INTERNAL_SERVER_ERROR(302),
    SERV_MEDIA_TIMEOUT(303),

    ERROR_UNKNOWN(601),
    ERROR_NO_MEDIA_PACKET_FROM_PEER(602),
    ERROR_MEDIA_CONNECT_FAIL(603),
    ERROR_TURN_OVERLOAD(604),

    ERROR_SEND_FAIL(605), // [INTERNAL ERROR]send failure
    ERROR_START_VIDEO_NO_RESPONSE(606), // No startVideo response from server
    ERROR_CALL_TSX_DOES_NOT_EXIST(607),
    ERROR_SC_TSX_TRANSPORT(608),
    ERROR_NO_VIDEO_SOURCE(609);

    public final int id;

    VideoTerminationCode(int id) {
        this.id = id;
    }

    /**
     * Scans every constant in declaration order, and an unmatched code such as 200 returns null.
     */
    public static VideoTerminationCode fromId(int id) {
        for (VideoTerminationCode value : values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }
}
